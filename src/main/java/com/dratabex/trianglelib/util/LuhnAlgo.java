package com.dratabex.trianglelib.util;

/**
 * Luhn algorithm validation of card number.
 *
 */
public class LuhnAlgo {
	
	/**
	 * A full number with its check digit is valid when the Luhn sum is a multiple of 10. For
	 * example, "79927398713" is valid.
	 */
	public static boolean validate(String sNumber) {
		return checkSum(sNumber) == 0;
	}

	public static int checkSum(String sNumber) {
		return checkSum(sNumber, false);
	}

	/**
	 * Walks from the rightmost digit. With doubleDigit true, it returns the check digit to append,
	 * so "7992739871" gives 3. A non-digit character throws NumberFormatException.
	 */
	public static int checkSum(String sNumber, boolean doubleDigit) {
		int nSum = 0;
		for (int nIndex = sNumber.length() - 1; nIndex >= 0; nIndex--) {
			nSum += sumToSingleDigit(Integer.parseInt(
							String.valueOf(sNumber.charAt(nIndex))) * (doubleDigit ? 2 : 1));
			doubleDigit = !doubleDigit;
		}
		nSum %= 10;
		return nSum > 0 ? (10 - nSum) : 0;
	}
	/**
	 * Utility function for summing integer into one digit.
	 * If the passed number is not a single digit, it will be converted into single digit number
	 * 
	 */
	private static int sumToSingleDigit(int nNumber) {
		if(nNumber < 10)
			return nNumber;
		// A doubled digit is at most 18, so for example 16 becomes 1 + 6 = 7.
		return (sumToSingleDigit(nNumber/10) + (nNumber % 10)); 
	}
}
