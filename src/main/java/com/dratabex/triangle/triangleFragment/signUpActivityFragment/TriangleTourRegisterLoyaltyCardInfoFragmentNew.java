/*
 * Collects a loyalty card number, a year of birth and a postal code, checks them locally, then
 * runs a chain of service calls: validate the card, fetch loyalty data with the returned cookies,
 * link the card, and in some error branches fetch the customer profile. The chain ends by handing
 * a formatted card number to a success screen in SignUpActivity. Each step shows its own progress
 * dialog and retries network-class failures through the one shared retryCount field, which each
 * success resets. Repeated card numbers that fail the Luhn check lock the inputs for ten minutes.
 * The lock start time is saved in TriangleAppPreferences and a static DisableTimer re-enables the
 * views, so a newly created fragment can restore the lock.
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
import com.dratabex.triangle.triangleInterface.ErrorFragmentFromStringCiamSuccessHandler;
import com.dratabex.triangle.triangleInterface.OnJsonResponseListener;
import com.dratabex.triangle.triangleModel.TriangleResponseError;
import com.dratabex.triangle.triangleService.CDS_CustomerProfileService;
import com.dratabex.triangle.triangleService.CDS_LoyaltyService;
import com.dratabex.triangle.triangleService.TriangleLinkLoyaltyCard;
import com.dratabex.triangle.triangleService.ValidateLoyaltyIDService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.Constants;
import com.dratabex.triangle.triangleUtils.ErrorFragmentFromString;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.LuhnAlgo;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.ValidationConstant;
import com.dratabex.triangle.triangleUtils.YearPickerAboveEighteenDialog;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceEditText;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three listener interfaces so one object handles the buttons and year field clicks,
 * focus on the year field, and value changes from the year picker dialog.
 */
public class TriangleTourRegisterLoyaltyCardInfoFragmentNew extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, NumberPicker.OnValueChangeListener {


    private TriangleAdvanceButton mBTLoyaltyCardInfoCancel;
    private TriangleAdvanceButton mBTLoyaltyCardInfoContinue;
    TriangleAdvanceTextView mTVLoyaltyCardInfoCardNumberError;
    TriangleAdvanceEditText mETLoyaltyCardInfoCardNumber;
    TriangleAdvanceTextView mTVLoyaltyCardInfDOBError;
    /**
     * Despite the DOB naming, this field only receives the number chosen in
     * YearPickerAboveEighteenDialog through onValueChange. validateLoyaltyCardDetails parses it as
     * an int, and it is sent as dateOfBirth.
     */
    TriangleAdvanceEditText mETLoyaltyCardInfoDOB;
    private ImageView mIVLoyaltyCardInofDOB;
    TriangleAdvanceTextView mTVLoyaltyCardInfoPostalCode;
    private TriangleAdvanceEditText mETLoyaltyCardInfoPostalCode;
    SignUpActivity signUpActivity;

    int mLoginAttemptCounter = 0;
    /**
     * Set from the arguments only when isECommUser is true. Later it is stored as the session user
     * name and as the last login email.
     */
    String email;
    private String password;
    boolean isECommUser = false;
    boolean isCreditCardFlow = false;

    /**
     * Both values are milliseconds: a 1000 ms tick over 600000 ms is ten minutes, which matches
     * the "> 10" minute check in initUI.
     */
    public long INTERVAL = 1000;
    public long MAX_TIME = 600000;   //10 minute


    int mLoyaltyAttemptCounter = 0; // failed card number checks; the screen locks after more than five
    /**
     * Static, so every instance of this fragment shares one timer. DisableTimer is an inner class,
     * so each timer keeps the fragment instance that created it, and onFinish re-enables that
     * instance's views.
     */
    private static DisableTimer disableTimer;
    /**
     * The three input fields that enableDisableEditText toggles together during a lock.
     */
    private ArrayList<EditText> editableArrayList;
    private String isRewards;
    /**
     * Comes from the arguments; when non-null the card field is prefilled and disabled.
     * onceProfileAPICalled overwrites it with loyalty.cardNumber from a response, and a successful
     * link stores it as the loyalty id.
     */
    private String loyaltyCardNumber;
    /**
     * Holds the year text, or "0" when the field is empty, so the int parse in
     * validateLoyaltyCardDetails has digits to read.
     */
    private String yearOfBirth;
    /**
     * Shared by all four service chains. Each success resets it to zero, so a failure counts from
     * zero in whichever call follows; the third consecutive network-class failure shows an alert
     * instead of retrying.
     */
    private int retryCount = 0;
    /**
     * In the credit card flow this chooses which success screen onceProfileAPICalled opens.
     */
    private boolean isOmpOmr = false;

    @Override
    protected void setupData() {

    }

