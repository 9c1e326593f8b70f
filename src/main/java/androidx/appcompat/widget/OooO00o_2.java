package androidx.appcompat.widget;

import strings.StringLookup;

public final class OooO00o_2 {
    private OooO00o_2() {}

    public static String OooO00o(String enc, StringBuilder sb) {
        return sb.append(StringLookup.lookup(enc)).toString();
    }
}
