/*
 * Shared numeric limits and a phone-text pattern for form validation; the fields are public static
 * but not final, so any code can reassign them and every reader sees the change.
 */
package com.dratabex.triangle.triangleUtils;

public class ValidationConstant {

    public static int VALIDATION_ONE = 1;

    public static int VALIDATION_TWO = 2;

    public static int VALIDATION_FOUR_LATEST = 4;

    public static int VALIDATION_SEVEN = 7;

    public static int MOBILE_VALIDATION_TEN = 10;

    public static int VALIDATION_YEAR_BIRTH = 18;

    public static int VALIDATION_TEN = 10;

    public static int VALIDATION_FOUR = 1;


    public static int VALIDATION_EMPTY = 0;

    /** Phone text as typed: digits, spaces, dashes and brackets, at most 14 characters. */
    public static java.util.regex.Pattern MOBILE_VALIDATION_NEW = java.util.regex.Pattern.compile("[0-9 ()\\-]{0,14}");

    public static int MOBILE_VALIDATION_ZERO = 0;
}
