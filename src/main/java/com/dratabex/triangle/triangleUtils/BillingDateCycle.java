/*
 * Formats month dates counting back from the current time, and converts a date string between two
 * SimpleDateFormat patterns; the DATE_FORMAT constants are patterns for either use.
 */
package com.dratabex.triangle.triangleUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BillingDateCycle {
    public static final String DATE_FORMAT_1 = "MMM dd, yyyy";
    public static final String DATE_FORMAT_2 = "dd";
    public static final String DATE_FORMAT_3 = "MMMM dd, yyyy";
    public static final String DATE_FORMAT_4 = "dd-MMMM-yyyy";
    public static final String DATE_FORMAT_5 = "MMMM yyyy";

    public static ArrayList<String> getBillingDates(String LatestDate , String dateformat, int numberOfMonth){

        ArrayList<String> dates = new ArrayList<>();
        int j =-1;
        // Runs numberOfMonth - 1 times, so 4 gives three strings for one, two and three months
        // back, and 1 or less gives an empty list; j drops by one on each pass and is applied to a
        // fresh current-time Calendar.
        for (int i=1; i<numberOfMonth;i++){
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, j--);

            SimpleDateFormat mdformat = new SimpleDateFormat(dateformat);
            String strDate = mdformat.format(cal.getTime());

            dates.add(strDate);
        }

        return dates;

    }

    public static String convertDateTime(String inputDate, String inputFormat, String outputFormat) {

        Date dateObject;

        try {
            SimpleDateFormat fmInputDate = new SimpleDateFormat(inputFormat, Locale.getDefault());
            dateObject = fmInputDate.parse(inputDate);
            Calendar c = Calendar.getInstance();
            c.setTime(dateObject);
            Date outputDate = c.getTime();
            SimpleDateFormat outputYear = new SimpleDateFormat(outputFormat, Locale.getDefault());
            return outputYear.format(outputDate);
        } catch (ParseException e) {
            // An input that does not match inputFormat in the default locale yields an empty
            // string instead of an exception.
            return "";
        }
    }
}
