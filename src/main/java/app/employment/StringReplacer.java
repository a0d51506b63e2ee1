package app.employment;

public final class StringReplacer {
    // Replaces every match of the regular expression in the input.
    public static String replaceAll(String pattern, String input, String replacement) {
        return new kotlin.text.Regex(pattern).replace(input, replacement);
    }
}
