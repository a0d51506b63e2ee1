/*
 * Collects the library's cryptographic helpers behind one shared instance: AES-CBC, HMAC-SHA1,
 * message digests, password-based key derivation via PKCS5KeyGenerator, block-wise RSA, triple-DES
 * on hex strings and RSA encryption with a key from an X.509 certificate. Only encrypt and the
 * decrypt methods call init, which registers BouncyCastle and sets cryptoProvider. getCipher and
 * getMacEngine pass that field, so generateHmac, decryptRSA and encryptRSA need init to have run
 * on an earlier call. Most failures come back as null or an empty array; encrypt throws
 * DataIntegrityFailedException instead.
 */
package com.dratabex.trianglelib.crypto;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import com.dratabex.trianglelib.util.HexToBytes;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class CryptoService {

	protected static final String HASHING_ALGORITHM = "SHA-256";
	protected static final String CRYPTO_ALGORITHM = "AES";
	protected static final String CRYPTO_PROVIDER = "BC";
	protected static final String SYMMETRIC_CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding";
	protected static final String PKI_CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
	protected static final String MAC_GENERATOR_ALGORITHM = "HMacSHA1";
	private static final Throwable UNKNOWN_ERROR = null;
	private static final Throwable INVALID_KD_FILTRATION_COUNT = null;
	private static final Throwable INVALID_KEY_SIZE = null;
	protected String cryptoProvider;
	protected SecureRandom secureRandom;

	/**
	 * Created eagerly when the class loads; the constructor does nothing, so provider setup
	 * happens only in init.
	 */
	private static final CryptoService instance = new CryptoService();

	private static final String ALGORITHM_DESEDE = "DESede";

	/**
	 * Creates the single CryptoService instance.
	 */
	private CryptoService() {
		
	}

	/**
	 * Returns the only instance of CryptoService.
	 * 
	 * @return the only instance of CryptoService
	 */
	public static CryptoService getService() {
		return instance;
	}

	/**
	 * Encrypts the supplied cleartext using the supplied secret key. The initial vector is taken from the leading bytes of the key.
	 * 
	 * @param secretKey the secret key
	 * @param cleartext the data to encrypt
	 * @return the encrypted data
	 * @throws DataIntegrityFailedException when all else fails
	 */
	public byte[] encrypt(byte[] secretKey, byte[] cleartext) {
		try {
			init();
			SecretKey wrappedKey = new SecretKeySpec(secretKey, CRYPTO_ALGORITHM);
			Cipher cipher = getCipher(SYMMETRIC_CIPHER_ALGORITHM);
			// The IV is the first block-size bytes of the key. For AES that is 16, so a 16-byte
			// key is used whole as the IV, while a 32-byte key gives its first 16 bytes.
			final IvParameterSpec apm = new IvParameterSpec(createInitialVector(secretKey, cipher.getBlockSize())); 
			cipher.init(Cipher.ENCRYPT_MODE, wrappedKey,apm);
			return cipher.doFinal(cleartext);
		}
		catch (Exception e) {
			// Any failure, including an unsupported key length, is rethrown carrying only the
			// original message.
			throw new DataIntegrityFailedException(e.getMessage()); 
		}
	}
	 
	public byte[] generateHmac(byte[] key, byte[] side)
	{
		try
		{
		SecretKey generatorKey=new SecretKeySpec(key,MAC_GENERATOR_ALGORITHM);
		// getMacEngine uses cryptoProvider; without an earlier init it fails and this method
		// returns null. A null key or data also ends in null through the catch.
		Mac mac=getMacEngine();
		byte answer[]=new byte[mac.getMacLength()];
		mac.init(generatorKey);
		mac.update(side,0,side.length);
		mac.doFinal(answer,0);
		return answer;
		}
		catch(Exception e)
		{
			return null;
		}
	}
	/**
	 * Decrypts the supplied ciphertext using the supplied secret key. The initial vector is taken from the leading bytes of the key.
	 * @param secretKey the secret key
	 * @param ciphertext the data to decrypt
	 * @return the decrypted data, or an empty array on failure
	 */
	public byte[] decrypt(byte[] secretKey, byte[] ciphertext) {
		try {
			init();
			SecretKey wrappedKey = new SecretKeySpec(secretKey, CRYPTO_ALGORITHM);
			Cipher cipher = getCipher(SYMMETRIC_CIPHER_ALGORITHM);
			final IvParameterSpec apm = new IvParameterSpec(createInitialVector(secretKey, cipher.getBlockSize())); 
			cipher.init(Cipher.DECRYPT_MODE, wrappedKey,apm);
			return cipher.doFinal(ciphertext);
		}
		catch (Exception e) {
			// Any failure, such as a padding error from a wrong key, yields an empty array instead
			// of an exception.
			return "".getBytes(); 
		}
	}
	
	public byte[] decrypt(byte[] secretKey, byte[] ciphertext,byte[] ivSource) {
		try {
			init();
			SecretKey wrappedKey = new SecretKeySpec(secretKey, CRYPTO_ALGORITHM);
			Cipher cipher = getCipher(SYMMETRIC_CIPHER_ALGORITHM);
			// Same as the two-argument decrypt, except the IV comes from the first block-size
			// bytes of ivSource rather than the key.
			final IvParameterSpec apm = new IvParameterSpec(createInitialVector(ivSource, cipher.getBlockSize())); 
			cipher.init(Cipher.DECRYPT_MODE, wrappedKey,apm);
			return cipher.doFinal(ciphertext);
		}
		catch (Exception e) {
			return "".getBytes(); 
		}
	}

	protected byte[] createInitialVector(Key key, int blockSize) {
		byte secret[]=key.getEncoded();
		
		if (secret != null) {
			return createInitialVector(secret, blockSize);
		}
		else {
			// A key with no encoded form gets a fresh blockSize array, which Java fills with
			// zeros.
			return new byte[blockSize];
		}
	}

	// The initial vector is the first blockSize bytes of the supplied secret
	protected byte[] createInitialVector(byte[] secret, int blockSize) {
		byte [] vec=new byte[blockSize];
		// A secret shorter than blockSize makes arraycopy throw; the callers' catch blocks turn
		// that into their failure result.
		System.arraycopy(secret,0,vec,0,vec.length); 
		return vec; 
	}

	/**
	 * Returns a new hash of the supplied data using the default hashing algorithm.
	 * 
	 * @param data the data to hash
	 * @return a hash of the data
	 */
	public byte[] digest(byte[] data) {
		return digest(data, HASHING_ALGORITHM);
	}

	/**
	 * Returns a new hash of the supplied data using the supplied hashing algorithm.
	 * 
	 * @param data the data to hash
	 * @param algorithm the hashing algorithm used to generate the hash
	 * @return a hash of the data
	 */
	public byte[] digest(byte[] data, String algorithm) {
		try {
			MessageDigest hashingEngine = getMessageDigest(algorithm);
			hashingEngine.update(data);
			
			return hashingEngine.digest();
		}
		catch (Exception e) {
			// An unknown algorithm name, or any other error, returns null.
			return null; 
		}
	}
	
	/**
	 * Registers the crypto provider and creates the secure random; errors are logged.
	 */
	public void init() {
		try {
			this.cryptoProvider = CRYPTO_PROVIDER;
			// Security.addProvider does nothing when a provider of that name is already installed,
			// so repeated init calls add no duplicates; a new SecureRandom is created on every
			// call.
			Security.addProvider(new BouncyCastleProvider()); 
			secureRandom = new SecureRandom();
		}
		catch (Exception e) {
			Utility.log(e); 
		}
	}
	
	public Random getSecureRandom(){
		return this.secureRandom;
	}
	
	public byte[] generateKey(byte[] password, byte[] salt, int iterations, int kdfType, int keyLen)
	{
		PKCS5KeyGenerator keyGen=new PKCS5KeyGenerator(keyLen);
		// kdfType 1 uses the iterated-hash derivation and 2 the HMAC-based one; any other value
		// returns null.
		switch(kdfType)
		{
			case 1:	return keyGen.generateKeyUsingKDF1(password,salt,iterations);
			
			case 2:	return keyGen.generateKeyUsingKDF2(password,salt,iterations);
				
			default: return null;
		}
	}
	public byte[] decryptRSA(RSAPrivateKey key,byte[] enc)
	{
		try
		{
			Cipher cipher=getCipher(PKI_CIPHER_ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE,key);
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			int blocksize=cipher.getBlockSize();
			// enc is split into whole blocks of getBlockSize bytes, each decrypted separately and
			// concatenated. For 300 bytes with a block size of 128, two blocks are decrypted and
			// the last 44 bytes are not decrypted.
			int totalBlocks=enc.length/blocksize;
			int pos=0;
			for(int i=0;i<totalBlocks;i++)
			{
				out.write(cipher.doFinal(getNextBlock(enc,pos,blocksize)));
				pos+=blocksize;
			}
			return out.toByteArray();
		}
		
		catch(Exception e)
		{
			return null;
		}
	}
	public byte[] encryptRSA(RSAPublicKey key,byte[] e)
	{ 
		try
		{ 
			Cipher cipher=getCipher(PKI_CIPHER_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE,key);
			
			// The plaintext is encrypted in chunks of at most 115 bytes, each through its own
			// doFinal. For example, 250 bytes give chunks of 115, 115 and 20, and each produces
			// one ciphertext block.
			byte block[]=new byte[115];
			ByteArrayInputStream in=new ByteArrayInputStream(e);
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			while(true)
			{
				int c=in.read(block);
				if(c==-1) break;
				byte b[]=copyBytes(block,c);
				out.write(cipher.doFinal(b));
			}
			return out.toByteArray();
		}
		catch(Exception x)
		{
			return null;
		}
		
	}
	private byte[] getNextBlock(byte enc[],int pos,int blocksize)
	{
		byte block[]=new byte[blocksize];
		System.arraycopy(enc,pos,block,0,block.length);
		return block;
	}
	private byte[] copyBytes(byte source[],int size)
	{
		// A full chunk is passed through unchanged, and a short final read is trimmed to its
		// length.
		if(size==source.length) return source;
		byte b[]=new byte[size];
		System.arraycopy(source,0,b,0,b.length);
		return b;
	}
	protected Cipher getCipher(String type) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException
	{ 
		// cryptoProvider is null until init runs, so this call fails before then.
		return Cipher.getInstance(type, cryptoProvider);
	}
 
	protected Mac getMacEngine() throws NoSuchAlgorithmException, NoSuchProviderException {
		return Mac.getInstance(MAC_GENERATOR_ALGORITHM,cryptoProvider); 
	}

	protected MessageDigest getMessageDigest() throws NoSuchAlgorithmException  {
		return getMessageDigest(HASHING_ALGORITHM);
	}

	protected MessageDigest getMessageDigest(String algorithm) throws NoSuchAlgorithmException  {
		// Uses the default provider lookup rather than the cryptoProvider field.
		return MessageDigest.getInstance(algorithm);
	}
	
	public String processDES(String key, String data,int encDecMode)
	{
		try{
			byte b[]=HexToBytes.getBytes(key);
			byte enc[]=HexToBytes.getBytes(data);
			// Key and data are hex strings, and so is the result. The 8-byte IV comes from the
			// start of the decoded key, and encDecMode is passed straight to cipher.init.
			byte initVector[]=new byte[8];
			System.arraycopy(b,0,initVector,0,initVector.length);
			// With only the algorithm name, mode and padding are left to the provider's defaults.
			Cipher cipher=Cipher.getInstance(ALGORITHM_DESEDE);
			SecretKeySpec keyVal=new SecretKeySpec(b,ALGORITHM_DESEDE);
			cipher.init(encDecMode, keyVal,new IvParameterSpec(initVector));
			byte[] output=cipher.doFinal(enc);
			return BytesToHex.getHexString(output);
		}
		catch(Exception e)
		{
			return null;
		}
	}
	
	public byte[] encryptionUsingCertificate(Context context, String value) {
		try {
			String file = "pan.qa-wallet.dratabex.ca.pem";
			AssetManager am = context.getAssets();
			// Loads the certificate from the app's assets and closes the stream before using its
			// key.
			InputStream inStream = am.open(file);		
			X509Certificate certificate;
			try {
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
				certificate = (X509Certificate) certificateFactory.generateCertificate(inStream);
			} finally {
				inStream.close();
			}
			RSAPublicKey pubKey = (RSAPublicKey) certificate.getPublicKey();
						
			Cipher cipher = Cipher.getInstance(PKI_CIPHER_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			// value's default-charset bytes are encrypted in one doFinal, so they must fit a
			// single RSA block, or the method returns null.
			return cipher.doFinal(value.getBytes());
		} catch (Exception e) {
			LoggerUtility.error(e);
			return null;
		}
	}

	public byte[] encryptionUsingPinCipherCert(String certificate, String value) {
		try {
			// The certificate string is decoded from Base64 into the bytes that CertificateFactory
			// parses.
			byte[] codedCert = Base64.decode(certificate, Base64.NO_PADDING);
		    ByteArrayInputStream inStream = new ByteArrayInputStream(codedCert);
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(inStream);

			RSAPublicKey certificateKey = (RSAPublicKey) x509Certificate.getPublicKey();

			Cipher cipher = Cipher.getInstance(PKI_CIPHER_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, certificateKey);
			return cipher.doFinal(value.getBytes());
		} catch (Exception e) {
			LoggerUtility.error(e);
			return null;
		}
	}
}
