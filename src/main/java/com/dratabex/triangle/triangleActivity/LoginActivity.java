/*
 * Signs a loyalty member in through a chain of asynchronous calls, each started from the previous
 * call's callback: a Gigya policy lookup, a credential login, a JWT request, a backend
 * access-token exchange, and a customer-profile fetch. The profile response decides where the user
 * goes next: home, a one-time registration success screen, sign-up, or email validation. A
 * successful password sign-in can also store the credentials for fingerprint sign-in. Fingerprint
 * sign-in reruns the same chain with a username from preferences and a password returned by the
 * fingerprint helper. One progress dialog, created when the chain starts, is dismissed by
 * whichever branch ends the chain; the credentials, UID, registration token and fingerprint flags
 * are fields shared across all the callbacks.
 */
package com.dratabex.triangle.triangleActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.app.ActivityCompat;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.triangleInterface.FingerPrintCallback;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccessTokenService;
import com.dratabex.triangle.triangleService.CDS_CustomerProfileService;
import com.dratabex.triangle.triangleService.ConfigurationsService;
import com.dratabex.triangle.triangleService.FirebaseTokenPostService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.EditTextListener;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.GigyaRegistrationManager;
import com.dratabex.triangle.triangleUtils.OnSwipeTouchListener;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.ValidationHelper;
import com.dratabex.triangle.triangleUtils.WebViewConstant;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.utils.HandsetDetection;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceCheckBox;
import com.dratabex.triangle.widget.TriangleAdvanceEditText;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.gigya.socialize.GSException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSPluginListener;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, from which it uses mContext, mAdvanceProgressDialog and
 * mAdvanceAlertDialog, none of which are declared here. It serves as the click listener for most
 * of its views and tells them apart by view ID in onClick.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    // Declaration Variables
    private TriangleAdvanceTextView tv_login_help_me_sign_in, tv_login_forget_password, tvLoginPasswordError, mtvLoginUserNameError, tv_login_cancel;
    private TriangleAdvanceTextView mTvSubSequentLoginHeader;
    private TriangleAdvanceTextView mTvSubSequentLoginEmailAddress;
    private ImageView iv_eye_login_password, iv_login_remember_info_icon;
    private TriangleAdvanceEditText metLoginUserName, metLoginPassword;
    private ImageView iv_crimson_tour_step1_img;
    private ImageView iv_triangle_rewards_login_img;
    /**
     * Image and status views inside the fingerprint dialog. They are bound by
     * showFingerPrintOrPasswordDialog and updated by the authentication callbacks in
     * initNewFingerPrint, so that dialog must be built before authentication starts.
     */
    ImageView ivFingerAuth;
    /**
     * Fingerprint helper. It is created only on Android M and later, by onCreate, the touch-ID
     * checkbox, autoReSyncFingerprint or the 403042/401030 login branch, and each of these
     * replaces it with a fresh instance. Callers of init and startFingerPrintAuthenticateProcess
     * expect it to be non-null.
     */
    FingerPrintAuthenticationLoyaltyLogin fingerEncrypt;
    private TriangleAdvanceButton btLoginSignIN;
    private TriangleAdvanceButton bt_Tap_to_show_barcode_button;
    TriangleAdvanceCheckBox login_remember_meCheckBox;
    TriangleAdvanceCheckBox login_touch_idCheckBox;
    TextView fingerprint_status_TextView;
    /**
     * mOpenDialog is shared by the terms dialog and the fingerprint dialog, so a later dismiss
     * acts on whichever of the two was built last.
     */
    Dialog mOpenDialog, mRememberMeOpenDialog;
    private HandsetDetection mHandsetDetection;
    private int PERMISSIONS_REQUEST_STATE = 1;
    /**
     * Credentials for the current attempt. initiateLogin sets them from the text fields;
     * fingerprint sign-in sets them from preferences and the helper's callback. They are read by
     * accounts.login, onceUserAuthenticated, fingerprint enrollment and the sign-up and
     * email-validation intents.
     */
    public String mUserName, mPassword;
    /**
     * True while the password field shows plain text; the eye icon toggles it and swaps its
     * drawable.
     */
    private boolean mEyePassword = false;
    private ImageView mIvSubSequentLoginSwipe;
    private LinearLayout mLLSubSequentLoginSwipe;
    private LinearLayout mLLSubSequentLoginSwipeArea;
    private TextView textEnglish, textFrench;
    /**
     * When true, the next successful password sign-in stores the credentials for fingerprint use
     * and the fingerprint dialog runs in enrollment mode. When false while touchIdStatus is true,
     * onCreate starts fingerprint sign-in at once.
     */
    boolean fingerPrintEnrollment = false;
    boolean HYBRIS_ID_NO_LOYALTY = false;
    private int FAILURE_COUNTER = 0;
    /**
     * User ID from the latest accounts.login response. It is saved to preferences in the success
     * and TFA branches and passed as an extra to email validation.
     */
    String UID = "";
    /**
     * isVerified value from login or finalizeRegistration. When the profile has no loyalty card,
     * it chooses sign-up (true) or email validation (false).
     */
    boolean isEmailVerified = false;
    /**
     * Screen-set fragment currently overlaid on R.id.container, or null. onBackPressed checks it
     * so that back removes the overlay instead of leaving the screen.
     */
    GSPluginFragment pluginFragment;
    /**
     * Registration token from the latest TFA-required response. The TFA screen set's finish
     * handler reads this field rather than its own argument, so it must be set before that screen
     * set opens.
     */
    String regt = "";
    /**
     * Saved touch-ID screen preference for this launch. onCreate clears it when no usable sensor
     * is present.
     */
    boolean touchIdStatus;

    /**
     * Builds the UI, then reconciles the saved touch-ID and enrollment preferences with the
     * device. initUI must come first because the checkbox used below is bound there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initUI();

        fingerPrintEnrollment = TriangleAppPreferences.getInstance().getFingerPrintEnrollmentStatus();
        touchIdStatus = TriangleAppPreferences.getInstance().getTouchIdScreenStatus();

        if (touchIdStatus) {
            login_touch_idCheckBox.setChecked(true);
        }

        // A missing sensor, missing permission or no enrolled finger hides the option and
        // overrides the saved preferences for this screen only; the preferences themselves are not
        // changed.
        if (!fingerPrintSensorExistAndEnrolled()) {
            login_touch_idCheckBox.setVisibility(View.INVISIBLE);
            touchIdStatus = false;
            fingerPrintEnrollment = false;
        }

        // With touch ID on and enrollment pending, only the helper is created here. The
        // fingerprint dialog then waits until a password sign-in succeeds, when
        // onceProfileAPICalled calls init with the typed password.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && touchIdStatus) {
            fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
            if (!fingerPrintEnrollment) {
                // Sign-in mode: init receives an empty password, unlike the enrollment calls in
                // onceProfileAPICalled, which pass mPassword. A successful scan continues in
                // initNewFingerPrint's callback with the password the helper returns.
                fingerEncrypt.init(getApplicationContext(), fingerPrintEnrollment, "");
                initNewFingerPrint();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen name every time the activity returns to the foreground, not only when it
        // is first created.
        FirebaseAnalyticsUtil.setScreenFragmentName(LoginActivity.this, FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_SUB_LOYALTY_SIGN_IN, null);
    }

    /**
     * Binds the views, fills the welcome header and email label from the stored user details,
     * wires the listeners and prefills the username. Everything else that reads the checkboxes or
     * error views depends on this having run.
     */
    @Override
    protected void initUI() {
        metLoginUserName = (TriangleAdvanceEditText) findViewById(R.id.et_login_user_name);
        metLoginPassword = (TriangleAdvanceEditText) findViewById(R.id.et_login_password);
        btLoginSignIN = (TriangleAdvanceButton) findViewById(R.id.bt_login_signIN);
        bt_Tap_to_show_barcode_button = (TriangleAdvanceButton) findViewById(R.id.bt_display_barcode_offline_tile_button);
        mtvLoginUserNameError = (TriangleAdvanceTextView) findViewById(R.id.tv_invalid_login_user_name);
        tvLoginPasswordError = (TriangleAdvanceTextView) findViewById(R.id.tv_invalid_login_password);
        tv_login_help_me_sign_in = (TriangleAdvanceTextView) findViewById(R.id.tv_login_help_me_sign_in);
        tv_login_forget_password = (TriangleAdvanceTextView) findViewById(R.id.tv_login_forget_password);
        tv_login_cancel = (TriangleAdvanceTextView) findViewById(R.id.tv_login_cancel);
        iv_crimson_tour_step1_img = (ImageView) findViewById(R.id.iv_crimson_tour_step1_img);
        iv_triangle_rewards_login_img = (ImageView) findViewById(R.id.iv_triangle_rewards_login_img);
        iv_eye_login_password = (ImageView) findViewById(R.id.iv_eye_login_password);
        iv_login_remember_info_icon = (ImageView) findViewById(R.id.iv_login_remember_info_icon);
        login_remember_meCheckBox = (TriangleAdvanceCheckBox) findViewById(R.id.login_remember_meCheckBox);
        login_touch_idCheckBox = (TriangleAdvanceCheckBox) findViewById(R.id.login_touch_idCheckBox);

        // The font comes from the app's assets and is applied to the floating labels of both input
        // layouts.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato_Regular.ttf");

        TextInputLayout tilUserName = (TextInputLayout) findViewById(R.id.til_sign_in_username);
        TextInputLayout tilPassword = (TextInputLayout) findViewById(R.id.til_sign_in_password);
        checkUserDetailsExist();

        tilUserName.setTypeface(font);
        tilPassword.setTypeface(font);

        mTvSubSequentLoginHeader = (TriangleAdvanceTextView) findViewById(R.id.tv_sub_sequent_login_header);
        // Example: stored details with firstName "X" produce the localized welcome string followed
        // by " X!". Absent or unreadable details leave the name empty, so the header ends in " !".
        String consumerName = getString(R.string.welcome) + " " + displayCustomerFirstName() + "!";
        mTvSubSequentLoginHeader.setText(consumerName);

        mTvSubSequentLoginEmailAddress = (TriangleAdvanceTextView) findViewById(R.id.tv_sub_sequent_login_email_address);

        // displayLastLoginEmailAddress returns an empty string when the stored details are
        // missing, are not valid JSON, or lack an email field.
        String strEmailAddress = displayLastLoginEmailAddress();
        if (strEmailAddress != null) {
            mTvSubSequentLoginEmailAddress.setText(strEmailAddress);
        }

        mIvSubSequentLoginSwipe = (ImageView) findViewById(R.id.iv_sub_sequent_login_swipe);
        mIvSubSequentLoginSwipe.setOnClickListener(this);
        mLLSubSequentLoginSwipeArea = (LinearLayout) findViewById(R.id.ll_bt_sub_sequent_login_swipe_area);
        mLLSubSequentLoginSwipe = (LinearLayout) findViewById(R.id.ll_bt_sub_sequent_login_swipe);
        mLLSubSequentLoginSwipe.setOnClickListener(this);

        // A swipe up anywhere in this area opens the offline barcode screen, as do taps on the
        // swipe image and on its layout.
        mLLSubSequentLoginSwipeArea.setOnTouchListener(new OnSwipeTouchListener(LoginActivity.this) {
            @Override
            public void onSwipeUp() {
                displayOfflineBarcodeActivity();
            }
        });

        login_touch_idCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_SUB_LOYALTY_SIGN_IN, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SUB_LOYALTY_SIGN_IN_BIO, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_SUB_LOYALTY_SIGN_IN);
                // Ticking the box sets both preferences and the in-memory flag, so the next
                // successful password sign-in enrolls, and creates a fresh helper on Android M+.
                // Unticking clears both preferences and the flag but keeps any existing helper.
                if (login_touch_idCheckBox.isChecked()) {
                    TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
                    TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
                    fingerPrintEnrollment = true;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
                    }
                } else {
                    fingerPrintEnrollment = false;
                    TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                    TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
                }
            }
        });
        login_remember_meCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logs the tap. The remember-me choice is read from the checkbox later, when
                // the access token and profile are requested and in setStatusAndOthers.
                FirebaseAnalyticsUtil.logEvent(LoginActivity.this,
                        FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_SIGN_IN_REMEBER_ME,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_SIGN_IN_REMEBER_ME);
                if (login_remember_meCheckBox.isChecked()) {

                } else {

                }
            }
        });
        // Set On Click Listener properties to different view on this screen
        bt_Tap_to_show_barcode_button.setOnClickListener(this);
        tv_login_help_me_sign_in.setOnClickListener(this);
        iv_eye_login_password.setOnClickListener(this);
        iv_login_remember_info_icon.setOnClickListener(this);
        btLoginSignIN.setOnClickListener(this);
        tv_login_forget_password.setOnClickListener(this);
        tv_login_cancel.setOnClickListener(this);

        // EditText Listeners
        metLoginUserName.addTextChangedListener(new EditTextListener(mtvLoginUserNameError, metLoginUserName, getResources().getString(R.string.message_mandetory)));
        metLoginPassword.addTextChangedListener(new EditTextListener(tvLoginPasswordError, metLoginPassword, getResources().getString(R.string.message_mandetory)));

        // Prefill rule: a non-empty stored email fills the username and moves focus to the
        // password, whether or not remember-me is on. With no stored email, the username copies
        // the trimmed text of the email label. Remember-me only decides whether the checkbox
        // starts ticked.
        String lastLoginEmail = displayLastLoginEmailAddress();
        if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
            login_remember_meCheckBox.setChecked(true);
            if (lastLoginEmail.length() > 0) {
                metLoginUserName.setText(lastLoginEmail);
                metLoginPassword.requestFocus();
            } else {
                metLoginUserName.setText(mTvSubSequentLoginEmailAddress.getText().toString().trim());
            }
        } else if (lastLoginEmail.length() > 0) {
            metLoginUserName.setText(lastLoginEmail);
            metLoginPassword.requestFocus();
        } else {
            metLoginUserName.setText(mTvSubSequentLoginEmailAddress.getText().toString().trim());
        }
        // displaySwithcAccount sets the cancel label to the switch-account string, which onClick
        // checks before opening the card carousel.
        setToShowBankSecondarySignInScreen();
        displaySwithcAccount();
    }

    /**
     * Stores the current Firebase token when one exists, so FireBaseTokenPost later finds a
     * registration ID, then creates the handset detector.
     */
    @Override
    protected void setupData() {
        /*Saving Fire base Token*/
        saving_fire_base_Token();

        mHandsetDetection = new HandsetDetection();
    }

    @Override
    public void onClick(View view) {
        // Switch case for click on different view's
        switch (view.getId()) {
            case R.id.iv_eye_login_password:
                // The toggle only works once the field holds non-whitespace text. After each
                // input-type change the cursor is put back at the end. The hidden state shows
                // ic_eye_visible and the visible state shows ic_eye.
                boolean isPasswordDigitPresent = (metLoginPassword.getText().toString().trim().length() > 0);
                if (isPasswordDigitPresent) {
                    if (mEyePassword) {
                        metLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        iv_eye_login_password.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_visible, null));
                        mEyePassword = false;
                    } else {
                        metLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        iv_eye_login_password.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye, null));
                        mEyePassword = true;
                    }
                }
                break;

            case R.id.iv_login_remember_info_icon:
                showRememberMeDialog();
                break;

            case R.id.bt_login_signIN:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_SUB_LOYALTY_SIGN_IN, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SUB_LOYALTY_SIGN_IN_SIGN_IN_BUTTON, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_SUB_LOYALTY_SIGN_IN);

                //Check users terms & condition are accepted or not
                if (TriangleAppPreferences.getInstance().isTermsAndConditionAccepted()) {
                    FAILURE_COUNTER++;
                    initiateLogin();
                } else {
                    openTermsAndConditionsDialog(true);
                }
                break;

            case R.id.bt_display_barcode_offline_tile_button:
                displayOfflineBarcodeActivity();
                break;

            case R.id.tv_login_help_me_sign_in:
                break;

            case R.id.tv_login_forget_password:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_SUB_LOYALTY_SIGN_IN, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SUB_LOYALTY_SIGN_IN_LOYALTY_FORGOT_PASSWORD, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_SUB_LOYALTY_SIGN_IN);
                openForgetPasswordActivity();
                break;

            case R.id.ll_bt_sub_sequent_login_swipe:
                displayOfflineBarcodeActivity();
                break;

            case R.id.iv_sub_sequent_login_swipe:
                displayOfflineBarcodeActivity();
                break;

            // Opens the carousel only while the label reads the switch-account text, compared
            // ignoring case; displaySwithcAccount sets that text in initUI.
            case R.id.tv_login_cancel:
                String strCancel = getString(R.string.switch_account);
                if (tv_login_cancel.getText().toString().equalsIgnoreCase(strCancel)) {
                    showHybrisCorouselScreen();
                }
                break;
        }
    }

    /**
     * Opens the card carousel at the loyalty-login position with FLAG_ACTIVITY_CLEAR_TOP, then
     * finishes this screen.
     */
    public void showHybrisCorouselScreen() {
        Intent intent = new Intent(mContext, CIAMCardCarouselActivity.class);
        intent.putExtra("carouselPosition", "hybrislogin");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        mContext.finish();
    }

    /**
     * Entry point for password sign-in. It reads the trimmed credentials, validates them, and
     * starts the configuration check and the login chain only when both fields pass.
     */
    final void initiateLogin() {
        mtvLoginUserNameError.setVisibility(View.GONE);
        tvLoginPasswordError.setVisibility(View.GONE);
        mUserName = metLoginUserName.getText().toString().trim();
        mPassword = metLoginPassword.getText().toString().trim();
        // Whatever the validators display, each failing branch hides the other field's error, so
        // only one field's error can remain: the username's when both fail, with focus moved to
        // the username.
        if (!ValidationHelper.checkEmailValidator(metLoginUserName, mtvLoginUserNameError, this) && !ValidationHelper.checkPassWordValidator(metLoginPassword, tvLoginPasswordError, this)) {
            metLoginUserName.requestFocus();
            tvLoginPasswordError.setVisibility(View.GONE);
        } else if (!ValidationHelper.checkEmailValidator(metLoginUserName, mtvLoginUserNameError, this)) {
            tvLoginPasswordError.setVisibility(View.GONE);
        } else if (!ValidationHelper.checkPassWordValidator(metLoginPassword, tvLoginPasswordError, this)) {
            mtvLoginUserNameError.setVisibility(View.GONE);
        } else {
            // An unticked touch-ID box at this point clears both enrollment preferences and the
            // flag. This keeps a request left over from an earlier tick from storing this
            // password.
            if (!login_touch_idCheckBox.isChecked()) {
                fingerPrintEnrollment = false;
                TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
            }
            // Marks the attempt as password-based. This static flag selects the analytics events
            // and the 403042/401030 handling in the login callback.
            CommonMethods.LoginViaFingerprint = false;
            // Both requests start together. The configuration result never holds up the login
            // chain; it only shows the update dialog when it reports true.
            retrieveConfigurations();
            accountsGetPolicies();
        }
    }

    /**
     * First link of the chain. It shows the progress dialog that later steps dismiss, asks Gigya
     * for the gigyaPlugins policy section, and passes its sessionExpiration on to accounts.login.
     * When offline, it shows only an alert and creates no progress dialog.
     */
    public void accountsGetPolicies() {
        if (DeviceUtility.isInternetOn(mContext)) {
            try {
                mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
                mAdvanceProgressDialog.setMessage(R.string.processing_please_wait);
                mAdvanceProgressDialog.show();
                JSONObject jsonObjParams = new JSONObject();
                try {
                    jsonObjParams.put("sections", "gigyaPlugins");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSONObject exists only to produce the parameter string that GSObject is
                // built from.
                GSObject params = new GSObject(jsonObjParams.toString());
                GSResponseListener listener = new GSResponseListener() {
                    @Override
                    public void onGSResponse(String method,
                                             GSResponse response,
                                             Object context) {
                        try {
                            // Example: a response of {"gigyaPlugins":{"sessionExpiration":"3600"}}
                            // logs in with 3600. Any other shape, or a non-zero error code, uses
                            // the default in the else branches.
                            if (response.getErrorCode() == 0) {
                                JSONObject jsonResponse = new JSONObject(response.getResponseText().toString());
                                if (jsonResponse.has("gigyaPlugins")) {
                                    JSONObject jsonGigyaPluginsResponse = jsonResponse.getJSONObject("gigyaPlugins");
                                    if (jsonGigyaPluginsResponse.has("sessionExpiration")) {
                                        String strSessionExpiration = jsonGigyaPluginsResponse.getString("sessionExpiration");
                                        customerSignInGigyaGetUID(strSessionExpiration);
                                    } else {
                                        // Fallback of 7200 seconds (two hours), used when the
                                        // policy response lacks gigyaPlugins or sessionExpiration,
                                        // or the policy call returns a non-zero error code.
                                        customerSignInGigyaGetUID("7200");
                                    }
                                } else {
                                    customerSignInGigyaGetUID("7200");
                                }
                            } else {
                                customerSignInGigyaGetUID("7200");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdvanceProgressDialog.dismiss();
                        }
                    }
                };
                GSAPI.getInstance().sendRequest("accounts.getPolicies", params, listener, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
            mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.no_internet_connection));
            mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAdvanceAlertDialog.dismiss();
                }
            });
            mAdvanceAlertDialog.show();
        }
    }

    /**
     * Resumes a login after a screen set finishes, using that screen set's registration token. It
     * opens its own progress dialog because callers dismissed the earlier one before showing the
     * screen set. Success continues with getJWT like a normal login; 403100 and 403101/403102
     * reopen the matching screen set with this response's token, so the cycle can repeat until
     * another code arrives.
     */
    public void accountsfinalizeRegistration(String strRegToken) {
        try {
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.processing_please_wait);
            mAdvanceProgressDialog.show();
            JSONObject jsonObjParams = new JSONObject();
            try {
                jsonObjParams.put("regToken", strRegToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GSObject params = new GSObject(jsonObjParams.toString());
            GSResponseListener listener = new GSResponseListener() {
                @Override
                public void onGSResponse(String method,
                                         GSResponse response,
                                         Object context) {
                    try {
                        if (response.getErrorCode() == 0) {
                            isEmailVerified = response.getBool("isVerified", false);
                            customerSignInGigyaGetJWT();
                        } else if (response.getErrorCode() == 403100) {
                            mAdvanceProgressDialog.dismiss();
                            // The password-change token goes straight to the screen set, whose
                            // finish handler keeps its own copy of it.
                            String strRegToken = response.getString("regToken", "");
                            showGigyaPasswordChangeScreenSet(strRegToken);
                        } else if (response.getErrorCode() == 403101 || response.getErrorCode() == 403102) {
                            mAdvanceProgressDialog.dismiss();
                            String strRegToken = response.getString("regToken", "");
                            // Kept in regt because the TFA screen set's finish handler reads that
                            // field when it calls back here.
                            regt = strRegToken;
                            showCIAMTFAScreenset(regt);
                        } else {
                            mAdvanceProgressDialog.dismiss();
                            CommonMethods.getInstance().signInErrorHandle(mContext, response.getErrorCode(), response.getErrorMessage(),
                                    FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_FINALZE_REGISTRATION, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_GIGYA_TFA_FINALIZE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            GSAPI.getInstance().sendRequest("accounts.finalizeRegistration", params, listener, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overlays the Gigya TFA verification screen on R.id.container, in French when the stored
     * locale contains "fr" and in English otherwise. Only a hide event with reason "finished" is
     * acted on; error, load and other hide events do nothing, and back removes the overlay through
     * onBackPressed.
     */
    public void showCIAMTFAScreenset(String strRegToken) {
        GSObject params = new GSObject();
        params.put("screenSet", "CIAM-LoginSignIn");
        params.put("startScreen", "gigya-tfa-verification-screen");
        params.put("regToken", strRegToken);

        if (AppPreference.getInstance().getLocale().contains("fr")) {
            params.put("lang", "fr");
        } else {
            params.put("lang", "en");
        }

        pluginFragment = GSPluginFragment.newInstance("accounts.screenSet", params);
        pluginFragment.setPluginListener(new GSPluginListener() {
            @Override
            public void onEvent(GSPluginFragment fragment, GSObject event) {
                try {
                    if (event.getString("eventName").equalsIgnoreCase("hide") && event.getString("reason").equalsIgnoreCase("finished")) {
                        // The fragment is removed and the field cleared before finalizing, so
                        // onBackPressed no longer treats the overlay as open.
                        mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
                        pluginFragment = null;
                        FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_LOYALTY_SIGN_IN_TFA_SUCCESSFULL, null);
                        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_LOYALTY_SIGN_IN_TFA_SUCCESSFULL, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SIGN_IN_TFA_SUCCESSFULL, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_TFA_SUCCESSFUL);
                        accountsfinalizeRegistration(regt);
                    }
                } catch (GSException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(GSPluginFragment pluginFragment, GSObject error) {

            }

            @Override
            public void onLoad(GSPluginFragment pluginFragment, GSObject event) {

            }
        });
        mContext.getSupportFragmentManager().beginTransaction().add(R.id.container, pluginFragment, "screenSet").commit();
    }

    /**
     * Logs in with mUserName, mPassword and the given session expiration after logging out the
     * previous Gigya session. The listener branches on the error code. 0 stores UID and
     * isVerified, then requests a JWT. 403101/403102 open TFA. 403100 opens password change.
     * 403042/401030 adjust fingerprint state, then report the error. Any other code checks
     * isVerified in the body.
     */
    public void customerSignInGigyaGetUID(String strSessionExpiration) {
        if (DeviceUtility.isInternetOn(mContext)) {
            GigyaRegistrationManager.getInstance().logout();
            JSONObject jsonObjLogin = new JSONObject();
            try {
                jsonObjLogin.put("loginID", mUserName);
                jsonObjLogin.put("password", mPassword);
                jsonObjLogin.put("sessionExpiration", strSessionExpiration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                GSObject params = new GSObject(jsonObjLogin.toString());
                GSResponseListener listener = new GSResponseListener() {
                    @Override
                    public void onGSResponse(String method, GSResponse response, Object context) {
                        if (response != null) {
                            try {
                                if (response.getErrorCode() == 0) {
                                    FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                                    // LoginViaFingerprint only decides which analytics event
                                    // records the successful credential check.
                                    if (CommonMethods.LoginViaFingerprint) {
                                        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                                                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_BIOMETRIC_CREDENTIAL_ACCOUNTS_LOGIN_200,
                                                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_BIOMETRIC_CREDENTIAL_ACCOUNTS_LOGIN_200,
                                                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_CREDENTIALS_AUTHENTICATED);
                                    } else {
                                        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                                                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_BUTTON_CREDENTIAL_ACCOUNTS_LOGIN_200,
                                                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_BUTTON_CREDENTIAL_ACCOUNTS_LOGIN_200,
                                                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_CREDENTIALS_AUTHENTICATED);
                                    }

                                    // UID is kept in the field, for email validation, and in
                                    // preferences.
                                    UID = response.getString("UID", "");
                                    TriangleAppPreferences.getInstance().setGigyaUID(UID);
                                    isEmailVerified = response.getBool("isVerified", false);
                                    customerSignInGigyaGetJWT();
                                } else if (response.getErrorCode() == 403101 || response.getErrorCode() == 403102) {
                                    FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                                    FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                                            FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403101_OR_403102,
                                            FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403101_OR_403102, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_TFA_NEEDED);
                                    mAdvanceProgressDialog.dismiss();
                                    // The UID is saved here too, because the account is already
                                    // identified even though verification is still pending.
                                    UID = response.getString("UID", "");
                                    TriangleAppPreferences.getInstance().setGigyaUID(UID);
                                    String strRegToken = response.getString("regToken", "");
                                    regt = strRegToken;
                                    showCIAMTFAScreenset(regt);
                                } else if (response.getErrorCode() == 403100) {
                                    FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                                    FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                                            FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100,
                                            FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_LOYALTY_SIGNIN_PASSWORD_CHANGE_NEEDED);
                                    mAdvanceProgressDialog.dismiss();
                                    String strRegToken = response.getString("regToken", "");
                                    showGigyaPasswordChangeScreenSet(strRegToken);
                                } else if (response.getErrorCode() == 403042 || response.getErrorCode() == 401030) {
                                    mAdvanceProgressDialog.dismiss();
                                    // If touch ID was saved as on, enrollment is switched back on,
                                    // so the next successful password sign-in stores fresh
                                    // credentials. Otherwise, if this attempt came from a
                                    // fingerprint, the touch-ID preference and checkbox are
                                    // cleared. In both cases the shared error handler then reports
                                    // the code.
                                    if (TriangleAppPreferences.getInstance().getTouchIdScreenStatus()) {
                                        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
                                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
                                        fingerPrintEnrollment = true;
                                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
                                        }
                                    } else if (CommonMethods.LoginViaFingerprint) {
                                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                                        login_touch_idCheckBox.setChecked(false);
                                    }
                                    CommonMethods.getInstance().signInErrorHandle(mContext, response.getErrorCode(), response.getErrorMessage(),
                                            FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                                } else {
                                    mAdvanceProgressDialog.dismiss();
                                    // For other codes, a body that carries isVerified=false sends
                                    // the user to email validation with this response's UID
                                    // instead of showing an error. An empty body, a body without
                                    // isVerified, or isVerified=true goes to the shared error
                                    // handler.
                                    if (response.getResponseText().toString().length() > 0) {
                                        JSONObject jsonResponse = new JSONObject(response.getResponseText().toString());
                                        if (jsonResponse.has("isVerified")) {
                                            isEmailVerified = response.getBool("isVerified", false);
                                            if (!isEmailVerified) {
                                                UID = response.getString("UID", "");
                                                showEmailValidation();
                                            } else {
                                                CommonMethods.getInstance().signInErrorHandle(mContext, response.getErrorCode(), response.getErrorMessage(),
                                                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                                            }
                                        } else {
                                            CommonMethods.getInstance().signInErrorHandle(mContext, response.getErrorCode(), response.getErrorMessage(),
                                                    FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                                        }
                                    } else {
                                        CommonMethods.getInstance().signInErrorHandle(mContext, response.getErrorCode(), response.getErrorMessage(),
                                                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mAdvanceProgressDialog.dismiss();
                            }
                        }
                    }
                };
                GSAPI.getInstance().sendRequest("accounts.login", params, listener, null);
            } catch (Exception e) {
                e.printStackTrace();
                mAdvanceProgressDialog.dismiss();
            }
        } else {
            // Expects mAdvanceProgressDialog to exist already, as accountsGetPolicies creates it
            // before calling here. It is dismissed and the no-connection alert is shown instead.
            mAdvanceProgressDialog.dismiss();
            mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
            mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.no_internet_connection));
            mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAdvanceAlertDialog.dismiss();
                }
            });
            mAdvanceAlertDialog.show();
        }
    }

    /**
     * Requests a Gigya ID token, passing 900 as the expiration parameter. The token is persisted,
     * copied into the static CIAM header, and exchanged for a backend token. getAccessToken and
     * fetchProfileDetails call this again on authorization failures, which reruns the exchange
     * with the new token.
     */
    public void customerSignInGigyaGetJWT() {
        try {
            JSONObject jsonObjParams = new JSONObject();
            try {
                jsonObjParams.put("expiration", "900");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GSObject params = new GSObject(jsonObjParams.toString());
            GSResponseListener listener = new GSResponseListener() {
                @Override
                public void onGSResponse(String method, GSResponse response, Object context) {
                    try {
                        if (response.getErrorCode() == 0) {
                            String strIDToken = response.getString("id_token", "");
                            TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(strIDToken);
                            CIAMCommonHeader.GIGYA_TOKEN = strIDToken;
                            getAccessToken(strIDToken);
                        } else if (response.getErrorCode() == 403100) {
                            mAdvanceProgressDialog.dismiss();
                            CommonMethods.getInstance().showChangePasswordAlert(mContext, getResources().getString(R.string.password_change_alert), response.getErrorCode());
                        } else {
                            mAdvanceProgressDialog.dismiss();
                            CommonMethods.getInstance().signInErrorHandle(mContext, response.getErrorCode(), response.getErrorMessage(),
                                    FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_GET_JWT, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                        }
                    } catch (Exception e) {
                        mAdvanceProgressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            };
            GSAPI.getInstance().sendRequest("accounts.getJWT", params, listener, null);
        } catch (Exception e) {
            mAdvanceProgressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Exchanges the JWT for a backend token, sending the remember-me choice. The token is stored
     * in the static CommonMethods.CDS_TOKEN. onceUserAuthenticated then resets per-user data, and
     * the profile is fetched with the same JWT.
     */
    public void getAccessToken(final String jwtToken) {
        JSONObject json = new JSONObject();
        try {
            json.put("rememberMe", login_remember_meCheckBox.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new AccessTokenService().getResponse(jwtToken, json.toString(), this, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String responseCodeType) {
                try {
                    FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_SERVICE, null);
                    FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                            FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_ACCESS_TOKEN_200);
                    // A body without a "token" field throws JSONException, which ends the chain
                    // with only the dialog dismissed.
                    JSONObject jsonObjCDSToken = new JSONObject(response);
                    CommonMethods.CDS_TOKEN = jsonObjCDSToken.getString("token");
                    onceUserAuthenticated();

                    fetchProfileDetails(jwtToken);

                } catch (JSONException e) {
                    mAdvanceProgressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                // Failures are checked in order. Codes accepted by ValidateGigyaAuthorization, and
                // 401 or 403, request a new JWT, which calls back into this method. 500 retries
                // with the same JWT each time it occurs. 3 shows the email alert. 2 only
                // dismisses. 5, 501, 502 and 503 show the server-error alert. Anything else goes
                // to the access-token handler.
                if (CommonMethods.ValidateGigyaAuthorization(errorCode)) {
                    customerSignInGigyaGetJWT();
                } else if (errorCode == 500) {
                    getAccessToken(jwtToken);
                } else if (errorCode == 401 || errorCode == 403) {
                    customerSignInGigyaGetJWT();
                } else if (errorCode == 3) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().showErrorEmailAlert(mContext, errorMessage, errorCode);
                } else if (errorCode == 2) {
                    mAdvanceProgressDialog.dismiss();
                } else if (errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().show500SeriesErrorHandleAlert(mContext, errorMessage, LoginActivity.this, errorCode);
                } else {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().accessTokenErrorHandle(mContext, errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Fetches the profile with the JWT and the remember-me choice, then routes on it. A loyalty
     * object with cardNumber goes to onceProfileAPICalled. A missing loyalty object or card number
     * goes to sign-up when the email is verified, and to email validation otherwise. Failures are
     * routed as in getAccessToken, except that 500 refetches the profile.
     */
    public void fetchProfileDetails(final String jwtToken) {
        new CDS_CustomerProfileService().getResponse(mContext, login_remember_meCheckBox.isChecked(), jwtToken, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String responseCodeType) {
                // The dialog is dismissed before parsing, so every success path ends with the
                // progress indicator gone.
                mAdvanceProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("loyalty")) {
                        if (jsonObject.getJSONObject("loyalty").has("cardNumber")) {
                            onceProfileAPICalled(response);
                        } else {
                            // A verified account without a card has its remember-me state saved
                            // before sign-up opens; the email-validation path saves nothing.
                            if (isEmailVerified) {
                                mAdvanceProgressDialog.dismiss();
                                setStatusAndOthers();
                                openSignUpActivity();
                            } else {
                                showEmailValidation();

                            }
                        }
                    } else {
                        if (isEmailVerified) {
                            mAdvanceProgressDialog.dismiss();
                            setStatusAndOthers();
                            openSignUpActivity();
                        } else {
                            showEmailValidation();
                        }
                    }
                } catch (JSONException e1) {
                    mAdvanceProgressDialog.dismiss();
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                if (CommonMethods.ValidateGigyaAuthorization(errorCode)) {

                    customerSignInGigyaGetJWT();

                } else if (errorCode == 500) {
                    fetchProfileDetails(jwtToken);
                } else if (errorCode == 401 || errorCode == 403) {
                    customerSignInGigyaGetJWT();

                } else if (errorCode == 3) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().showErrorEmailAlert(mContext, errorMessage, errorCode);
                } else if (errorCode == 2) {
                    mAdvanceProgressDialog.dismiss();
                } else if (errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().show500SeriesErrorHandleAlert(mContext, errorMessage, LoginActivity.this, errorCode);
                } else {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().accessTokenErrorHandle(mContext, errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Runs after the access token arrives and before the profile fetch. Example: if the last login
     * email was user A's and mUserName is user B's, stored wallet messages are deleted, the sync
     * time is reset to "", and the default card becomes OTHER because a previous user existed. A
     * first login, with an empty last email, skips the card step. Emails are compared ignoring
     * case, and first-time login is cleared in every case.
     */
    final void onceUserAuthenticated() {
        if (!mUserName.equalsIgnoreCase(TriangleAppPreferences.getInstance().getLastLoginEmaildID())) {
            WalletService
                    .getExistingInstance()
                    .deleteAllMessages();
            TriangleAppPreferences.getInstance().setLastServerSyncTime("");

            if (TriangleAppPreferences.getInstance().getLastLoginEmaildID().length() > 0) {
                TriangleAppPreferences.getInstance().set_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER("OTHER");
            }
        }
        TriangleAppPreferences.getInstance().setFirstTimeLoginRequired(false);
    }

    /**
     * Before routing, records loyalty as the last login type and mUserName as the last email,
     * posts the push token, and saves the remember-me state. A mergeStatus of PENDING only shows
     * the pending-merge alert and stays on this screen. Otherwise both branches follow the same
     * rules: a requested enrollment stores the username and starts the fingerprint dialog; a
     * matching new registration opens the success screen; any other user goes home; and no loyalty
     * object means sign-up.
     */
    final void onceProfileAPICalled(String strResponse) {
        TriangleAppPreferences.getInstance().setLastLoginWas(CommonMethods.LAST_LOGIN_LOYALTY);
        TriangleAppPreferences.getInstance().setLastLoginEmaildID(mUserName);
        /*Post the Firebase token*/
        FireBaseTokenPost();
        setStatusAndOthers();
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            if (jsonObject.has("mergeStatus")) {
                if (jsonObject.getString("mergeStatus").equals("PENDING")) {
                    showAlertDialog();
                } else {
                    if (jsonObject.has("loyalty")) {
                        if (fingerPrintEnrollment) {
                            save_LastLoyaltyLoginUserNameUsingFingerPrint("", mUserName);
                            // Enrollment passes the password just verified by the server to the
                            // helper, then shows the fingerprint dialog in enrollment mode.
                            fingerEncrypt.init(getApplicationContext(), fingerPrintEnrollment, mPassword);
                            initNewFingerPrint();
                        } else {
                            // The success screen is shown only for the account just registered.
                            // The username must equal the stored registration username with its
                            // flag set, and both are cleared here so later sign-ins go home.
                            if (mUserName.equals(TriangleAppPreferences.getInstance().getNewRegistrationUserName())
                                    && TriangleAppPreferences.getInstance().isNewRegistrationUserState()) {
                                String cardNumber;
                                try {
                                    cardNumber = jsonObject.getJSONObject("loyalty").getString("cardNumber");
                                } catch (JSONException e) {
                                    // something went wrong: print the error
                                    e.printStackTrace();
                                    // A missing card number still opens the success screen, with
                                    // an empty number.
                                    cardNumber = "";
                                }
                                TriangleAppPreferences.getInstance().setNewRegistrationUserState(false);
                                TriangleAppPreferences.getInstance().setNewRegistrationUserName("");
                                openTriangleSuccessActivity(cardNumber);
                            } else {
                                showHome(mUserName, mPassword);
                            }
                        }
                    } else {
                        openSignUpActivity();
                    }
                }
            } else {
                if (jsonObject.has("loyalty")) {
                    if (fingerPrintEnrollment) {
                        save_LastLoyaltyLoginUserNameUsingFingerPrint("", mUserName);
                        fingerEncrypt.init(getApplicationContext(), fingerPrintEnrollment, mPassword);
                        initNewFingerPrint();
                    } else {
                        if (mUserName.equals(TriangleAppPreferences.getInstance().getNewRegistrationUserName())
                                && TriangleAppPreferences.getInstance().isNewRegistrationUserState()) {
                            String cardNumber;
                            try {
                                cardNumber = jsonObject.getJSONObject("loyalty").getString("cardNumber");
                            } catch (JSONException e) {
                                // something went wrong: print the error
                                e.printStackTrace();
                                cardNumber = "";
                            }
                            TriangleAppPreferences.getInstance().setNewRegistrationUserState(false);
                            TriangleAppPreferences.getInstance().setNewRegistrationUserName("");
                            openTriangleSuccessActivity(cardNumber);
                        } else {
                            showHome(mUserName, mPassword);
                        }
                    }
                } else {
                  /*No card number*/
                    openSignUpActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches store the username as the last remember-me username; only the remember-me
     * status differs. A ticked box also turns off the default-login-screen preference.
     */
    final void setStatusAndOthers() {
        if (login_remember_meCheckBox.isChecked()) {
            TriangleAppPreferences.getInstance().setLastRememberMeLoginUsername(mUserName);
            TriangleAppPreferences.getInstance().setRememberMeStatus(true);
            TriangleAppPreferences.getInstance().setDefaultLoginScreen(false);
        } else {
            TriangleAppPreferences.getInstance().setLastRememberMeLoginUsername(mUserName);
            TriangleAppPreferences.getInstance().setRememberMeStatus(false);
        }
    }

    /**
     * The cookies ID is saved exactly as given; the calls in this screen pass an empty string.
     */
    private void save_LastLoyaltyLoginUserNameUsingFingerPrint(String cookies_Id, String username) {
        TriangleAppPreferences.getInstance().setLoyaltyLoginCookiesID(cookies_Id);
        TriangleAppPreferences.getInstance().setLastLoyaltyLoginUserName(username);
    }

    /**
     * Opens the forgot-password page in French when the stored locale contains "fr", and in
     * English otherwise.
     */
    private void openForgetPasswordActivity() {
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://loyalty-portal.example/fr/mot-de-passe-oublie.html", mContext);
        } else {
            WebViewConstant.openUrl("https://loyalty-portal.example/en/forgot-password.html", mContext);
        }
    }

    /**
     * Starts sign-up with HasNoHybrisID set and the current email and password as extras. Unlike
     * homeScreen, it does not finish this activity.
     */
    final void openSignUpActivity() {
        Intent i = new Intent(LoginActivity.this, com.dratabex.triangle.triangleActivity.SignUpActivity.class);
        i.putExtra("HasNoHybrisID", true);
        i.putExtra("email", mUserName);
        i.putExtra("password", mPassword);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Passes the UID from the latest login response. Like sign-up, it leaves this activity
     * unfinished.
     */
    final void showEmailValidation() {
        Intent i = new Intent(LoginActivity.this, EmailValidationActivity.class);
        i.putExtra("HasNoHybrisID", true);
        i.putExtra("email", mUserName);
        i.putExtra("UID", UID);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    // Opens the home screen
    final void showHome(String loginUserName, String loginPassword) {
        homeScreen();
    }

    /**
     * Opens the tab host with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen, so back does not
     * return to sign-in.
     */
    public void homeScreen() {
        Intent intent = new Intent(LoginActivity.this, com.dratabex.triangle.triangleActivity.TriangleTabHostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the terms dialog in mOpenDialog with the English link underlined. Accept continues
     * with initiateLogin when isLogin is true, and with sign-up otherwise. Cancel only closes the
     * dialog. The two language labels switch which link is underlined.
     */
    private void openTermsAndConditionsDialog(final Boolean isLogin) {
        mOpenDialog = new Dialog(LoginActivity.this);
        mOpenDialog.setContentView(R.layout.dialog_admin_terms_condition);
        Window window = mOpenDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Button btnAccept = (Button) mOpenDialog.findViewById(R.id.bt_tc_accept);
        TextView btnCancel = (TextView) mOpenDialog.findViewById(R.id.tv_tc_cancel);
        textEnglish = (TextView) mOpenDialog.findViewById(R.id.tv_tc_english);
        textFrench = (TextView) mOpenDialog.findViewById(R.id.tv_tc_freanch);
        setEnglishText();
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
                // Acceptance is stored before continuing, so the next sign-in tap skips this
                // dialog.
                TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(true);
                if (isLogin)
                    initiateLogin();
                else
                    openSignUpActivity();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();

            }
        });
        mOpenDialog.show();

        textEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEnglishText();
            }
        });

        textFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrenchText();
            }
        });
    }

    final void setEnglishText() {
        // Masking out the underline flag on the other label removes its underline and keeps its
        // other flags.
        textEnglish.setPaintFlags(textEnglish.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textEnglish.setText(R.string.txt_terms_and_conditions_link_english);
        textFrench.setPaintFlags((textFrench.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
        textFrench.setText(R.string.txt_terms_and_conditions_link_french);
    }

    /**
     * Underlines the French label and removes the underline from the English one, keeping its
     * other paint flags and adding dither. Only the French label's text is reset.
     */
    final void setFrenchText() {
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.txt_terms_and_conditions_link_french);
        textEnglish.setPaintFlags((textEnglish.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
    }

    /**
     * Shows the fingerprint dialog first, because it binds the image and status views the helper
     * receives. On success in enrollment mode, the password was just verified, so the user goes
     * home. Otherwise the attempt is marked as fingerprint-based, and the full chain restarts with
     * the stored username and the password returned by the helper.
     */
    public void initNewFingerPrint() {
        showFingerPrintOrPasswordDialog();
        fingerEncrypt.startFingerPrintAuthenticateProcess(ivFingerAuth, fingerprint_status_TextView, fingerPrintEnrollment, new FingerPrintCallback() {
            @Override
            public void onAuthenticationSuccess(String password) {
                mOpenDialog.dismiss();
                ivFingerAuth.setImageResource(R.drawable.ic_fp_40px);
                fingerprint_status_TextView.setText("Fingerprint recognized");
                // The username comes from the stored login-username preference, not from the text
                // field.
                String strUserID = TriangleAppPreferences.getInstance().getLoginUserName();
                // Complete the Process of login
                if (fingerPrintEnrollment) {
                    showHome(mUserName, mPassword);
                } else {
                    CommonMethods.LoginViaFingerprint = true;
                    mUserName = strUserID;
                    mPassword = password;
                    accountsGetPolicies();
                }
            }

            @Override
            public void onAuthenticationFail(String failMsg) {
                try {
                    // Example: when the failure message equals the too-many-attempts string, the
                    // dialog closes. autoReSyncFingerprint then sets both preferences back to true
                    // right after they were cleared, so the next password sign-in re-enrolls. Any
                    // other message only updates the icon and status text.
                    if (failMsg.equalsIgnoreCase(getResources().getString(R.string.too_many_incorrect_attempts))) {
                        mOpenDialog.dismiss();
                        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                        autoReSyncFingerprint();
                    } else {
                        ivFingerAuth.setImageResource(R.drawable.ic_fp_40px_without_access);
                        fingerprint_status_TextView.setText(failMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sets both preferences and the enrollment flag to true and creates a fresh helper on Android
     * M+, the same state that ticking the touch-ID box produces.
     */
    public void autoReSyncFingerprint() {
        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
        fingerPrintEnrollment = true;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
        }
    }

    /**
     * The instanceof test also rules out a null helper. After stopping, focus returns to the
     * password field for manual entry.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void stopFingerPrintListen() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerEncrypt instanceof FingerPrintAuthenticationLoyaltyLogin) {
                fingerEncrypt.stopAuth();
                metLoginPassword.requestFocus();
            }
        }
    }

    /**
     * Returns true only on Android M+ with the fingerprint permission granted, a manager present,
     * hardware detected and at least one fingerprint enrolled. Any exception yields false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean fingerPrintSensorExistAndEnrolled() {
        boolean isFingerPrintSensorExist = false;
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
                if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                    if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            isFingerPrintSensorExist = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFingerPrintSensorExist;
    }

    /**
     * Builds the non-cancelable fingerprint dialog into mOpenDialog and binds its image and status
     * views to the fields the callbacks update. In enrollment mode the title changes and the
     * cancel button is hidden, leaving no button to close it. Otherwise, cancel unticks touch ID,
     * stops the helper and closes the dialog.
     */
    private void showFingerPrintOrPasswordDialog() {
        mOpenDialog = new Dialog(LoginActivity.this);
        mOpenDialog.setCancelable(false);
        mOpenDialog.setContentView(R.layout.dialog_my_finger_print);
        mOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = (TextView) mOpenDialog.findViewById(R.id.tv_fingerprint_title);
        fingerprint_status_TextView = (TextView) mOpenDialog.findViewById(R.id.tv_fingerprint_message);
        ivFingerAuth = (ImageView) mOpenDialog.findViewById(R.id.iv_fingerprint);
        Button btCancel = (Button) mOpenDialog.findViewById(R.id.bt_fingerprint_cancel);
        if (fingerPrintEnrollment) {
            textView.setText(getResources().getString(R.string.touch_id_sign_in_via));
            btCancel.setVisibility(View.INVISIBLE);
        }
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unticking here only changes the checkbox; initiateLogin clears the preferences
                // later if the box is still unticked.
                login_touch_idCheckBox.setChecked(false);
                stopFingerPrintListen();
                mOpenDialog.dismiss();

            }
        });
        mOpenDialog.show();
    }

    /**
     * Non-cancelable remember-me info dialog; the OK button and the close icon only dismiss it.
     */
    private void showRememberMeDialog() {
        mRememberMeOpenDialog = new Dialog(LoginActivity.this);
        mRememberMeOpenDialog.setCancelable(false);
        mRememberMeOpenDialog.setContentView(R.layout.dialog_remember_me);
        mRememberMeOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TriangleAdvanceButton dialogButton = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.bt_sign_in_dialog_ok);
        ImageView ivDailogClose = (ImageView) mRememberMeOpenDialog.findViewById(R.id.iv_dailog_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();

            }
        });
        ivDailogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();

            }
        });
        mRememberMeOpenDialog.show();
    }


    /*Alert shown while the account merge is pending*/
    private void showAlertDialog() {
        // The dialog has only an OK button that dismisses it; no navigation follows, so the user
        // stays on the sign-in screen.
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(
                getString(R.string.dialog_title), getResources().getString(
                        R.string.alert_dialog_message));
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdvanceAlertDialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

    public void saving_fire_base_Token() {
        // The token is stored only when non-empty, so an earlier stored value is kept when none is
        // available yet.
        String fireBaseToken = FirebaseInstanceId.getInstance().getToken();
        if(fireBaseToken!=null && fireBaseToken.length()>0){
            AppPreference.getInstance().setGCMRegistrationID(fireBaseToken);
        }
    }

    public void FireBaseTokenPost() {
        // Posts only when a registration ID was stored and push consent is granted; success and
        // failure are both ignored.
        if (AppPreference.getInstance().getGCMRegistrationID().length() > 0) {
            if (TriangleAppPreferences.getInstance().isPushConsentGranted()) {
                new  FirebaseTokenPostService().getResponse(null, "", null, new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String responseString, String responseCodeType) {

                    }

                    @Override
                    public void onFailureResponse(String errorMessage, int errorCode) {

                    }
                });
            }
        }
    }

    /**
     * This Call Open Triangle Success Activity after signup and login
     */

    private void openTriangleSuccessActivity(String cardNumber) {
        // Shows the formatted card number on the success screen and finishes this one.
        Intent i = new Intent(getApplicationContext(), com.dratabex.triangle.triangleActivity.TriangleSuccessActivity.class);
        i.putExtra("loyaltyCardNumber", returnCreditCardNumberFormat(cardNumber));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /*Display Barcode*/
    final void displayOfflineBarcodeActivity() {
        // Shared by the barcode button, the swipe image, the swipe layout and the swipe-up
        // gesture. The barcode screen opens over this one with no_movement as its enter animation
        // and move_down as this screen's exit animation.
        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_SUB_LOYALTY_SIGN_IN, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SUB_LOYALTY_SIGN_IN_DISPLAY_BARCODE, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_SUB_LOYALTY_SIGN_IN);
        startActivity(new Intent(getApplicationContext(), com.dratabex.triangle.triangleActivity.TriangleDisplayBarcodeActivity.class));
        overridePendingTransition(R.anim.no_movement, R.anim.move_down);
    }

    /**
     * credit card
     * Returns formatted credit card numbers  0123 4567 8901 2345
     */
    private String returnCreditCardNumberFormat(String strCreditCardNumberText) {
        StringBuilder sb = new StringBuilder();
        // Only a value of exactly 16 characters is grouped. Any other length, such as 15, is
        // returned unchanged, and null becomes an empty string.
        if (strCreditCardNumberText != null) {
            if (strCreditCardNumberText.length() == 16) {
                sb = new StringBuilder(strCreditCardNumberText);
                // Each insert shifts later characters right, so stepping by 5 lands after every
                // fourth digit. For 16 characters, spaces go in at 4, 9 and 14, giving 19
                // characters; the loop then stops because 19 is not less than 19.
                for (int i = 4; i < sb.length(); i += 5) {
                    sb.insert(i, " ");
                }
            } else {
                sb = new StringBuilder(strCreditCardNumberText);
            }
        } else {
            sb = new StringBuilder("");
        }
        return sb.toString();
    }

    private void checkUserDetailsExist() {
        if (TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS().length() > 0) {
            fetchCustomerCardNumber();
        }
    }

    /**
     * Reads loyalty.cardNumber from the stored logged-in user JSON; missing or unparsable data
     * yields an empty string.
     */
    public String fetchCustomerCardNumber() {
        String cardNumber = "";
        String jsonString = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            JSONObject jObject = new JSONObject(jsonString);
            JSONObject loyaltyObject = jObject.getJSONObject("loyalty");
            String cardNumber1 = loyaltyObject.getString("cardNumber");
            cardNumber = cardNumber1;
        } catch (JSONException je) {
            // something went wrong: print the error
            je.printStackTrace();
        }
        return cardNumber;
    }

    public void checkBankLoginSessionExist() {
        // Hides the switch-account option only when all four conditions hold: the MAS state equals
        // 3, no secondary login is required, MAS has a current user, and that user is
        // authenticated.
        if (MAS.getState(mContext) == 3 && !isbankAccountLogin() && MASUser.getCurrentUser() != null && MASUser.getCurrentUser().isAuthenticated()) {
            hideCancelOption();
        }
    }

    private boolean isbankAccountLogin() {
        return TriangleAppPreferences.getInstance().isSecondaryLoginRequired();
    }

    public void hideCancelOption() {
        tv_login_cancel.setVisibility(View.INVISIBLE);
    }

    private void setToShowBankSecondarySignInScreen() {
    }

    public void displaySwithcAccount() {
        String strSwtichAccount = getString(R.string.switch_account);
        tv_login_cancel.setText(strSwtichAccount);
    }

    @Override
    public void onBackPressed() {
        // While a screen set is overlaid, back removes it and clears pluginFragment instead of
        // leaving. Otherwise the default back handling runs and the activity finishes.
        if (pluginFragment == null) {
            super.onBackPressed();
            finish();
        } else {
            mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
            pluginFragment = null;
        }
    }

    /**
     * Returns firstName from the stored user details. The result is an empty string when the
     * details are absent, are not valid JSON, or lack the field.
     */
    public String displayCustomerFirstName() {
        String strFirstName = "";
        String strUserDetails = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            JSONObject jsonObjUserDetails = new JSONObject(strUserDetails);
            strFirstName = jsonObjUserDetails.getString("firstName");
            if (strFirstName == null && strFirstName.length() == 0) {
                strFirstName = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strFirstName;
    }

    /**
     * Same navigation as showHybrisCorouselScreen: the carousel at the loyalty-login position,
     * after which this screen finishes.
     */
    private void openCIAMCardCarouselActivity() {
        Intent intent = new Intent(mContext, CIAMCardCarouselActivity.class);
        intent.putExtra("carouselPosition", "hybrislogin");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        mContext.finish();
    }

    /**
     * A body equal to "true", ignoring case, shows the version alert. On failure, 500 retries the
     * call each time it occurs, 5, 501, 502 and 503 show the server-error alert, and any other
     * code is ignored.
     */
    public void retrieveConfigurations() {
        new ConfigurationsService().getResponse(null, "", null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String responseString, String responseCodeType) {
                if (responseString.equalsIgnoreCase("true")) {
                    //Show dialog here
                    showErrorDialogToUpdateApp();
                }
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {

                try {

                    if (errorCode == 500) {
                        retrieveConfigurations();
                    } else if (errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                        CommonMethods.getInstance().show500SeriesErrorHandleAlert(mContext, errorMessage, LoginActivity.this, errorCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Version alert with one positive button, which opens the store listing; no negative button is
     * added here.
     */
    final void showErrorDialogToUpdateApp() {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitle(getString(R.string.version_alert_title));
        mAdvanceAlertDialog.setMessage(getString(R.string.version_alert_message));
        mAdvanceAlertDialog.getBuilder().setPositiveButton(
                getString(R.string.version_alert_button_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //Call play store here
                        openPlayStore();
                    }
                });

        mAdvanceAlertDialog.show();
    }

    /**
     * The store listing's language follows the stored locale: French when the locale contains
     * "fr", English otherwise.
     */
    final void openPlayStore() {
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://play.google.com/store/apps/details?id=com.dratabex.triangle&hl=fr", mContext);
        } else {
            WebViewConstant.openUrl("https://play.google.com/store/apps/details?id=com.dratabex.triangle&hl=en", mContext);
        }

    }

    /**
     * Parses the same stored JSON as displayCustomerFirstName, but for the email field. Any JSON
     * failure returns an empty string, which initUI treats as no stored email.
     */
    private String displayLastLoginEmailAddress() {
        String strEmailAddress = "";
        String strUserDetails = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            JSONObject jsonObjUserDetails = new JSONObject(strUserDetails);
            strEmailAddress = jsonObjUserDetails.getString("email");
            if (strEmailAddress == null && strEmailAddress.length() == 0) {
                strEmailAddress = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strEmailAddress;
    }

    /**
     * Overlays the password-change-required screen from the same screen set, with the same
     * language rule as the TFA overlay. When it finishes, finalizeRegistration is called with the
     * token passed in here, which the listener keeps, rather than with regt.
     */
    public void showGigyaPasswordChangeScreenSet(String strRegToken) {
        GSObject params = new GSObject();
        params.put("screenSet", "CIAM-LoginSignIn");
        params.put("startScreen", "gigya-password-change-required-screen");
        params.put("regToken", strRegToken);

        if (AppPreference.getInstance().getLocale().contains("fr")) {
            params.put("lang", "fr");
        } else {
            params.put("lang", "en");
        }

        pluginFragment = GSPluginFragment.newInstance("accounts.screenSet", params);
        pluginFragment.setPluginListener(new GSPluginListener() {

            @Override
            public void onEvent(GSPluginFragment fragment, GSObject event) {
                try {
                    if (event.getString("eventName").equalsIgnoreCase("hide") && event.getString("reason").equalsIgnoreCase("finished")) {
                        mContext.getSupportFragmentManager()
                                .beginTransaction()
                                .remove(pluginFragment)
                                .commit();
                        pluginFragment = null;
                        accountsfinalizeRegistration(strRegToken);
                    }
                } catch (GSException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(GSPluginFragment pluginFragment, GSObject error) {

            }

            @Override
            public void onLoad(GSPluginFragment pluginFragment, GSObject event) {

            }
        });
        mContext.getSupportFragmentManager().beginTransaction().add(R.id.container, pluginFragment, "screenSet").commit();
    }
}
