package androidx.constraintlayout.core.state;

import decoder.BytesDecoder;

/** R8 outline: appends a hidden literal to the builder and returns its text (request URL tails, file-name suffixes). */
public final class ufeedufecdufeabufec9_2 {
    private ufeedufecdufeabufec9_2() {
    }

    public static String ﻝبـق(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(BytesDecoder.decode(data, key)).toString();
    }
}
