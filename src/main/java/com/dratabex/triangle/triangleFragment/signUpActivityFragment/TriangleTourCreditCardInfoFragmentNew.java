/*
 * Collects the last four digits of a card, a last name, a date of birth and a postal code, checks
 * them in a fixed order, and sends them to a loyalty card lookup service. A lock can be active:
 * initUI compares a saved lock time with the current minute, disables the inputs and starts a
 * static countdown timer shared by every instance. The later server steps are chained through
 * callbacks: a loyalty call leads to linking the card, saving session cookies, fetching the
 * profile and choosing a welcome screen. isCreditCardFlow, isOmpOmr and loyaltyNumber are shared
 * fields that steer these steps, and each call replaces the single progress dialog field before
 * showing it.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.SignUpActivity;
import com.dratabex.triangle.triangleService.CDS_CustomerProfileService;
import com.dratabex.triangle.triangleService.CDS_LoyaltyService;
import com.dratabex.triangle.triangleService.LoyaltyCardLookUpService;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.TriangleLinkLoyaltyCard;
import com.dratabex.triangle.triangleService.ValidateLoyaltyIDService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.trianglelib.util.Utility;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.ValidationConstant;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceEditText;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that also listens for clicks, focus changes and NumberPicker changes; its arguments
 * must supply isCreditCardFlow and isECommUser, and e-commerce users also pass email and password.
 */
