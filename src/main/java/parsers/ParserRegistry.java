package parsers;

import java.util.ArrayList;
import java.util.List;

/** The per-site short-video parsers. The site entries are lost, so the list is empty. */
public class ParserRegistry {
    public static final List<ParserEntry> entries = new ArrayList<>();
}
