package parsers;

import parsing.ParseCallback;

/** Reads a site's page HTML and reports the video found in it. */
public interface UrlParser {
    boolean parse(String html, ParseCallback callback);
}
