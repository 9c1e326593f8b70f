package androidx.constraintlayout.motion.widget;

import strings.StringLookup;

public final class OooO0O0_2 {
    private OooO0O0_2() {}

    public static String OooO00o(String a, StringBuilder sb, int n, String b) {
        return sb.append(StringLookup.lookup(a)).append(n).append(StringLookup.lookup(b)).toString();
    }
}
