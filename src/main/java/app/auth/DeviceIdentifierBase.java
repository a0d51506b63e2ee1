/*
 * A subclass names the keystore alias, and the constructor does all the work: it resolves the key,
 * generates a key pair through KeyUtils when none exists, digests the key's encoded bytes and
 * writes the hex text to identifier, which toString exposes. Because everything happens during
 * construction, keystore and digest errors surface from the constructor.
 */
package app.auth;

import com.newrelic.agent.android.instrumentation.Instrumented;

import crypto.KeyUtils;

import encoding.HexDigits;

import keystore.KeyStoreAccessException;

import text.StringConcat;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Instrumented
public abstract class DeviceIdentifierBase {
    public String identifier = "";

    /**
     * Called from the base constructor before any subclass constructor body runs, so
     * implementations must not rely on subclass instance fields.
     */
    public abstract String keyAlias();

    // The identifier is the hex-encoded SHA-256 of the key stored under keyAlias(), created on first use.
    public DeviceIdentifierBase() throws KeyStoreAccessException, NoSuchAlgorithmException {
        String keyAlias = keyAlias();
        Key key = KeyUtils.findKey(keyAlias);
        if (key == null) {
            KeyUtils.generateKeyPair(2048, keyAlias, StringConcat.concat("CN=", keyAlias, ", OU=com.ca"), false, Integer.MAX_VALUE);
            // Reads the new key back through the same lookup; if it is still absent,
            // key.getEncoded() below throws NullPointerException.
            key = KeyUtils.findKey(keyAlias);
        }
        byte[] encoded = key.getEncoded();
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.update(encoded);
        byte[] digest = instance.digest();
        int length = digest.length;
        if (0 > length || length > digest.length) {
            throw new IllegalArgumentException();
        }
        char[] hexChars = new char[(length * 2)];
        for (int i = 0; i < length; i++) {
            byte b = digest[i];
            int i2 = i * 2;
            char[] digits = HexDigits.digits;
            // Masking with 240 drops the sign extension of the byte: byte 0xA7 gives index 10 here
            // and 7 below, so 32 digest bytes yield 64 characters.
            hexChars[i2] = digits[(b & 240) >> 4];
            hexChars[i2 + 1] = digits[b & 0xf];
        }
        this.identifier = new String(hexChars);
    }

    @Override
    public final String toString() {
        return this.identifier;
    }
}
