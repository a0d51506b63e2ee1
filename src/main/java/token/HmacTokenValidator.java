/*
 * Checks an ID token's HMAC-SHA256 signature. validate splits the token with JwtSegments and signs
 * the header bytes, a dot and the payload bytes with a key made from the manager's client secret.
 * It then compares the result with the Base64-decoded signature segment. validate either returns
 * true or throws: a malformed token, a missing signature, a signing error or a mismatch all raise
 * an exception instead of returning false.
 */
package token;

import android.util.Base64;

import app.auth.MssoManager;

import com.ca.mas.core.token.IdToken;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@Instrumented
public final class HmacTokenValidator implements TokenValidator {
    public HmacTokenValidator() {
    }

    /**
     * Joins two byte arrays with one dot between them, the layout of a JWT's signed part. For
     * example, {a,b} and {c} give {a,b,'.',c}, of length 2 + 1 + 1 = 4.
     */
    public static byte[] concatWithDot(byte[] input, byte[] secondInput) {
        byte[] splitter = ".".getBytes();
        byte[] output = new byte[(input.length + splitter.length + secondInput.length)];
        System.arraycopy(input, 0, output, 0, input.length);
        System.arraycopy(splitter, 0, output, input.length, splitter.length);
        System.arraycopy(secondInput, 0, output, input.length + splitter.length, secondInput.length);
        return output;
    }

    @Override
    public final boolean validate(MssoManager manager, IdToken idToken) throws MasTokenException {
        JwtSegments jwtSegments = new JwtSegments(idToken);
        return compareSign(signData(jwtSegments.headerBytes, jwtSegments.payloadBytes, manager), jwtSegments.signatureBytes);
    }

    private boolean compareSign(byte[] allegedSignBytes, byte[] encodedSignBytes) throws TokenValidationException {
        if (encodedSignBytes == null) {
            throw new TokenValidationException("Token Validation Failed: The signature is missing");
        }
        // The token carries its signature as Base64 text while the MAC is raw bytes, so the
        // signature is decoded before the comparison.
        byte[] expSignBytes = Base64.decode(encodedSignBytes, 8);
        if (MessageDigest.isEqual(allegedSignBytes, expSignBytes)) {
            return true;
        }
        throw new TokenValidationException("Token Validation Failed: The signatures do not match");
    }

    private byte[] signData(byte[] headerBytes, byte[] payloadBytes, MssoManager masManager) throws TokenValidationException {
        byte[] signedBytes = null;
        String clientSecret = masManager.getClientSecret();
        byte[] secretBytes = clientSecret.getBytes();
        // With an empty secret, signing is skipped and signData returns null.
        if (secretBytes != null && secretBytes.length != 0) {
            try {
                Mac mac = Mac.getInstance("HMACSHA256");
                mac.init(new SecretKeySpec(secretBytes, "HMACSHA256"));
                signedBytes = mac.doFinal(concatWithDot(headerBytes, payloadBytes));
            } catch (Exception e) {
                // Any failure in Mac lookup, key setup or signing is wrapped with its message and
                // cause, so callers only ever see TokenValidationException.
                throw new TokenValidationException("Sign Data failed: " + e.getMessage(), e);
            }
        }
        return signedBytes;
    }
}
