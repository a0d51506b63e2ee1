package com.dratabex.trianglelib.crypto;

/**
 * Unchecked failure of the wallet's encryption, decryption or stored-data checks. Callers catch it
 * beside DataAccessException and wrap the original exception or its message.
 */
public class DataIntegrityFailedException extends RuntimeException {

    public DataIntegrityFailedException(String message) {
        super(message);
    }

    public DataIntegrityFailedException(Throwable cause) {
        super(cause);
    }
}
