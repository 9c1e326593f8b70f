// Replacement for the PianoView library's key types (library not served), under the name the app uses.
package entity;

public class Piano {
    public enum KeyType { BLACK, WHITE }

    /** Note names by pitch class, from C up to B. */
    public enum Voice { DO, DO_SHARP, RE, RE_SHARP, MI, FA, FA_SHARP, SO, SO_SHARP, LA, LA_SHARP, SI }
}
