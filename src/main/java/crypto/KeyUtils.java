package crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

import keystore.KeyStoreAccessException;

/** RSA key pairs kept in the Android key store under an alias. */
public final class KeyUtils {
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private KeyUtils() {
    }

    /** The public key of the pair stored under the alias, or null when there is none. */
    public static Key findKey(String alias) throws KeyStoreAccessException {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            Certificate certificate = keyStore.getCertificate(alias);
            return certificate == null ? null : certificate.getPublicKey();
        } catch (Exception e) {
            throw new KeyStoreAccessException("Cannot read key " + alias, e);
        }
    }

    /**
     * Creates an RSA key pair of the given size under the alias, its certificate issued to the subject dn; with
     * userAuthenticationRequired the key is usable for userAuthenticationValiditySeconds after the user unlocks.
     */
    public static void generateKeyPair(int keySize, String alias, String dn, boolean userAuthenticationRequired,
                                       int userAuthenticationValiditySeconds) throws KeyStoreAccessException {
        try {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 20);
            KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(keySize, RSAKeyGenParameterSpec.F4))
                    .setCertificateSubject(new X500Principal(dn))
                    .setCertificateSerialNumber(BigInteger.ONE)
                    .setCertificateNotAfter(end.getTime())
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setUserAuthenticationRequired(userAuthenticationRequired);
            if (userAuthenticationRequired) {
                spec.setUserAuthenticationValidityDurationSeconds(userAuthenticationValiditySeconds);
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
            generator.initialize(spec.build());
            generator.generateKeyPair();
        } catch (Exception e) {
            throw new KeyStoreAccessException("Cannot create key " + alias, e);
        }
    }
}
