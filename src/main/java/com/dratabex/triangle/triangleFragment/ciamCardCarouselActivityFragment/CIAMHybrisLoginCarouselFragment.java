/*
 * Runs the email-and-password sign-in screen shown inside the card carousel activity: it pre-fills
 * the email, validates input, then chains asynchronous identity-SDK requests and routes to
 * sign-up, a success screen, fingerprint enrollment or the home tabs. The credentials captured by
 * initiateLogin are kept in fields and read again by later steps, so every step after validation
 * sees the values typed at the moment of the press. The callbacks built with this fragment
 * continue the chain: a policies request feeds its sign token into finalizeRegistration, and a
 * login request yields a UID before a JWT is requested. Remember-me, touch-ID and fingerprint
 * flags are mirrored between checkboxes, fields and TriangleAppPreferences, so unchecking a box
 * also clears the stored state. A failure counter shared between the sign-in button and the error
 * dialog decides how each failed login is followed up.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.app.ActivityCompat;
import android.text.InputType;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.ApplicationController;
import com.dratabex.triangle.BuildConfig;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.CIAMCardCarouselActivity;
import com.dratabex.triangle.triangleActivity.EmailValidationActivity;
import com.dratabex.triangle.triangleActivity.FingerPrintAuthenticationLoyaltyLogin;
import com.dratabex.triangle.triangleActivity.SignUpActivity;
import com.dratabex.triangle.triangleActivity.TriangleJobsAndJoysActivity;
import com.dratabex.triangle.triangleActivity.TriangleSuccessActivity;
import com.dratabex.triangle.triangleActivity.TriangleTabHostActivity;
import com.dratabex.triangle.triangleActivity.TriangleTourActivity;
import com.dratabex.triangle.triangleService.AccessTokenService;
import com.dratabex.triangle.triangleService.CDS_CustomerProfileService;
import com.dratabex.triangle.triangleService.ConfigurationsService;
import com.dratabex.triangle.triangleService.FirebaseTokenPostService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.EditTextListener;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.GigyaRegistrationManager;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.ValidationHelper;
import com.dratabex.triangle.triangleUtils.WebViewConstant;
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
import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSPluginFragment;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a CIAMCardCarouselActivity, because initUI casts mContext to it and
 * the "want to sign in" link calls back into it.
 */
public class CIAMHybrisLoginCarouselFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Trimmed copies of the two input fields, taken when validation passes; the login request, the
     * sign-up and email-validation intents and fingerprint encryption all read these rather than
     * the views.
     */
    public String mUserName, mPassword;
    /**
     * fingerPrintEnrollment starts from the stored enrollment flag and touchIdStatus from the
     * stored touch-ID screen flag; touchIdStatus is forced false when no usable enrolled sensor
     * exists.
     */
    boolean fingerPrintEnrollment = false, touchIdStatus;
    boolean HYBRIS_ID_NO_LOYALTY = false;
    CIAMCardCarouselActivity ciamCardCarouselActivity;
    TriangleAdvanceCheckBox login_remember_meCheckBox, login_touch_idCheckBox;
    /**
     * mOpenDialog is reused by both the terms dialog and the fingerprint dialog, so opening one
     * replaces the reference to the other.
     */
    Dialog mOpenDialog, mRememberMeOpenDialog;
    FingerPrintAuthenticationLoyaltyLogin fingerEncrypt;
    TextView fingerprint_status_TextView;
    private TextView textEnglish, textFrench;
    ImageView ivFingerAuth;
    /**
     * UID is filled from a successful login response and later passed to the email-validation
     * screen; registered_emailID comes from the fragment arguments.
     */
    String UID = "", registered_emailID = "";
    boolean isEmailVerified = false;
    private int PERMISSIONS_REQUEST_STATE = 1;
    private TriangleAdvanceEditText metLoginUserName;
    private TriangleAdvanceEditText metLoginPassword;
    private TriangleAdvanceTextView mtvLoginUserNameError;
    private TriangleAdvanceTextView tvLoginPasswordError;
    private TriangleAdvanceTextView tv_login_forget_password;
    private TriangleAdvanceTextView tv_login_cancel;
    private ImageView iv_eye_login_password;
    /**
     * True while the password is shown in plain text; the eye icon flips it.
     */
    private boolean mEyePassword = false;
    private ImageView iv_login_remember_info_icon;
    private TriangleAdvanceTextView tv_login_help_me_sign_in;
    private TriangleAdvanceTextView mTvWantToSignDontHaveCard;
    private HandsetDetection mHandsetDetection;
    private GSPluginFragment pluginFragment;
    private TriangleAdvanceButton btLoginSignIN;
    String regt = "";
    /**
     * Counts sign-in presses that reach initiateLogin; openLoginSecondAttempt reads it to choose
     * the follow-up after a failed login and resets it to 0 from the fourth failure on.
     */
    private int FAILURE_COUNTER = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; data
     * arrives through the arguments bundle instead.
     */
    public CIAMHybrisLoginCarouselFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_hybris_login_carousel, container, false);
        // Setting any click listener, even null, marks the root view clickable, so taps on empty
        // areas are consumed by this layout instead of reaching views behind it.
        view.setOnClickListener(null);
        // Requires an arguments bundle; a missing key yields null, which setText shows as an empty
        // field.
        registered_emailID = getArguments().getString("registered_emailID");
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    @Override
    protected void initUI(View view) {
        // Cast happens before initUIMethod so the click handler for the "want to sign in" text
        // already has its activity reference.
        ciamCardCarouselActivity = (CIAMCardCarouselActivity) mContext;
        initUIMethod(view);
        fingerPrintEnrollment = TriangleAppPreferences.getInstance().getFingerPrintEnrollmentStatus();
        touchIdStatus = TriangleAppPreferences.getInstance().getTouchIdScreenStatus();
        // The checkbox mirrors the stored touch-ID flag first; the next check may then hide it
        // when fingerprint sign-in cannot be used.
        if (touchIdStatus) {
            login_touch_idCheckBox.setChecked(true);
        }
        // Hiding the box and clearing touchIdStatus keeps the enrollment block below from running
        // on devices without an enrolled sensor or the permission; the stored preference itself is
        // left unchanged here.
        if (!fingerPrintSensorExistAndEnrolled()) {
            login_touch_idCheckBox.setVisibility(View.INVISIBLE);
            touchIdStatus = false;
        }
        // On Marshmallow or newer with touch ID on but not yet enrolled, the helper is initialised
        // with an empty password and the fingerprint dialog starts listening straight away.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && touchIdStatus) {
            fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
            if (!fingerPrintEnrollment) {
                fingerEncrypt.init(getActivity().getApplicationContext(), fingerPrintEnrollment, "");
                initNewFingerPrint();
            }
        }
    }

    @Override
    protected void setupData() {
        // Stores the current push token locally so FireBaseTokenPost can later send it once login
        // succeeds.
        saving_fire_base_Token();//Firebase Token Saving locally..
        mHandsetDetection = new HandsetDetection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two screen names are logged on each resume, one for the screen and one for counting
        // sign-in attempts.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CAROUSEL_HYBRIS_SIGN_IN, null);
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CAROUSEL_HYBRIS_SIGN_IN_ATTEMPTS, null);
    }

    protected void initUIMethod(View view) {
        metLoginUserName = (TriangleAdvanceEditText) view.findViewById(R.id.etLoginUserName);
        // Starts with the email passed in the arguments; the remember-me block further down may
        // overwrite it with a stored username.
        metLoginUserName.setText(registered_emailID);
        metLoginPassword = (TriangleAdvanceEditText) view.findViewById(R.id.etLoginPassword);
        btLoginSignIN = (TriangleAdvanceButton) view.findViewById(R.id.btLoginSignIN);
        mtvLoginUserNameError = (TriangleAdvanceTextView) view.findViewById(R.id.tvLoginUserNameError);
        tvLoginPasswordError = (TriangleAdvanceTextView) view.findViewById(R.id.tvLoginPasswordError);
        tv_login_help_me_sign_in = (TriangleAdvanceTextView) view.findViewById(R.id.tv_login_help_me_sign_in);
        tv_login_forget_password = (TriangleAdvanceTextView) view.findViewById(R.id.tv_login_forget_password);
        tv_login_cancel = (TriangleAdvanceTextView) view.findViewById(R.id.tv_login_cancel);
        iv_eye_login_password = (ImageView) view.findViewById(R.id.iv_eye_login_password);
        iv_login_remember_info_icon = (ImageView) view.findViewById(R.id.iv_login_remember_info_icon);
        login_remember_meCheckBox = (TriangleAdvanceCheckBox) view.findViewById(R.id.login_remember_meCheckBox);
        login_touch_idCheckBox = (TriangleAdvanceCheckBox) view.findViewById(R.id.login_touch_idCheckBox);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + "Lato_Regular.ttf");
        TextInputLayout input_layout_name = (TextInputLayout) view.findViewById(R.id.input_layout_name);
        TextInputLayout input_layout_password = (TextInputLayout) view.findViewById(R.id.input_layout_password);
        mTvWantToSignDontHaveCard = (TriangleAdvanceTextView) view.findViewById(R.id.tvWantToSignDontHaveCard);
        // Reads the stored profile's card number; the result is not used by this screen.
        checkUserDetailsExist();
        input_layout_name.setTypeface(custom_font);
        input_layout_password.setTypeface(custom_font);
        // When the text view holds the plain "want" string the whole view is clickable; otherwise
        // its text is replaced by the full cancel sentence with only the cancel word made
        // clickable.
        if (mTvWantToSignDontHaveCard.getText().toString().equalsIgnoreCase(getString(R.string.txt_Want_There_First)))
            mTvWantToSignDontHaveCard.setOnClickListener(this);
        else
            clickableString(mTvWantToSignDontHaveCard, getString(R.string.txt_Sign_In_Cancel_Full_Text), getString(R.string.txt_Cancel), Color.RED);

        // Only unchecking has side effects: checking just updates touchIdStatus, and the
        // enrollment itself is decided later in initiateLogin and onceProfileAPICalled.
        login_touch_idCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                touchIdStatus = login_touch_idCheckBox.isChecked();
                if (!login_touch_idCheckBox.isChecked()) {
                    TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
                    // An existing enrollment also loses its stored cookie id and username, so
                    // fingerprint sign-in cannot reuse the old account.
                    if (fingerPrintEnrollment) {
                        save_LastLoyaltyLoginUserNameUsingFingerPrint("", "");
                        fingerPrintEnrollment = false;
                    }
                    TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                }
            }
        });
        login_remember_meCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking forgets the remembered username and switches back to the default
                // login screen; checking stores nothing until a login succeeds in
                // setStatusAndOthers.
                if (!login_remember_meCheckBox.isChecked()) {
                    TriangleAppPreferences.getInstance().setLastRememberMeLoginUsername("");
                    TriangleAppPreferences.getInstance().setRememberMeStatus(false);
                    TriangleAppPreferences.getInstance().setDefaultLoginScreen(true);
                }
            }
        });
        tv_login_help_me_sign_in.setOnClickListener(this);
        iv_eye_login_password.setOnClickListener(this);
        iv_login_remember_info_icon.setOnClickListener(this);
        btLoginSignIN.setOnClickListener(this);
        tv_login_forget_password.setOnClickListener(this);
        tv_login_cancel.setOnClickListener(this);
        // Both watchers receive the same message string; EditTextListener uses it with the paired
        // error view as the user types.
        metLoginUserName.addTextChangedListener(new EditTextListener(mtvLoginUserNameError, metLoginUserName, getResources().getString(R.string.Email_ID_Contact_Information)));
        metLoginPassword.addTextChangedListener(new EditTextListener(tvLoginPasswordError, metLoginPassword, getResources().getString(R.string.Email_ID_Contact_Information)));
        String mLastRememberMeLoginEmailID = TriangleAppPreferences.getInstance().getLastRememberMeLoginUsername();
        // Pre-fill order, traced: remember-me on with a stored remembered name uses that name;
        // remember-me on with none falls back to the stored login username; remember-me off still
        // shows a stored remembered name but leaves focus where it is. Focus moves to the password
        // only when remember-me is on and a name was filled.
        if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
            login_remember_meCheckBox.setChecked(true);
            if (mLastRememberMeLoginEmailID.length() > 0) {
                metLoginUserName.setText(mLastRememberMeLoginEmailID);
                metLoginPassword.requestFocus();
            } else {
                String mCardEmailID = TriangleAppPreferences.getInstance().getLoginUserName();
                if (mCardEmailID.length() > 0) {
                    metLoginUserName.setText(mCardEmailID);
                    metLoginPassword.requestFocus();
                }
            }
        } else {
            if (mLastRememberMeLoginEmailID.length() > 0) {
                metLoginUserName.setText(mLastRememberMeLoginEmailID);
            }
        }
        // Runs after the checkboxes are restored: the MAS session check may hide cancel, and
        // setRememberMeOption may re-check remember-me on a first-time login even when the stored
        // status was off.
        setToShowBankSecondarySignInScreen();
        checkBankLoginSessionExist();
        setRememberMeOption();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.btLoginSignIN:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_HYBRIS_SIGN_IN_BUTTON, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN_BUTTON, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN);
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_HYBRIS_SIGN_IN_BUTTON, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN_BUTTON_ATTEMPTS, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_COROUEL_HYBRIS_SIGN_IN_ATTEMPTS);
                // Without accepted terms the dialog opens instead; TermsAcceptClickListener is
                // given mandatory=true and handles what happens after agreement.
                if (TriangleAppPreferences.getInstance().isTermsAndConditionAccepted()) {
                    // Incremented before validation, so a press rejected by local checks also
                    // counts toward the failure sequence in openLoginSecondAttempt.
                    FAILURE_COUNTER++;
                    initiateLogin();
                } else
                    openTermsAndConditionsDialog(true);
                break;
            case R.id.tv_login_forget_password:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_HYBRIS_SIGN_IN_FORGOT_PASSWORD, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN_FORGOT_PASSWORD, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_HYBRIS_SIGN_IN);
                openForgetPasswordActivity();
                break;
            case R.id.iv_login_remember_info_icon:
                showRememberMeDialog();
                break;
            case R.id.iv_eye_login_password:
                // The toggle does nothing while the field is empty or whitespace.
                if (metLoginPassword.getText().toString().trim().length() > 0) {
                    if (mEyePassword) {
                        // Changing the input type can move the cursor, so the selection is put
                        // back at the end of the text after each switch.
                        metLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        iv_eye_login_password.setImageDrawable(getResources().getDrawable(R.drawable.icon_844, null));
                        mEyePassword = false;
                    } else {
                        metLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        iv_eye_login_password.setImageDrawable(getResources().getDrawable(R.drawable.icon_810, null));
                        mEyePassword = true;
                    }
                }
                break;
            // Leaving sign-in opens the tour and finishes the host activity.
            case R.id.tv_login_cancel:
                showTour();
                break;
            case R.id.tvWantToSignDontHaveCard:
                ciamCardCarouselActivity.showWantSignIn();
                break;
        }
    }

    final void initiateLogin() {
        // Both error views are hidden first so errors from a previous attempt do not linger when
        // the validators pass.
        mtvLoginUserNameError.setVisibility(View.GONE);
        tvLoginPasswordError.setVisibility(View.GONE);
        mUserName = metLoginUserName.getText().toString().trim();
        mPassword = metLoginPassword.getText().toString().trim();
        // The validators are called again in each else-if, so a field can be validated twice per
        // press. When both fail, the password error is hidden and focus goes to the email field,
        // leaving only the email error on screen.
        if (!ValidationHelper.checkEmailValidator(metLoginUserName, mtvLoginUserNameError, getActivity()) && !ValidationHelper.checkPassWordValidator(metLoginPassword, tvLoginPasswordError, getActivity())) {
            metLoginUserName.requestFocus();
            tvLoginPasswordError.setVisibility(View.GONE);
        } else if (!ValidationHelper.checkEmailValidator(metLoginUserName, mtvLoginUserNameError, getActivity())) {
            tvLoginPasswordError.setVisibility(View.GONE);
        } else if (!ValidationHelper.checkPassWordValidator(metLoginPassword, tvLoginPasswordError, getActivity())) {
            mtvLoginUserNameError.setVisibility(View.GONE);
        } else {
            // An unticked touch-ID box clears enrollment in memory and in preferences before any
            // request, so a successful login will not start fingerprint enrollment.
            if (!login_touch_idCheckBox.isChecked()) {
                fingerPrintEnrollment = false;
                TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
            }
            // Marks this sign-in as a password login rather than a fingerprint login for code that
            // reads the shared flag.
            CommonMethods.LoginViaFingerprint = false;
            // The configuration request and the policies request start together and complete
            // independently; the configuration result goes to AppVersionVolleyCallback.
            retrieveConfigurations();
            accountsGetPolicies();
        }
    }

    /*
     * accounts.getPolicies
     * */
    public void accountsGetPolicies() {
        // Offline, no request is made and an alert with a single dismiss-only button is shown.
        if (DeviceUtility.isInternetOn(mContext)) {
            try {
                // This progress dialog stays open on success; accountsfinalizeRegistration
                // dismisses it and opens its own.
                mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
                mAdvanceProgressDialog.setMessage(R.string.loading);
                mAdvanceProgressDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {
                    // Asks only for the plugin section of the policies.
                    jsonObject.put("sections", "gigyaPlugins");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GSObject param = new GSObject(jsonObject.toString());
                GSResponseListener listener = new GSResponseListener() {
                    public void onGSResponse(String method, GSResponse response, Object context) {
                        try {
                            // On error code 0 the sign token, or "" when absent, is handed on as
                            // the regToken of the finalize call; any other code closes the spinner
                            // and passes code and message to the shared sign-in error handler.
                            if (response != null && response.getErrorCode() == 0) {
                                String signToken = response.getString("signToken", "");
                                accountsfinalizeRegistration(signToken);
                            } else {
                                if (mAdvanceProgressDialog != null)
                                    mAdvanceProgressDialog.dismiss();
                                CommonMethods.getInstance().signInErrorHandle(mContext, response.getErrorCode(), response.getErrorMessage(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                            }
                        } catch (Exception e) {
                            if (mAdvanceProgressDialog != null)
                                mAdvanceProgressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                };
                // The request is asynchronous; the listener above runs when the response arrives
                // and the context argument is not used.
                GSAPI.getInstance().sendRequest("accounts.getPolicies", param, listener, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
            mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.network_error));
            mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            mAdvanceAlertDialog.show();
        }
    }

    /*
    * accounts.finalizeRegistration
     * */
    public void accountsfinalizeRegistration(String issueToken) {
        try {
            // Closing the spinner left by accountsGetPolicies before opening a new one keeps a
            // single progress dialog on screen.
            if (mAdvanceProgressDialog != null)
                mAdvanceProgressDialog.dismiss();
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.loading);
            mAdvanceProgressDialog.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("regToken", issueToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GSObject param = new GSObject(jsonObject.toString());
            // The finalize response is handled by GigyaSessionResponseListener, which receives
            // this fragment to continue the flow.
            GSResponseListener listener = new GigyaSessionResponseListener(this);
            GSAPI.getInstance().sendRequest("accounts.finalizeRegistration", param, listener, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
    * accounts.Login
     * */
    public void customerSignInGigyaGetUID(final String sessionExpiration) {
        // The caller supplies the session expiration as a string, placed as-is in the login
        // parameters with the captured credentials.
        if (DeviceUtility.isInternetOn(mContext)) {

            // Logs out any existing SDK session first so the login starts from a clean session.
            GigyaRegistrationManager.getInstance().logout();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("loginID", mUserName);
                jsonObject.put("password", mPassword);
                jsonObject.put("sessionExpiration", sessionExpiration);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                GSObject param = new GSObject(jsonObject.toString());
                GSResponseListener listener = new GSResponseListener() {
                    public void onGSResponse(String method, GSResponse response, Object context) {
                        try {
                            // On success the UID is read with "" as default, and the email counts
                            // as verified only when the isVerified value is exactly the string
                            // "true"; the JWT request follows.
                            if (response.getErrorCode() == 0) {
                                UID = response.getString("UID", "");
                                GSObject isVerified = new GSObject(response.getData().toString());
                                String isVerify = isVerified.getString("isVerified");
                                if (isVerify.equals("true")) {
                                    isEmailVerified = true;
                                } else {
                                    isEmailVerified = false;
                                }
                                customerSignInGigyaGetJWT();
                            } else {
                                if (mAdvanceProgressDialog != null)
                                    mAdvanceProgressDialog.dismiss();
                                // One specific error code is shown with a local message; every
                                // other failure shows the server's message. Both go through
                                // openLoginSecondAttempt, which applies the failure counter.
                                if (response.getErrorCode() == 206003) {
                                    openLoginSecondAttempt(getString(R.string.txt_BadRequestLoginError));
                                } else {
                                    openLoginSecondAttempt(response.getErrorMessage());
                                }
                            }
                        } catch (Exception e) {
                            if (mAdvanceProgressDialog != null)
                                mAdvanceProgressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                };
                GSAPI.getInstance().sendRequest("accounts.login", param, listener, null);
            } catch (Exception exception) {
                exception.printStackTrace();
                // Reached when building or sending the request throws before any response, so the
                // spinner is closed here.
                mAdvanceProgressDialog.dismiss();
            }
        } else {
            mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
            mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.network_error));
            mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            mAdvanceAlertDialog.show();
        }

    }


    /*
    * accounts.getJWT
     * */
    public void customerSignInGigyaGetJWT() {
        // Runs after a successful accounts.login; its own failure path closes the spinner left
        // open by earlier steps.
        try {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("expiration", "900");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            GSObject param = new GSObject(jsonObject.toString());
            // The JWT response is handled by a listener built with this fragment, which continues
            // the sign-in.
            GSResponseListener listener = new CIAMHybrisLoginCarouselFragment$8(this);
            GSAPI.getInstance().sendRequest("accounts.getJWT", param, listener, null);
        } catch (Exception e) {
            mAdvanceProgressDialog.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * Sends the UID with a JSON body holding the remember-me choice; the callback receives both
     * this fragment and the UID so it can carry on with that account.
     */
    public void getAccessToken(String UID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rememberMe", login_remember_meCheckBox.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new AccessTokenService().getResponse(UID, jsonObject.toString(), getActivity(), new CIAMHybrisLoginCarouselFragment$9(this, UID));
    }

    public void fetchProfileDetails(final String UID) {
        // The profile request also carries the remember-me choice and the UID; its response goes
        // to JwtLoginVolleyCallback.
        new CDS_CustomerProfileService().getResponse(mContext, login_remember_meCheckBox.isChecked(), UID, null, new JwtLoginVolleyCallback(this, UID));
    }

    /**
     * This method is helper method for user authenticated flow
     */
    final void onceUserAuthenticated() {

        // The email match ignores case. Traced: previous user A, now user B, so stored wallet
        // messages and the sync time are cleared and the default card becomes "OTHER"; first login
        // ever, previous "", so data is cleared but the card marker is not set; same user again,
        // nothing is cleared.
        if (!mUserName.equalsIgnoreCase(TriangleAppPreferences.getInstance().getLastLoginEmaildID())) {
            WalletService.getExistingInstance().deleteAllMessages();
            TriangleAppPreferences.getInstance().setLastServerSyncTime("");
            if (TriangleAppPreferences.getInstance().getLastLoginEmaildID().length() > 0) {
                TriangleAppPreferences.getInstance().set_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER("OTHER");
            }
        }

        // Recorded for every authenticated login, including a returning user.
        TriangleAppPreferences.getInstance().setFirstTimeLoginRequired(false);

    }

    /**
     * This method is helper method for profile API
     */
    final void onceProfileAPICalled(String response) {
        // Login bookkeeping happens before routing: loyalty login type, last email, push-token
        // post and remember-me state are stored even if the response below cannot be parsed.
        TriangleAppPreferences.getInstance().setLastLoginWas(CommonMethods.LAST_LOGIN_LOYALTY);
        TriangleAppPreferences.getInstance().setLastLoginEmaildID(mUserName);
        FireBaseTokenPost(); //FIREBASE Token Posting to server..
        setStatusAndOthers();
        try {
            // A parse error is caught and logged, so a malformed profile response leaves the user
            // on this screen with no navigation.
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("mergeStatus")) {
                String mergeStatus = jsonObject.getString("mergeStatus");
                // A pending merge shows a notice whose OK button restarts the login with the
                // current fields; any other status falls through to the same loyalty routing used
                // when mergeStatus is absent.
                if (mergeStatus.equals("PENDING")) {
                    showAlertDialog();
                } else if (jsonObject.has("loyalty")) {
                    // Enrollment needs both the flag and a helper created in initUI or
                    // autoReSyncFingerprint; the password is handed to the helper and the username
                    // stored with an empty cookie id.
                    if (fingerPrintEnrollment && fingerEncrypt != null) {
                        save_LastLoyaltyLoginUserNameUsingFingerPrint("", mUserName);
                        fingerEncrypt.init(getActivity().getApplicationContext(), fingerPrintEnrollment, mPassword);
                        initNewFingerPrint();
                    } else if (mUserName.equals( TriangleAppPreferences.getInstance().getNewRegistrationUserName()) &&  TriangleAppPreferences.getInstance().isNewRegistrationUserState()){
                        String loyaltyCardNumber = "";
                        try {
                            // A missing cardNumber leaves "", which the success screen receives
                            // unchanged.
                            loyaltyCardNumber = jsonObject.getJSONObject("loyalty").getString("cardNumber");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Clearing the registration state makes the next login of this account
                        // take the normal home route.
                        TriangleAppPreferences.getInstance().setNewRegistrationUserState(false);
                        TriangleAppPreferences.getInstance().setNewRegistrationUserName("");
                        openTriangleSuccessActivity(loyaltyCardNumber);
                    } else {
                        showHome(mUserName, mPassword);
                    }
                } else {
                    // A profile with no loyalty section goes to sign-up with the credentials
                    // attached.
                    openSignUpActivity();
                }
            } else if (jsonObject.has("loyalty")) {
                // Same routing as the merge branch above, used when the response carries no
                // mergeStatus.
                if (fingerPrintEnrollment && fingerEncrypt != null) {
                    save_LastLoyaltyLoginUserNameUsingFingerPrint("", mUserName);
                    fingerEncrypt.init(getActivity().getApplicationContext(), fingerPrintEnrollment, mPassword);
                    initNewFingerPrint();
                }else if (mUserName.equals( TriangleAppPreferences.getInstance().getNewRegistrationUserName()) &&  TriangleAppPreferences.getInstance().isNewRegistrationUserState()){
                    String loyaltyCardNumber = "";
                    try {
                        loyaltyCardNumber = jsonObject.getJSONObject("loyalty").getString("cardNumber");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TriangleAppPreferences.getInstance().setNewRegistrationUserState(false);
                    TriangleAppPreferences.getInstance().setNewRegistrationUserName("");
                    openTriangleSuccessActivity(loyaltyCardNumber);
                }else {
                    showHome(mUserName, mPassword);
                }
            } else {
                openSignUpActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void setStatusAndOthers() {
        // The username is remembered in both branches, so an unchecked box still pre-fills the
        // email next time without restoring remember-me; only the checked branch turns off the
        // default login screen.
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
     * This method is helper method for login
     */
    private void openLoginSecondAttempt(String mMessage) {
        // Follow-up by counter value when OK is pressed: 1 moves focus from the email to the
        // forgot-password link, 2 opens the reset page, 3 does nothing, and 4 or more resets the
        // counter to 0 so the next press starts again at 1.
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(mMessage);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (FAILURE_COUNTER == 1) {
                    metLoginUserName.clearFocus();
                    tv_login_forget_password.requestFocus();
                } else if (FAILURE_COUNTER == 2) {
                    openResetPasswordUrl();
                } else if (FAILURE_COUNTER == 3) {
                    // the counter is kept as it is on the third failure
                } else {
                    FAILURE_COUNTER = 0;
                }
            }
        });
        mAdvanceAlertDialog.show();

    }

    /**
     * Opens the forgot password page
     */
    final void openResetPasswordUrl() {
        // A locale containing "fr" selects the French reset page, any other locale the English
        // one; the page is opened through WebViewConstant.
        String mUrl;
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            mUrl = "https://rewards.example/fr/forgot-password.html";
        } else {
            mUrl = "https://rewards.example/en/forgot-password.html";
        }
        WebViewConstant.openUrl(mUrl, mContext);
    }

    /**
     * Both values go straight to preferences; passing two empty strings clears the stored
     * fingerprint login.
     */
    private void save_LastLoyaltyLoginUserNameUsingFingerPrint(String GigyaCookieName, String GigyaCookieValue) {
        TriangleAppPreferences.getInstance().setLoyaltyLoginCookiesID(GigyaCookieName);
        TriangleAppPreferences.getInstance().setLastLoyaltyLoginUserName(GigyaCookieValue);
    }

    /**
     * Despite the name no activity is started; a locale-specific forgot-password page is opened
     * through WebViewConstant.
     */
    private void openForgetPasswordActivity() {
        String forgotPasswordURL;
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            forgotPasswordURL = "https://www.rewards.example/oublie";
        } else {
            forgotPasswordURL = "https://www.rewards.example/forgotpassword";
        }
        WebViewConstant.openUrl(forgotPasswordURL, mContext);
    }

    /**
     * The sign-up screen receives the email and password already entered, plus a flag marking an
     * account with no Hybris ID.
     */
    final void openSignUpActivity() {

        Intent signUPActivity = new Intent(getActivity(), SignUpActivity.class);
        signUPActivity.putExtra("HasNoHybrisID", true);
        signUPActivity.putExtra("email", mUserName);
        signUPActivity.putExtra("password", mPassword);
        signUPActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signUPActivity);
    }

    /**
     * Passes the UID from the login response so the validation screen can act on that account.
     */
    final void showEmailValidation() {
        Intent intent = new Intent(getActivity(), EmailValidationActivity.class);
        intent.putExtra("HasNoHybrisID", true);
        intent.putExtra("email", mUserName);
        intent.putExtra("UID", UID);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Both parameters are ignored; this simply opens the home tabs.
     */
    final void showHome(String mUserName, String mPassword) {
        homeScreen();
    }

    private void showJobsAndJoys() {
        Intent intent = new Intent(getActivity(), TriangleJobsAndJoysActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The tab host is started with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task is
     * brought forward with the activities above it cleared.
     */
    public void homeScreen() {
        Intent intent = new Intent(getActivity(), TriangleTabHostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Finishing the host after starting the tour keeps Back from returning to this sign-in screen.
     */
    private void showTour() {
        Intent intent = new Intent(mContext, TriangleTourActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        mContext.finish();
    }

    /**
     * Shows the terms and conditions dialog
     */
    private void openTermsAndConditionsDialog(Boolean mandatory) {
        // A new dialog is created on each call and replaces the mOpenDialog reference; its width
        // fills the screen when a window exists.
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.triangle_signin_signup_term_condition);
        Window window = mOpenDialog.getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btAgreeButton = (Button) mOpenDialog.findViewById(R.id.btAgreeButton);
        TextView txtContactUs = (TextView) mOpenDialog.findViewById(R.id.txtContactUs);
        textEnglish = (TextView) mOpenDialog.findViewById(R.id.textEnglish);
        textFrench = (TextView) mOpenDialog.findViewById(R.id.textFrench);
        // English is underlined when the dialog opens, whatever the current app locale.
        setEnglishText();
        // The mandatory flag goes to TermsAcceptClickListener, which handles the agree button for
        // this fragment.
        btAgreeButton.setOnClickListener(new TermsAcceptClickListener(this, mandatory));
        txtContactUs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.getInstance().supportEmailFeedback(getActivity());
            }
        });
        mOpenDialog.show();
        textEnglish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a language changes the app locale first and then moves the underline to
                // that label.
                ApplicationController.getInstance().setLocale("en", getActivity());
                setEnglishText();
            }
        });

        textFrench.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationController.getInstance().setLocale("fr", getActivity());
                setFrenchText();
            }
        });

    }

    /**
     * Underlines the English label and gives the French label DITHER_FLAG alone, which replaces
     * its flags and so drops any underline.
     */
    final void setEnglishText() {
        textEnglish.setPaintFlags(textEnglish.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textEnglish.setText(R.string.text_terms_conditions_english);
        textFrench.setPaintFlags(Paint.DITHER_FLAG);
        textFrench.setText(R.string.text_terms_conditions_french);
    }

    /**
     * Underlines French and resets the English label's flags to DITHER_FLAG, removing its
     * underline.
     */
    final void setFrenchText() {
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.text_terms_conditions_french);
        textEnglish.setPaintFlags(Paint.DITHER_FLAG);
    }

    /**
     * The dialog must be built first because it assigns the image and status views that the helper
     * updates during authentication.
     */
    public void initNewFingerPrint() {
        showFingerPrintOrPasswordDialog();
        fingerEncrypt.startFingerPrintAuthenticateProcess(ivFingerAuth, fingerprint_status_TextView, fingerPrintEnrollment, new FingerPrintListener(this));
    }

    /**
     * Turns enrollment on in memory and preferences and, on Marshmallow or newer, creates a fresh
     * helper; it does not show a dialog or start listening.
     */
    public void autoReSyncFingerprint() {
        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
        fingerPrintEnrollment = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
    }

    public void stopFingerPrintListen() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // instanceof is false for null, so this also skips the call when no helper was
            // created.
            if (fingerEncrypt instanceof FingerPrintAuthenticationLoyaltyLogin) {
                fingerEncrypt.stopAuth();
                metLoginPassword.requestFocus();
            }
        }
    }

    /**
     * Returns true only on Marshmallow or newer when the fingerprint permission is granted,
     * hardware is detected and at least one fingerprint is enrolled; a missing permission or any
     * exception gives false.
     */
    public boolean fingerPrintSensorExistAndEnrolled() {
        boolean isFingerPrintRegistered = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(mContext.FINGERPRINT_SERVICE);
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                } else {
                    if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            isFingerPrintRegistered = true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return isFingerPrintRegistered;
    }

    /**
     * The dialog is not cancelable, so Back cannot close it. When already enrolled, the title
     * switches to the sign-in text and the cancel button is hidden, leaving no way to dismiss it
     * from this method.
     */
    private void showFingerPrintOrPasswordDialog() {
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setCancelable(false);
        mOpenDialog.setContentView(R.layout.finger_print_dialog);
        mOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_fingerprint_Title_TextView = (TextView) mOpenDialog.findViewById(R.id.tv_fingerprint_Title);
        fingerprint_status_TextView = (TextView) mOpenDialog.findViewById(R.id.fingerprint_status);
        ivFingerAuth = (ImageView) mOpenDialog.findViewById(R.id.iv_finger_title);
        Button btCancelButton = (Button) mOpenDialog.findViewById(R.id.btCancelButton);
        if (fingerPrintEnrollment) {
            tv_fingerprint_Title_TextView.setText(getResources().getString(R.string.sign_in_fingerprint_desc));
            btCancelButton.setVisibility(View.INVISIBLE);
        }
        btCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog, stops the fingerprint scan and returns focus to the
                // password field.
                mOpenDialog.dismiss();
                stopFingerPrintListen();
            }
        });
        mOpenDialog.show();
    }

    /**
     * Non-cancelable information dialog; both the "got it" button and the info icon close it.
     */
    private void showRememberMeDialog() {
        mRememberMeOpenDialog = new Dialog(getActivity());
        mRememberMeOpenDialog.setCancelable(false);
        mRememberMeOpenDialog.setContentView(R.layout.triangle_remember_me_dialog);
        mRememberMeOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceButton btCancelButton = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.btnGotIt);
        ImageView iv_remember_me_info_icon = (ImageView) mRememberMeOpenDialog.findViewById(R.id.iv_remember_me_info_icon);
        btCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();
            }
        });
        iv_remember_me_info_icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();
            }
        });
        mRememberMeOpenDialog.show();
    }

    /**
     * Shown when the profile reports a pending merge; OK reruns initiateLogin with the current
     * fields without raising FAILURE_COUNTER.
     */
    private void showAlertDialog() {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        String mTitle = getString(R.string.Notice_SpaceBar);
        String mMessage = getResources().getString(R.string.txt_valid_user_message);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(mTitle, mMessage);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                initiateLogin();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * A null or empty token leaves any previously stored token unchanged.
     */
    public void saving_fire_base_Token() {
        String mToken = FirebaseInstanceId.getInstance().getToken();
        if (mToken != null && mToken.length() > 0) {
            AppPreference.getInstance().setGCMRegistrationID(mToken);
        }
    }

    public void FireBaseTokenPost() {
        // The token is posted only when one is stored and push consent has been granted; the
        // response goes to an empty callback.
        if (AppPreference.getInstance().getGCMRegistrationID().length() > 0 && TriangleAppPreferences.getInstance().isPushConsentGranted()) {
            new FirebaseTokenPostService().getResponse(null, "", null, new EmptyVolleyCallback(this));
        }
    }

    private void openTriangleSuccessActivity(String malCardNumber) {
        Intent successActivity = new Intent(getActivity(), TriangleSuccessActivity.class);
        successActivity.putExtra("loyaltyCardNumber", returnCreditCardNumberFormat(malCardNumber));
        successActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(successActivity);
    }

    /**
     * A 16-character number gets a space before every fourth group; other lengths are returned as
     * is and null gives "".
     */
    private String returnCreditCardNumberFormat(String mCreditCardNumber) {
        StringBuilder text = new StringBuilder();
        if (mCreditCardNumber != null) {
            int b = 4;
            if (mCreditCardNumber.length() == 16) {
                text = new StringBuilder(mCreditCardNumber);
                // The loop bound stays at the original length 16 while each step of 5 accounts for
                // the space just added. Traced for "1234567812345678": inserts at 4, 9 and 14 give
                // "1234 5678 1234 5678", and i=19 ends the loop.
                int a = text.length();
                for (int i = b; i < a; i += 5) {
                    text.insert(i, " ");
                }
            } else
                text = new StringBuilder(mCreditCardNumber);

        } else
            text = new StringBuilder("");
        return text.toString();
    }

    private void checkUserDetailsExist() {
        String mUserDeatils = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        if (mUserDeatils.length() > 0) {
            String mCardNumber = fetchCustomerCardNumber();
            int n = mCardNumber.length();
        }
    }

    /**
     * Reads loyalty.cardNumber from the stored profile JSON; an empty stored string or a missing
     * key raises JSONException, which is caught, and "" is returned.
     */
    public String fetchCustomerCardNumber() {
        String malCardNumber = "";
        String mProfileresponse = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            JSONObject jsonObject = new JSONObject(mProfileresponse);
            malCardNumber = jsonObject.getJSONObject("loyalty").getString("cardNumber");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return malCardNumber;
    }

    /**
     * Hides the cancel option when a started MAS session has an authenticated user
     * and no secondary bank login is required.
     */
    public void checkBankLoginSessionExist() {
        // Each condition must hold for cancel to be hidden; a secondary bank login requirement
        // keeps it visible.
        final int mState = MAS.getState(mContext);
        // 3: MAS started
        if (mState == 3) {
            MASUser currentUser = MASUser.getCurrentUser();
            if (currentUser != null) {
                if (isbankAccountLogin() == false) {
                    if (MASUser.getCurrentUser().isAuthenticated()) {
                        hideCancelOption();
                    }
                }
            }
        }
    }

   /*
   This method check for to show that secondary sign in or not
    */

    private boolean isbankAccountLogin() {
        // Reads the stored secondary-login flag, so no request is made here.
        return TriangleAppPreferences.getInstance().isSecondaryLoginRequired();
    }

    /*
    This Will hide the cancel option in login screen
     */
    public void hideCancelOption() {
        // INVISIBLE rather than GONE keeps the space the link used in the layout.
        tv_login_cancel.setVisibility(View.INVISIBLE);
    }

    /**
     * Traced example: a subString starting at index 10 with length 6 makes the span cover
     * characters 10 to 16, end exclusive, and the rest of the text stays plain.
     */
    private void clickableString(TriangleAdvanceTextView textView, String fullString, String subString, int redColor) {
        //part of text that needs to be clickable
        int startIndexOfLink = fullString.indexOf(subString);
        int endIndexOfLink = startIndexOfLink + subString.length();
        // LinkMovementMethod is what forwards taps to the ClickableSpan; without it the span would
        // not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Setting the text as SPANNABLE makes getText return a Spannable, which the cast below
        // relies on.
        textView.setText(fullString, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(Color.RED);
        Spannable spannable = (Spannable) textView.getText();
        ClickableSpan clickableSpan = new CreateAccountClickableSpan(this);
        spannable.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    private void setToShowBankSecondarySignInScreen() {

    }

    /**
     * On a first-time login with no stored banking username, remember-me is ticked by default.
     */
    private void setRememberMeOption() {
        if (TriangleAppPreferences.getInstance().isFirstTimeLogin()) {
            if (TriangleAppPreferences.getInstance().getBankingUserName().length() <= 0) {
                login_remember_meCheckBox.setChecked(true);
            }
        }
    }

    /**
     * The configuration response goes to AppVersionVolleyCallback, which receives this fragment.
     */
    public void retrieveConfigurations() {
        new ConfigurationsService().getResponse(null, "", null, new AppVersionVolleyCallback(this));
    }

    /**
     * The dialog has a single positive button that opens the store listing.
     */
    final void showErrorDialogToUpdateApp() {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitle(getString(R.string.new_update_available));
        mAdvanceAlertDialog.setMessage(getString(R.string.App_Update_Message));
        mAdvanceAlertDialog.getBuilder().setPositiveButton(getString(R.string.App_Update_Button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                openPlayStore();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * Open in play store
     */
    final void openPlayStore() {
        // The listing's language parameter follows the app locale: French when the locale contains
        // "fr", English otherwise; it is opened through WebViewConstant.
        String mUrl;
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            mUrl = "https://play.google.com/store/apps/details?id=com.dratabex.triangle&hl=fr";
        } else {
            mUrl = "https://play.google.com/store/apps/details?id=com.dratabex.triangle&hl=en";
        }
        WebViewConstant.openUrl(mUrl, mContext);
    }
}
