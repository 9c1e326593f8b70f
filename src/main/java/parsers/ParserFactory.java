package parsers;

/** Created by ShortVideoWebActivity and never used. */
public class ParserFactory {
}
