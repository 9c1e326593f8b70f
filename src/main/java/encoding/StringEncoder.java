package encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes user text (UTF-8) before it is appended to a form body. */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
