/*
 * Turns a byte array into a string of two characters per byte, high nibble first, each picked from
 * a 16-entry table; null input gives an empty string.
 */
package com.dratabex.trianglelib.crypto;

public class BytesToHex {
	  private final static byte[] HEX_CHAR={0x30,0x31,0x32,0x33,
	                                        0x34,0x35,0x36,0x37,
	                                        0x38,0x39,0x61,0x62,
	                                        0x63,0x64,0x65,0x66};

	  public final static String getHexString(byte[] raw){
	    if(raw==null){
	      return "";
	    }
	    
	    StringBuffer sb = new StringBuffer();
	    for(int i=0;i<raw.length;i++){
	      // Masking with 0xF0 before the shift keeps the index in 0–15 even for negative bytes;
	      // e.g. byte -1 (0xFF) gives index 15 for both characters.
	      sb.append((char)HEX_CHAR[(raw[i]&0xF0)>>4]);
	      sb.append((char)HEX_CHAR[(raw[i]&0x0F)]);
	    }
	    return sb.toString();
	  }
	  
	}
