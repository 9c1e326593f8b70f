// Replacement for okhttputils' PostFormBuilder.FileInput (not served): one file part of a form upload.
package upload;

import java.io.File;

public class UploadFile {
    public final String key, filename;
    public final File file;

    public UploadFile(String key, String filename, File file) {
        this.key = key;
        this.filename = filename;
        this.file = file;
    }
}
