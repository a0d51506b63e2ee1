package encoding;

/** The sixteen hexadecimal digits, indexed by nibble value. */
public final class HexDigits {
    public static final char[] digits = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
