package androidx.concurrent.futures;

import strings.StringLookup;

/** Outlined string join: the value, then a hidden literal. */
public class OooO00o_2 {
    public static String OooO00o(StringBuilder sb, String value, String hidden) {
        return sb.append(value).append(StringLookup.lookup(hidden)).toString();
    }
}
