package audio;

/** Folder of the decibel meter's temporary recording: the temp folder, which Android points at the app's cache. */
public class RecordPaths {
    public static String dir = System.getProperty("java.io.tmpdir") + "/";
}
