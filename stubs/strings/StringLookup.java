// Stand-in for the app's hidden-string helper: hands back what it is given (nothing is decoded).
package strings;

public final class StringLookup {
    private StringLookup() {}

    public static String lookup(String s) { return s; }

    public static String get(String s) { return s; }

    public static String decode(String s) { return s; }

    public static String decrypt(String s) { return s; }
}
