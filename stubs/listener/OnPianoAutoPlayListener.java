// Replacement for the PianoView library's auto-play listener (library not served).
package listener;

public interface OnPianoAutoPlayListener {
    void onPianoAutoPlayStart();

    void onPianoAutoPlayEnd();
}
