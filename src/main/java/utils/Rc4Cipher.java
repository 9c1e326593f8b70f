/*
 * Implements RC4: encryptBytes builds the 256-entry state from the key and XORs the keystream over
 * the data. The two String methods turn hex text into bytes, run them through encryptBytes and
 * decode the result with a named charset. XOR with the same keystream undoes itself, so one
 * routine serves both directions.
 */
package utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public final class Rc4Cipher {
    private Rc4Cipher() {}

    /** RC4 (key scheduling, then the keystream XORed over the data). */
    public static byte[] encryptBytes(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            // The key bytes repeat cyclically, and an empty key makes i % k.length throw
            // ArithmeticException.
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    /** Hex cipher text in, RC4, the plain text in the given charset out. */
    public static String encryptText(String hex, String key, String charset) throws UnsupportedEncodingException {
        byte[] data = new byte[hex.length() / 2];
        // Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}; a trailing odd digit
        // is dropped.
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(encryptBytes(data, key), charset);
    }

    public static String decrypt(String hex, String key, String charset) throws UnsupportedEncodingException {
        return encryptText(hex, key, charset);
    }
}
