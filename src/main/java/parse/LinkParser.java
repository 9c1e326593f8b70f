/*
 * Finds the first web link in free text and resolves a link to its final address.
 */
package parse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import http.HttpRequest;
import okhttp3.Request;
import okhttp3.Response;

public final class LinkParser {
    private static final Pattern LINK = Pattern.compile("https?://\\S+");

    private LinkParser() {}

    public static String extractUrl(String text) {
        Matcher m = LINK.matcher(text);
        return m.find() ? m.group() : text;
    }

    public static String format(String text) {
        return extractUrl(text);
    }

    public static String cleanUrl(String text) {
        return extractUrl(text);
    }

    /**
     * Blocks for a GET request; the final request's URL reflects any redirects that were followed,
     * and any failure returns the input.
     */
    public static String normalize(String url) {
        try (Response response = HttpRequest.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.request().url().toString();
        } catch (Exception e) {
            return url;
        }
    }
}
