package listener;

/** Replacement for the PianoView library's auto-play listener (library not served). */
public interface OnPianoAutoPlayListener {
    void onPianoAutoPlayStart();

    void onPianoAutoPlayEnd();
}
