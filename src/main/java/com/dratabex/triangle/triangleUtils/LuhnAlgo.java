/*
 * Computes a Luhn check digit: checkSum doubles every other digit from the right and returns what
 * must be added to reach a multiple of ten, and validate accepts a number when that value is 0.
 */
package com.dratabex.triangle.triangleUtils;

public class LuhnAlgo {

    public static boolean validate(String str) {

        int sum = checkSum(str);
        boolean result = sum == 0; //checksum must be zero if input is well-formed and passes luhn check

        return result;
    }

    public static int checkSum(String cardNumber) {

        return checkSum(cardNumber, false);
    }

    public static int checkSum(String cardNumber, boolean oddValue) {

        int sum = 0;

        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int toAdd = Integer.parseInt(String.valueOf(cardNumber.charAt(i)));
            sum += sumToSingleDigit(oddValue ? toAdd * 2 : toAdd);
            oddValue = !oddValue;
        }

        // For "18", 8 plus 1 doubled gives 10, so the result is 0 and the number validates;
        // checkSum("1", true) gives 10 - 2 = 8, the digit to append. Every character must be a
        // digit, or parseInt throws.
        int result = (sum % 10 > 0) ? 10 - (sum % 10) : 0;

        return result;
    }

    private static int sumToSingleDigit(int toAdd) {

        if (toAdd < 10)
            return toAdd;
        else {
            int left = toAdd / 10;
            int right = toAdd % 10;
            toAdd = sumToSingleDigit(left) + right;
        }

        return toAdd;
    }
}
