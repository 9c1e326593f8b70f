// Replacement for the PianoView library's auto-play step (library not served): a key, then a pause in ms.
package entity;

public class AutoPlayEntity {
    public final Piano.KeyType type;
    public final int group;
    public final int position;
    public final long breakTime;

    public AutoPlayEntity(Piano.KeyType type, int group, int position, long breakTime) {
        this.type = type;
        this.group = group;
        this.position = position;
        this.breakTime = breakTime;
    }
}
