// Replacement for the PianoView library's key listener (library not served).
package listener;

import entity.Piano;

public interface OnPianoListener {
    void onPianoInitFinish();

    void onPianoClick(Piano.KeyType type, Piano.Voice voice, int group, int positionOfGroup);
}
