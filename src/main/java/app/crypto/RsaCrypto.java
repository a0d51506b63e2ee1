/*
 * Encrypts a string with the RSA public key of a PEM certificate and returns Base64 ciphertext.
 * The PEM markers are stripped, the body is decoded and parsed as X.509, and its key drives a
 * PKCS#1 v1.5 cipher. Checked crypto failures come back as IllegalStateException.
 */
package app.crypto;

import android.util.Base64;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@Instrumented
public final class RsaCrypto {

    public static String encrypt(String response, String certificate) {
        try {
            // Only the BEGIN and END marker text is removed before decoding. A body that is not
            // valid Base64 makes decode throw IllegalArgumentException, which is not among the
            // caught types.
            byte[] bytesRSA = Base64.decode(
                    certificate.toString()
                            .replaceAll("-----BEGIN CERTIFICATE-----", "")
                            .replaceAll("-----END CERTIFICATE-----", ""),
                    Base64.NO_PADDING);

            InputStream is = new ByteArrayInputStream(bytesRSA);
            CertificateFactory fact = CertificateFactory.getInstance("X.509");
            Certificate cer = fact.generateCertificate(is);
            RSAPublicKey publicKey = (RSAPublicKey) cer.getPublicKey();

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // PKCS#1 v1.5 padding caps input at the key size in bytes minus 11, e.g. 256 - 11 =
            // 245 bytes for a 2048-bit key. Longer input raises IllegalBlockSizeException, which
            // is rethrown below.
            byte[] encrypted = cipher.doFinal(response.getBytes());
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);

        } catch (CertificateException | NoSuchPaddingException |
                    NoSuchAlgorithmException | BadPaddingException |
                    IllegalBlockSizeException | InvalidKeyException e) {
            // Failures are rethrown unchecked, so no value is returned in place of ciphertext.
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
