package com.dratabex.trianglelib.util;

import android.util.Patterns;

import com.dratabex.trianglelib.WalletException;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The Class Validator.
 */
public class Validator {

	public static final String PATTERN_USERNAME = "^[a-zA-Z0-9_@.-]*$";

	public static final String PATTERN_SECURITY_ANSWER = "^[a-zA-Z0-9]*$";

	/**
	 * Sequences a PIN must not be part of.
	 */
	interface PinRule {

		String CONSECUTIVE_0_9 = "0123456789";

		String CONSECUTIVE_9_0 = "9876543210";

	}

	/**
	 * Validate null.
	 * 
	 * @param obj
	 *            the obj
	 * @param message
	 *            the message
	 */
	public static void validateNull(final Object obj, final String message) {
		if (obj == null) {
			throw new WalletException(1000, message);
		}
	}

	/**
	 * Validate null.
	 * 
	 * @param obj
	 *            the obj
	 * @param message
	 *            the message
	 */
	public static void validateNull(final String obj, final String message) {
		if (obj == null || obj.isEmpty()) {
			throw new WalletException(1000, message);
		}
	}

	/**
	 * Validate bololean.
	 * 
	 * @param bol
	 *            the bol
	 * @param message
	 *            the message
	 */
	public static void validateBololean(final Boolean bol, final String message) {
		if (bol == null || bol.booleanValue() == false) {
			throw new WalletException(1000, message);
		}
	}

	/**
	 * Validate list.
	 * 
	 * @param list
	 *            the list
	 * @param message
	 *            the message
	 */
	public static void validateEmpty(final List<?> list, final String message) {
		if (list == null || list.isEmpty()) {
			throw new WalletException(1000, message);
		}
	}

	/**
	 * Validate email id.
	 * 
	 * @param email
	 *            the email
	 * @param message
	 *            the message
	 */
	public static void validateEmailID(final String email, final String message) {
		validateNull(email, message);
		final Pattern EMAIL_ADDRESS_PATTERN = Patterns.EMAIL_ADDRESS;

		if (!EMAIL_ADDRESS_PATTERN.matcher(email).matches()) {
			throw new WalletException(1000, message);
		}
	}

	public static boolean isValidateEmailID(final String email) {

		final Pattern EMAIL_ADDRESS_PATTERN = Patterns.EMAIL_ADDRESS;

		return EMAIL_ADDRESS_PATTERN.matcher(email).matches();

	}

	/**
	 * Validate number.
	 * 
	 * @param numberString
	 *            the number
	 * @param message
	 *            the message
	 */
	public static void validateNumber(final String numberString,
			final String message) {
		validateNull(numberString, message);
		try {
			Double.parseDouble(numberString);
		} catch (final Exception ex) {
			throw new WalletException(1000, message);
		}
	}

	/**
	 * Validate user name.
	 * 
	 * @param userName
	 *            the user name
	 * @return true, if validate user name
	 */
	public static boolean validateUserName(String userName) {
		Pattern pattern = Pattern.compile(PATTERN_USERNAME);
		return pattern.matcher(userName).matches();
	}

	/**
	 * Validate security answer.
	 * 
	 * @param answer
	 *            the answer
	 * @return true, if validate security answer
	 */
	public static boolean validateSecurityAnswer(String answer) {
		Pattern pattern = Pattern.compile(PATTERN_SECURITY_ANSWER);
		return pattern.matcher(answer).matches();
	}

	/**
	 * Checks if is pin non guessable.
	 * 
	 * @param origPIN
	 *            the original pin
	 * @return true, if is pin non guessable
	 */
	public static boolean isPinNonGuessable(final String origPIN) {
		boolean isGuessable = false;
		final String first = origPIN.substring(0, 1);
		final String identicalPIN = String.format("%1s%1s%1s%1s%1s", first,
				first, first, first, first);

		if (identicalPIN.equals(origPIN)
				|| PinRule.CONSECUTIVE_0_9.contains(origPIN)
				|| PinRule.CONSECUTIVE_9_0.contains(origPIN)) {
			isGuessable = false;
		} else {
			isGuessable = true;
		}
		return isGuessable;
	}

}
