/*
 * Converts a binary string, optionally with a fraction after a dot, to octal, hex or decimal text.
 * Input that is not binary yields the looked-up error text, and an empty string comes back
 * unchanged.
 */
package tools;

import java.math.BigInteger;

import strings.StringLookup;

/** Radix helper for ConversionActivity: binary digits (with an optional "." fraction) to the other bases;
 * other input gives the screen's (hidden) error value and an empty field stays empty, as in its other fields' branches. */
public final class RadixConverter {
    private RadixConverter() {}

    private static String convert(String bin, int bitsPerDigit) {
        if (!bin.matches("[01]+(\\.[01]*)?")) return bin.isEmpty() ? bin : StringLookup.lookup("");
        int dot = bin.indexOf('.');
        String whole = dot < 0 ? bin : bin.substring(0, dot);
        // 1 << bitsPerDigit is the radix, 8 or 16, and the whole part converts in one step; e.g.
        // "101" gives "5".
        String result = new BigInteger(whole, 2).toString(1 << bitsPerDigit).toUpperCase();
        if (dot < 0) return result;
        // Each output digit covers bitsPerDigit bits, so the fraction is padded on the right with
        // zeros, which keeps its value: "101.1" to hex pads "1" to "1000", giving "8" and "5.8".
        StringBuilder fraction = new StringBuilder(bin.substring(dot + 1));
        while (fraction.length() % bitsPerDigit != 0) fraction.append('0');
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < fraction.length(); i += bitsPerDigit)
            out.append(Character.toUpperCase(Character.forDigit(Integer.parseInt(fraction.substring(i, i + bitsPerDigit), 2), 1 << bitsPerDigit)));
        return result + "." + out;
    }

    public static String binaryToOctal(String bin) { return convert(bin, 3); }

    public static String binaryToHex(String bin) { return convert(bin, 4); }

    public static String binaryToDecimal(String bin) {
        if (!bin.matches("[01]+(\\.[01]*)?")) return bin.isEmpty() ? bin : StringLookup.lookup("");
        int dot = bin.indexOf('.');
        String whole = dot < 0 ? bin : bin.substring(0, dot);
        String result = new BigInteger(whole, 2).toString();
        if (dot < 0) return result;
        // Each fraction bit adds half the weight of the bit before it, summed in a double: "101.1"
        // gives 5 plus 0.5, returned as "5.5".
        double fraction = 0, weight = 0.5;
        for (char c : bin.substring(dot + 1).toCharArray()) {
            if (c == '1') fraction += weight;
            weight /= 2;
        }
        String f = Double.toString(fraction);
        return result + f.substring(f.indexOf('.'));
    }
}
