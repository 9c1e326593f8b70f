package tools;

public final class InfoBuilder {
    private InfoBuilder() {}

    /** Ends a label line with its value and separator, moves it into {@code out} and starts the next line. */
    public static StringBuilder appendLine(StringBuilder sb, String value, String sep, StringBuffer out) {
        sb.append(value).append(sep);
        out.append(sb);
        return new StringBuilder();
    }
}
