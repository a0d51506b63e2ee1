/*
 * Gathers shared helpers for the app's Android screens: date pickers and date string conversions,
 * digit-grouped input checks, mapping numeric service status codes to messages and dialogs,
 * support mail intents, routing to a sign-in screen, and sign-out. Most error paths run from a
 * per-service handler to showErrorHandleAlert, which only dismisses, or to showErrorEmailAlert,
 * whose Send button calls getMailToContent, which falls back to getMailToContent1 when no activity
 * resolves. Each show method replaces the shared mAdvanceAlertDialog field, and its button
 * listeners dismiss through that field. Routing methods read TriangleAppPreferences and start
 * CIAMCardCarouselActivity or LoginActivity in a cleared task.
 */
package com.dratabex.triangle.triangleUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.triangleActivity.CIAMCardCarouselActivity;
import com.dratabex.triangle.triangleActivity.LoginActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.SignoutService;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance methods use the dialog and date fields declared below and are reached through
 * getInstance; static members need no instance and share only the public static flags and strings.
 */
public class CommonMethods {

    /**
     * Created once when the class loads, so getInstance returns the same object on every call and
     * the instance fields are shared by all callers.
     */
    private static final CommonMethods ourInstance = new CommonMethods();

    public static CommonMethods getInstance() {
        return ourInstance;
    }

    /**
     * Each date picker method sets these from today's date just before opening its dialog and
     * passes them as the initial selection; mHour and mMinute are never set here.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Holds the badge dialog so that both close listeners in openCustomBadgeDialog can dismiss it.
     */
    Dialog mOpenDialog;
    /**
     * Reassigned by every show alert method; the button listeners created in those methods call
     * dismiss through this field rather than through the DialogInterface they receive.
     */
    AdvanceAlertDialog mAdvanceAlertDialog;
    /**
     * LoginViaFingerprint is the third condition read by signInErrorHandle for status 403042 when
     * it chooses between the two session-expired messages.
     */
    public static boolean LoginViaFingerprint, BANK_LoginViaFingerprint;
    public static boolean HOME_OFFERS_LOADED;

    /**
     * Uses 12-hour hh with no AM/PM marker, so 13:05:00 and 01:05:00 format the same; shared by
     * convertToLocalZoneUsingJoda, parseBillingTimeDate and
     * parsePendingRecentIndividualTransactionDate.
     */
    public static final String DATE_FORMAT_1 = "dd-MM-yyyy hh:mm:ss";

    public static String CDS_TOKEN = "";
    public static String currentUserName = "";
    /**
     * These two values are compared case-insensitively with getLastLoginWas in both navigation
     * overloads to choose the bank or loyalty sign-in route.
     */
    public static String LAST_LOGIN_BANK = "BANK";
    public static String LAST_LOGIN_LOYALTY = "LOYALTY";

    public static boolean isOnUserNamePasswordRequired;


