/*
 * Collects a new loyalty member's name, year of birth, phone and address, checks the fields one by
 * one, and posts them as a JSON body to link a loyalty card. initUI wires the views, input
 * watchers and listeners. A submit click runs loyaltyRegistrationSubmit, which stops at the first
 * failing check and otherwise calls callLinkLoyaltyCardAPI. A successful link stores the returned
 * cookie id and user name. It then either loads the customer profile and opens a success screen or
 * moves to the login screen, with every screen change going through the hosting SignUpActivity.
 * Flags read from the arguments bundle in onCreateView choose among these branches.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import com.google.android.material.textfield.TextInputLayout;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.SignUpActivity;
import com.dratabex.triangle.triangleService.CDS_CustomerProfileService;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.TriangleLinkLoyaltyCard;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleWSConstants;
import com.dratabex.triangle.triangleUtils.ValidationConstant;
import com.dratabex.triangle.triangleUtils.YearPickerAboveSeventeenDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceEditText;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, focus changes and year-picker changes, so onClick,
 * onFocusChange and onValueChange receive events from several views and branch on the view id.
 */
public class TriangleLoyaltyCardPersonalInformationFragmentNew extends BaseFragment
        implements View.OnClickListener, View.OnFocusChangeListener, NumberPicker.OnValueChangeListener {

    /**
     * Static, so every instance of this fragment shares it. setupData sets it to true, and the
     * year picker opens on a click or on focus only while it is true.
     */
    private static boolean isLoyaltyFirstScreenVisible = true;

    /*
    First Screen
     */
    private TriangleAdvanceEditText et_loyalty_registration_first_name;
    private TriangleAdvanceEditText et_loyalty_registration_last_name;
    TriangleAdvanceEditText et_loyalty_registration_dob;
    private TriangleAdvanceEditText et_loyalty_registration_phone_number;
    /*
        Address
    */
    private TriangleAdvanceEditText et_loyalty_registration_address_1;
    private TriangleAdvanceEditText et_loyalty_registration_address_2;
    private TriangleAdvanceEditText et_loyalty_registration_city;
    private TriangleAdvanceEditText et_loyalty_registration_postal_code;
    private Spinner sp_loyalty_registration_province;
    private TriangleAdvanceButton bt_loyalty_registration_submit;
    /*
        Error
    */
    private TriangleAdvanceTextView tv_loyalty_registration_first_name;
    private TriangleAdvanceTextView tv_loyalty_registration_last_name;
    private TriangleAdvanceTextView tv_loyalty_registration_dob;
    private TriangleAdvanceTextView tv_loyalty_registration_phone_number;

    /*
        Address Error
    */

    private TriangleAdvanceTextView tv_loyalty_registration_address_1;
    private TriangleAdvanceTextView tv_loyalty_registration_address_2;
    private TriangleAdvanceTextView tv_loyalty_registration_city;
    TriangleAdvanceTextView tv_loyalty_registration_postal_code;
    private TriangleAdvanceTextView tv_loyalty_registration_province_type_error;
    private TriangleAdvanceTextView mTVPersonalInformationTermsAndCondition;
    private WebView mCommonTermsConditionContent;
    private TriangleAdvanceTextView mTermAndConditionTextView;

    /**
     * Holds the province spinner's adapter, which setProvinceTypeSpinner builds from
     * R.array.province_type_array.
     */
    ArrayAdapter<CharSequence> mPhoneTypeAdapter;
    /**
     * Error labels in form order. setVisibility walks this list and shows only the label it is
     * given, so at most one error is visible after a failed check.
     */
    private ArrayList<TextView> mTextView = new ArrayList<>();
    private ArrayList<EditText> mEditView = new ArrayList<>();

    /**
     * Maps each localized province name shown in the spinner to its two-letter code.
     * setProvinceCode fills it, and getLinkLoyaltyCardJsonBody reads it to build the request's
     * province value.
     */
    HashMap<String, String> mProvinceCodeHasMap = new HashMap<>();

    /**
     * Read from the arguments in onCreateView. onceProfileAPICalled may overwrite
     * loyaltyCardNumber with the card number from the profile response.
     */
    private String loyaltyCardNumber, password;
    String email;
    /**
     * Chooses which success screen onceProfileAPICalled opens and what goes into its bundle.
     */
    boolean isCreditCardFlow = false;
    /**
     * After a successful link, isECommUser decides whether the profile is fetched or the login
     * screen opens.
     */
    private boolean isECommUser = false, rememberMe = false, enableSubscription = false;
    private boolean isOmpOmr = false;

    /**
     * Assigned in initUI by casting mContext. Navigation, the PDF download and the visibility
     * check in onPause all go through it.
     */
    SignUpActivity signUpActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView;
        // Inflates with a null parent, so the layout's root layout parameters are not resolved
        // against a container here.
        mView = inflater.inflate(R.layout.fragment_loyalty_registration_new, null);
        Bundle bundle = getArguments();
        email = bundle.getString("email");
        password = bundle.getString("password");
        loyaltyCardNumber = bundle.getString("loyaltyCardNumber");
        isCreditCardFlow = bundle.getBoolean("isCreditCardFlow");
        isECommUser = bundle.getBoolean("isECommUser");
        rememberMe = bundle.getBoolean("rememberMe");
        enableSubscription = bundle.getBoolean("enableSubscription");
        isOmpOmr = bundle.getBoolean("isOmpOmr");

        // Setting even a null click listener marks the root view as clickable. Taps on empty areas
        // are then consumed by this layout and do not pass to views behind it.
        mView.setOnClickListener(null);
        return mView;
    }


    @Override
    protected void initUI(View view) {
        // The host activity must be a SignUpActivity, otherwise this cast throws
        // ClassCastException.
        signUpActivity = (SignUpActivity) mContext;
        et_loyalty_registration_first_name = (TriangleAdvanceEditText) view.findViewById(R.id.et_loyalty_registration_first_name);
        et_loyalty_registration_last_name = (TriangleAdvanceEditText) view.findViewById(R.id.et_loyalty_registration_last_name);
        et_loyalty_registration_dob = (TriangleAdvanceEditText) view.findViewById(R.id.et_loyalty_registration_dob);
        et_loyalty_registration_phone_number = (TriangleAdvanceEditText) view.findViewById(R.id.et_loyalty_registration_phone_number);


        et_loyalty_registration_first_name.requestFocus();
        // Reformats the phone number as it is typed: it accepts valid input and formats it at
        // certain lengths, and trims the last character off input that fails the pattern.
        et_loyalty_registration_phone_number.addTextChangedListener(new TextWatcher() {
             // Records which length case (10, 11 or 12) was formatted most recently.
             int phone_text_length = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself before any setText call so that its own edits do not
                // re-enter onTextChanged. It re-attaches at the end of this method.
                et_loyalty_registration_phone_number.removeTextChangedListener(this);

                String mPhoneNumber = s.toString();
                boolean mIsPhoneNumberValid = ValidationConstant.MOBILE_VALIDATION_NEW.matcher(mPhoneNumber).matches();
                // Input passes when it matches MOBILE_VALIDATION_NEW or its length equals
                // MOBILE_VALIDATION_ZERO. Every character other than a letter, digit or space is
                // then removed, which strips dashes left by earlier formatting.
                if (mIsPhoneNumberValid || ValidationConstant.MOBILE_VALIDATION_ZERO == s.length()) {
                    et_loyalty_registration_phone_number.setText(s.toString().replaceAll("[^a-zA-Z0-9 ]", ""));

                    // setText puts the cursor at the start, so each formatting branch moves it
                    // back to the end to keep typing natural.
                    if (s.length() == 10) {
                        phone_text_length = 10;
                        String input = s.toString().replaceAll("[^a-zA-Z0-9 ]", "");
                        String str = PhoneNumberUtils.formatNumber(input);
                        et_loyalty_registration_phone_number.setText(str);
                        et_loyalty_registration_phone_number.setSelection(et_loyalty_registration_phone_number.getText().length());
                    }
                    else if (s.length() == 11 && s.toString().substring(0, 1).matches("1")) {
                        phone_text_length = 11;
                        String input = s.toString().replaceAll("[^a-zA-Z0-9 ]", "");
                        String str = PhoneNumberUtils.formatNumber(input.substring(1));
                        et_loyalty_registration_phone_number.setText(str);
                        et_loyalty_registration_phone_number.setSelection(et_loyalty_registration_phone_number.getText().length());
                    } else if (s.length() == 12) {
                        phone_text_length = 12;
                        String input = s.toString().replaceAll("[^a-zA-Z0-9 ]", "");
                        String str = PhoneNumberUtils.formatNumber(input);
                        et_loyalty_registration_phone_number.setText(str);
                        et_loyalty_registration_phone_number.setSelection(et_loyalty_registration_phone_number.getText().length());
                    }
                } else {
                    // Input that fails the check loses its final character, whatever the cursor
                    // position, and the rest is re-set without separators.
                    s = s.toString().substring(0, s.length() - 1);
                    et_loyalty_registration_phone_number.setText(s.toString().replaceAll("[^a-zA-Z0-9 ]", ""));
                    et_loyalty_registration_phone_number.setSelection(et_loyalty_registration_phone_number.getText().length());
                }
                et_loyalty_registration_phone_number.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Loads the Lato font from assets and applies it to the floating hint text of each
        // TextInputLayout.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lato_Regular.ttf");
        TextInputLayout til_loyalty_registration_phone_number = (TextInputLayout) view.findViewById(R.id.til_loyalty_registration_phone_number);
        TextInputLayout til_loyalty_registration_address_1 = (TextInputLayout) view.findViewById(R.id.til_loyalty_registration_address_1);
        TextInputLayout til_loyalty_registration_address_2 = (TextInputLayout) view.findViewById(R.id.til_loyalty_registration_address_2);
        TextInputLayout til_loyalty_registration_city = (TextInputLayout) view.findViewById(R.id.til_loyalty_registration_city);
        TextInputLayout til_loyalty_registration_dob = (TextInputLayout) view.findViewById(R.id.til_loyalty_registration_dob);
        TextInputLayout til_loyalty_registration_last_name = (TextInputLayout) view.findViewById(R.id.til_loyalty_registration_last_name);
        TextInputLayout til_loyalty_registration_first_name = (TextInputLayout) view.findViewById(R.id.til_loyalty_registration_first_name);
        TextInputLayout til_loyalty_registration_postal_code = (TextInputLayout) view.findViewById(R.id.til_loyalty_registration_postal_code);

        til_loyalty_registration_last_name.setTypeface(typeface);
        til_loyalty_registration_first_name.setTypeface(typeface);
        til_loyalty_registration_city.setTypeface(typeface);
        til_loyalty_registration_address_1.setTypeface(typeface);
        til_loyalty_registration_dob.setTypeface(typeface);
        til_loyalty_registration_phone_number.setTypeface(typeface);
        til_loyalty_registration_address_2.setTypeface(typeface);
        til_loyalty_registration_postal_code.setTypeface(typeface);

        tv_loyalty_registration_first_name = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_first_name);
        tv_loyalty_registration_last_name = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_last_name);
        tv_loyalty_registration_dob = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_dob);
        tv_loyalty_registration_phone_number = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_phone_number);
        et_loyalty_registration_address_1 = (TriangleAdvanceEditText) view.findViewById(R.id.et_loyalty_registration_address_1);
        et_loyalty_registration_address_2 = (TriangleAdvanceEditText) view.findViewById(R.id.et_loyalty_registration_address_2);
        et_loyalty_registration_city = (TriangleAdvanceEditText) view.findViewById(R.id.et_loyalty_registration_city);
        et_loyalty_registration_postal_code = (TriangleAdvanceEditText) view.findViewById(R.id.et_loyalty_registration_postal_code);

        et_loyalty_registration_postal_code.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(7)});// Upper-case input, at most 7 characters

        // Horizontal scrolling is turned off, and loadURLInWebView then loads the terms page for
        // the current locale.
        mCommonTermsConditionContent = (WebView) view.findViewById(R.id.common_terms_condition_content);
        mCommonTermsConditionContent.setHorizontalScrollBarEnabled(false);

        loadURLInWebView();

        mTVPersonalInformationTermsAndCondition = (TriangleAdvanceTextView) view.findViewById(R.id.tv_personal_information_terms_condition);
        // Tapping this label is routed to onClick, which logs an event and asks the activity to
        // download the terms PDF.
        mTVPersonalInformationTermsAndCondition.setOnClickListener(this);

        // Postal-code formatting is delegated to CommonMethods.postalCodeFormat after every edit.
        // The helper receives the current text, the field and this watcher itself.
        et_loyalty_registration_postal_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CommonMethods.postalCodeFormat(et_loyalty_registration_postal_code.getText().toString(), et_loyalty_registration_postal_code, this);
            }
        });


        tv_loyalty_registration_address_1 = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_address_1);
        tv_loyalty_registration_address_2 = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_address_2);
        tv_loyalty_registration_city = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_city);
        tv_loyalty_registration_postal_code = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_postal_code);
        sp_loyalty_registration_province = (Spinner) view.findViewById(R.id.sp_loyalty_registration_province);
        tv_loyalty_registration_province_type_error = (TriangleAdvanceTextView) view.findViewById(R.id.tv_loyalty_registration_province_type_error);

        bt_loyalty_registration_submit = (TriangleAdvanceButton) view.findViewById(R.id.circular_submit_button);
        TextView tv_loyalty_registration_cancel = (TextView) view.findViewById(R.id.tv_loyalty_registration_cancel);
        mTermAndConditionTextView = (TriangleAdvanceTextView) view.findViewById(R.id.tv_signup_rogers_terms_condition);
        // Setting a movement method makes the TextView store its text as Spannable. The cast in
        // launchTermsAndConditionFragment depends on that, and LinkMovementMethod is also what
        // delivers taps to the ClickableSpan.
        mTermAndConditionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Both branches mark part of the label's text as a tappable link that opens the rewards
        // terms fragment.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            launchTermsAndConditionFragment(mTermAndConditionTextView, getResources().getString(2131755319),
                    getResources().getString(2131755320), Color.RED);
        } else {
            launchTermsAndConditionFragment(mTermAndConditionTextView, getResources().getString(2131755319),
                    getResources().getString(2131755320), Color.RED);
        }

        // Error labels in form order, rebuilt on each initUI. The province label sits before
        // postal code, which matches the order in which loyaltyRegistrationSubmit checks them.
        mTextView = new ArrayList<>();
        mTextView.add(tv_loyalty_registration_first_name);
        mTextView.add(tv_loyalty_registration_last_name);
        mTextView.add(tv_loyalty_registration_dob);
        mTextView.add(tv_loyalty_registration_phone_number);

        mTextView.add(tv_loyalty_registration_address_1);
        mTextView.add(tv_loyalty_registration_address_2);
        mTextView.add(tv_loyalty_registration_city);
        mTextView.add(tv_loyalty_registration_province_type_error);
        mTextView.add(tv_loyalty_registration_postal_code);


        // Input fields in the same form order as the error labels.
        mEditView = new ArrayList<>();
        mEditView.add(et_loyalty_registration_first_name);
        mEditView.add(et_loyalty_registration_last_name);
        mEditView.add(et_loyalty_registration_dob);
        mEditView.add(et_loyalty_registration_phone_number);

        mEditView.add(et_loyalty_registration_address_1);
        mEditView.add(et_loyalty_registration_address_2);
        mEditView.add(et_loyalty_registration_city);
        mEditView.add(et_loyalty_registration_postal_code);

        bt_loyalty_registration_submit.setOnClickListener(this);
        et_loyalty_registration_dob.setOnClickListener(this);
        // The year field listens for both focus and click. The first tap gives it focus and opens
        // the picker; later taps while it is focused arrive as clicks.
        et_loyalty_registration_dob.setOnFocusChangeListener(this);
        tv_loyalty_registration_cancel.setOnClickListener(this);

        // The shared watcher hides error labels after any edit in these fields.
        et_loyalty_registration_first_name.addTextChangedListener(generalTextWatcher);
        et_loyalty_registration_last_name.addTextChangedListener(generalTextWatcher);
        et_loyalty_registration_dob.addTextChangedListener(generalTextWatcher);
        // The spinner needs its adapter before the submit check reads getSelectedItem.
        setProvinceTypeSpinner(sp_loyalty_registration_province);

        et_loyalty_registration_address_1.addTextChangedListener(generalTextWatcher);
        et_loyalty_registration_address_2.addTextChangedListener(generalTextWatcher);
        et_loyalty_registration_city.addTextChangedListener(generalTextWatcher);
        et_loyalty_registration_postal_code.addTextChangedListener(generalTextWatcher);
        // Touching the province spinner clears errors. Returning false lets the spinner handle the
        // touch and open as usual.
        sp_loyalty_registration_province.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearErrors();
                return false;
            }
        });
    }

    @Override
    protected void setupData() {

        // Resets the static flag, so the year picker works again when the screen is set up anew.
        isLoyaltyFirstScreenVisible = true;

        // The province map is built from string resources, so its keys follow the current app
        // language.
        setProvinceCode();
    }

    @Override
    protected void setUpHeaderView() {

    }

    @Override
    public void onClick(View v) {

        // The year field reaches this switch as well as the buttons and the terms label.
        int viewId = v.getId();

        switch (viewId) {
            case R.id.circular_submit_button:
                // Logs the continue event before validation, so the event is recorded whether or
                // not the form passes.
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                        FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_CONTINUE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_CONTINUE,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_PERSONAL_INFORMATION);
                loyaltyRegistrationSubmit();
                break;
            case R.id.tv_loyalty_registration_cancel:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                        FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_CANCEL,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_CANCEL,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_PERSONAL_INFORMATION);
                // Hides error labels before leaving so that none are still visible if the screen
                // returns.
                clearErrors();
                getActivity().onBackPressed();
                break;
            case R.id.tv_personal_information_terms_condition:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                        FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_PERSONAL_INFORMATION_DOWNLOAD_TERMS_CONDITIONS_PDF,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_PERSONAL_INFORMATION_DOWNLOAD_TERMS_CONDITIONS_PDF,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_PERSONAL_INFORMATION);
                signUpActivity.downloadPDFFieFromAssests();
                break;
            case R.id.et_loyalty_registration_dob:

                // Opens the year picker only while the static flag is true.
                if (isLoyaltyFirstScreenVisible) {
                    focusYearOfBirthField();
                }

                break;
        }
    }

    /**
     * This method will handle Loyalty sign up submit
     */
    private void loyaltyRegistrationSubmit() {
        // Checks run in form order and each failure returns at once, so only the first problem is
        // reported. Trimming means an entry of only whitespace counts as empty.
        if (et_loyalty_registration_first_name.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            errorVisibility(et_loyalty_registration_first_name, tv_loyalty_registration_first_name, getResources().getString(R.string.signup_enter_first_name_text));
            return;
        } else if (et_loyalty_registration_first_name.getText().toString().trim().length() < ValidationConstant.VALIDATION_TWO) {
            errorVisibility(et_loyalty_registration_first_name, tv_loyalty_registration_first_name, getResources().getString(R.string.signup_enter_valid_first_name_text));
            return;
        }

        if (et_loyalty_registration_last_name.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            errorVisibility(et_loyalty_registration_last_name, tv_loyalty_registration_last_name, getResources().getString(R.string.signup_enter_last_name_text));
            return;
        } else if (et_loyalty_registration_last_name.getText().toString().trim().length() < ValidationConstant.VALIDATION_TWO) {
            errorVisibility(et_loyalty_registration_last_name, tv_loyalty_registration_last_name, getResources().getString(R.string.signup_enter_valid_last_name_text));
            return;
        }

        // Here the year is checked only for being present. validateAgeMaturity checks its value
        // later against the chosen province.
        if (et_loyalty_registration_dob.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            errorVisibility(et_loyalty_registration_dob, tv_loyalty_registration_dob, getResources().getString(R.string.signup_enter_YOB_text));
            return;
        }

        if (et_loyalty_registration_phone_number.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            errorVisibility(et_loyalty_registration_phone_number, tv_loyalty_registration_phone_number, getResources().getString(R.string.signup_enter_MPN_text));
            return;
        } else if (et_loyalty_registration_phone_number.getText().toString().trim().replaceAll("-", "").length() < ValidationConstant.MOBILE_VALIDATION_TEN) {
            errorVisibility(et_loyalty_registration_phone_number, tv_loyalty_registration_phone_number, getResources().getString(R.string.signup_enter_valid_MPN_text));
            return;
        }
        /*
        ::::::::::::::::: Address Validations :::::::::::::::::::
         */

        if (et_loyalty_registration_address_1.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            errorVisibility(et_loyalty_registration_address_1, tv_loyalty_registration_address_1, getResources().getString(R.string.signup_enter_address_text));
            return;

        } else if (et_loyalty_registration_address_1.getText().toString().trim().length() < ValidationConstant.VALIDATION_TWO) {
            errorVisibility(et_loyalty_registration_address_1, tv_loyalty_registration_address_1, getResources().getString(R.string.signup_enter_valid_address_text));
            return;
        }

        if (et_loyalty_registration_address_1.getText().toString().trim().length() < ValidationConstant.VALIDATION_TWO) {

            errorVisibility(et_loyalty_registration_address_1, tv_loyalty_registration_address_1, getResources().getString(R.string.signup_enter_valid_address_text));
            return;
        }

        // Address line two is optional. Empty passes, and only a trimmed length of exactly
        // VALIDATION_ONE is rejected.
        if (et_loyalty_registration_address_2.getText().toString().trim().length() == ValidationConstant.VALIDATION_ONE) {

            errorVisibility(et_loyalty_registration_address_2, tv_loyalty_registration_address_2, getResources().getString(R.string.signup_enter_valid_address_text));
            return;
        }

        if (et_loyalty_registration_city.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            errorVisibility(et_loyalty_registration_city, tv_loyalty_registration_city, getResources().getString(R.string.signup_enter_city_text));
            return;
        } else if (et_loyalty_registration_city.getText().toString().trim().length() < ValidationConstant.VALIDATION_TWO) {
            errorVisibility(et_loyalty_registration_city, tv_loyalty_registration_city, getResources().getString(R.string.signup_enter_valid_city_text));
            return;
        }

        // An empty-string spinner entry counts as no selection. This error is shown without moving
        // focus, because the spinner is not in the field list.
        if (sp_loyalty_registration_province.getSelectedItem().equals("")) {
            setVisibility(tv_loyalty_registration_province_type_error, getResources().getString(R.string.signup_enter_province_text));
            return;
        } else if (!validateAgeMaturity(sp_loyalty_registration_province.getSelectedItem())) {
            showAgeDialog();
            return;
        }


        if (et_loyalty_registration_postal_code.getText().toString().trim().length() == ValidationConstant.VALIDATION_EMPTY) {
            errorVisibility(et_loyalty_registration_postal_code, tv_loyalty_registration_postal_code, getResources().getString(R.string.signup_enter_postalcode_text));
            return;
        } else if (et_loyalty_registration_postal_code.getText().toString().trim().length() < ValidationConstant.VALIDATION_SEVEN ||
                !CommonMethods.isPostalCodeValid(et_loyalty_registration_postal_code.getText().toString().trim())) {
            errorVisibility(et_loyalty_registration_postal_code, tv_loyalty_registration_postal_code, getResources().getString(R.string.signup_valid_postalcode_text));
            return;
        } else {
            // Hides the province error before the network call.
            tv_loyalty_registration_province_type_error.setVisibility(View.GONE);
        }

        // Reached only when every check above has passed.
        callLinkLoyaltyCardAPI();
    }

    /**
     * Moves focus to the failing field, then shows its label through setVisibility. Both focus
     * branches behave the same. If the field is null, nothing is shown even when a label is given.
     */
    private void errorVisibility(EditText editText, TextView textView, String errorText) {

        if (editText != null) {
            if (editText.equals(et_loyalty_registration_dob)) {
                editText.requestFocus();
            } else {
                editText.requestFocus();
            }
            if (textView != null) {
                setVisibility(textView, errorText);
            }
        }
    }

    /**
     * Compares labels by reference. A label not in mTextView leaves every label hidden, and a null
     * errorText shows the label with whatever text it already has.
     */
    private void setVisibility(TextView textView, String errorText) {

        for (int i = 0; i < mTextView.size(); i++) {

            if (mTextView.get(i) == textView) {
                mTextView.get(i).setVisibility(View.VISIBLE);

                if (errorText != null) {
                    mTextView.get(i).setText(errorText);
                }

            } else {
                mTextView.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides only the first-name, last-name, year and phone labels. Address, city, province and
     * postal labels stay as they are until setVisibility hides them.
     */
    final void clearErrors() {
        tv_loyalty_registration_first_name.setVisibility(View.GONE);
        tv_loyalty_registration_last_name.setVisibility(View.GONE);
        tv_loyalty_registration_dob.setVisibility(View.GONE);
        tv_loyalty_registration_phone_number.setVisibility(View.GONE);
    }

    /**
     * Uses the custom spin_textview layout for the closed spinner and the platform's simple
     * dropdown item for the open list.
     */
    private void setProvinceTypeSpinner(Spinner mSpinner) {
        mPhoneTypeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.province_type_array, R.layout.spin_textview);
        mPhoneTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(mPhoneTypeAdapter);
    }

    /**
     * Does nothing when no view has focus, because there is then no window token to hide the
     * keyboard from.
     */
    final void hideKeyBoard() {

        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onResume() {
        super.onResume();

        // Records this screen's name for analytics each time the fragment resumes.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(),
                FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_PERSONAL_INFORMATION, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the form on pause unless the activity's visibility check returns true for this
        // fragment.
        if (!signUpActivity.triangleLoyaltyCardPersonalInformationNewFragmentVisibilityCheck()) {
            clearEditText();
        }
    }

    /**
     * Each setText call fires the watchers attached to that field: error clearing, phone
     * formatting and postal formatting.
     */
    private void clearEditText() {
        et_loyalty_registration_first_name.setText("");
        et_loyalty_registration_last_name.setText("");
        et_loyalty_registration_dob.setText("");
        et_loyalty_registration_phone_number.setText("");

        et_loyalty_registration_address_1.setText("");
        et_loyalty_registration_address_2.setText("");
        et_loyalty_registration_city.setText("");
        et_loyalty_registration_postal_code.setText("");
    }

    /**
     * Stores the linked account's cookie id and user name in TriangleAppPreferences for later
     * requests and logins.
     */
    final void save_session_Cookies(String cookiesValue, String userName) {
        TriangleAppPreferences.getInstance().setLoyaltyLoginCookiesID(cookiesValue);
        TriangleAppPreferences.getInstance().setLastLoyaltyLoginUserName(userName);
    }

    /**
     * Shows a progress dialog, then requests the customer profile using the stored remember-me
     * status. Both callbacks dismiss the dialog. On success the body goes to onceProfileAPICalled;
     * on failure the server message appears as a toast.
     */
    public void fetchProfileDetails() {

        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_content);
        mAdvanceProgressDialog.show();

        CDS_CustomerProfileService cartService = new CDS_CustomerProfileService();
        cartService.getResponse(mContext, TriangleAppPreferences.getInstance().getRememberMeStatus(), null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String object, String rawCookies) {
                if (mAdvanceProgressDialog != null) {
                    mAdvanceProgressDialog.dismiss();
                }
                onceProfileAPICalled(object);
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorStatus) {
                if (mAdvanceProgressDialog != null) {
                    mAdvanceProgressDialog.dismiss();
                }
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses the profile JSON and opens the next screen. In the credit-card flow it picks a
     * success fragment by isOmpOmr. Otherwise it opens the reward success screen when a "loyalty"
     * object exists and restarts sign-up when it does not.
     */
    final void onceProfileAPICalled(String profileDetails) {

        try {
            JSONObject profileResponse = new JSONObject(profileDetails);
            if (isCreditCardFlow) {
                // The bundle carries two distinct keys: "cardNumber" is set to an empty string,
                // and the grouped card number goes under "cardnumber".
                Bundle bundle = new Bundle();
                bundle.putString("cardNumber", "");
                bundle.putBoolean("MOA", true);
                if (profileResponse != null) {

                    if (profileResponse.has("loyalty")) {
                        try {
                            // If "loyalty" has no cardNumber string, the exception is only printed
                            // and loyaltyCardNumber keeps its earlier value from the arguments.
                            loyaltyCardNumber = profileResponse.getJSONObject("loyalty").getString("cardNumber");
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

                if (isOmpOmr) {
                    signUpActivity.setWelcomeToRewardTriangleSuccessFragmentNew(bundle);
                } else {
                    signUpActivity.setWelcomeToMasterTriangleSuccessFragmentNew(bundle);
                }

            } else {
                if (profileResponse != null) {

                    // Outside the credit-card flow, a profile without a "loyalty" object restarts
                    // sign-up instead of showing a success screen.
                    if (profileResponse.has("loyalty")) {
                        try {
                            loyaltyCardNumber = profileResponse.getJSONObject("loyalty").getString("cardNumber");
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
     * Starts SignUpActivity with the HasNoHybrisID extra. FLAG_ACTIVITY_CLEAR_TOP removes
     * activities above an existing SignUpActivity in the task, and the current activity then
     * finishes.
     */
    private void openSignUpActivity() {
        Intent mLoyaltyIntent = new Intent(getActivity(), SignUpActivity.class);
        mLoyaltyIntent.putExtra("HasNoHybrisID", true);
        mLoyaltyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mLoyaltyIntent);
        getActivity().finish();
    }

    /**
     * Hides the keyboard first so it does not cover the picker dialog, then clears the error
     * labels.
     */
    private void focusYearOfBirthField() {
        hideKeyBoard();
        showNumberPicker();
        clearErrors();
    }

    private void showNumberPicker() {
        // The picker dialog reports each scroll through onValueChange on this fragment. It is
        // shown under the "year picker" tag.
        YearPickerAboveSeventeenDialog fragment = new YearPickerAboveSeventeenDialog();
        fragment.setValueChangeListener(this);
        fragment.show(getFragmentManager(), "year picker");
    }

    @Override

    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Writes the picker's current year into the field on every change. This also fires
        // generalTextWatcher, which clears the errors.
        String valueString = String.valueOf(picker.getValue());
        et_loyalty_registration_dob.setText(valueString);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the year field registers this listener. Gaining focus opens the picker, and losing
        // focus does nothing.
        switch (v.getId()) {
            case R.id.et_loyalty_registration_dob:
                if (hasFocus && isLoyaltyFirstScreenVisible) {
                    focusYearOfBirthField();
                }
                break;
        }
    }

    /**
     * Keys come from localized strings, so lookups match the names the spinner shows in the same
     * language. Calling this again overwrites existing keys instead of adding duplicates.
     */
    private void setProvinceCode() {
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeAB), "AB");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeBC), "BC");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeMB), "MB");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeNB), "NB");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeNL), "NL");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeNS), "NS");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeNT), "NT");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeNU), "NU");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeON), "ON");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypePE), "PE");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeQC), "QC");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeSK), "SK");
        mProvinceCodeHasMap.put(getString(R.string.provinceTypeYT), "YT");
    }

    /*Minimum age is 19 in AB, MB, ON, PE, QC and SK and 20 in BC, NB, NL, NT, NS, NU and YT; any other selection fails*/

    private boolean validateAgeMaturity(Object obj) {

        // Stays false unless the province belongs to one of the two groups below and the computed
        // age meets that group's minimum.
        boolean mAgeValidated = false;
        // A non-lenient "yyyy" parse turns the year into 1 January of that year, so "2005" becomes
        // 1 January 2005 in the default time zone. If parsing fails, the exception is printed and
        // the calendar keeps the current date and time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        simpleDateFormat.setLenient(false);
        Calendar mCalendar = java.util.Calendar.getInstance();
        try {
            Date mConvertedDate = simpleDateFormat.parse(et_loyalty_registration_dob.getText().toString());
            mCalendar.setTime(mConvertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (obj.equals(getString(R.string.provinceTypeAB)) || obj.equals(getString(R.string.provinceTypeMB)) ||
                obj.equals(getString(R.string.provinceTypeON)) || obj.equals(getString(R.string.provinceTypePE)) ||
                obj.equals(getString(R.string.provinceTypeQC)) || obj.equals(getString(R.string.provinceTypeSK))) {
            try {
                // An exception from CommonMethods.getAge is printed and the result stays false.
                int mAge = CommonMethods.getAge(mCalendar);
                if (mAge >= 19) {
                    mAgeValidated = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj.equals(getString(R.string.provinceTypeBC)) || obj.equals(getString(R.string.provinceTypeNB)) ||
                obj.equals(getString(R.string.provinceTypeNL)) || obj.equals(getString(R.string.provinceTypeNT)) ||
                obj.equals(getString(R.string.provinceTypeNS)) || obj.equals(getString(R.string.provinceTypeNU)) ||
                obj.equals(getString(R.string.provinceTypeYT))) {
            try {
                int mAge = CommonMethods.getAge(mCalendar);
                if (mAge >= 20) {
                    mAgeValidated = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mAgeValidated;
    }

    /**
     * Shows the age warning at full screen width. The close icon and the OK button both just
     * cancel the dialog, leaving the form unchanged.
     */
    private void showAgeDialog() {

        final Dialog mAgeDialog = new Dialog(getActivity());
        mAgeDialog.setContentView(R.layout.common_alert_dialog_layout_age_alert);

        Window window = mAgeDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ImageView mCLosePopUpButton = (ImageView) mAgeDialog.findViewById(R.id.iv_popup_cancel_btn);
        Button mOkPopUpButton = (Button) mAgeDialog.findViewById(R.id.if_ok_btn);
        mCLosePopUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgeDialog.cancel();
            }
        });

        mOkPopUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgeDialog.cancel();
            }
        });

        mAgeDialog.show();
    }

    /**
     * Shows a progress dialog and posts the body from getLinkLoyaltyCardJsonBody. Both callbacks
     * dismiss the dialog before doing anything else.
     */
    final void callLinkLoyaltyCardAPI() {

        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_content);
        mAdvanceProgressDialog.show();

        TriangleLinkLoyaltyCard cartService = new TriangleLinkLoyaltyCard();
        cartService.getResponse(getLinkLoyaltyCardJsonBody(), new VolleyCallback() {
            @Override
            public void onSuccessResponse(String object, String rawCookies) {
                if (mAdvanceProgressDialog != null) {
                    mAdvanceProgressDialog.dismiss();
                }

                String mLoyaltyResponse = object;
                if (mLoyaltyResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(mLoyaltyResponse);
                        // The success body is read as response object, then card object, then
                        // marketing array, using the first array element. A missing level throws
                        // JSONException, which is only printed.
                        JSONObject mLoyaltyResponseModelCd = jsonObject
                                .getJSONObject(TriangleWSConstants.LOYALTY_RESPONSE)
                                .getJSONObject(TriangleWSConstants.LOYALTY_CARD);
                        JSONArray mLoyaltyMarketingJsonArray = mLoyaltyResponseModelCd
                                .getJSONArray(TriangleWSConstants.LOYALTY_MARKETING_CDS);
                        JSONObject jsonObjectMarketCDS = mLoyaltyMarketingJsonArray.getJSONObject(0);

                        // A non-empty CDS id marks the link as successful. Only then are the
                        // cookie id and user name saved.
                        if (!jsonObjectMarketCDS.getString(TriangleWSConstants.LOYALTY_CDSID).equals("")) {
                            String mCookiesValue = jsonObjectMarketCDS.getString(TriangleWSConstants.LOYALTY_COOKIE_ID);
                            String mUserNameValue = jsonObjectMarketCDS.getString(TriangleWSConstants.LOYALTY_USERNAME);
                            save_session_Cookies(mCookiesValue, mUserNameValue);

                            // E-commerce users fetch their profile next. Other users get the
                            // new-credit-card-flow preference set, then move to the login
                            // fragment.
                            if (isECommUser) {
                                fetchProfileDetails();
                            } else {
                                TriangleAppPreferences.getInstance().
                                        setTriangleLoyaltyRegistrationNewCreditCardFlow(true);
                                signUpActivity.setTriangleLoyaltyLoginNewFragment();
                            }

                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body shows the empty-CDS-id message.
                    Toast.makeText(mContext, getResources().getString(R.string.cds_id_empty_error_msg), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorStatus) {
                if (mAdvanceProgressDialog != null) {
                    mAdvanceProgressDialog.dismiss();
                }
                // On failure the error labels are made non-focusable and the server's message
                // appears as a toast. The form keeps its entries.
                tv_loyalty_registration_first_name.setFocusable(false);
                tv_loyalty_registration_last_name.setFocusable(false);
                tv_loyalty_registration_dob.setFocusable(false);
                tv_loyalty_registration_phone_number.setFocusable(false);

                tv_loyalty_registration_address_1.setFocusable(false);
                tv_loyalty_registration_address_2.setFocusable(false);
                tv_loyalty_registration_city.setFocusable(false);
                tv_loyalty_registration_postal_code.setFocusable(false);
                tv_loyalty_registration_province_type_error.setFocusable(false);
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the request body from the current field values. Only the year of birth is entered,
     * and the address travels as a nested "addresses" object.
     */
    private String getLinkLoyaltyCardJsonBody() {

        String mYOB = et_loyalty_registration_dob.getText().toString().trim();

        // Removes spaces from the postal code, so "A1A 1A1" becomes "A1A1A1". The phone number has
        // its dashes removed.
        String mPostalCode = et_loyalty_registration_postal_code.getText().toString().trim().replaceAll(" ", "");
        String mPhoneNumber = et_loyalty_registration_phone_number.getText().toString().trim().replaceAll("-", "");
        String mProvinceType = sp_loyalty_registration_province.getSelectedItem().toString();
        // validateAgeMaturity accepts only the province names that are in this map, so the lookup
        // succeeds for any form that passed submit validation.
        String mProvincePostalCode = mProvinceCodeHasMap.get(mProvinceType);

        JSONObject mLoyaltyJsonObj = new JSONObject();
        try {
            // The request language follows the app locale: "fr" for French, otherwise "en".
            if (AppPreference.getInstance().getLocale().contains("fr")) {
                mLoyaltyJsonObj.put("languages", "fr");
            } else {
                mLoyaltyJsonObj.put("languages", "en");
            }
            // A card number from the arguments is sent only when it is neither null nor empty.
            if (loyaltyCardNumber != null && !loyaltyCardNumber.equals("")) {
                mLoyaltyJsonObj.put("loyaltyCardNumber", loyaltyCardNumber);
            } else {
                mLoyaltyJsonObj.put("loyaltyCardNumber", "0000000000000000");
            }

            // Only the year of birth is collected; day and month are fixed
            mLoyaltyJsonObj.put("birthDay", "01");
            mLoyaltyJsonObj.put("birthMonth", "01");
            mLoyaltyJsonObj.put("birthYear", mYOB);
            mLoyaltyJsonObj.put("firstName", et_loyalty_registration_first_name.getText().toString());
            mLoyaltyJsonObj.put("lastName", et_loyalty_registration_last_name.getText().toString());
            JSONObject mAddressJsonObj = new JSONObject();

            mAddressJsonObj.put("addressLineOne", et_loyalty_registration_address_1.getText().toString());
            mAddressJsonObj.put("addressLineTwo", et_loyalty_registration_address_2.getText().toString());
            mAddressJsonObj.put("city", et_loyalty_registration_city.getText().toString());
            mAddressJsonObj.put("postalCode", mPostalCode);
            mAddressJsonObj.put("phone", mPhoneNumber);
            mAddressJsonObj.put("country", "CA");
            // The province goes out as a country-prefixed code, for example "CA-ON".
            mAddressJsonObj.put("province", "CA-" + mProvincePostalCode);
            mLoyaltyJsonObj.put("addresses", mAddressJsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mLoyaltyJsonObj.toString();
    }

    /**
     * Finds link inside text and attaches a ClickableSpan over that range of the view's current
     * text. The view must already show the same text. If link is not found, linkStart is -1 and
     * setSpan throws.
     */
    private void launchTermsAndConditionFragment(TriangleAdvanceTextView signTextView, String text,
                                                 String link, @ColorInt int linkTextColor) {
        int linkStart = text.indexOf(link);
        int linkEnd = linkStart + link.length();
        final Spannable spans = (Spannable) signTextView.getText();
        spans.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                        FirebaseAnalyticsUtil.FIRE_BASE_LINK_NAME_PERSONAL_INFORMATION_TERMS_CONDITION,
                        FirebaseAnalyticsUtil.FIRE_BASE_LINK_NAME_PERSONAL_INFORMATION_TERMS_CONDITION,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_PERSONAL_INFORMATION);
                Bundle bundle = new Bundle();
                bundle.putString("toolBar", getResources().getString(R.string.rewardTAndC));
                signUpActivity.setCommonTermsAndConditionFragment(bundle);
            }
        }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Created when the fragment is constructed, so it exists before initUI attaches it. One
     * instance serves every plain field and only clears the error labels after each change.
     */
    private TextWatcher generalTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            clearErrors();
        }
    };

    /**
     * Returns null as an empty string and any length other than 16 unchanged. A 16-character value
     * is grouped by the loop below.
     */
    private String returnCreditCardNumberFormat(String creditCardNumber) {

        StringBuilder builder = new StringBuilder();

        if (creditCardNumber != null) {
            if (creditCardNumber.length() == 16) {

                // Each insert lengthens the builder, so the loop steps by five. For example,
                // "1111222233334444" gets spaces at 4, 9 and 14, and stops at 19 to give "1111
                // 2222 3333 4444".
                builder = new StringBuilder(creditCardNumber);
                // Group the 16 digits in blocks of four
                for (int i = 4; i < builder.length(); i += 5) {
                    builder.insert(i, " ");
                }
            } else {
                builder = new StringBuilder(creditCardNumber);
            }
        } else {
            builder = new StringBuilder("");
        }

        return builder.toString();
    }

    /**
     * Loads a bundled terms page from the app assets, the French one when the locale contains "fr"
     * and the English one otherwise.
     */
    private void loadURLInWebView() {
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/triangle_rewards_terms_condition_french.html");
        } else {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/triangle_rewards_terms_condition_english.html");
        }
    }
}
