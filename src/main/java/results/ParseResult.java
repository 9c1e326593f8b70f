package results;

/** What a site parser found: the video's address. */
public class ParseResult {
    public String url;
}