    /**
     * Builds a plain AlertDialog with a centred, bold, black 20sp title made from a TextView, the
     * message as body and one OK button; the margin of 20 and padding of 30 are raw pixel values,
     * not dp.
     */
    public static void aletrDialogToDissplay(String title, String msg, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView myMsg = new TextView(context);
        myMsg.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        myMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        myMsg.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        myMsg.setPadding(0, 30, 0, 0);
        myMsg.setLayoutParams(params);
        myMsg.setText(title);
        myMsg.setGravity(Gravity.CENTER);
        builder.setCustomTitle(myMsg);
        builder.setMessage(msg);
        builder.setCancelable(false);
        // setCancelable(false) blocks the back key and outside taps, so this button is the only
        // way to close the dialog; AlertDialog dismisses itself after any button click, which is
        // why the listener can stay empty.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Opens a date dialog preset to today and writes the chosen date into editText as
     * month/day/year without zero padding, then hides textView.
     */
    public void datePicker(Context mContext, final EditText editText, final TextView textView) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, hence the +1; month index 0 and day 5 give
                        // 1/5/ followed by the year.
                        editText.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        textView.setVisibility(View.GONE);

                    }
                }, mYear, mMonth, mDay);

        // Using the current time as the maximum keeps every future date out of reach, while today
        // itself stays selectable.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();
    }

    /**
     * Like datePicker, but the latest selectable date is the same month and day eighteen years
     * earlier, and the text is written without zero padding.
     */
    public void datePickerAboveEighteenYear(Context mContext, final EditText editText, final TextView textView) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Calendar.set changes only year, month and day, so c1 keeps the current time of day. On
        // 29 February the target year, eighteen years back, is not a leap year, and the default
        // lenient Calendar rolls that to 1 March.
        Calendar c1 = Calendar.getInstance();
        // The latest selectable date is today's month and day, 18 years back.
        c1.set((c1.get(Calendar.YEAR) - 18), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));


        final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        editText.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        textView.setVisibility(View.GONE);

                    }
                }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Same eighteen-year limit as datePickerAboveEighteenYear, with the Holo light dialog theme,
     * zero-padded MM/dd/yyyy text and button labels taken from resources.
     */
    public void datePickerAboveEighteenYearFormat(Context mContext, final EditText editText, final TextView textView) {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        Calendar c1 = Calendar.getInstance();
        // The latest selectable date is today's month and day, 18 years back.
        c1.set((c1.get(Calendar.YEAR) - 18), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));


        final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The "00" pattern pads single digits, so month index 2 and day 7 give
                        // 03/07/ followed by the year.
                        DecimalFormat formatter = new DecimalFormat("00");
                        editText.setText(formatter.format(monthOfYear + 1) + "/" + formatter.format(dayOfMonth) + "/" + year);
                        textView.setVisibility(View.GONE);
                    }
                }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());

        // Passing the dialog itself as the positive listener keeps DatePickerDialog's own click
        // handling, which reports the picked date to onDateSet; only the label changes.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, mContext.getResources().getString(R.string.done_text), datePickerDialog);
        // A null listener makes Cancel close the dialog without calling onDateSet, so editText and
        // textView stay as they were.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mContext.getResources().getString(R.string.cancel_text), (DialogInterface.OnClickListener) null);
        datePickerDialog.show();

    }

    /**
     * Hides the soft keyboard through the window token of the focused view; when nothing has focus
     * no token is available and the call does nothing.
     */
    public void hideKeyBoard(Activity context) {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    //Rewards Custom Badge
    public void openCustomBadgeDialog(Context context, String badgeName, String badgeDescription, String date, String image, boolean isEarned) {
        // Shows a full-width badge dialog from the custom_badge_medal layout with name,
        // description and date texts and a remote image, faded when the badge is not earned; the
        // close text and the close icon both dismiss it through mOpenDialog.
        mOpenDialog = new Dialog(context);
        mOpenDialog.setContentView(R.layout.custom_badge_medal);
        mOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView bName = mOpenDialog.findViewById(R.id.bName);
        TextView bDescription = mOpenDialog.findViewById(R.id.bDescription);
        TextView bDate = mOpenDialog.findViewById(R.id.bDate);

        bName.setText(badgeName);
        bDescription.setText(badgeDescription);
        bDate.setText(date);

        ImageView bImage = mOpenDialog.findViewById(R.id.bImage_bg);

        // Glide loads the image asynchronously, shows company_place_holder while loading and again
        // if the load fails, scales it with fitCenter and cross-fades it in once loaded.
        Glide.with(context).load(image)
                .placeholder(R.drawable.company_place_holder)
                .error(R.drawable.company_place_holder)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(bImage);

        // Alpha 0.3 leaves an unearned badge visible but dimmed; earned badges keep the view's
        // default opacity.
        if (!isEarned) {
            bImage.setAlpha(0.3f);
        }

        TextView txtclose = mOpenDialog.findViewById(R.id.btnclose);
        ImageView imgclose = mOpenDialog.findViewById(R.id.bClose);

        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
            }
        });

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
            }
        });

        mOpenDialog.show();

    }

    /**
     * Reads the whole named asset into a byte buffer sized from available(), decodes it as UTF-8
     * and returns it; an IOException, such as a missing asset, is printed and gives null instead
     * of throwing.
     */
    public static String loadJSONFromAsset(Context mContext, String assetFileName) {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open(assetFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Parses a timestamp with a numeric offset, such as 18:30:00+0000, converts it to the device
     * time zone and formats it with DATE_FORMAT_1. On a device at -0500 that instant is 13:30,
     * printed as 01:30:00 because of hh. Input that does not fit the pattern makes parseDateTime
     * throw IllegalArgumentException, which is not caught here.
     */
    public static String convertToLocalZoneUsingJoda(String inputDateTime) {
        String outPutDateTime = "";
        // withZone sets the zone of the resulting DateTime, so the parsed instant is shifted into
        // local time rather than re-read as local; the offset in the text still sets the instant.
        DateTime gmtDateTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(DateTimeZone.forTimeZone(TimeZone.getDefault())).parseDateTime(inputDateTime);
        Date local = gmtDateTime.toDate();
        // SimpleDateFormat also formats in the default time zone, so the local wall time chosen
        // above is what appears in the output.
        outPutDateTime = new SimpleDateFormat(DATE_FORMAT_1).format(local).toString();
        return outPutDateTime;
    }

    /**
     * Converts eight digits in month-day-year order to a long form with the full month name in the
     * default locale, so 0307 followed by a year becomes March 07 and that year. Any exception
     * returns the input unchanged.
     */
    public static String convertDateToMonthDateYearFormat(String dateStr) {
        DateFormat sdf = new SimpleDateFormat("MMddyyyy");
        Date date = null;

        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month such as 13 rolls
            // into the next year instead of failing, and text after the eighth digit is ignored.
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            return dateStr;
        }
        String formattedDate = new SimpleDateFormat("MMMM dd, yyyy").format(date);
        return formattedDate;

    }

    /**
     * Turns a yyyy-MM-dd string into an abbreviated month form, so month 03 day 07 becomes Mar 07
     * followed by the year; on ParseException the input comes back unchanged.
     */
    public static String ParsePaymentDueDate(String currentDate) {

        String ConvertedDateFormat = "";
        try {

            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
            ConvertedDateFormat = new SimpleDateFormat("MMM dd, yyyy").format(date);


        } catch (ParseException e) {
            return currentDate;
        }
        return ConvertedDateFormat;
    }

    /**
     * Reformats a yyyy-MM-dd string with DATE_FORMAT_1; the parsed date is at midnight, and hh
     * renders hour 0 as 12, so every result ends in 12:00:00. Unparseable input is returned
     * unchanged.
     */
    public static String parseBillingTimeDate(String currentDate) {

        String ConvertedDateFormat = "";
        try {

            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
            ConvertedDateFormat = new SimpleDateFormat(DATE_FORMAT_1).format(date);

        } catch (ParseException e) {

            return currentDate;

        }
        return ConvertedDateFormat;
    }

    /**
     * Same steps and results as parseBillingTimeDate: date-only input gains a 12:00:00 time part,
     * and unparseable input is returned as given.
     */
    public static String parsePendingRecentIndividualTransactionDate(String currentDate) {

        String ConvertedDateFormat = "";
        try {

            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
            ConvertedDateFormat = new SimpleDateFormat(DATE_FORMAT_1).format(date);

        } catch (ParseException e) {

            return currentDate;

        }
        return ConvertedDateFormat;
    }

    /**
     * Subtracts calendar years, then counts one year less when the birthday is still ahead this
     * year.
     */
    public static int getAge(Calendar birthcal) {

        // Uses the current date in the default time zone. Example: years 30 apart, today in month
        // index 4 day 10, birth in month index 4 day 20: same month, earlier day, so the result is
        // 29; on the birthday itself it stays 30.
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birthcal.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birthcal.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birthcal.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < birthcal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        return age;
    }

    /**
     * Accepts text of at most size characters in which every position whose one-based index is a
     * multiple of dividerPosition holds the divider and every other position holds a digit. With
     * dividerPosition 5 and '-', "1234-56" passes and "12345" fails at index 4. Empty text passes
     * for any non-negative size.
     */
    public static boolean isInputCorrect(Editable s, int size, int dividerPosition, char divider) {
        boolean isCorrect = s.length() <= size;
        for (int i = 0; i < s.length(); i++) {
            // The i > 0 test matters only when dividerPosition is 1, where it still requires a
            // digit at index 0 instead of a divider.
            if (i > 0 && (i + 1) % dividerPosition == 0) {
                isCorrect &= divider == s.charAt(i);
            } else {
                isCorrect &= Character.isDigit(s.charAt(i));
            }
        }
        return isCorrect;
    }

    /**
     * Rebuilds display text from a slot array such as the one from getDigitArray, skipping
     * unfilled '\0' slots and adding the divider after each digit whose one-based slot number is a
     * multiple of dividerPosition, except in the last slot. With 16 slots holding 12345,
     * dividerPosition 4 and '-', the result is 1234-5.
     */
    public static String concatString(char[] digits, int dividerPosition, char divider) {
        final StringBuilder formatted = new StringBuilder();

        for (int i = 0; i < digits.length; i++) {
            if (digits[i] != 0) {
                formatted.append(digits[i]);
                // The divider follows a filled slot even when no further digit exists yet, so
                // slots holding only 1234 give 1234- with a trailing divider.
                if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                    formatted.append(divider);
                }
            }
        }

        return formatted.toString();
    }

    /**
     * Copies digits in input order into an array of length size, skipping every other character
     * and stopping once size digits are stored; unfilled slots stay '\0', which concatString
     * skips. Example: 12-3a4 with size 4 gives 1, 2, 3, 4.
     */
    public static char[] getDigitArray(final Editable s, final int size) {
        char[] digit = new char[size];
        int index = 0;
        for (int i = 0; i < s.length() && index < size; i++) {
            char current = s.charAt(i);
            if (Character.isDigit(current)) {
                digit[index] = current;
                index++;
            }
        }
        return digit;
    }

    //+++++++++++++++++++++++++++ LOYALTY API ERROR HANDLE ++++++++++++++++++++++++++++//

    //Fetch Access Token
    public void accessTokenErrorHandle(Context context, int statusCode, String body) {

        // Statuses 1, 11, 21, 37 and 44 show the body in the dismiss-only alert; any other status
        // shows the body in the alert with a Send button that passes statusCode on to
        // getMailToContent.
        switch (statusCode) {

            case 11:
                showErrorHandleAlert(context, body);
                break;
            case 21:
                showErrorHandleAlert(context, body);
                break;
            case 37:
                showErrorHandleAlert(context, body);
                break;
            case 44:
                showErrorHandleAlert(context, body);
                break;
            case 1:
                showErrorHandleAlert(context, body);
                break;
            default:
                showErrorEmailAlert(context, body, statusCode);
                break;

        }

    }

    //Get Customer
    public void loyaltyLMSProfileIdErrorHandle(Context context, int statusCode, String body) {

        // Statuses 1, 7, 21 and 30 show the dismiss-only alert; any other status shows the
        // mail-offering alert with the same status.
        switch (statusCode) {

            case 7:
                showErrorHandleAlert(context, body);
                break;
            case 21:
                showErrorHandleAlert(context, body);
                break;
            case 30:
                showErrorHandleAlert(context, body);
                break;
            case 1:
                showErrorHandleAlert(context, body);
                break;
            default:
                showErrorEmailAlert(context, body, statusCode);
                break;
        }

    }

    //Check Customer Loyalty Id
    public void CheckLoyaltyIdErrorHandle(Context context, int statusCode, String body) {
        // Statuses 1, 21 and 30 show the dismiss-only alert; all others go to the mail-offering
        // alert.
        switch (statusCode) {
            case 30:
                showErrorHandleAlert(context, body);
                break;
            case 21:
                showErrorHandleAlert(context, body);
                break;
            case 1:
                showErrorHandleAlert(context, body);
                break;
            default:
                showErrorEmailAlert(context, body, statusCode);
                break;
        }
    }

    //Link Loyalty
    public void linkLoyaltyErrorHandle(Context context, int statusCode, String body) {

        // Each listed case returns early, so one dialog follows from each. Case 30 shows the email
        // alert only when the body contains the invalid_email_id text. Every other status leaves
        // the switch and reaches the email alert below.
        switch (statusCode) {

            case 39:
                showErrorHandleAlert(context, body);
                return;
            case 38:
                showErrorHandleAlert(context, body);
                return;
            case 43:
                showErrorHandleAlert(context, body);
                return;
            case 30:
                // The body is checked against the invalid_email_id string from the current
                // resources, so the match depends on the language those resources resolve to; a
                // null body would throw here.
                if (body.contains(context.getResources().getString(R.string.invalid_email_id))) {
                    showErrorEmailAlert(context, body, statusCode);
                } else {
                    showErrorHandleAlert(context, body);
                }
                return;
            case 84:
                showErrorHandleAlert(context, body);
                return;
            case 41:
                showErrorHandleAlert(context, body);
                return;
            case 7:
                showErrorHandleAlert(context, body);
                return;
            default:
                break;

        }
        // Reached by every status that is not listed above.
        showErrorEmailAlert(context, body, statusCode);

    }


    //Resend Activation Email
    public void resendEmailActivationErrorHandle(Context context, int statusCode, String body) {

        // Both branches show the mail-offering alert, so every status, including 0, leads to it;
        // for status 0 the mail body later carries the code gen01 instead of a number.
        switch (statusCode) {

            case 0:
                showErrorEmailAlert(context, body, statusCode);
                break;
            default:
                showErrorEmailAlert(context, body, statusCode);
                break;

        }

    }

    //Validate Customer loyalty register method
    public void validateLoyaltyErrorHandle(Context context, int statusCode, String body) {

        // Statuses 11, 13, 14 and 30 show the dismiss-only alert; all others show the
        // mail-offering alert.
        switch (statusCode) {

            case 30:
                showErrorHandleAlert(context, body);
                break;
            case 11:
                showErrorHandleAlert(context, body);
                break;
            case 14:
                showErrorHandleAlert(context, body);
                break;
            case 13:
                showErrorHandleAlert(context, body);
                break;
            default:
                showErrorEmailAlert(context, body, statusCode);
                break;
        }

    }


    //Merge Loyalty registrationMethod
    public void mergeLoyaltyErrorHandle(Context context, int statusCode, String body) {

        // Only status 21 shows the dismiss-only alert; every other status offers the support mail.
        switch (statusCode) {

            case 21:
                showErrorHandleAlert(context, body);
                break;
            default:
                showErrorEmailAlert(context, body, statusCode);
                break;
        }

    }


    //+++++++++++++++++++++++++++ CIAM CDS API ERROR HANDLE +++++++++++++++++++++++++//

    public String CIAMCDSCommonErrorStatus(int statusCode) {

        // Maps statuses 0, 1, 8, 21 and 28 to strings read through the application's activity
        // context; any other status returns the empty string, so callers can detect an unknown
        // code by length.
        String mErrorStatusMessage = "";

        switch (statusCode) {

            case 0:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_0_message);
                break;
            case 1:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_1_message);
                break;
            case 8:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_8_message);
                break;
            case 21:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_21_message);
                break;
            case 28:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_28_message);
                break;
        }

        return mErrorStatusMessage;

    }

    /**
     * Maps statuses 19, 21, 24, 25 and 44 to strings and returns the empty string for any other;
     * status 21 resolves to the same text as in CIAMCDSCommonErrorStatus.
     */
    public String CIAMCDSMergeCommonErrorStatus(int statusCode) {

        String mErrorStatusMessage = "";

        switch (statusCode) {

            case 24:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_24_message);
                break;
            case 25:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_25_message);
                break;
            case 19:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_19_message);
                break;
            case 21:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_21_message);
                break;
            case 44:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.cds_status_44_message);
                break;


        }

        return mErrorStatusMessage;

    }

    //++++++++++++++++++++++++++++++++++++++ CIAM Gigya API Status Code Handle+++++++++++++++++++++++++++++++++++++++++++++//

    public void signInErrorHandle(Context context, int statusCode, String body, String FirebaseKeyName, String ValueParameter) {

        // Each listed status logs an analytics event whose item name is the fixed prefix with the
        // code appended as text, then shows a dismiss-only alert; statuses 401030 and 403042 log
        // after showing it. Unlisted statuses go through CIAMGigyaCommonErrorStatus, which does
        // its own logging.
        switch (statusCode) {

            case 400002:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 400002, ValueParameter);
                showErrorHandleAlert(context, context.getString(R.string.internal_server_error));
                break;
            case 403041:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 403041, ValueParameter);
                showErrorHandleAlert(context, context.getString(R.string.session_expired_message));
                break;
            case 401030:
                // The stored touch-id screen flag alone decides which of the two session-expired
                // texts appears.
                if (TriangleAppPreferences.getInstance().getTouchIdScreenStatus()) {
                    showErrorHandleAlert(context, context.getString(R.string.session_expired_triangle_bg_touchId_Valid_message));
                } else {
                    showErrorHandleAlert(context, context.getString(R.string.session_expired_triangle_bg_touchId_InValid_message));
                }
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 401030, ValueParameter);
                break;
            case 403120:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 403120, ValueParameter);
                showErrorHandleAlert(context, context.getString(R.string.session_expired_ciam_access_denied));
                break;
            case 403042:
                // All three conditions must hold for the touch-id message: the touch-id screen
                // flag, a stored password that is not the NOTHING SAVED marker (compared ignoring
                // case), and the static LoginViaFingerprint flag.
                boolean isTouchIdScreenOpen = TriangleAppPreferences.getInstance().getTouchIdScreenStatus();
                String mGigyaLastSuccessfulLoginUserPass = TriangleAppPreferences.getInstance().getBioLoyaltyDefaultPass();
                if (isTouchIdScreenOpen && !mGigyaLastSuccessfulLoginUserPass.equalsIgnoreCase("NOTHING SAVED") && LoginViaFingerprint) {
                    showErrorHandleAlert(context, context.getString(R.string.session_expired_triangle_bg_touchId_Valid_message));
                } else {
                    showErrorHandleAlert(context, context.getString(R.string.session_expired_triangle_bg_touchId_InValid_message));
                }
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 403042, ValueParameter);
                break;
            default:

                // An empty result means the code is unknown to the lookup; it then gets the
                // generic unknown message and logs no analytics event. Example: 504001 gets its
                // own string and a Send button, and sending passes 504001 on to getMailToContent,
                // whose body ends with 0504001.
                String mErrorStatus = CIAMGigyaCommonErrorStatus(statusCode, FirebaseKeyName, ValueParameter);
                if (mErrorStatus.length() <= 0) {
                    mErrorStatus = context.getString(R.string.cds_status_unknown_message);
                }

                // Only 500000 skips the mail offer; every other default-path code, known or
                // unknown, gets the Send button.
                if (statusCode == 500000) {
                    showErrorHandleAlert(context, mErrorStatus);
                } else {
                    showErrorEmailAlert(context, mErrorStatus, statusCode);
                }
                break;
        }

    }

    //Validate Gigya Authorization
    public static boolean ValidateGigyaAuthorization(int statusCode) {
        // Returns true only for statuses 33, 34 and 35 and false for every other value.
        boolean isValid;
        if (statusCode == 33 || statusCode == 34 || statusCode == 35) {
            isValid = true;
        } else {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Maps thirteen codes from 500000 to 504002 to their strings and logs an analytics event for
     * each match as a side effect of the lookup; any other code returns the empty string and logs
     * nothing.
     */
    public String CIAMGigyaCommonErrorStatus(int statusCode, String FirebaseKeyName, String ValueParameter) {

        String mErrorStatusMessage = "";

        switch (statusCode) {
            case 500000:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500000, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500000);
                break;
            case 500001:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500001, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500001);
                break;
            case 500002:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500002, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500002);
                break;
            case 500003:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500003, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500003);
                break;
            case 500014:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500014, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500014);
                break;
            case 500023:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500023, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500023);
                break;
            case 500026:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500026, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500026);
                break;
            case 500028:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500028, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500028);
                break;
            case 500031:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500031, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500031);
                break;
            case 500033:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500033, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500033);
                break;
            case 500034:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 500034, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_500034);
                break;
            case 504001:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 504001, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_504001);
                break;
            case 504002:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseKeyName, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_GIGYA_API_ERROR_CODE + 504002, ValueParameter);
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.gigya_error_504002);
                break;

        }

        return mErrorStatusMessage;
    }

    //+++++++++++++++++++++ Common status Code More //+++++++++++++++++++++++++//

    public String ErrorStatus(int statusCode) {

        // Every status yields some text because the default branch supplies newDefaultError, so
        // unlike the other lookups this one never returns the empty string.
        String mErrorStatusMessage = "";

        switch (statusCode) {

            case 1:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_1);
                break;
            case 2:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_2);
                break;
            case 3:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_3);
                break;
            case 4:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_4);
                break;
            case 5:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_5);
                break;
            case 6:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_6);
                break;
            case 7:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_7);
                break;
            case 8:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_8);
                break;
            case 9:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_9);
                break;
            // Status 38 also starts the sign-in flow through BaseActivity before returning, so
            // merely asking for this message changes screens.
            case 38:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.new_oauth_session_expired_msg);
                BaseActivity.showSignInAndFinishAllActivity(CTFSApplication.getInstance().getActivityContext());
                break;
            case 74:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_74);
                break;
            case 82:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_request_timeout);
                break;
            case 100:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_source_unavailable);
                break;
            case 230:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_application_unavailable);
                break;
            case 2006:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.incorrectPassword);
                break;
            case 3011:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_null_customer_id);
                break;
            case 3012:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_3012);
                break;
            case 3013:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_3013);
                break;
            case 3014:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_3014);
                break;
            case 3016:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_3016);
                break;
            case 3017:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_3017);
                break;
            case 3019:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_3019);
                break;
            default:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.newDefaultError);
                break;
        }

        return mErrorStatusMessage;
    }

    /**
     * Covers only 500 to 503; any other status, including other 5xx codes, returns the empty
     * string.
     */
    public String statusCode500Series(int statusCode) {

        String mErrorStatusMessage = "";

        switch (statusCode) {

            case 500:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_500);
                break;
            case 501:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_501);
                break;
            case 502:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_502);
                break;
            case 503:
                mErrorStatusMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_503);
                break;
        }

        return mErrorStatusMessage;
    }


    // Pass your XML or View class as parameter and change the style of hint text
    public static void setFontOfTextInputLayout(Activity context, TextInputLayout textInputLayout) {
        // Loads the font from the activity's assets on every call; Typeface.createFromAsset throws
        // a RuntimeException if the font file is missing.
        textInputLayout.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lato_Regular.ttf"));
    }

    //Delete in db and reset sycTime
    public static void clearPreviousMessagesData() {

        // Method for Remove All The Existing Message
        WalletService.getExistingInstance().deleteAllMessages();
        // Method for Remove Existing DateTime
        TriangleAppPreferences.getInstance().setLastServerSyncTime("");
    }

    /**
     * Reads the stored logged-in user JSON and returns its lmsProfileId value; malformed JSON or a
     * missing key is printed and leaves the empty string. getString also converts a numeric value,
     * so 123 comes back as 123 in text form.
     */
    public static String getCustomerlmsProfileId() {
        String lmsProfileId = "";
        String mLoggedInUserInfo = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            JSONObject jsonObject = new JSONObject(mLoggedInUserInfo);
            lmsProfileId = jsonObject.getString("lmsProfileId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lmsProfileId;
    }


    /**
     * Starts from 0.0.0 and replaces it with the package's versionName only when the application
     * context exists and the package lookup succeeds.
     */
    public static String getApplicationVersion() {
        String version = "0.0.0";

        Context context = CTFSApplication.getInstance().getApplicationContext();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();

            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                //No info
            }


            if (packageInfo != null) {
                version = packageInfo.versionName;
            }

        }

        return version;
    }

    /**
     * Accepts letter-digit-letter, an optional single space, then digit-letter-digit, uppercase
     * only, with D, F, I, O, Q and U barred anywhere and the first letter also barred from W and
     * Z. A1B 2C3 and A1B2C3 match; a1b 2c3 and D1B 2C3 do not. matches() requires the whole string
     * to fit.
     */
    public static boolean isPostalCodeValid(String target) {
        Pattern p = Pattern.compile("^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$");
        Matcher m = p.matcher(target);
        return m.matches();

    }

    /**
     * Reads New_EndPoint.json through loadJSONFromAsset and hands the text to CTFSApplication,
     * passing null when the asset could not be read.
     */
    public static void loadConfigFile(Context con) {
        final String endPote = loadJSONFromAsset(con, "New_EndPoint.json");
        CTFSApplication.createEndPointInstance(endPote);

    }

    //Support Mail Feedback Functionality
    public void supportEmailFeedback(Context context) {

        // The subject is the help title plus the app version; the body is header, sub-header and
        // body text, then six line breaks, then app version, device name from getDeviceName and
        // the OS release, one per line.
        String subject = context.getResources().getString(R.string.setting_help_support_title) + " " + getApplicationVersion();
        String mOSVersion = android.os.Build.VERSION.RELEASE;

        String bodyEN = context.getResources().getString(R.string.mail_to_en_header) + "\n" + "\n" + context.getResources().getString(R.string.mail_to_en_sub_header) + "\n\n" +
                context.getResources().getString(R.string.mail_to_en_body_other) + "\n\n\n\n\n\n" + context.getResources().getString(R.string.mail_to_en_app_version) + " " + getApplicationVersion() + "\n" +
                context.getResources().getString(R.string.mail_to_en_device_info) + " " + getDeviceName() + "\n" +
                context.getResources().getString(R.string.mail_to_en_app_os) + " " + mOSVersion;

        final Intent emailIntent = new Intent();
        // Restricting the intent to one mail app package means it resolves only when that app is
        // installed.
        emailIntent.setPackage("com.google.android.gm");
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        String[] to = {"customerservice@shop.example"};
        String[] mCC = {"mobilesupport@shop.example"};

        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_CC, mCC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyEN);
        emailIntent.setType("message/rfc822");

        try {
            // A null resolveActivity means no installed activity accepts the package-restricted
            // intent; throwing ActivityNotFoundException sends control to the catch, which retries
            // without the package.
            if (emailIntent.resolveActivity(context.getPackageManager()) == null) {
                throw new ActivityNotFoundException();
            }
            context.startActivity(Intent.createChooser(emailIntent, context.getResources().getText(R.string.chooser_mailto_error)));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            supportEmailFeedbackWithAnyEmailClients(context);
        }

    }

    //Support Mail Feedback Functionality Any Clients
    public void supportEmailFeedbackWithAnyEmailClients(Context context) {

        // Builds the same subject and body as supportEmailFeedback but sets no package, so the
        // chooser can list any app that accepts a send intent of type message/rfc822; unlike the
        // first attempt there is no further fallback.
        String subject = context.getResources().getString(R.string.setting_help_support_title) + " " + getApplicationVersion();
        String mOSVersion = android.os.Build.VERSION.RELEASE;

        String bodyEN = context.getResources().getString(R.string.mail_to_en_header) + "\n" + "\n" + context.getResources().getString(R.string.mail_to_en_sub_header) + "\n\n" +
                context.getResources().getString(R.string.mail_to_en_body_other) + "\n\n\n\n\n\n" + context.getResources().getString(R.string.mail_to_en_app_version) + " " + getApplicationVersion() + "\n" +
                context.getResources().getString(R.string.mail_to_en_device_info) + " " + getDeviceName() + "\n" +
                context.getResources().getString(R.string.mail_to_en_app_os) + " " + mOSVersion;

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        String[] to = {"customerservice@shop.example"};
        String[] mCC = {"mobilesupport@shop.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_CC, mCC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyEN);
        emailIntent.setType("message/rfc822");

        context.startActivity(Intent.createChooser(emailIntent, context.getResources().getText(R.string.chooser_mailto_error)));

    }

    //Mail to functionality
    public void getMailToContent(Context context, int statusCode) {

        // Builds the same subject and base body as supportEmailFeedback and adds an error-code
        // line derived from statusCode before trying the fixed mail app.
        String subject = context.getResources().getString(R.string.setting_help_support_title) + " " + getApplicationVersion();
        String mOSVersion = android.os.Build.VERSION.RELEASE;

        String bodyEN;
        // Status 0 is reported as gen01; any other status is written with a leading zero, so 21
        // becomes 021 and 403, passed when an alert had status 3, becomes 0403.
        if (statusCode == 0) {
            bodyEN = context.getResources().getString(R.string.mail_to_en_header) + "\n" + "\n" + context.getResources().getString(R.string.mail_to_en_sub_header) + "\n\n" +
                    context.getResources().getString(R.string.mail_to_en_body_other) + "\n\n\n\n\n\n" + context.getResources().getString(R.string.mail_to_en_app_version) + " " + getApplicationVersion() + "\n" +
                    context.getResources().getString(R.string.mail_to_en_device_info) + " " + getDeviceName() + "\n" +
                    context.getResources().getString(R.string.mail_to_en_app_os) + " " + mOSVersion + "\n" +
                    context.getResources().getString(R.string.mail_to_en_error_code) + " " + "gen01";
        } else {
            bodyEN = context.getResources().getString(R.string.mail_to_en_header) + "\n" + "\n" + context.getResources().getString(R.string.mail_to_en_sub_header) + "\n\n" +
                    context.getResources().getString(R.string.mail_to_en_body_other) + "\n\n\n\n\n\n" + context.getResources().getString(R.string.mail_to_en_app_version) + " " + getApplicationVersion() + "\n" +
                    context.getResources().getString(R.string.mail_to_en_device_info) + " " + getDeviceName() + "\n" +
                    context.getResources().getString(R.string.mail_to_en_app_os) + " " + mOSVersion + "\n" +
                    context.getResources().getString(R.string.mail_to_en_error_code) + " " + "0" + statusCode;

        }
        // Same package-restricted intent as supportEmailFeedback; when it does not resolve,
        // getMailToContent1 repeats the body with the same statusCode for any mail client.
        final Intent emailIntent = new Intent();
        emailIntent.setPackage("com.google.android.gm");
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        String[] to = {"customerservice@shop.example"};
        String[] mCC = {"mobilesupport@shop.example"};

        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_CC, mCC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyEN);
        emailIntent.setType("message/rfc822");

        try {
            if (emailIntent.resolveActivity(context.getPackageManager()) == null) {
                throw new ActivityNotFoundException();
            }
            context.startActivity(Intent.createChooser(emailIntent, context.getResources().getText(R.string.chooser_mailto_error)));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            getMailToContent1(context, statusCode);
        }

    }

    //Mail to functionality any clients
    public void getMailToContent1(Context context, int statusCode) {

        // Repeats the subject and the status-dependent body of getMailToContent, then sends
        // without a package through a chooser.
        String subject = context.getResources().getString(R.string.setting_help_support_title) + " " + getApplicationVersion();
        String mOSVersion = android.os.Build.VERSION.RELEASE;
        String bodyEN = "";
        if (statusCode == 0) {
            bodyEN = context.getResources().getString(R.string.mail_to_en_header) + "\n" + "\n" + context.getResources().getString(R.string.mail_to_en_sub_header) + "\n\n" +
                    context.getResources().getString(R.string.mail_to_en_body_other) + "\n\n\n\n\n\n" + context.getResources().getString(R.string.mail_to_en_app_version) + " " + getApplicationVersion() + "\n" +
                    context.getResources().getString(R.string.mail_to_en_device_info) + " " + getDeviceName() + "\n" +
                    context.getResources().getString(R.string.mail_to_en_app_os) + " " + mOSVersion + "\n" +
                    context.getResources().getString(R.string.mail_to_en_error_code) + " " + "gen01";
        } else {
            bodyEN = context.getResources().getString(R.string.mail_to_en_header) + "\n" + "\n" + context.getResources().getString(R.string.mail_to_en_sub_header) + "\n\n" +
                    context.getResources().getString(R.string.mail_to_en_body_other) + "\n\n\n\n\n\n" + context.getResources().getString(R.string.mail_to_en_app_version) + " " + getApplicationVersion() + "\n" +
                    context.getResources().getString(R.string.mail_to_en_device_info) + " " + getDeviceName() + "\n" +
                    context.getResources().getString(R.string.mail_to_en_app_os) + " " + mOSVersion + "\n" +
                    context.getResources().getString(R.string.mail_to_en_error_code) + " " + "0" + statusCode;

        }

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        String[] to = {"customerservice@shop.example"};
        String[] mCC = {"mobilesupport@shop.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_CC, mCC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyEN);
        // This fallback uses text/plain, so the chooser can also offer apps that accept plain text
        // but are not mail clients.
        emailIntent.setType("text/plain");

        context.startActivity(Intent.createChooser(emailIntent, context.getResources().getText(R.string.chooser_mailto_error)));

    }

    /**
     * Avoids repeating the maker name: manufacturer abc with model abc 10 gives Abc 10, because
     * the model already starts with the maker ignoring case, while model Z9 gives Abc Z9.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns the empty string for null or empty input; otherwise uppercases only the first
     * character when it is not already uppercase, so abc becomes Abc and Abc is returned as is.
     */
    private String capitalize(String statusCode) {
        if (statusCode == null || statusCode.length() == 0) {
            return "";
        }
        char first = statusCode.charAt(0);
        if (Character.isUpperCase(first)) {
            return statusCode;
        } else {
            return Character.toUpperCase(first) + statusCode.substring(1);
        }
    }

    //Mail Error functionality Starts
    //Show Error Email Alert Dialog
    public void showErrorEmailAlert(final Context context, final String message, final int statusCode) {

        // main dialog
        mAdvanceAlertDialog = new AdvanceAlertDialog(context);
        // The message fills the dialog through setTitleAndMessage. Cancel only dismisses; Send
        // dismisses and opens getMailToContent, turning status 3 into 403 and passing every other
        // status unchanged.
        mAdvanceAlertDialog.setTitleAndMessage(message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.cancel_btn_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                mAdvanceAlertDialog.dismiss();

            }
        });

        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.send_btn_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (statusCode == 3) {
                    mAdvanceAlertDialog.dismiss();
                    getMailToContent(context, 403);
                } else {
                    mAdvanceAlertDialog.dismiss();
                    getMailToContent(context, statusCode);
                }
            }
        });

        mAdvanceAlertDialog.show();
    }

    //Show Error Handle Dialog
    public void showErrorHandleAlert(final Context context, final String message) {

        // main dialog
        mAdvanceAlertDialog = new AdvanceAlertDialog(context);
        // Shows the alert title with the message and a single Done button in the negative slot
        // that only dismisses, so nothing follows the dialog.
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(context.getResources().getString(R.string.alert_text_string), message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.done_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                mAdvanceAlertDialog.dismiss();

            }
        });

        mAdvanceAlertDialog.show();
    }

    //Show Error Handle For 403 Gen01Dialog
    public void show403Gen01ErrorHandleAlert(final Context context, String message, final Activity activity, final int statusCode) {

        // main dialog
        mAdvanceAlertDialog = new AdvanceAlertDialog(context);
        // Done dismisses and then routes to the hybris carousel sign-in with no prefilled email,
        // which clears the task; Send opens the mail flow with status 3 turned into 403.
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(context.getResources().getString(R.string.alert_text_string), message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.done_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                mAdvanceAlertDialog.dismiss();
                showCarouselHybrisSignIn(activity, "");

            }
        });

        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.send_btn_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (statusCode == 3) {
                    mAdvanceAlertDialog.dismiss();
                    getMailToContent(context, 403);
                } else {
                    mAdvanceAlertDialog.dismiss();
                    getMailToContent(context, statusCode);
                }
            }
        });

        mAdvanceAlertDialog.show();
    }

    //Show Error Handle For 403 Dialog
    public void show403ErrorHandleAlert(final Context context, String message, final Activity activity, final int statusCode) {

        // main dialog
        mAdvanceAlertDialog = new AdvanceAlertDialog(context);
        // Differs from show403Gen01ErrorHandleAlert only in Done, which routes through
        // navigateToHybrisSignInScreen, so a returning user with a stored card number lands on
        // LoginActivity instead of the carousel.
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(context.getResources().getString(R.string.alert_text_string), message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.done_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                mAdvanceAlertDialog.dismiss();
                navigateToHybrisSignInScreen(activity, "");

            }
        });

        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.send_btn_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (statusCode == 3) {
                    mAdvanceAlertDialog.dismiss();
                    getMailToContent(context, 403);
                } else {
                    mAdvanceAlertDialog.dismiss();
                    getMailToContent(context, statusCode);
                }
            }
        });

        mAdvanceAlertDialog.show();
    }

    //Show Error For 500 Series Dialog
    public void show500SeriesErrorHandleAlert(final Context context, final String message, final Activity activity, final int statusCode) {

        // main dialog
        mAdvanceAlertDialog = new AdvanceAlertDialog(context);
        // Done only dismisses, and there is no Send button, so a 500-series error shown here
        // offers no support mail.
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(context.getResources().getString(R.string.alert_text_string), message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.done_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                mAdvanceAlertDialog.dismiss();


            }
        });

        mAdvanceAlertDialog.show();
    }

    //Show Error 500 Series and move back
    public void show500SeriesErrorHandleAlertAndMove(final Context context, final String message, final Activity activity, final int statusCode) {

        // main dialog
        mAdvanceAlertDialog = new AdvanceAlertDialog(context);
        // Done dismisses and then routes by the stored default login screen: true opens the bank
        // carousel, false goes through navigateToHybrisSignInScreen.
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(context.getResources().getString(R.string.alert_text_string), message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.done_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                mAdvanceAlertDialog.dismiss();

                if (TriangleAppPreferences.getInstance().getDefaultLoginScreen()) {
                    showCarouselBankSignIn(activity);
                } else {
                    navigateToHybrisSignInScreen(activity, "");
                }


            }
        });

        mAdvanceAlertDialog.show();
    }

    //Show Change Password Alert
    public void showChangePasswordAlert(final Context context, final String message, final int statusCode) {

        // Offers a single Yes button that dismisses and opens the change-password page; there is
        // no Cancel button on this alert.
        mAdvanceAlertDialog = new AdvanceAlertDialog(context);
        mAdvanceAlertDialog.setTitleAndMessage(message);

        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.default_yes_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                mAdvanceAlertDialog.dismiss();
                openChangePasswordURL(context);
            }
        });

        mAdvanceAlertDialog.show();
    }

    public void openChangePasswordURL(Context context) {

        // Any stored locale containing fr, such as fr or fr_CA, opens the French page; all other
        // locales get the English one.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://portal.shop.example/fr.html", context);
        } else {
            WebViewConstant.openUrl("https://portal.shop.example/en.html", context);
        }

    }

    //Maintain anchor screen based on your choice or Screen which maintain by background trigged conditon
    public void navigation(Activity activity) {
        // Remember-me never changes the outcome here: a last login of BANK always opens the bank
        // carousel, LOYALTY always opens LoginActivity, and any other value opens the hybris
        // carousel with no prefilled email.
        String mLastLoginWas = TriangleAppPreferences.getInstance().getLastLoginWas();
        boolean mRememberMe = TriangleAppPreferences.getInstance().getRememberMeStatus();

        if (mLastLoginWas.equalsIgnoreCase(LAST_LOGIN_BANK) && !mRememberMe) {
            showCarouselBankSignIn(activity);
        } else if (mLastLoginWas.equalsIgnoreCase(LAST_LOGIN_LOYALTY) && !mRememberMe) {
            showHybrisSignInOnly(activity);
        } else if (mLastLoginWas.equalsIgnoreCase(LAST_LOGIN_LOYALTY) && mRememberMe) {
            showHybrisSignInOnly(activity);
        } else if (mLastLoginWas.equalsIgnoreCase(LAST_LOGIN_BANK)) {
            showCarouselBankSignIn(activity);
        } else {
            showCarouselHybrisSignIn(activity, "");
        }
    }

    //Maintain anchor screen based on your choice which maintain by background trigged conditon
    //SignIn and Register Email ID
    public void navigation(Activity activity, String mMobileNoEmail) {
        // Unlike the one-argument overload, LOYALTY never leads to LoginActivity here: BANK opens
        // the bank carousel, and every other value, LOYALTY included, opens the hybris carousel
        // prefilled with mMobileNoEmail.
        String mLastLoginWas = TriangleAppPreferences.getInstance().getLastLoginWas();
        boolean mRememberMe = TriangleAppPreferences.getInstance().getRememberMeStatus();

        if (mLastLoginWas.equalsIgnoreCase(LAST_LOGIN_BANK) && !mRememberMe) {
            showCarouselBankSignIn(activity);
        } else if (mLastLoginWas.equalsIgnoreCase(LAST_LOGIN_LOYALTY) && !mRememberMe) {
            showCarouselHybrisSignIn(activity, mMobileNoEmail);
        } else if (mLastLoginWas.equalsIgnoreCase(LAST_LOGIN_BANK)) {
            showCarouselBankSignIn(activity);
        } else {
            showCarouselHybrisSignIn(activity, mMobileNoEmail);
        }

    }

    //Check whether first time login or not
    // If First time login it doesn't have card number if it already login one time it have user user card number and still it will return hybris sign in screen
    //Else statement check whether saved card may be added or deleted in wallet it will check user card number present or not , if condition successful shows hybris sign in only
    //SignIn and Register Email ID
    public void navigateToHybrisSignInScreen(Activity activity, String mMobileNoEmail) {
        // A user who is not on a first login and has a non-empty stored loyalty card number goes
        // straight to LoginActivity; a first login, or a card number that is missing or
        // unreadable, gets the hybris carousel with the given email.
        boolean isFirstTimeLogin = TriangleAppPreferences.getInstance().isFirstTimeLogin();

        if (!isFirstTimeLogin) {
            if (fetchCustomerCardNumber().length() > 0) {
                showHybrisSignInOnly(activity);
            } else {
                showCarouselHybrisSignIn(activity, mMobileNoEmail);
            }
        } else {
            showCarouselHybrisSignIn(activity, mMobileNoEmail);
        }
    }

    //Show Carousel Hybris sign in
    //SignIn and Register Email ID
    public void showCarouselHybrisSignIn(Activity activity, String mMobileNoEmail) {
        // CLEAR_TASK with NEW_TASK makes the carousel the only activity in a fresh task; the
        // extras select its hybris login page and pass the email, and any exception is printed and
        // ignored.
        try {
            Intent intent = new Intent(activity, CIAMCardCarouselActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("carouselPosition", "hybrislogin");
            intent.putExtra("registered_emailID", mMobileNoEmail);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Show Carousel Bank Sign in
    public static void showCarouselBankSignIn(Activity activity) {
        // Same cleared-task start as the hybris variant, but with the banklogin position and no
        // email extra.
        try {
            Intent intent = new Intent(activity, CIAMCardCarouselActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("carouselPosition", "banklogin");
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Show Carousel Hybris Sign in
    public static void showCarouselHybrisSignIn(Activity activity) {
        // Static twin of the instance overload with an empty email, usable without getInstance.
        try {
            Intent intent = new Intent(activity, CIAMCardCarouselActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("carouselPosition", "hybrislogin");
            intent.putExtra("registered_emailID", "");
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Show Hybris sign in only screen
    public void showHybrisSignInOnly(Activity activity) {
        // Starts LoginActivity as the root of a new task, clearing the back stack, then finishes
        // the calling activity.
        try {
            Intent gotoLogin = new Intent(activity, LoginActivity.class);
            gotoLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(gotoLogin);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Get Customer Card Number
    public static String fetchCustomerCardNumber() {
        // Reads loyalty.cardNumber from the stored logged-in user JSON; a missing object or key,
        // or malformed JSON, leaves the empty string, which navigateToHybrisSignInScreen treats as
        // having no card.
        String cardNumbers = "";
        String mLoggedInUserInfo = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            JSONObject jsonObject = new JSONObject(mLoggedInUserInfo);
            JSONObject jsonLoyalty = jsonObject.getJSONObject("loyalty");
            cardNumbers = jsonLoyalty.getString("cardNumber");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cardNumbers;
    }

    public static void HybrisSignout(Activity activity) {
        // The order runs from local to remote: mark the sign-in screen as required, log out of the
        // registration manager and re-check its session, then call the sign-out service, whose
        // callbacks move to the bank carousel.
        setStatusToShowSignInScreen(activity);
        GigyaRegistrationManager.getInstance().logout();

        GigyaRegistrationManager.getInstance().checkIsGigyaSessionValid();

        //logout in api
        signOut(activity);
    }

    public static int setStatusToShowSignInScreen(Activity activity) {

        // Writes the flag straight into the private crimsonApp preferences file, not through
        // TriangleAppPreferences; apply() saves asynchronously, and the method always returns 1.
        SharedPreferences preferences = activity.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putBoolean("secondary_login_required", true);
        prefEditor.apply();

        return 1;
    }

    public static void signOut(final Activity activity) {
        // Both outcomes open the bank carousel, but only success also sets secondary login as
        // required through TriangleAppPreferences.
        new SignoutService().getResponse(null, null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String case_type) {
                TriangleAppPreferences.getInstance().setSecondaryLoginRequired(true);
                showCarouselBankSignIn(activity);
            }

            @Override
            public void onFailureResponse(String response, int code) {
                showCarouselBankSignIn(activity);
            }
        });
    }

    //MASBanklogout
    public static void MASBanklogout() {
        // The flag is set before the logout is attempted, so checkBankLoginSessionExist reports no
        // session immediately, whatever the logout callback later reports; both callbacks are
        // empty, and any exception is swallowed.
        TriangleAppPreferences.getInstance().setSecondaryLoginRequired(true);
        try {
            if (MASUser.getCurrentUser() != null && MASUser.getCurrentUser().isAuthenticated()) {
                MASUser.getCurrentUser().logout(new MASCallback<Void>() {
                    @Override
                    public void onSuccess(Void paramT) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        } catch (Exception ex) {
            //Nothing to do
        }
    }

    //checkBankLoginSessionExist
    public static boolean checkBankLoginSessionExist() {
        try {
            // A set secondary-login flag means no session, without asking the MAS user; otherwise
            // there is a session only when a current user exists and is authenticated, and any
            // exception counts as no session.
            if (TriangleAppPreferences.getInstance().isSecondaryLoginRequired()) {
                return false;
            } else {
                return MASUser.getCurrentUser() != null && MASUser.getCurrentUser().isAuthenticated();
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /** Formats a postal code as "A1A 1A1" while it is typed; the watcher is held off during the change. */
    public static void postalCodeFormat(String text, android.widget.EditText field, android.text.TextWatcher watcher) {
        // Strips everything but letters and digits, uppercases, and puts one space after the third
        // character, so a1b-2c becomes A1B 2C; the length is not capped, so a1b2c3d4 becomes A1B
        // 2C3D4.
        String raw = text.replaceAll("[^A-Za-z0-9]", "").toUpperCase(java.util.Locale.ROOT);
        String formatted = raw.length() > 3 ? raw.substring(0, 3) + " " + raw.substring(3) : raw;
        // Skipping text that is already formatted stops the loop that setText would otherwise
        // start each time the watcher fires on its own change.
        if (!formatted.equals(text)) {
            // The watcher is removed around setText so this change does not call it again, and the
            // cursor is moved to the end of the new text before the watcher is added back.
            field.removeTextChangedListener(watcher);
            field.setText(formatted);
            field.setSelection(formatted.length());
            field.addTextChangedListener(watcher);
        }
    }
}
