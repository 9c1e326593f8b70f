package parsers;

/** A site parser and the domain it serves (null: any link). */
public class ParserEntry {
    public String domain;
    public UrlParser parser;
}
