/*
 * Static helpers for dates and a few lookups, plus mutable process-wide flags. Dates are parsed
 * and formatted with a new SimpleDateFormat on each call. Parse failures print a stack trace and
 * yield an empty string or null instead of throwing. Other methods compute whole years between two
 * dates, choose a card icon resource from a banner type name and check the shape of a postal code.
 */
package app.util.date;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.offerenums.BannerType;
import product.ProductCode;

@Instrumented
public final class DateFormatUtils {
	public static final boolean flagA = true;
	/**
	 * These switches start false and are public and non-final, so any caller can set them; no
	 * method of this class reads them.
	 */
	public static boolean retryBankLogin = false;
	public static boolean openRewardsCard = false;
	public static boolean openOfferCard = false;
	public static boolean openSwapOfferCard = false;
	public static boolean openMasterCard = false;
	public static boolean openAccountTab = false;
	public static boolean openBenefitsTab = false;
	public static boolean openMessageTab = false;
	public static boolean stayOnLoginCancel = false;
	public static boolean openTalraTroTab = false;
	public static boolean openGoogleWallet = false;
	public static boolean stayOnRegistrationCancel = false;
	public static boolean openScanCard = false;
	public static boolean openNotifyMeTab = false;
	public static boolean openContactInfoTab = false;
	public static boolean openFlyers = false;
	public static ProductCode loginStatus;

	static {
		// Every process starts in the NOT_LOGGED state until some caller replaces loginStatus.
		loginStatus = ProductCode.NOT_LOGGED;
	}

	/**
	 * Input must be yyyy-MM-dd, parsed in the default locale; the output pattern is the caller's
	 * format. A parse failure prints its stack trace and returns an empty string.
	 */
	public static String reformatDate(String format, String dateString) {
		DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		DateFormat outputFormat = new SimpleDateFormat(format, Locale.getDefault());
		Date date = null;

		try {
			date = inputFormat.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date != null ? outputFormat.format(date) : "";
	}

	/**
	 * Same as reformatDate, except that a null dateString skips parsing and yields an empty
	 * string.
	 */
	public static String reformatDateSafe(String format, String dateString) {
		DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		DateFormat outputFormat = new SimpleDateFormat(format, Locale.getDefault());
		Date date = null;

		try {
			if (dateString != null) {
				date = inputFormat.parse(dateString);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date != null ? outputFormat.format(date) : "";
	}

	public static String formatDate(Date date, String format, Locale locale) {
		// Returns null for a null date, unlike the reformat methods, which return an empty string.
		return date != null ? new SimpleDateFormat(format, locale).format(date) : null;
	}

	/**
	 * Counts completed years: the calendar-year difference drops by one when d1's month, or its
	 * day within the same month, falls later in the year than d2's. For example, years 2 apart
	 * with d1 on day 10 and d2 on day 9 of the same month give 1.
	 */
	public static int yearsBetween(Date d1, Date d2) {
		Calendar calendar = Calendar.getInstance(Locale.US);
		calendar.setTime(d1);
		Calendar calendar2 = Calendar.getInstance(Locale.US);
		calendar2.setTime(d2);
		int diff = calendar2.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
		int r = (calendar.get(Calendar.MONTH) > calendar2.get(Calendar.MONTH)) || calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) > calendar2.get(Calendar.DAY_OF_MONTH) ? 1 : 0;
		if (r != 0) {
			--diff;
		}

		return diff;
	}

	public static int getCardIconRes(@Nullable String cardType) {
		// Matching ignores case against banner type enum names. Several types share one resource,
		// and null, empty or unmatched input falls back to the same resource as CTP and CTPF.
		if (cardType != null && !TextUtils.isEmpty(cardType)) {
			if (cardType.equalsIgnoreCase(BannerType.CTR.name())) {
				return 2131231658;
			} else if (cardType.equalsIgnoreCase(BannerType.MRK.name())) {
				return 2131231660;
			} else if (cardType.equalsIgnoreCase(BannerType.SPC.name())) {
				return 2131231667;
			} else if (cardType.equalsIgnoreCase(BannerType.ATM.name())) {
				return 2131231656;
			} else if (cardType.equalsIgnoreCase(BannerType.ATF.name())) {
				return 2131231656;
			} else if (cardType.equalsIgnoreCase(BannerType.SEF.name())) {
				return 2131231665;
			} else if (cardType.equalsIgnoreCase(BannerType.PTY.name())) {
				return 2131231663;
			} else if (cardType.equalsIgnoreCase(BannerType.HOC.name())) {
				return 2131231466;
			} else if (cardType.equalsIgnoreCase(BannerType.PHL.name())) {
				return 2131231662;
			} else if (cardType.equalsIgnoreCase(BannerType.CTPF.name())) {
				return 2131231669;
			} else if (cardType.equalsIgnoreCase(BannerType.MRKF.name())) {
				return 2131231467;
			} else if (cardType.equalsIgnoreCase(BannerType.SRF.name())) {
				return 2131231468;
			} else if (cardType.equalsIgnoreCase(BannerType.CTP.name())) {
				return 2131231669;
			} else if (cardType.equalsIgnoreCase(BannerType.SC.name())) {
				return 2131231667;
			} else if (cardType.equalsIgnoreCase(BannerType.MKS.name())) {
				return 2131231660;
			} else if (cardType.equalsIgnoreCase(BannerType.LEQ.name())) {
				return 2131231467;
			}

		}

		return 2131231669;
	}

	public static Date parseDate(String date, String format, Locale locale) {
		if (date != null && !date.isEmpty()) {
			// For this exact pattern, compared ignoring case, the CANADA and CANADA_FRENCH
			// constants are swapped for ENGLISH and FRENCH; the locale comparison uses ==.
			if ("EEE MMM dd HH:mm:ss zzzz yyyy".equalsIgnoreCase(format)) {
				if (locale == Locale.CANADA) {
					locale = Locale.ENGLISH;
				} else if (locale == Locale.CANADA_FRENCH) {
					locale = Locale.FRENCH;
				}
			}

			DateFormat sdf = new SimpleDateFormat(format, locale);

			try {
				return sdf.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// A parse failure prints the stack trace and returns null, as do null and empty input.
			return null;
		} else {
			return null;
		}
	}

	public static boolean isValidPostalCode(String postalcode) {
		// The pattern is letter, digit, letter, then an optional single space or hyphen, then
		// digit, letter, digit, in either case. matches() needs the whole string to fit, so A1B
		// 2C3 and a1b2c3 pass while A1B  2C3 fails.
		final String POSTAL_CODE_PATTERN = "[a-zA-Z][0-9][a-zA-Z](-| |)[0-9][a-zA-Z][0-9]";
		Pattern pattern = Pattern.compile(POSTAL_CODE_PATTERN);
		Matcher matcher = pattern.matcher(postalcode);
		return matcher.matches();
	}
}