    /**
     * Reads the flow flags from the arguments bundle, so the fragment must be created with
     * arguments; a null bundle throws at the first getString. It also replaces the shared timer
     * without starting it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.triangletour_fragment_register_loyalty_card_information_new, null);
        Bundle bundle = getArguments();
        isRewards = bundle.getString("isRewardCard");
        isECommUser = bundle.getBoolean("isECommUser");
        isCreditCardFlow = bundle.getBoolean("isCreditCardFlow");
        if (isECommUser) {
            email = bundle.getString("email");
            password = bundle.getString("password");
        }
        isOmpOmr = bundle.getBoolean("isOmpOmr");
        loyaltyCardNumber = bundle.getString("loyaltyCardNumber");
        // In Android, setting even a null click listener marks the root view clickable, so taps on
        // empty areas are consumed here instead of reaching views underneath.
        contentView.setOnClickListener(null);
        // Cancels a timer left by an earlier instance before the static field is replaced, so that
        // old countdown cannot fire onFinish later.
        if (disableTimer != null) {
            disableTimer.cancel();
        }
        disableTimer = new DisableTimer(MAX_TIME, INTERVAL);
        return contentView;
    }

    /**
     * Repeats the prefill and focus logic from initUI so it applies again each time the screen
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_VALIDATE_LC_DATA, null);
        if (loyaltyCardNumber == null) {
            mETLoyaltyCardInfoCardNumber.requestFocus();
        } else {
            mETLoyaltyCardInfoPostalCode.requestFocus();
            mETLoyaltyCardInfoCardNumber.setText(loyaltyCardNumber);
            mETLoyaltyCardInfoCardNumber.setFocusable(false);
            mETLoyaltyCardInfoCardNumber.setClickable(false);
            mETLoyaltyCardInfoCardNumber.setEnabled(false);
        }
    }


    @Override
    protected void setUpHeaderView() {

        hideHeader();

    }

    @Override
    protected void initUI(View contentView) {
        // The host activity must be SignUpActivity; any other host makes this cast throw
        // ClassCastException.
        signUpActivity = (SignUpActivity) mContext;

        mETLoyaltyCardInfoCardNumber = (TriangleAdvanceEditText)
                contentView.findViewById(R.id.textview_register_loyalty_card_information_card_number);
        mTVLoyaltyCardInfoCardNumberError = (TriangleAdvanceTextView)
                contentView.findViewById(R.id.loyalty_id_error_message);
        mETLoyaltyCardInfoDOB = (TriangleAdvanceEditText)
                contentView.findViewById(R.id.textview_register_loyalty_card_information_last_name);
        mTVLoyaltyCardInfDOBError = (TriangleAdvanceTextView)
                contentView.findViewById(R.id.loyalty_last_name_error_message);
        mIVLoyaltyCardInofDOB = (ImageView)
                contentView.findViewById(R.id.imageview_loyalty_info_dob_selector);
        mETLoyaltyCardInfoPostalCode = (TriangleAdvanceEditText)
                contentView.findViewById(R.id.textview_register_loyalty_card_information_postal_code);
        mTVLoyaltyCardInfoPostalCode = (TriangleAdvanceTextView)
                contentView.findViewById(R.id.loyalty_postal_code_error_message);
        mBTLoyaltyCardInfoContinue = (TriangleAdvanceButton)
                contentView.findViewById(R.id.button_register_loyalty_card_information_continue);
        mBTLoyaltyCardInfoCancel = (TriangleAdvanceButton)
                contentView.findViewById(R.id.button_register_loyalty_card_information_cancel);

        final TextInputLayout mTILInfo = (TextInputLayout) contentView.findViewById(R.id.loyalty_credit_card_via_tour_card_number);
        final TextInputLayout mTILFrenchName = (TextInputLayout) contentView.findViewById(R.id.loyalty_credit_card_via_tour_last_name);
        final TextInputLayout mTILPostalCd = (TextInputLayout) contentView.findViewById(R.id.loyalty_credit_card_via_loyalty_postal_code);

        // Loads the Lato font from the app assets and applies it to the three TextInputLayouts,
        // which controls their hint and label text.
        Typeface tf = Typeface
                .createFromAsset(getActivity().getAssets(), "fonts/Lato_Regular.ttf");

        mTILInfo.setTypeface(tf);
        mTILFrenchName.setTypeface(tf);
        mTILPostalCd.setTypeface(tf);

        mBTLoyaltyCardInfoContinue.setOnClickListener(this);
        mBTLoyaltyCardInfoCancel.setOnClickListener(this);
        // The year field reacts to clicks and to gaining focus by opening the picker, so its value
        // always comes from the picker rather than from the keyboard.
        mETLoyaltyCardInfoDOB.setOnClickListener(this);
        mIVLoyaltyCardInofDOB.setOnClickListener(this);
        mETLoyaltyCardInfoDOB.setOnFocusChangeListener(this);
        if (loyaltyCardNumber == null) {
            mETLoyaltyCardInfoCardNumber.requestFocus();
        } else {
            mETLoyaltyCardInfoPostalCode.requestFocus();
            mETLoyaltyCardInfoCardNumber.setText(loyaltyCardNumber);
            mETLoyaltyCardInfoCardNumber.setFocusable(false);
            mETLoyaltyCardInfoCardNumber.setClickable(false);
            mETLoyaltyCardInfoCardNumber.setEnabled(false);
        }
        mETLoyaltyCardInfoCardNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clears the card error once the user deletes all the text; the error is not
                // cleared while the text is only partly edited.
                if (s.length() == 0) {
                    mTVLoyaltyCardInfoCardNumberError.setVisibility(View.GONE);
                }
            }
        });

        mETLoyaltyCardInfoDOB.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 0) {
                    mTVLoyaltyCardInfDOBError.setVisibility(View.GONE);
                }
            }
        });

        // AllCaps upper-cases the typed text and LengthFilter stops it at 7 characters. For
        // example, typing "a1b 2c3" yields "A1B 2C3", the length the postal check in
        // validateLoyaltyCardDetails requires.
        mETLoyaltyCardInfoPostalCode.setFilters(new InputFilter[]{
                new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(7)

        });
        mETLoyaltyCardInfoPostalCode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Reaching the full 7 characters drops focus from the postal field, and emptying
                // the field hides its error.
                if (s.length() == 7) {
                    mETLoyaltyCardInfoPostalCode.clearFocus();
                } else if (s.length() == 0) {
                    mTVLoyaltyCardInfoPostalCode.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        editableArrayList = new ArrayList<>();
        editableArrayList.add(mETLoyaltyCardInfoCardNumber);
        editableArrayList.add(mETLoyaltyCardInfoDOB);
        editableArrayList.add(mETLoyaltyCardInfoPostalCode);

        try {
            // Restores a lock that may have been started by an earlier instance. The stored
            // millisecond time and the current time are both cut to whole minutes, and 0 means no
            // lock.
            long ClickTime = TriangleAppPreferences.getInstance().getSavedEnterLoyaltyScreenLockTime();
            final long newDate = new Date().getTime();
            final long unLockValue = ClickTime / 1000 / 60;
            final long currentValue = newDate / 1000 / 60;

            // Example: a lock saved at minute 1000 and checked at minute 1011 gives 11 > 10, so
            // the views are enabled. Checked at minute 1005 the difference is 5, so the views stay
            // disabled and a new full ten-minute countdown starts, not the remaining five minutes.
            // A difference of exactly 10 still counts as locked.
            if (unLockValue == 0)
                enableViews(true);
            else if ((currentValue - unLockValue) > 10)
                enableViews(true);

            else {
                enableViews(false);
                startTimer();
            }
        } catch (Exception e) {
            // If the check throws, the exception is printed and enableViews is not called, so the
            // views keep the state they already had.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Routes by view id. The year text field and the calendar icon share one branch, so both
        // open the year picker.
        switch (view.getId()) {
            case (R.id.button_register_loyalty_card_information_continue):
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_VALIDATE_LC_DATA_CONTINUE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_VALIDATE_LC_DATA_CONTINUE, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_VALIDATE_LC_DATA);
                validateLoyaltyCardDetails();
                break;
            case (R.id.button_register_loyalty_card_information_cancel):
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_VALIDATE_LC_DATA_CANCEL, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_VALIDATE_LC_DATA_CANCEL, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_VALIDATE_LC_DATA);
                // Cancel goes through the activity's back handling rather than closing this
                // fragment directly.
                getActivity().onBackPressed();
                break;
            case (R.id.textview_register_loyalty_card_information_last_name):
            case (R.id.imageview_loyalty_info_dob_selector):
                focusYearOfBirthField();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the checks in a fixed order: card empty, card too short, Luhn failure, postal code
     * empty, postal code invalid, year empty. The first failure focuses its field, shows only its
     * own error and hides the others. Only when every check passes does it clear the errors and
     * start the validation call.
     */
    private void validateLoyaltyCardDetails() {
        // Dashes are removed before the length and Luhn checks, so "1234-5678" counts as eight
        // digits.
        String cardNumber = mETLoyaltyCardInfoCardNumber.getText().toString().trim().replaceAll("-", "");
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int startingYear = ValidationConstant.VALIDATION_YEAR_BIRTH;

        // The year field is filled only by the picker, so it holds digits. An empty field becomes
        // "0" here so that the Integer.parseInt below does not throw.
        if (mETLoyaltyCardInfoDOB.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            yearOfBirth = "0";
        } else {
            yearOfBirth = mETLoyaltyCardInfoDOB.getText().toString().trim();
        }

        int enteredBirthYear = Integer.parseInt(yearOfBirth);

        if (mETLoyaltyCardInfoCardNumber.getText().toString().trim().length() == 0) {
            mETLoyaltyCardInfoCardNumber.requestFocus();
            mTVLoyaltyCardInfoCardNumberError.setVisibility(View.VISIBLE);
            mTVLoyaltyCardInfDOBError.setVisibility(View.GONE);
            mTVLoyaltyCardInfoPostalCode.setVisibility(View.GONE);
            mTVLoyaltyCardInfoCardNumberError.setText(getResources().getString(R.string.error_message_for_empty_loyalty_rad_id));
        } else if (mETLoyaltyCardInfoCardNumber.getText().toString().replaceAll("-", "").length() < Constants.CARD_NUMBER) {
            mETLoyaltyCardInfoCardNumber.requestFocus();
            mTVLoyaltyCardInfoCardNumberError.setVisibility(View.VISIBLE);
            mTVLoyaltyCardInfDOBError.setVisibility(View.GONE);
            mTVLoyaltyCardInfoPostalCode.setVisibility(View.GONE);
            mTVLoyaltyCardInfoCardNumberError.setText(getResources().getString(R.string.error_message_for_empty_loyalty_rad_id));
        } else if (cardNumber.length() == Constants.CARD_NUMBER && !LuhnAlgo.validate(cardNumber)) {
            mETLoyaltyCardInfoCardNumber.requestFocus();
            mTVLoyaltyCardInfoCardNumberError.setVisibility(View.VISIBLE);
            mTVLoyaltyCardInfDOBError.setVisibility(View.GONE);
            mTVLoyaltyCardInfoPostalCode.setVisibility(View.GONE);
            mTVLoyaltyCardInfoCardNumberError.setText(getResources().getString(R.string.error_message_for_empty_loyalty_rad_id));
            // Only Luhn failures are counted, and the sixth one (counter above 5) locks the
            // screen. The counter is reset only in onDestroy.
            mLoyaltyAttemptCounter = mLoyaltyAttemptCounter + 1;
            if (mLoyaltyAttemptCounter > 5) {
                lockLoyaltyScreen();
            }
        } else if (mETLoyaltyCardInfoPostalCode.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            mETLoyaltyCardInfoPostalCode.requestFocus();
            mTVLoyaltyCardInfoCardNumberError.setVisibility(View.GONE);
            mTVLoyaltyCardInfDOBError.setVisibility(View.GONE);
            mTVLoyaltyCardInfoPostalCode.setVisibility(View.VISIBLE);
            mTVLoyaltyCardInfoPostalCode.setText(getResources().getString(R.string.error_message_for_empty_postal_code));
        } else if (mETLoyaltyCardInfoPostalCode.getText().toString().trim().length() < ValidationConstant.VALIDATION_SEVEN || !CommonMethods.isPostalCodeValid(mETLoyaltyCardInfoPostalCode.getText().toString().trim())) {
            mETLoyaltyCardInfoPostalCode.requestFocus();
            mTVLoyaltyCardInfoCardNumberError.setVisibility(View.GONE);
            mTVLoyaltyCardInfDOBError.setVisibility(View.GONE);
            mTVLoyaltyCardInfoPostalCode.setVisibility(View.VISIBLE);
            mTVLoyaltyCardInfoPostalCode.setText(getResources().getString(R.string.error_message_for_invalid_postal_code));
        } else {
            // The year is checked last, so its error appears only after the card number and postal
            // code pass. The postal field loses focus so the picker is not reopened by focus
            // changes.
            if (mETLoyaltyCardInfoDOB.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
                mETLoyaltyCardInfoPostalCode.clearFocus();
                mTVLoyaltyCardInfoCardNumberError.setVisibility(View.GONE);
                mTVLoyaltyCardInfDOBError.setVisibility(View.VISIBLE);
                mTVLoyaltyCardInfoPostalCode.setVisibility(View.GONE);
                mTVLoyaltyCardInfDOBError.setText(getResources().getString(R.string.error_message_for_dob));
            } else {
                clearErrorMessage();
                getCardValidateLoyaltyID();
            }

        }
    }

