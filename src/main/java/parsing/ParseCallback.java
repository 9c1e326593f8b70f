package parsing;

import results.ParseResult;

/** Receives what a site parser found. */
public abstract class ParseCallback {
    public abstract void onParsed(ParseResult result);
}
