package com.dratabex.trianglelib.util;

/**
 * 
 * Converts a <code>Hex</code> '<code>String</code>' to '<code>byte[]</code>'
 *
 */
public final class HexToBytes {

    /**
     * Byte length.
     */
    private static final int BASELENGTH = 128;

    /**
     * Byte lookup length.
     */
    private static final int LOOKUPLENGTH = 16;
    
    /**
     * Hex byte table.
     */
    private static final byte[] hexNumberTable = new byte[BASELENGTH];
    
    /**
     * Hex character alphabet lookup table.
     */
    private static final char[] lookUpHexAlphabet = new char[LOOKUPLENGTH];
    
    static {
        // Every ASCII code that is not a hex digit maps to -1, which getBytes treats as invalid.
        for (int i = 0; i < BASELENGTH; i++) {
            hexNumberTable[i] = -1;
        }

        //Numerics
        for (int i = '9'; i >= '0'; i--) {
            hexNumberTable[i] = (byte) (i - '0');
        }

        //Capitals
        for (int i = 'F'; i >= 'A'; i--) {
            hexNumberTable[i] = (byte) (i - 'A' + 10);
        }

        //Smalls.
        for (int i = 'f'; i >= 'a'; i--) {
            hexNumberTable[i] = (byte) (i - 'a' + 10);
        }
        	
        //Numerics
        for (int i = 0; i < 10; i++) {
            lookUpHexAlphabet[i] = (char) ('0' + i);
        }
        //Capitals
        for (int i = 10; i <= 15; i++) {
            lookUpHexAlphabet[i] = (char) ('A' + i - 10);
        }
    }    
    
    /**
     * Converts a <code>Hex</code> '<code>String</code>' to '<code>byte[]</code>'
     * @param encoded hex string
     * @return the decoded bytes, or null for null, odd-length or non-hex input
     */
    public static byte[] getBytes(String encoded) {
        if (null == encoded) 
        {
            return null;
        }
        
        final int length = encoded.length();
        
        // Two characters make one byte, so odd lengths are rejected. Zero-length input gives a
        // zero-length array.
        if (length % 2 != 0) 
        {
            return null;
        }
		final char[] base64Data = encoded.toCharArray();
		final int len = base64Data.length / 2;
		final byte[] decoded = new byte[len];
		for (int index = 0; index < len; index++) 
		{
			final int octet1 = base64Data[index * 2];
			final int octet2 = base64Data[index * 2 + 1];
			
			
		    /* Make sure we're within bounds. */
		    byte number1 = octet1 < BASELENGTH ? hexNumberTable[octet1] : -1;
		    if (number1 == -1) 
		    {
		        return null;
		    }
	
		    /* Make sure we're within bounds. */
		    byte number2 = octet2 < BASELENGTH ? hexNumberTable[octet2] : -1;
		    if (number2 == -1) 
		    {
		        return null;
		    }
	
		    // High nibble first. For example, "F0" gives 0xF0, stored as the signed byte -16.
		    decoded[index] = (byte) ((number1 << 4) | number2);
		    
		}
		return decoded;
	}

}