public class TriangleTourCreditCardInfoFragmentNew extends BaseFragment implements View.OnClickListener,View.OnFocusChangeListener,
        NumberPicker.OnValueChangeListener {

    /**
     * Edit fields and their matching error labels are paired: each error label is hidden by the
     * field's watcher as soon as the field is non-empty.
     */
    TriangleAdvanceEditText mETCreditCardInfoLastFourDigit;
    TriangleAdvanceTextView mTVCreditCardInfoLastFourDigitError;
    TriangleAdvanceEditText mETCreditCardInfoLastName;
    TriangleAdvanceTextView mTVCreditCardInfoLastNameError;
    TriangleAdvanceEditText mETCreditCardInfoDOB;
    TriangleAdvanceTextView mTVCreditCardInfDOBError;
    private TriangleAdvanceEditText mETCreditCardInfoPostalCode;
    TriangleAdvanceTextView mTVCreditCardInfoPostalCode;
    private TriangleAdvanceButton mBTCreditCardInfoContinue;
    private TriangleAdvanceButton mBTCreditCardInfoCancel;
    private ImageView mIVCreditCardInofDOB;
    String email;
    private String password;
    SignUpActivity signUpActivity;
    /**
     * Reset to zero in onDestroy; not otherwise changed in this class.
     */
    int mLoginAttemptCounter=0;
    /**
     * Guards getLoyaltyCardLookUpService: while true, pressing Continue again sends no second
     * lookup request.
     */
    boolean mAdvanceProgressDialogShowing = false;

    /**
     * Tick length of the lock countdown, so with MAX_TIME it gives 30 ticks of 2000 ms each.
     */
    public long INTERVAL = 2000;//in milliseconds
    /**
     * Total lock countdown, 1000 * 60 = 60000 ms.
     */
    public long MAX_TIME = 1000 * 60;//60 seconds

    /**
     * Filled in initUI and walked by enableDisableEditText, so it must be built before any call to
     * enableViews.
     */
    private ArrayList<EditText> editableArrayList;
    boolean isECommUser = false;
    boolean isCreditCardFlow = false;
    /**
     * Set on every edit of the last-four-digit field to tell a deletion from typing, so focus only
     * jumps forward on typing.
     */
    boolean isDeleteKeyPressed = false;
    private int retryCount = 0;
    boolean isOmpOmr = false;
    String loyaltyNumber;


    /**
     * Static, so one countdown is shared by all instances; onCreateView cancels the old one and
     * binds a new one to the fragment being created.
     */
    private static TriangleTourCreditCardInfoFragmentNew$DisableTimer disableTimer;
    /**
     * Reads the flow flags from the arguments, so getArguments() must not be null; credentials are
     * read only for e-commerce users.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crimson_tour_credit_card_info_fragment_new, null);
        isCreditCardFlow = getArguments().getBoolean("isCreditCardFlow");
        isECommUser = getArguments().getBoolean("isECommUser");
        if (isECommUser) {
            email = getArguments().getString("email");
            password = getArguments().getString("password");
        }
        // Setting any listener, even null, makes the root view clickable, so taps on empty parts
        // of the screen are consumed here and do not reach views beneath it.
        view.setOnClickListener(null);
        // Cancelling the previous timer before replacing it stops an older countdown from firing
        // against a fragment that is no longer shown.
        if (disableTimer != null) {
            disableTimer.cancel();
        }
        disableTimer = new TriangleTourCreditCardInfoFragmentNew$DisableTimer(this, MAX_TIME, INTERVAL);
        return view;
    }

    /** Restarts the lock's countdown; cancel first, so a second lock does not overlap the first. */
    static void startTimer() {
        // disableTimer is assigned only in onCreateView, so this relies on a view having been
        // created first.
        disableTimer.cancel();
        disableTimer.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CREDIT_CARD_INFO,null);
    }

    /**
     * Nothing to prepare here; all setup happens in initUI.
     */
    @Override
    protected void setupData() {

    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    @Override
    protected void initUI(View mRootView) {
        // Assumes the host is SignUpActivity; the cast fails with any other activity.
        signUpActivity = ((SignUpActivity) mContext);
        mETCreditCardInfoLastFourDigit = mRootView.findViewById(R.id.editTextLastFourDigit);
        mTVCreditCardInfoLastFourDigitError = mRootView.findViewById(R.id.textViewLastFourDigit);
        mETCreditCardInfoLastName = mRootView.findViewById(R.id.editTextLastName);
        mTVCreditCardInfoLastNameError = mRootView.findViewById(R.id.textViewLastName);
        mETCreditCardInfoDOB = mRootView.findViewById(R.id.editTextDOB);
        mTVCreditCardInfDOBError = mRootView.findViewById(R.id.textViewDOB);
        mIVCreditCardInofDOB = mRootView.findViewById(R.id.imageViewDOB);
        mETCreditCardInfoPostalCode = mRootView.findViewById(R.id.editTextPostalCode);
        mTVCreditCardInfoPostalCode = mRootView.findViewById(R.id.textViewPostalCode);
        mBTCreditCardInfoContinue = mRootView.findViewById(R.id.buttonContinue);
        mBTCreditCardInfoCancel = mRootView.findViewById(R.id.buttonCancel);

        // Floating label layouts get their font set programmatically
        TextInputLayout input = (TextInputLayout) mRootView.findViewById(R.id.titleLayoutTxtFidLastFourDigitLoyaltyCardLookupNew);
        TextInputLayout input1 = (TextInputLayout) mRootView.findViewById(R.id.titleLayoutTxtFidLastNameLoyaltyCardLookupNew);
        TextInputLayout input2 = (TextInputLayout) mRootView.findViewById(R.id.titleLayoutTxtFidPostalCode5LoyaltyCardLookupNew);
        TextInputLayout input3 = (TextInputLayout) mRootView.findViewById(R.id.titleLayoutTxtFidDOBLoyaltyCardLookupNew);

        // The font is loaded from the app's assets; the four floating label layouts share one
        // Typeface object.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lato_Regular.ttf");
        input.setTypeface(font);
        input1.setTypeface(font);
        input2.setTypeface(font);
        input3.setTypeface(font);

        mBTCreditCardInfoContinue.setOnClickListener(this);
        mBTCreditCardInfoCancel.setOnClickListener(this);
        mETCreditCardInfoLastFourDigit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // after < count means characters are being removed, for example backspace over one
                // digit gives count 1 and after 0.
                isDeleteKeyPressed = after < count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int strLen = 0;
                if (!Utility.isNullOrEmpty(str)) {
                    mTVCreditCardInfoLastFourDigitError.setVisibility(View.GONE);

                    strLen = str.length();
                }
                // Auto-advance: typing the fourth digit into "123" moves focus to the last-name
                // field, while deleting down from five keeps focus here.
                if (strLen >= 4) {
                    if (isDeleteKeyPressed == true) {
                        mETCreditCardInfoLastFourDigit.requestFocus();
                    } else if (str.length() >= 4) {
                        mETCreditCardInfoLastFourDigit.clearFocus();
                        mETCreditCardInfoLastName.requestFocus();
                    }
                }
            }
        });
        mETCreditCardInfoLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!Utility.isNullOrEmpty(str)) {
                    mTVCreditCardInfoLastNameError.setVisibility(View.GONE);
                }
            }
        });

        mETCreditCardInfoDOB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if (str != null) {
                    // The listener is removed before setText so that this method is not re-entered
                    // by its own change; it is added back at the end.
                    mETCreditCardInfoDOB.removeTextChangedListener(this);
                    mETCreditCardInfoDOB.setText(str);
                    mETCreditCardInfoDOB.setSelection(str.length());
                    // Keeps the text at most VALIDATION_TEN characters by dropping the last typed
                    // character when one too many is entered.
                    if (str.length() > ValidationConstant.VALIDATION_TEN) {
                        mETCreditCardInfoDOB.setText(str.substring(0, str.length() - 1));
                        mETCreditCardInfoDOB.setSelection(str.length() - 1);
                    }
                    if (!Utility.isNullOrEmpty(str)) {
                        mTVCreditCardInfDOBError.setVisibility(View.GONE);
                    }
                    mETCreditCardInfoDOB.addTextChangedListener(this);

                }
            }
        });

        // Upper-cases input and caps it at seven characters, which leaves room for a six-character
        // code with one space; the space is stripped before sending.
        mETCreditCardInfoPostalCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(7)});

        mETCreditCardInfoPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!Utility.isNullOrEmpty(str)) {
                    mTVCreditCardInfoPostalCode.setVisibility(View.GONE);
                }
            }
        });

        // The order here is the order in which enableDisableEditText visits the fields.
        editableArrayList = new ArrayList();
        editableArrayList.add(mETCreditCardInfoLastFourDigit);
        editableArrayList.add(mETCreditCardInfoLastName);
        editableArrayList.add(mETCreditCardInfoDOB);
        editableArrayList.add(mETCreditCardInfoPostalCode);

        // Lock check in whole minutes: a saved time of 0 means no lock; otherwise the screen
        // unlocks only when more than one minute has passed, so locked at minute 100 it stays
        // locked at minute 101 and opens at minute 102.
        try {
            long TimeSavedLocked = TriangleAppPreferences.getInstance().getSavedLoyaltyCardLookupScreenLockTime();

            long updatedTime = new Date().getTime();
            long LockedTimeMinutes = TimeSavedLocked / 1000/ 60;
            long UpdatedTimeMinutes = updatedTime/1000/ 60;
            if (LockedTimeMinutes == 0) {
                enableViews(true);
            } else if (UpdatedTimeMinutes - LockedTimeMinutes > 1) {
                enableViews(true);
            } else {
                enableViews(false);
                // The remaining lock is then counted down by the shared timer, which runs for the
                // full MAX_TIME regardless of how much lock time is left.
                startTimer();
            }
        } catch (Exception e) {
            // Any failure while reading the saved time leaves the views in their layout-default
            // state.
            e.printStackTrace();
        }

    }

    /**
     * Continue logs an analytics event and then validates; Cancel logs and goes back through the
     * activity's back handling.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonContinue:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CREDIT_CARD_INFO_CONTINUE,FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CREDIT_CARD_INFO_CONTINUE,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CREDIT_CARD_INFO);
                validateLoyaltyCardDetails();
                break;
            case R.id.buttonCancel:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CREDIT_CARD_INFO_CANCEL,FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CREDIT_CARD_INFO_CANCEL,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CREDIT_CARD_INFO);
                getActivity().onBackPressed();
                break;
            // The date-of-birth field and its icon both lead to the same handler.
            case R.id.editTextDOB:
                focusYearOfBirthField();
                break;
            case R.id.imageViewDOB:
                focusYearOfBirthField();
                break;
        }

    }

    /**
     * This Function validate the fields
     */
    private void validateLoyaltyCardDetails() {
        // Fields are checked top to bottom and the first failure wins; each branch shows only its
        // own error label and hides the other three, so at most one error is visible.
        if (mETCreditCardInfoLastFourDigit.getText().toString().trim().length() == 0) {
            mETCreditCardInfoLastFourDigit.requestFocus();
            mTVCreditCardInfoLastNameError.setVisibility(View.GONE);
            mTVCreditCardInfoLastFourDigitError.setVisibility(View.VISIBLE);
            mTVCreditCardInfDOBError.setVisibility(View.GONE);
            mTVCreditCardInfoPostalCode.setVisibility(View.GONE);
            mTVCreditCardInfoLastFourDigitError.setText(getResources().getString(R.string.last_four_digit_error));
        } else if (mETCreditCardInfoLastFourDigit.getText().toString().length() < ValidationConstant.VALIDATION_FOUR_LATEST) {
            mETCreditCardInfoLastFourDigit.requestFocus();
            mTVCreditCardInfoLastNameError.setVisibility(View.GONE);
            mTVCreditCardInfoLastFourDigitError.setVisibility(View.VISIBLE);
            mTVCreditCardInfDOBError.setVisibility(View.GONE);
            mTVCreditCardInfoPostalCode.setVisibility(View.GONE);
            mTVCreditCardInfoLastFourDigitError.setText(getResources().getString(R.string.last_four_digit_length_error));
        } else if (mETCreditCardInfoLastName.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            mETCreditCardInfoLastName.requestFocus();
            mTVCreditCardInfoLastNameError.setVisibility(View.VISIBLE);
            mTVCreditCardInfoLastFourDigitError.setVisibility(View.GONE);
            mTVCreditCardInfDOBError.setVisibility(View.GONE);
            mTVCreditCardInfoPostalCode.setVisibility(View.GONE);
            mTVCreditCardInfoLastNameError.setText(getResources().getString(R.string.last_name_error));
        } else if (mETCreditCardInfoLastName.getText().toString().trim().length() < ValidationConstant.VALIDATION_TWO) {
            mETCreditCardInfoLastName.requestFocus();
            mTVCreditCardInfoLastNameError.setVisibility(View.VISIBLE);
            mTVCreditCardInfoLastFourDigitError.setVisibility(View.GONE);
            mTVCreditCardInfDOBError.setVisibility(View.GONE);
            mTVCreditCardInfoPostalCode.setVisibility(View.GONE);
            mTVCreditCardInfoLastNameError.setText(getResources().getString(R.string.last_name_length_error));
        } else if (mETCreditCardInfoDOB.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            // The date-of-birth branches clear focus from the last-name field instead of focusing
            // the date field.
            mETCreditCardInfoLastName.clearFocus();
            mTVCreditCardInfoLastNameError.setVisibility(View.GONE);
            mTVCreditCardInfoLastFourDigitError.setVisibility(View.GONE);
            mTVCreditCardInfDOBError.setVisibility(View.VISIBLE);
            mTVCreditCardInfoPostalCode.setVisibility(View.GONE);
            mTVCreditCardInfDOBError.setText(getResources().getString(R.string.dob_error));
        }  else if (!validateDate(mETCreditCardInfoDOB.getText().toString().trim())) {
            mETCreditCardInfoLastName.clearFocus();
            mTVCreditCardInfoLastNameError.setVisibility(View.GONE);
            mTVCreditCardInfoLastFourDigitError.setVisibility(View.GONE);
            mTVCreditCardInfDOBError.setVisibility(View.VISIBLE);
            mTVCreditCardInfoPostalCode.setVisibility(View.GONE);
            mTVCreditCardInfDOBError.setText(getResources().getString(R.string.dob_validation_error));
        } else if (mETCreditCardInfoPostalCode.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            mETCreditCardInfoPostalCode.requestFocus();
            mTVCreditCardInfoLastNameError.setVisibility(View.GONE);
            mTVCreditCardInfoLastFourDigitError.setVisibility(View.GONE);
            mTVCreditCardInfDOBError.setVisibility(View.GONE);
            mTVCreditCardInfoPostalCode.setVisibility(View.VISIBLE);
            mTVCreditCardInfoPostalCode.setText(getResources().getString(R.string.postal_code_error));
        }
        else if (!(mETCreditCardInfoPostalCode.getText().toString().trim().length() >= ValidationConstant.VALIDATION_SEVEN) ||
                !CommonMethods.isPostalCodeValid(mETCreditCardInfoPostalCode.getText().toString().trim())) {
            mETCreditCardInfoPostalCode.requestFocus();
            mTVCreditCardInfoLastNameError.setVisibility(View.GONE);
            mTVCreditCardInfoLastFourDigitError.setVisibility(View.GONE);
            mTVCreditCardInfDOBError.setVisibility(View.GONE);
            mTVCreditCardInfoPostalCode.setVisibility(View.VISIBLE);
            mTVCreditCardInfoPostalCode.setText(getResources().getString(R.string.postal_code_length_error));
        }
        else {
            // Only when every field passes are all errors hidden and the lookup request sent.
            clearErrorMessage();
            getLoyaltyCardLookUpService();
        }
    }

    /**
     * Returns true only for an MM/dd/yyyy date that exists and is not in the future.
     */
    private boolean validateDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        // The regex checks the shape and ranges, for example month 01 to 12 and day 01 to 31, so
        // "7/4/1990" fails for lacking leading zeros.
        String datePattern = "^(1[0-2]|0[1-9])/(3[01]|[12][0-9]|0[1-9])/[0-9]{4}$";
        if (Pattern.compile(datePattern).matcher(date).matches()) {
            // Strict parsing rejects dates the regex lets through that do not exist, such as
            // 02/30/2000 or 02/29/2001.
            formatter.setLenient(false);
            Date parsedDate = null;
            try {
                parsedDate = formatter.parse(date);
                Date currentDate = new Date();
                // The parsed date is midnight of that day, so today's date counts as valid and
                // tomorrow's does not.
                return (!currentDate.before(parsedDate));
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Called from the date field and its icon on click and on focus; its body is empty, so those
     * events change nothing.
     */
    private void focusYearOfBirthField() {
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.editTextDOB:
                if (b) {
                    focusYearOfBirthField();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses the soft keyboard if a view currently has focus
     */
    private void hideKeyBoard() {
        // Uses the focused view's window token; if nothing has focus, the keyboard is left as it
        // is.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void clearErrorMessage() {
        mTVCreditCardInfoLastNameError.setVisibility(View.GONE);
        mTVCreditCardInfoLastFourDigitError.setVisibility(View.GONE);
        mTVCreditCardInfDOBError.setVisibility(View.GONE);
        mTVCreditCardInfoPostalCode.setVisibility(View.GONE);
    }

    /**
     * This Method is used to clear edit text
     */
    private void clearEditText() {
        mETCreditCardInfoLastFourDigit.setText("");
        mETCreditCardInfoLastName.setText("");
        mETCreditCardInfoDOB.setText("");
        mETCreditCardInfoPostalCode.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fields are wiped on pause only when the activity reports this fragment as not visible,
        // so a brief pause with the screen still current keeps the entered values.
        if (signUpActivity.crimsonTourCreditCardInfoNewFragmentVisibilityCheck() == false) {
            clearEditText();
        }
    }

    /**
     * Builds a non-cancelable dialog with a bold centred title and messageDesc as the body; the
     * message and isLoyaltyCardNumber arguments are not read.
     */
    private void DisplayAlertDialog(String message, String messageDesc, Context mContext, final boolean isLoyaltyCardNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView title = new TextView(mContext);
        title.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        title.setPadding(0, 30, 0, 0);
        title.setLayoutParams(params);
        title.setText(R.string.pop_up_cli_error_title);
        title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        builder.setCustomTitle(title);
        builder.setMessage(messageDesc);
        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On OK in the credit card flow, the e-commerce flag is re-read from
                        // preferences instead of using the argument value.
                        if (isCreditCardFlow == true) {
                            isECommUser = TriangleAppPreferences.getInstance().getECOMUser();
                            // Logged-in users restart SignUpActivity with CLEAR_TOP and
                            // HasNoHybrisID, finishing this activity; others continue to the
                            // nickname screen with MOA set.
                            if (isOmpOmr || isECommUser) {
                                //For Log_In mode
                                Intent intent = new Intent(getActivity(), SignUpActivity.class);
                                intent.putExtra("HasNoHybrisID", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                //For guest_mode
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("MOA", true);
                                signUpActivity.setCrimsonTourNicknameFragmentNew(bundle);
                            }
                        }
                    }
                });
        builder.show();
    }

    /**
     * Copies the picker's current value into the date field as a plain number, replacing whatever
     * was there.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        String month = String.valueOf(numberPicker.getValue());
        mETCreditCardInfoDOB.setText(month);
    }

    /**
     * This method is used to enable/disable Views
     *
     * @param isEnable: to enable or disable buttons and Fields
     */
    final void enableViews(boolean isEnable) {
        // Enabling also moves focus to the last-four-digit field; disabling greys out Continue and
        // makes the date icon and all four fields unclickable.
        if (isEnable) {
            mBTCreditCardInfoContinue.setClickable(true);
            mBTCreditCardInfoContinue.setEnabled(true);
            mBTCreditCardInfoContinue.setBackground(getResources().getDrawable(R.drawable.bt_red_background));
            mIVCreditCardInofDOB.setClickable(true);
            mETCreditCardInfoLastFourDigit.requestFocus();
            enableDisableEditText(true);
        } else {
            mBTCreditCardInfoContinue.setClickable(false);
            mBTCreditCardInfoContinue.setEnabled(false);
            mBTCreditCardInfoContinue.setBackground(getResources().getDrawable(R.drawable.rounded_triangle_button_disabled));
            mIVCreditCardInofDOB.setClickable(false);
            enableDisableEditText(false);
        }
    }

    /**
     * Requires the date field to hold MM/dd/yyyy with two slashes; validateLoyaltyCardDetails
     * ensures that before calling.
     */
    final void getLoyaltyCardLookUpService() {
            String dobDate = mETCreditCardInfoDOB.getText().toString().trim();
            String[] dobDateSplit = dobDate.split("/");
            // Reorders to yyyy-MM-dd, for example "07/04/1990" becomes "1990-07-04".
            dobDate = dobDateSplit[2] + "-" + dobDateSplit[0] + "-" + dobDateSplit[1];
            // The flag is set here and not cleared in this method, so it blocks repeat requests
            // until something else resets it.
            if (!mAdvanceProgressDialogShowing) {
                mAdvanceProgressDialogShowing = true;
                //show progress dialog
                mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
                mAdvanceProgressDialog.setMessage(R.string.pd_loading_message);
                mAdvanceProgressDialog.show();
                //create CIAM service and call it
                LoyaltyCardLookUpService loyaltyCardLookUpService = new LoyaltyCardLookUpService();
                // The postal code is sent with all spaces removed, for example "K1A 0B1" becomes
                // "K1A0B1".
                loyaltyCardLookUpService.getResponse(dobDate, mETCreditCardInfoLastName.getText().toString().trim(), mETCreditCardInfoLastFourDigit.getText().toString().trim(), mETCreditCardInfoPostalCode.getText().toString().trim().replaceAll(" ", ""), new TriangleTourCreditCardInfoFragmentNew$6(this));
            }
    }

    /**
     * Turns focus, touch focus, clicks and the cursor on or off together for every field in
     * editableArrayList.
     */
    final void enableDisableEditText(boolean isEnable) {
        for (int i = 0; i < editableArrayList.size(); i++) {
            editableArrayList.get(i).setFocusable(isEnable);
            editableArrayList.get(i).setFocusableInTouchMode(isEnable);
            editableArrayList.get(i).setClickable(isEnable);
            editableArrayList.get(i).setCursorVisible(isEnable);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lock timer is static, so it is cancelled here to stop it ticking against a destroyed
        // fragment.
        mLoginAttemptCounter = 0;
        if (disableTimer != null) {
            disableTimer.cancel();
        }
    }

    /**
     * Shows a titled message with a single OK button whose handler is empty, so pressing it only
     * closes the dialog.
     */
    final void showAlert(String message) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * Shows a progress dialog, then posts the JSON built by getJsonBodyValidateLoyaltyID with the
     * current activity as context.
     */
    public void getCardValidateLoyaltyID() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.pd_loading_message);
        mAdvanceProgressDialog.show();
        //create CIAM service and call it
        ValidateLoyaltyIDService validateLoyaltyIDService = new ValidateLoyaltyIDService();
        validateLoyaltyIDService.getResponse(getActivity(), getJsonBodyValidateLoyaltyID(), null, new TriangleTourCreditCardInfoFragmentNew$8(this));
    }


    /**
     * Builds the request body from loyaltyNumber, the postal code with spaces removed and the
     * birth date; the date must contain two slashes or the array access fails.
     */
    private String getJsonBodyValidateLoyaltyID() {
        String postalCode = mETCreditCardInfoPostalCode.getText().toString().trim().replaceAll(" ", "");
        String dobDate = mETCreditCardInfoDOB.getText().toString().trim();
        String[] dobDateSplit = dobDate.split("/");

        // The reordered yyyy-MM-dd string is built but not used in the body below.
        dobDate = dobDateSplit[2] + "-" + dobDateSplit[0] + "-" + dobDateSplit[1];
        JSONObject dataJSONobj = new JSONObject();
        try {
            dataJSONobj.put("loyaltyCardNumber", loyaltyNumber);
            dataJSONobj.put("postalCode", postalCode);
            // Only the year is sent as dateOfBirth: "07/04/1990" gives "1990".
            dataJSONobj.put("dateOfBirth", dobDateSplit[2]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJSONobj.toString();
    }

    /**
     * Same dialog layout as DisplayAlertDialog; on OK in the credit card flow only logged-in users
     * restart SignUpActivity, and everyone else just sees the dialog close.
     */
    final void alertDialogToDissplay(String message, String messageDesc, Context mContext, final boolean isLoyaltyCardNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView title = new TextView(mContext);
        title.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        title.setPadding(0, 30, 0, 0);
        title.setLayoutParams(params);
        title.setText(R.string.pop_up_cli_error_title);
        title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        builder.setCustomTitle(title);
        builder.setMessage(messageDesc);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isCreditCardFlow == true) {
                    //Alert popup & Cancel button will takes to Home Page for Triangle login user
                    isECommUser = TriangleAppPreferences.getInstance().getECOMUser();
                    if (isOmpOmr || isECommUser) {
                        //For Log_In mode
                        Intent intent = new Intent(getActivity(), SignUpActivity.class);
                        intent.putExtra("HasNoHybrisID", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Maps a validation result code to a user message; VALID shows nothing, and any code not
     * listed, including an empty one, falls to the generic error dialog.
     */
    final void CIAMValidateLoyaltyFlowDecider(String result) {
        /*
        PENDING_CARD, NON_EXISTING, CANCELED_CARD, ALREADY_LINKED_CARD, VALIDATION_FAILED, BALANCE_EXCEEDING_THRESHOLD, INVOLVED_IN_MERGE
         */
        switch (result) {
            case "PENDING_CARD":
                showAlert(getActivity().getString(R.string.pop_up_cli_error_pending_card_number));
                break;
            case "NON_EXISTING":
                showAlert(getActivity().getString(R.string.pop_up_cli_non_existing_card_number));
                break;
            case "CANCELED_CARD":
                showAlert(getActivity().getString(R.string.pop_up_cli_error_cancel_card_number));
                break;
            case "ALREADY_LINKED_CARD":
                showAlert(getActivity().getString(R.string.pop_up_cli_error_linked_card_number));
                break;
            case "VALIDATION_FAILED":
                showAlert(getActivity().getString(R.string.pop_up_cli_error_validation_fail_card_number));
                break;
            case "BALANCE_EXCEEDING_THRESHOLD":
                showAlert(getActivity().getString(R.string.pop_up_cli_error_balance_fail_card_number));
                break;
            case "INVOLVED_IN_MERGE":
                showAlert(getActivity().getString(R.string.pop_up_cli_error_involved_in_merge_card_number));
                break;
            case "VALID":
                break;
            default:
                alertDialogToDissplay("", getActivity().getString(R.string.pop_up_unknown_error_occured), getActivity(), false);
                break;
        }
    }

    /**
     * First step of the chain: success dismisses the progress dialog and links the card with the
     * same cookie ID, while failure shows the CDS error.
     */
    final void makeGetPersonalInformationApiCall(String cookeisID) {
        //createCDSCall
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.pd_loading_message);
        mAdvanceProgressDialog.show();
        CDS_LoyaltyService cds_loyaltyService = new CDS_LoyaltyService();
        cds_loyaltyService.getResponse(mContext, null, null, cookeisID, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String data, String rawCookies) {
                mAdvanceProgressDialog.dismiss();
                //Calling Triangle link loyalty Card
                callLinkLoyaltyCardAPI(cookeisID);
            }

            @Override
            public void onFailureResponse(String failureCode, int errorStatus) {

                mAdvanceProgressDialog.dismiss();
                showAlert(getString(R.string.pop_up_cds_error_1014));
            }
        });
    }


    /**
     * Sends the cookie ID to link the card; on success the returned data is the new session
     * cookie, and on failure a linked-card error is shown.
     */
    final void callLinkLoyaltyCardAPI(String cookeisID) {

        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.pd_loading_message);
        mAdvanceProgressDialog.show();
        TriangleLinkLoyaltyCard triangleLinkLoyaltyCard = new TriangleLinkLoyaltyCard();
        triangleLinkLoyaltyCard.getResponse(cookeisID, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String data, String rawCookies) {
                String cookie_ID = data;
                mAdvanceProgressDialog.dismiss();
                // A null response ends the chain quietly after the dialog is dismissed.
                if (cookie_ID != null) {
                    String CookiesID = cookie_ID;
                    //save cookies in preferences
                    save_session_Cookies(CookiesID, cookeisID);

                    // Skips the preference update and profile fetch if the activity is gone or
                    // finishing, since both need a live activity.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        TriangleAppPreferences.getInstance().setAddLoyaltySignupdone(true);
                        // The linked account's profile opens the welcome screen (onceProfileAPICalled).
                        fetchProfileDetails();
                    }

                }

            }

            @Override
            public void onFailureResponse(String failureCode, int errorStatus) {
                mAdvanceProgressDialog.dismiss();
                showAlert(getString(R.string.pop_up_cli_linked_card));

            }
        });
    }

    /**
     * Saves both values to preferences; later loyalty calls read them from there.
     */
    final void save_session_Cookies(String CookiesID, String userName) {
        TriangleAppPreferences.getInstance().setLoyaltyLoginCookiesID(CookiesID);
        TriangleAppPreferences.getInstance().setLastLoyaltyLoginUserName(userName);
    }

    /**
     * Fetches the profile using the saved remember-me status; success hands the raw JSON to
     * onceProfileAPICalled.
     */
    public void fetchProfileDetails() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.pd_loading_message);
        mAdvanceProgressDialog.show();
        CDS_CustomerProfileService cds_CustomerProfileService = new CDS_CustomerProfileService();
        cds_CustomerProfileService.getResponse(mContext, TriangleAppPreferences.getInstance().getRememberMeStatus(),
                null, null, new VolleyCallback() {

                    @Override
                    public void onSuccessResponse(String data, String rawCookies) {
                        mAdvanceProgressDialog.dismiss();
                        onceProfileAPICalled(data);
                    }

                    @Override
                    public void onFailureResponse(String failureCode, int errorStatus) {
                        mAdvanceProgressDialog.dismiss();
                        // A failure code of ID03, matched case-insensitively, leaves the user on
                        // this screen; any other code goes to CommonMethods navigation.
                        if (!failureCode.equalsIgnoreCase("ID03")) {
                            CommonMethods.getInstance().navigation(getActivity());
                        }

                    }
                });
    }

    /**
     * Chooses the next screen from the profile JSON; if the JSON cannot be parsed, the error is
     * printed and no screen change happens.
     */
    final void onceProfileAPICalled(String data) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            if (isCreditCardFlow) {
                Bundle bundle = new Bundle();
                // Both "cardNumber" (empty) and "cardnumber" (the formatted number) are put in the
                // bundle; they are separate keys.
                bundle.putString("cardNumber", "");
                bundle.putBoolean("MOA", true);
                //Sets cardNumber used in Welcome_Success_screen
                if (jsonObject != null) {
                    if (jsonObject.has("loyalty")) {
                        try {
                            // If the loyalty object lacks cardNumber, the error is printed and
                            // loyaltyNumber keeps its previous value, which is then formatted.
                            JSONObject loyaltyResponse = jsonObject.getJSONObject("loyalty");
                            loyaltyNumber = loyaltyResponse.getString("cardNumber");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        bundle.putString("cardnumber", returnCreditCardNumberFormat(loyaltyNumber));
                    } else {
                        bundle.putString("cardnumber", "");
                    }
                } else {
                    bundle.putString("cardnumber", "");
                }

                //sets welcome to Triangle/Rewards Screen
                if (isOmpOmr) {
                    signUpActivity.setWelcomeToRewardTriangleSuccessFragmentNew(bundle);
                } else {
                    signUpActivity.setWelcomeToMasterTriangleSuccessFragmentNew(bundle);
                }

            } else {
                if (jsonObject != null) {
                    // Outside the credit card flow, a profile with a loyalty object goes to the
                    // rewards welcome screen and one without it restarts SignUpActivity.
                    if (jsonObject.has("loyalty")) {
                        try {
                            JSONObject loyaltyResponse = jsonObject.getJSONObject("loyalty");
                            loyaltyNumber = loyaltyResponse.getString("cardNumber");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("cardnumber", returnCreditCardNumberFormat(loyaltyNumber));
                        signUpActivity.setWelcomeToRewardTriangleSuccessFragmentNew(bundle);
                    } else {
                        openSignUpActivity();
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a 16 digit card number like 1234567812345678 to the UI format 1234 5678 1234 5678
     */
    private String returnCreditCardNumberFormat(String cardNumber) {
        // Other lengths are returned unchanged, for example a 12-digit number stays unspaced, and
        // null becomes an empty string.
        StringBuilder mCreditCardNumber = new StringBuilder();
        if (cardNumber != null) {
            if (cardNumber.length() == 16) {
                mCreditCardNumber = new StringBuilder(cardNumber);
                // Each insert shifts later digits right, so stepping by 5 places spaces at indexes
                // 4, 9 and 14, and the loop stops once the length reaches 19.
                for (int i = 4; i < mCreditCardNumber.length(); i += 5) {
                    mCreditCardNumber.insert(i, " ");
                }
            } else {
                mCreditCardNumber = new StringBuilder(cardNumber);
            }
        } else {
            mCreditCardNumber = new StringBuilder("");
        }
        return mCreditCardNumber.toString();
    }

    /**
     * Restarts SignUpActivity with HasNoHybrisID and CLEAR_TOP, then finishes the current activity
     * so the user cannot go back to it.
     */
    private void openSignUpActivity() {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        intent.putExtra("HasNoHybrisID", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
