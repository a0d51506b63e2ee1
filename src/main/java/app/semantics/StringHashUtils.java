package app.semantics;

public final class StringHashUtils {
    /**
     * Same formula as HashUtils; int overflow wraps and a null value throws.
     */
    public static int combineHash(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }
}
