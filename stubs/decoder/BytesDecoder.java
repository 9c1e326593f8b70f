// Stand-in for the app's hidden byte-array string helper: the data as UTF-8 text, the key unused (nothing is decoded).
package decoder;

import java.nio.charset.StandardCharsets;

public final class BytesDecoder {
    private BytesDecoder() {}

    public static String decode(byte[] data, byte[] key) { return new String(data, StandardCharsets.UTF_8); }
}
