/*
 * Formats and compares dates with Calendar and SimpleDateFormat, in the default time zone and,
 * where a locale is given, the default locale. The month-name helpers match against the default
 * locale's full month names. The day and week counters compare calendar fields, not elapsed
 * milliseconds.
 */
package com.dratabex.trianglelib.util;

import android.annotation.SuppressLint;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtility {

	public static final String DATE_FORMAT_1 = "MMM dd, yyyy";
	public static final String DATE_FORMAT_2 = "MM/dd";
	public static final String DATE_FORMAT_3 = "MMM dd, yyyy hh:mm aa";
	public static final String DATE_FORMAT_4 = "MMMM dd";
	public static final String DATE_FORMAT_5 = "MMMM, yyyy";
	public static final String DATE_FORMAT_6 = "MMMM";
	public static final String DATE_FORMAT_7 = "EEE, MMM dd";
	
	public static final String DATE_FORMAT_7_FR = "EEEE dd MMMM";
	public static final String DATE_FORMAT_7_FR_DAY = "EEEE ";
	public static final String DATE_FORMAT_7_FR_FIRST_DATE = "dd";
	public static final String DATE_FORMAT_7_FR_MONTH = "MMMM";
	
	public static final String DATE_FORMAT_8 = "yyyy-MM-dd";
	public static final String DATE_FORMAT_9 = "dd MMMM, yyyy";
	public static final String DATE_FORMAT_9_FR = "dd MMMM yyyy";
	public static final String DATE_FORMAT_10 = "E, MMM dd";
	public static final String DATE_FORMAT_11 = "MMMM dd, yyyy";
	public static final String DATE_FORMAT_12 = "dd-MM-yyyy hh:mm:ss";
	public static final String DATE_FORMAT_13 = "MMddyyyy";

	/**
	 * One day is 24 × 3,600,000 ms; the hour constant is the same unit for one hour.
	 */
	public static final long MILLISECONDS_ONE_DAY = 86400000;
	public static final long MILLISECONDS_ONE_HOUR = 3600000;

	public static String getEndDatebyMonth(String month, int year, String dayFormat) {

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat dateForm = new SimpleDateFormat(dayFormat);
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months = dfs.getMonths();
		int length = months.length;
		for (int i = 0; i < length; i++) {
			// The name is trimmed and compared ignoring case with the default locale's full month
			// names. If no name matches, the calendar stays at the current moment and today's date
			// is formatted.
			if (month.trim().toLowerCase().equalsIgnoreCase(months[i])) {
				// The day is set to 1 before the month changes so that no day number past the new
				// month's length is left to roll into the next month. getActualMaximum then gives,
				// for example, 29 for February in a leap year.
				cal.set(Calendar.DATE, 1);
				cal.set(Calendar.MONTH, i);
				cal.set(Calendar.YEAR, year);
				int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
				cal.set(Calendar.DATE, max);
			}
		}

		String newDate = dateForm.format(cal.getTime());
		return newDate;
	}

	public static String getStartDatebyMonth(String month, int year, String dayFormat) {

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat dateForm = new SimpleDateFormat(dayFormat);
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months = dfs.getMonths();
		int length = months.length;
		for (int i = 0; i < length; i++) {
			if (month.trim().toLowerCase().equalsIgnoreCase(months[i])) {
				// All three fields are set before the calendar is read, so the result is day 1 of
				// the matched month and year. The time of day stays the current one.
				cal.set(Calendar.MONTH, i);
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.DATE, 1);
			}
		}

		String newDate = dateForm.format(cal.getTime());
		return newDate;
	}

	public static String getCurrentMonthStartDate(String dateFormat) {
		SimpleDateFormat dateForm = new SimpleDateFormat(dateFormat);
		Calendar cal = Calendar.getInstance();
		int startDate = 1;
		// Only the day field changes, so the result is the first of the current month at the
		// current time of day.
		cal.set(Calendar.DATE, startDate);
		String newStartDate = dateForm.format(cal.getTime());

		return newStartDate;
	}

	public static String convertDateTime(long timeInMillis, String dateFormat) {

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeInMillis);

		return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(cal.getTime());

	}

	@SuppressLint("SimpleDateFormat")
	public static String getLoyaltyTxnRange(String dateFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Calendar cal = Calendar.getInstance();
		// The month is moved back four months, then the day forward by one; starting on the 15th
		// gives the 16th of the month four months earlier. Calendar.add clamps a too-large day, so
		// the 31st goes to the 30th and then to the 1st.
		cal.add(Calendar.MONTH, -4);
		System.out.println();
		cal.add(Calendar.DATE, +1);
		return sdf.format(cal.getTime());
	}

	/**
	 * This method, getDayOfWeek and getMonth have the same body as convertDateTime(long, String);
	 * only the pattern given decides which part of the date comes out.
	 */
	public static String getDateOfMonth(long timeInMillis, String dateFormat) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeInMillis);
		return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(cal.getTime());
	}

	public static String getDayOfWeek(long timeInMillis, String dateFormat) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeInMillis);
		return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(cal.getTime());
	}

	public static String getMonth(long timeInMillis, String dateFormat) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeInMillis);
		return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(cal.getTime());
	}

	public static String convertDateTime(String txnDate, String dbDateFormat, String dateFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(dbDateFormat, Locale.getDefault());
		// Parsing uses dbDateFormat, and the result is reformatted with dateFormat. On a
		// ParseException the result is "", because the logging call does nothing.
		String txt = "";
		try {
			Date date = sdf.parse(txnDate);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			txt = new SimpleDateFormat(dateFormat, Locale.getDefault())
					.format(cal.getTime());
		} catch (ParseException e) {
			LoggerUtility.error(e);
		}
		return txt;

	}

	/**
	 * The count uses calendar days in the default time zone, as getRemainingDays does. Jan 1 to
	 * Jan 11 of one year gives 10. The result is negative when the end is before the start.
	 */
	public static int getDaysDifference(long startDate, long endDate) {
		Date starts = new Date(startDate);
		Date ends = new Date(endDate);
		// LoggerUtility.debug has an empty body, so these calls only build the Date objects.
		LoggerUtility.debug("startDate = ", starts);
		LoggerUtility.debug("endDate = ", ends);

		int diff = getRemainingDays(startDate, endDate);
		LoggerUtility.debug("getDaysDifference diff = ", diff);
		return diff;

	}

	public static int getWeekDifference(long startDate, long endDate) {
		Date starts = new Date(startDate);
		Date ends = new Date(endDate);
		LoggerUtility.debug("startDate = ", starts);
		LoggerUtility.debug("endDate = ", ends);

		Calendar firstDate = Calendar.getInstance();
		Calendar secondDate = Calendar.getInstance();
		firstDate.setTimeInMillis(startDate);
		secondDate.setTimeInMillis(endDate);
		// Each year crossed adds getMaximum(WEEK_OF_YEAR), which is 53 for the Gregorian calendar,
		// then the week-of-year difference is added. Weeks 10 to 12 of one year give 2.
		int diff = (firstDate.getMaximum(Calendar.WEEK_OF_YEAR) * (secondDate.get(Calendar.YEAR) - firstDate
				.get(Calendar.YEAR))) + (secondDate.get(Calendar.WEEK_OF_YEAR) - firstDate.get(Calendar.WEEK_OF_YEAR));

		return diff;
	}

	/**
	 * Counts calendar days between the dates in the default time zone, without logging.
	 */
	public static int getRemainingDays(long startDate, long endDate) {
		Calendar start_date = Calendar.getInstance();
		Calendar end_date = Calendar.getInstance();
		start_date.setTimeInMillis(startDate);
		end_date.setTimeInMillis(endDate);
		// The difference in day of year is corrected by the length of each year walked from the
		// start year. With a 365-day start year, the last day of that year to the first of the
		// next gives 1 - 365 + 365 = 1.
		int days = end_date.get(Calendar.DAY_OF_YEAR) - start_date.get(Calendar.DAY_OF_YEAR);
		Calendar year = (Calendar) start_date.clone();
		while (year.get(Calendar.YEAR) < end_date.get(Calendar.YEAR)) {
			days += year.getActualMaximum(Calendar.DAY_OF_YEAR);
			year.add(Calendar.YEAR, 1);
		}
		// This loop handles an end in an earlier year and makes the result negative. Time of day
		// never affects the count.
		while (year.get(Calendar.YEAR) > end_date.get(Calendar.YEAR)) {
			year.add(Calendar.YEAR, -1);
			days -= year.getActualMaximum(Calendar.DAY_OF_YEAR);
		}
		return days;
	}

	public static String getTodayDate(String dateFormat) {
		Date d = new Date();
		return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(d);
	}

	public static String getEndDateOfMonth(String date, String inputFormat, String outputFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
		Date d = null;
		try {
			// Both formatters use the default locale; a parse failure prints the trace and returns
			// "".
			d = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(d);

		// The parsed day is moved to the last day of its month, so any day in February of a leap
		// year gives the 29th.
		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

		Date lastDayOfMonth = cal.getTime();

		SimpleDateFormat sdf2 = new SimpleDateFormat(outputFormat);

		return sdf2.format(lastDayOfMonth);

	}

}
