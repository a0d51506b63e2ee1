package com.lanvotro.instrument.internal;

import android.util.Base64;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

@Instrumented
public final class CryptoUtil {

    /**
     * The padding algorithm used in key encryption.
     */
    private static final OAEPParameterSpec oaepSpec = new OAEPParameterSpec(
        "SHA-256",
        "",
        MGF1ParameterSpec.SHA256,
        PSource.PSpecified.DEFAULT);

    /**
     * Bytes of the CBC initialization vector: one AES block of zeros, as the IV is not sent.
     */
    private static final byte[] emptyBytes = new byte[16];

    /**
     * The CBC initialization vector.
     */
    private static final IvParameterSpec ivSpec = new IvParameterSpec(emptyBytes);

    private static boolean
        pendingInit,
        initAttempted;

    /**
     * Public key data received from the config.
     */
    private static String publicKeyData = "";

    /**
     * The AES key encrypted with the RSA public key, base64 encoded.
     */
    private static String encryptedKey = "";

    /**
     * A javax.crypto.Cipher instance configured with the new symmetric key.
     */
    private static Cipher cipher = null;

    /**
     * Encrypts a string with the current cipher.
     *
     * @param data -- String of data to encrypt.
     * @returns encrypted data as a base64 string
     */
    public static String encryptToBase64(String data) {

        return encrypt(data, cipher);
    }

    /**
     * SHA-256 digest of a string.
     *
     * @param data -- String of data to hash.
     * @returns digest as a base64 string
     */
    public static String sha256Base64(String data) {

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = (SdkConfig.utf16Enabled ? data.getBytes(StandardCharsets.UTF_16BE) : data.getBytes());
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {}
        return "";
    }

    /**
     * The AES key encrypted with the RSA public key, base64 encoded.
     */
    public static String getEncryptedKey() {
        return encryptedKey;
    }

    /**
     * Retrieves the current cipher based on the key generated for this config.
     * Could return null.
     */
    public static Cipher getCipher() {
        return cipher;
    }

    /**
     * Encrypt using the supplied cipher.
     */
    public static String encrypt(String data, Cipher secureCipher) {

        String result = "";
        if (!StringUtils2.isEmpty(data)) {
            byte[] data1 = SdkConfig.utf16Enabled ? data.getBytes(StandardCharsets.UTF_16BE) : data.getBytes();
            result = doCipher(data1, secureCipher);
        }

        return result;
    }

    /**
     * Creates a 256 bit AES key, encrypts it with the RSA public key from the key data
     * and sets up the AES cipher.
     */
    public static synchronized void initKeys() {

        if (pendingInit) {
            pendingInit = false;
            return;
        }

        try {
            // Key data is a base64 JSON array of base64 modulus and exponent
            byte[] dataValues = Base64.decode(publicKeyData, Base64.NO_WRAP);
            JSONArray keyElements = new JSONArray(new String(dataValues));

            if (keyElements.length() < 2) {
                return;
            }

            // Create the modulus and exponent objects for RSA encryption
            byte[] m = Base64.decode(keyElements.getString(0), Base64.NO_WRAP);
            byte[] e = Base64.decode(keyElements.getString(1), Base64.NO_WRAP);
            RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(1, m), new BigInteger(1, e));
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);

            // Create our AES key
            byte[] key256bits = new byte[32];
            SecureRandom r = new SecureRandom();
            r.nextBytes(key256bits);

            // Create and encrypt our secret key
            Cipher keyCipher = Cipher.getInstance("RSA/NONE/OAEPPadding");
            keyCipher.init(Cipher.ENCRYPT_MODE, key, oaepSpec);
            byte[] keyCipherText = keyCipher.doFinal(key256bits);

            // Create our AES cipher
            Cipher keyCipher2 = Cipher.getInstance("AES/CBC/PKCS7Padding");
            keyCipher2.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key256bits, "AES"), ivSpec);

            // Store encrypted AES key and AES cipher
            encryptedKey = Base64.encodeToString(keyCipherText, Base64.NO_WRAP);

            if (SdkConfig.utf16Enabled) {
                encryptedKey = "" + encryptedKey;
            }
            cipher = keyCipher2;
        } catch (Exception e) {
        }
    }

    private static String doCipher(byte[] input, Cipher cipher1) {

        byte[] outputBytes = new byte[0];
        try {

            if (cipher1 != null) outputBytes = cipher1.doFinal(input);
            if (outputBytes.length == 0) {
                int inputLength = input.length;
            }
        } catch (Exception e) {
        }
        return Base64.encodeToString(outputBytes, Base64.NO_WRAP);
    }

    public static void setKeyData(SdkConfig config) {

        publicKeyData = config.getKeyData();
        if (!initAttempted) {
            initKeys();
            pendingInit = true;
        }
        initAttempted = !StringUtils2.isEmpty(publicKeyData);
    }

    public static boolean isReady() {
        return cipher != null;
    }
}
