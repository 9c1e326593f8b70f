/*
 * Converts between text and Morse using two parallel tables: the code at each index of CODES
 * stands for the character at the same index of LETTERS. encode finds each character with indexOf,
 * and decode uses a reverse map built once in the constructor. Both drop anything they cannot map,
 * and they also drop any word that ends up empty.
 */
package tools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MorseCodec {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@";
    private static final String[] CODES = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-",
            ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
            "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----.", ".-.-.-", "--..--",
            "..--..", ".----.", "-.-.--", "-..-.", "-.--.", "-.--.-", ".-...", "---...", "-.-.-.", "-...-", ".-.-.",
            "-....-", "..--.-", ".-..-.", "...-..-", ".--.-."};
    private final Map<String, Character> toText = new HashMap<>();

    public MorseCodec() {
        // Builds the code-to-character map so that decode needs no search; it relies on both
        // tables having the same length.
        for (int i = 0; i < CODES.length; i++) toText.put(CODES[i], LETTERS.charAt(i));
    }

    /** Text to Morse: letters separated by a space, words by "/". */
    public String encode(String text) {
        StringBuilder out = new StringBuilder();
        // Input is uppercased with the root locale to match LETTERS. For example, "ab c" gives the
        // words "AB" and "C", which encode to ".- -... / -.-.": spaces go between letters and " /
        // " goes between words.
        for (String word : text.trim().toUpperCase(Locale.ROOT).split("\\s+")) {
            StringBuilder letters = new StringBuilder();
            for (char c : word.toCharArray()) {
                int i = LETTERS.indexOf(c);
                if (i < 0) continue;
                if (letters.length() > 0) letters.append(' ');
                letters.append(CODES[i]);
            }
            if (letters.length() == 0) continue;
            if (out.length() > 0) out.append(" / ");
            out.append(letters);
        }
        return out.toString();
    }

    /** Morse to text: the reverse of {@link #encode}; unknown symbols are skipped. */
    public String decode(String morse) {
        StringBuilder out = new StringBuilder();
        // Splits words on a slash with any spaces around it, then splits letters on whitespace,
        // skipping empty or unknown codes. So decode(encode(s)) gives s uppercased, with
        // unmappable characters dropped and words joined by single spaces.
        for (String word : morse.trim().split("\\s*/\\s*")) {
            StringBuilder letters = new StringBuilder();
            for (String code : word.trim().split("\\s+")) {
                Character c = toText.get(code);
                if (c != null) letters.append(c);
            }
            if (letters.length() == 0) continue;
            if (out.length() > 0) out.append(' ');
            out.append(letters);
        }
        return out.toString();
    }
}
