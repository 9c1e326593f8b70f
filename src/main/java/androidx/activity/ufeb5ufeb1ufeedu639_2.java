package androidx.activity;

import android.content.Context;

import decoder.BytesDecoder;
import toast.ToastUtils;

public final class ufeb5ufeb1ufeedu639_2 {
    private ufeb5ufeb1ufeedu639_2() {}

    public static void ثيغه(byte[] data, byte[] key, Context context) {
        ToastUtils.error(context, BytesDecoder.decode(data, key), 0, true).show();
    }
}
