/*
 * Derives a key of keyLength bytes from a password and a salt in one of two ways. KDF1 hashes the
 * password followed by the salt, rehashes the result iterations-1 more times and keeps the first
 * keyLength bytes. KDF2 computes HMAC blocks over the salt and a 4-byte big-endian block counter,
 * XORs each block's chained HMAC outputs, and joins blocks until keyLength bytes are covered.
 * SHA-1 primitives are used when keyLength is 16, and SHA-256 otherwise.
 */
package com.dratabex.trianglelib.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

class PKCS5KeyGenerator
{
	private int keyLength;
	
	public PKCS5KeyGenerator(int keyLen)
	{
		keyLength=keyLen;
	}
	
	public byte[] generateKeyUsingKDF1(byte[] pw, byte[] salt, int iterations){
		try{
			MessageDigest digest;		
			// A keyLength larger than the digest (20 bytes for SHA-1, 32 for SHA-256) makes the
			// arraycopy below throw, and this method does not catch that.
			if(keyLength==16){
				digest=MessageDigest.getInstance("SHA-1");
			}
			else{
				digest=MessageDigest.getInstance("SHA-256");
			}
			byte tempResult[];
			digest.reset();
			digest.update(pw,0,pw.length);
			digest.update(salt,0,salt.length);
			tempResult=digest.digest();
			// When iterations is 0 or 1, the result is a single hash of the password and salt.
			for(int i=1;i<iterations;i++){
				digest.update(tempResult,0,tempResult.length);
				tempResult=digest.digest();
			}
			byte result[]=new byte[keyLength];
			System.arraycopy(tempResult,0,result,0,keyLength);
			return result;
		}
		catch(GeneralSecurityException e){
			return null;
		}
	}
	
	public byte[] generateKeyUsingKDF2(byte[] pw, byte[] salt, int iterations){
		try{
			Mac mac;
			if(keyLength==16){
				mac=Mac.getInstance("HMacSHA1");
				
			}
			else{
				mac=Mac.getInstance("HMacSHA256");
			}
			// Ceiling division gives the number of HMAC blocks. keyLength 16 with HMacSHA1 (20)
			// gives 1 block; keyLength 48 with HMacSHA256 (32) gives 2 blocks, so 64 bytes are
			// computed and the first 48 kept.
			int l=(keyLength+(mac.getMacLength())-1)/(mac.getMacLength());
			byte[] octets=new byte[4];
			byte result[]=new byte[((mac.getMacLength())*l)];
			for(int i=1;i<(l+1);i++){
				intToOctet(octets,i);
				computeBlock(pw,salt,iterations,octets,result,(i-1)*(mac.getMacLength()),mac);
			}
			byte finalResult[]=new byte[keyLength];
			System.arraycopy(result,0,finalResult,0,keyLength);
			return finalResult;
		}
		catch(GeneralSecurityException e){
			return null;
		}
	}
	
	/**
	 * Writes value big-endian; e.g. 1 becomes 00 00 00 01.
	 */
	public void intToOctet(byte[] dst, int value){
		dst[0]=(byte)(value>>>24);
		dst[1]=(byte)(value>>>16);
		dst[2]=(byte)(value>>>8);
		dst[3]=(byte)value;
	}
	
	private void computeBlock(byte[] password, byte[] salt, int iterations,byte[] counter,byte[] destination,int offset,Mac mac) throws InvalidKeyException{
			SecretKey passwordKey=new SecretKeySpec(password,mac.getAlgorithm());
			mac.init(passwordKey);
			if(salt!=null){
				mac.update(salt,0,salt.length);
			}
			mac.update(counter,0,counter.length);
			byte[] temp=mac.doFinal();
			System.arraycopy(temp,0,destination,offset,temp.length);
			// iterations 0 throws IllegalArgumentException, which generateKeyUsingKDF2 does not
			// catch. A negative count skips the loop and keeps only the first HMAC.
			if (iterations == 0)
			{
				throw new IllegalArgumentException();
			}
			for (int i = 1; i < iterations; i++)
			{
				// The MAC is re-keyed with the password for each round, and each new output is the
				// HMAC of the previous one.
				passwordKey=new SecretKeySpec(password,mac.getAlgorithm());
				mac.init(passwordKey);
				mac.update(temp,0,temp.length);
				temp = mac.doFinal();
				for (int j = 0; j != temp.length; j++){
					// Each round's output is XORed into this block's bytes in destination.
					destination[offset+j] ^= temp[j];
				}
			}
	}
}
