package keystore;

/** The device key store could not be read or written. */
public class KeyStoreAccessException extends Exception {
    public KeyStoreAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
