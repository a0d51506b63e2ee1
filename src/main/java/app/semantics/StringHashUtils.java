package app.semantics;

public final class StringHashUtils {
    /**
     * Same formula as HashUtils; int overflow wraps and a null str throws.
     */
    public static int combineHash(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }
}