    /**
     * Opens the picker only when the year field gains focus (b is true). Losing focus does
     * nothing.
     */
    @Override
    public void onFocusChange(View view, boolean b) {

        switch (view.getId()) {
            case (R.id.textview_register_loyalty_card_information_last_name):
                if (b) {
                    focusYearOfBirthField();
                }
                break;

        }
    }

    /**
     * Hides the soft keyboard using the window token of whichever view has focus. With no focused
     * view there is no token to use, and nothing happens.
     */
    private void hideKeyBoard() {

        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void clearErrorMessage() {
        mTVLoyaltyCardInfoCardNumberError.setVisibility(View.GONE);
        mTVLoyaltyCardInfDOBError.setVisibility(View.GONE);
        mTVLoyaltyCardInfoPostalCode.setVisibility(View.GONE);
    }

    private void clearEditText() {
        mETLoyaltyCardInfoCardNumber.setText("");
        mETLoyaltyCardInfoDOB.setText("");
        mETLoyaltyCardInfoPostalCode.setText("");
    }

    /**
     * Entered values are discarded when the screen is paused, unless SignUpActivity reports this
     * fragment as still visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!signUpActivity.triangleTourRegisterLoyaltyCardInfoFragmentVisibilityCheck()) {
            clearEditText();
        }
    }

    /**
     * Hides the keyboard before the picker opens so the keyboard does not cover the dialog, and
     * clears any errors being shown.
     */
    private void focusYearOfBirthField() {
        hideKeyBoard();
        showNumberPicker();
        clearErrorMessage();
    }


    final void showProgressDialog() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_message);
        mAdvanceProgressDialog.show();
    }

    /**
     * Dismisses only the dialog currently held in mAdvanceProgressDialog. It does nothing when
     * that field is null or the dialog is already hidden.
     */
    final void dismissProgressDialog() {
        if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
            mAdvanceProgressDialog.dismiss();
        }
    }

    /**
     * Builds a plain AlertDialog with a bold, centred 20sp title view. It is not cancelable, so
     * only the OK button closes it, and closing it changes nothing else on the screen.
     */
    final void alertDialogToDissplay(String title, String textToDiaplay, final Context context, final boolean ScreenVisibility) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        TextView tv = new TextView(context);
        tv.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        tv.setPadding(0, 30, 0, 0);
        tv.setLayoutParams(params);
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        alert.setCustomTitle(tv);
        alert.setMessage(textToDiaplay);
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Registers this fragment as the value listener, so each value the picker reports is written
     * into the year field by onValueChange.
     */
    public void showNumberPicker() {
        YearPickerAboveEighteenDialog np = new YearPickerAboveEighteenDialog();
        np.setValueChangeListener(this);
        np.show(getFragmentManager(), "year picker");
    }

    /**
     * Reads the picker's current value rather than newVal, so the year field follows every change
     * the picker reports.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        String getDateValueFromPicker = String.valueOf(numberPicker.getValue());
        mETLoyaltyCardInfoDOB.setText(getDateValueFromPicker);
    }

    /**
     * Resets the attempt counters and stops the countdown. The lock time saved in preferences
     * stays, so the next instance's initUI can restore the lock.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginAttemptCounter = 0;
        mLoyaltyAttemptCounter = 0;
        if (disableTimer != null) {
            disableTimer.cancel();
        }
    }


    /**
     * Changes only focusability, clickability and the cursor on the three fields and the enabled
     * state of Continue. The text already entered is kept.
     */
    final void enableDisableEditText(boolean isToBeEnabled) {
        for (int i = 0; i < editableArrayList.size(); i++) {
            editableArrayList.get(i).setFocusable(isToBeEnabled);
            editableArrayList.get(i).setFocusableInTouchMode(isToBeEnabled);
            editableArrayList.get(i).setClickable(isToBeEnabled);
            editableArrayList.get(i).setCursorVisible(isToBeEnabled);
        }
        mBTLoyaltyCardInfoContinue.setEnabled(isToBeEnabled);
    }

    private void showAlert(String errorDescription) {

        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(errorDescription);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.OK, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * Each call, including each retry, creates and shows a new progress dialog, which the matching
     * callback dismisses. The request body is built fresh each time from the current field values.
     */
    public void getCardValidateLoyaltyID() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_message);
        mAdvanceProgressDialog.show();
        new ValidateLoyaltyIDService().getResponse(getActivity(), getJsonBodyValidateLoyaltyID(), null, new OnJsonResponseListener() {

            @Override
            public void onJsonParsingError(TriangleResponseError error, String json) {
                dismissProgressDialog();
                // For this error code the message holds parts separated by "|". The first part is
                // a status keyword; for example "NON_EXISTING|text" passes "NON_EXISTING" to
                // CIAMValidateLoyaltyFlowDecider.
                if (error != null && error.errors != null && (error.errors[0].errorCode.equals(Constants.Hybris2672Error))) {

                    String[] mErrorMessage = null;
                    mErrorMessage = error.errors[0].message.split("\\|");
                    CIAMValidateLoyaltyFlowDecider(mErrorMessage[0]);

                } else if (error != null && error.errors != null && (error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_NETWORK)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_BAD_REQUEST)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_INTERNAL_SERVER)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_UNKNOWN)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_GATEWAY_TIMEOUT)))) {
                    // retryCount 1 and 2 retry, 3 shows the network alert. Each retry shows its
                    // own progress dialog.
                    retryCount++;
                    if (retryCount > 2) {
                        String message = "";
                        if (error != null && error.errors != null) {

                            // Parses the error code as an int and maps it through
                            // Constants.GET_NETWORK_ERROR_CODE to a string resource for the alert
                            // text. The alert shows only when error and error.errors are non-null.
                            message = getActivity().getString(Constants.GET_NETWORK_ERROR_CODE(Integer.parseInt(error.errors[0].errorCode)));
                            alertDialogToDissplay("", message, getActivity(), false);
                        }
                    } else {

                        getCardValidateLoyaltyID();
                    }

                } else {
                    // Any other error, including a null error object, ends the chain with the
                    // generic message.
                    alertDialogToDissplay("", getActivity().getString(R.string.error_message_common), getActivity(), false);
                }

            }

            @Override
            public void onJsonParsingCompleted(String json, String cookies) {
                // Success resets the shared retry counter so the next call in the chain starts
                // counting from zero.
                retryCount = 0;
                dismissProgressDialog();
                if (json != null) {
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object != null) {
                            // When isError is true the chain goes straight on to the loyalty call
                            // with the response cookies. When it is false, ErrorFragmentFromString
                            // handles the object and continues the chain only through its success
                            // callback. When the key is absent, nothing further happens.
                            if (object.has("isError")) {
                                if (object.getBoolean("isError")) {
                                    makeGetPersonalInformationApiCall(cookies);
                                } else {
                                    new ErrorFragmentFromString(object, TriangleTourRegisterLoyaltyCardInfoFragmentNew.this, new ErrorFragmentFromStringCiamSuccessHandler() {
                                        @Override
                                        public void errorCIAMSuccessCallBack() {
                                            makeGetPersonalInformationApiCall(cookies);
                                        }
                                    });
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Removes dashes from the card number and spaces from the postal code, so "A1B 2C3" is sent as
     * "A1B2C3". The dateOfBirth value is the trimmed year text.
     */
    private String getJsonBodyValidateLoyaltyID() {
        String cardNumber = mETLoyaltyCardInfoCardNumber.getText().toString().trim().replaceAll("-", "");
        String postalCode = mETLoyaltyCardInfoPostalCode.getText().toString().trim().replaceAll(" ", "");
        JSONObject object = new JSONObject();
        try {
            object.put("loyaltyCardNumber", cardNumber);
            object.put("postalCode", postalCode);
            object.put("dateOfBirth", mETLoyaltyCardInfoDOB.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Maps the status keyword from a failed validation to a message. "VALID" shows nothing and the
     * chain stops there. Each other known keyword has its own text, and an unknown keyword gets
     * the generic alert.
     */
    final void CIAMValidateLoyaltyFlowDecider(String errorCode) {
        switch (errorCode) {
            case "VALID":
                break;
            case "ALREADY_LINKED_CARD":
                showAlert(getActivity().getString(R.string.CIAM_already_linked));
                break;
            case "CANCELED_CARD":
                showAlert(getActivity().getString(R.string.CIAM_canceled_cards));
                break;
            case "INVOLVED_IN_MERGE":
                showAlert(getActivity().getString(R.string.CIAM_involved_in_a_Merge));
                break;
            case "BALANCE_EXCEEDING_THRESHOLD":
                showAlert(getActivity().getString(R.string.CIAM_balance_exceeding_threshold));
                break;
            case "NON_EXISTING":
                showAlert(getActivity().getString(R.string.CIAM_non_existing));
                break;
            case "VALIDATION_FAILED":
                showAlert(getActivity().getString(R.string.CIAM_validationFailed));
                break;
            case "PENDING_CARD":
                showAlert(getActivity().getString(R.string.CIAM_pending_card));
                break;
            default:
                alertDialogToDissplay("", getActivity().getString(R.string.error_message_common), getActivity(), false);
                break;

        }
    }

    /**
     * Second step of the chain. It passes the validation cookies to CDS_LoyaltyService and, on
     * success, goes on to link the card.
     */
    final void makeGetPersonalInformationApiCall(String cookies) {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_message);
        mAdvanceProgressDialog.show();

        new CDS_LoyaltyService().getResponse(mContext, null, null, cookies, new OnJsonResponseListener() {
            @Override
            public void onJsonParsingError(TriangleResponseError error, String json) {

                dismissProgressDialog();
                // These codes skip the link step and go to the profile fetch, with the retry
                // counter reset first.
                if (error != null && error.errors != null && (error.errors[0].errorCode.equals(Constants.ERROR_CODE_CCFIRSTSPENT)
                        || error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_CCGIFTTOTAL)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_CCXMASSPEND)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_EMPTY)))) {
                    retryCount = 0;
                    fetchProfileDetails();
                } else if (error != null && error.errors != null && (error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_NETWORK)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_BAD_REQUEST)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_INTERNAL_SERVER)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_UNKNOWN)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_GATEWAY_TIMEOUT)))) {
                    retryCount++;
                    if (retryCount > 2) {
                        String message = "";
                        if (error != null && error.errors != null) {
                            message = getActivity().getString(Constants.GET_NETWORK_ERROR_CODE(Integer.parseInt(error.errors[0].errorCode)));
                            alertDialogToDissplay("", message, getActivity(), false);
                        }
                    } else {
                        makeGetPersonalInformationApiCall(cookies);
                    }
                } else {
                    alertDialogToDissplay("", getActivity().getString(R.string.error_message_common), getActivity(), false);
                }
            }

            @Override
            public void onJsonParsingCompleted(String json, String cookies) {
                retryCount = 0;
                dismissProgressDialog();
                mAdvanceProgressDialog = null;
                if (json != null) {
                    try {
                        JSONObject finalJSONobject = new JSONObject(json);
                        // getJSONObject in org.json throws JSONException rather than returning
                        // null when "data" is missing. In that case the catch below runs and the
                        // link call is not made.
                        if (finalJSONobject.getJSONObject("data") != null) {
                            // E-commerce users keep the email from the arguments as the session
                            // user name. Other users take the email and loyaltyId from the
                            // response and also store that email as the last login.
                            if (isECommUser) {
                                save_session_Cookies(cookies, email);
                            } else {
                                save_session_Cookies(cookies, finalJSONobject.getJSONObject("data").getString("email"));
                                TriangleAppPreferences.getInstance().setLoyaltyId(finalJSONobject.getJSONObject("data").getString("loyaltyId"));

                                TriangleAppPreferences.getInstance().setLastLoginEmaildID(finalJSONobject.getJSONObject("data").getString("email"));

                            }

                            TriangleAppPreferences.getInstance().setLoyaltyLoginCookiesID(cookies);
                        }

                        callLinkLoyaltyCardAPI(cookies);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Third step: links the card using the session cookies. A success passes the response JSON to
     * onceProfileAPICalled to choose the next screen.
     */
    final void callLinkLoyaltyCardAPI(String cookies) {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_message);
        mAdvanceProgressDialog.show();

        new TriangleLinkLoyaltyCard().getResponse(cookies, new OnJsonResponseListener() {
            @Override
            public void onJsonParsingError(TriangleResponseError error, String json) {
                dismissProgressDialog();
                // This error code is treated as a reason to fetch the customer profile instead;
                // the retry counter is reset first.
                if (error != null && error.errors != null && error.errors[0].errorCode.equals(Constants.Hybris2001Error)) {
                    retryCount = 0;
                    fetchProfileDetails();
                } else if (error != null && error.errors != null && (error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_NETWORK)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_BAD_REQUEST)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_INTERNAL_SERVER)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_UNKNOWN)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_GATEWAY_TIMEOUT)))) {
                    retryCount++;
                    if (retryCount > 2) {
                        String message = "";
                        if (error != null && error.errors != null) {
                            message = getActivity().getString(Constants.GET_NETWORK_ERROR_CODE(Integer.parseInt(error.errors[0].errorCode)));
                            alertDialogToDissplay("", message, getActivity(), false);
                        }
                    } else {
                        callLinkLoyaltyCardAPI(cookies);
                    }
                } else {
                    alertDialogToDissplay("", getActivity().getString(R.string.error_message_common), getActivity(), false);
                }
            }
            // The cookies passed to this callback are not read; only the values already held in
            // email and loyaltyCardNumber are saved before routing.
            public void onJsonParsingCompleted(String json, String cuookies) {
                retryCount = 0;
                dismissProgressDialog();
                mAdvanceProgressDialog = null;
                try {
                    if (email != null) {
                        TriangleAppPreferences.getInstance().setLastLoginEmaildID(email);
                    }
                    if (loyaltyCardNumber != null) {
                        TriangleAppPreferences.getInstance().setLoyaltyId(loyaltyCardNumber);
                    }
                    onceProfileAPICalled(json);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Stores the cookies and the user name under the loyalty-login keys in TriangleAppPreferences.
     */
    final void save_session_Cookies(String cookies, String userName) {
        TriangleAppPreferences.getInstance().setLoyaltyLoginCookiesID(cookies);
        TriangleAppPreferences.getInstance().setLastLoyaltyLoginUserName(userName);
    }

    /**
     * Fetches the customer profile, passing the stored remember-me status. A success routes to the
     * next screen through onceProfileAPICalled.
     */
    public void fetchProfileDetails() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_message);
        mAdvanceProgressDialog.show();

        new CDS_CustomerProfileService().getResponse(mContext, TriangleAppPreferences.getInstance().getRememberMeStatus(), null, null, new OnJsonResponseListener() {
            @Override
            public void onJsonParsingError(TriangleResponseError error, String json) {
                dismissProgressDialog();
                if (error != null && error.errors != null && (error.errors[0].errorCode.equals(Constants.ERROR_CODE_CCFIRSTSPENT)
                        || error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_CCGIFTTOTAL)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_CCXMASSPEND)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_EMPTY)))) {
                    // Unlike in makeGetPersonalInformationApiCall, these codes count as failures
                    // here. They retry up to twice, and the third shows the generic message rather
                    // than a network one.
                    retryCount++;
                    if (retryCount > 2) {
                        alertDialogToDissplay("", getActivity().getString(R.string.error_message_common), getActivity(), false);
                    } else {
                        fetchProfileDetails();
                    }


                } else if (error != null && error.errors != null && (error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_NETWORK)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_BAD_REQUEST)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_INTERNAL_SERVER)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_UNKNOWN)) ||
                        error.errors[0].errorCode.equals(String.valueOf(Constants.ERROR_CODE_GATEWAY_TIMEOUT)))) {

                    retryCount++;
                    if (retryCount > 2) {
                        String message = "";
                        if (error != null && error.errors != null) {
                            message = getActivity().getString(Constants.GET_NETWORK_ERROR_CODE(Integer.parseInt(error.errors[0].errorCode)));
                            alertDialogToDissplay("", message, getActivity(), false);
                        }
                    } else {
                        fetchProfileDetails();
                    }
                } else {
                    alertDialogToDissplay("", getActivity().getString(R.string.error_message_common), getActivity(), false);
                }
            }

            @Override
            public void onJsonParsingCompleted(String json, String cookies) {
                retryCount = 0;
                dismissProgressDialog();
                mAdvanceProgressDialog = null;
                // Sets the OMP flag in preferences to false before the profile JSON chooses the
                // next screen.
                TriangleAppPreferences.getInstance().setOmpUser(false);
                onceProfileAPICalled(json);
            }

        });
    }

    /**
     * Routes from the link or profile JSON. The credit card flow always opens a success screen,
     * and the formatted card number is empty when there is no "loyalty" object. Otherwise a
     * "loyalty" object opens the rewards success screen, and its absence restarts SignUpActivity.
     */
    final void onceProfileAPICalled(String json) {

        try {
            JSONObject mJsonObject = new JSONObject(json);
            if (isCreditCardFlow) {
                Bundle bundle = new Bundle();
                // "cardNumber" and "cardnumber" are different Bundle keys. The first is always
                // empty here, and the second carries the formatted number.
                bundle.putString("cardNumber", "");
                bundle.putBoolean("MOA", true);
                if (mJsonObject != null) {
                    if (mJsonObject.has("loyalty")) {
                        try {

                            // If "loyalty" exists without "cardNumber", the exception is printed
                            // and loyaltyCardNumber keeps its earlier value, either from the
                            // arguments or from a previous response.
                            loyaltyCardNumber = mJsonObject.getJSONObject("loyalty").getString("cardNumber");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        bundle.putString("cardnumber", returnCreditCardNumberFormat(loyaltyCardNumber));
                    } else {
                        bundle.putString("cardnumber", "");
                    }
                } else {
                    bundle.putString("cardnumber", "");
                }

                // In the credit card flow, isOmpOmr picks the rewards success screen and otherwise
                // the master success screen.
                if (isOmpOmr)
                    signUpActivity.setWelcomeToRewardTriangleSuccessFragmentNew(bundle);
                else
                    signUpActivity.setWelcomeToMasterTriangleSuccessFragmentNew(bundle);
            } else {
                if (mJsonObject != null) {
                    if (mJsonObject.has("loyalty")) {
                        try {
                            loyaltyCardNumber = mJsonObject.getJSONObject("loyalty").getString("cardNumber");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("cardnumber", returnCreditCardNumberFormat(loyaltyCardNumber));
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
     * Restarts SignUpActivity with the HasNoHybrisID extra set to true, clearing activities above
     * an existing instance in the task, and then finishes the current activity.
     */
    private void openSignUpActivity() {
        Intent i = new Intent(getActivity(), SignUpActivity.class);
        i.putExtra("HasNoHybrisID", true);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        getActivity().finish();
    }

    /**
     * Cancelling before starting makes each lock count down the full MAX_TIME from now.
     * disableTimer must already be set, which onCreateView does.
     */
    public static void startTimer() {
        disableTimer.cancel();
        disableTimer.start();

    }

    /**
     * Passing true restores the Continue button's blue background, the picker icon and the three
     * fields; false greys out and disables them. With a preset card number, true also asks the
     * card field to take focus.
     */
    final void enableViews(boolean isTimerOver) {
        if (isTimerOver) {
            mBTLoyaltyCardInfoContinue.setClickable(true);
            mBTLoyaltyCardInfoContinue.setEnabled(true);
            mBTLoyaltyCardInfoContinue.setBackground(getResources().getDrawable(R.drawable.triangletour_dark_blue_bg));
            mIVLoyaltyCardInofDOB.setClickable(true);
            if (loyaltyCardNumber != null) {
                mETLoyaltyCardInfoCardNumber.requestFocus();
            }
            enableDisableEditText(true);
        } else {
            mBTLoyaltyCardInfoContinue.setClickable(false);
            mBTLoyaltyCardInfoContinue.setEnabled(false);
            mBTLoyaltyCardInfoContinue.setBackground(getResources().getDrawable(R.drawable.triangletour_drawable_grey_bg));
            mIVLoyaltyCardInofDOB.setClickable(false);
            enableDisableEditText(false);
        }
    }

    /**
     * Counts down MAX_TIME in INTERVAL ticks. Re-enabling and clearing the stored lock time happen
     * in onFinish; onTick does nothing.
     */
    class DisableTimer extends CountDownTimer {

        DisableTimer(long MAX_TIME, long INTERVAL) {
            super(MAX_TIME, INTERVAL);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            enableViews(true);
            TriangleAppPreferences.getInstance().SavingEnterLoyaltyScreenLockTime(0);
        }
    }

    /**
     * Shows the lock message and saves the current time in milliseconds as the lock start. It then
     * disables the inputs and starts the ten-minute countdown that calls enableViews(true) when it
     * ends.
     */
    private void lockLoyaltyScreen() {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(getActivity().getString(R.string.locked_loyalty_account));
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.OK, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        mAdvanceAlertDialog.show();

        TriangleAppPreferences.getInstance().SavingEnterLoyaltyScreenLockTime(new Date().getTime());
        enableViews(false);
        startTimer();
    }

    /**
     * Null becomes "". Numbers of any length other than 16 are returned unchanged.
     */
    private String returnCreditCardNumberFormat(String number) {
        StringBuilder sb = new StringBuilder();
        if (number == null) {
            number = "";
            sb = new StringBuilder(number);
        } else {
            if (number.length() == 16) {
                // group the 16 digits in blocks of four separated by spaces
                sb = new StringBuilder(number);
                // Each inserted space lengthens the text by one, so the step is 5. For
                // "1234567812345678", inserting at 4, 9 and 14 gives "1234 5678 1234 5678", length
                // 19, and the loop stops at i = 19.
                for (int i = 4; i < sb.length(); i += 5) {
                    sb.insert(i, " ");
                }
            } else {
                sb = new StringBuilder(number);
            }
        }

        return sb.toString();
    }
}
