package audio;

/** Smoothed sound level of the decibel meter: baseline is the value the needle shows, lastDelta its last step. */
public class DecibelCalibration {
    public static float baseline = 40;
    public static float lastDelta;
}
