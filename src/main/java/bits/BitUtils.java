/*
 * Digit at a place: bitAt(345, 10, 10) is 345/10%10 = 4.
 */
package bits;

public final class BitUtils {
    private BitUtils() {}

    public static int bitAt(int value, int weight, int radix) {
        return value / weight % radix;
    }
}
