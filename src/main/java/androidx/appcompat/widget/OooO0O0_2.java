package androidx.appcompat.widget;

import strings.StringLookup;

public final class OooO0O0_2 {
    private OooO0O0_2() {}

    public static StringBuilder OooO00o(String enc) {
        return new StringBuilder(StringLookup.lookup(enc));
    }
}
