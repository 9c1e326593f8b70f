package androidx.constraintlayout.core.parser;

import strings.StringLookup;

/** Outlined string join: a hidden literal, the value, another hidden literal. */
public class OooO00o_2 {
    public static String OooO00o(String hiddenBefore, StringBuilder sb, String value, String hiddenAfter) {
        return sb.append(StringLookup.lookup(hiddenBefore)).append(value).append(StringLookup.lookup(hiddenAfter)).toString();
    }
}
