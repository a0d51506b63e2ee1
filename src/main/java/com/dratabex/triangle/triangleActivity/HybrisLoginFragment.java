/*
 * Runs the email-and-password sign-in screen inside a HybrisActivity. A valid submit starts a
 * chain of asynchronous calls in which each callback starts the next: GSAPI accounts.getPolicies
 * for a session length, accounts.login, accounts.getJWT, an access-token service, and then a
 * customer-profile service. The typed username and password, the UID, the email-verified flag and
 * the progress dialog are kept in fields that every step reads. The returned profile decides
 * whether the user goes to the home tab host, a registration success screen, sign-up or email
 * validation. Fingerprint sign-in has two modes, chosen by fingerPrintEnrollment: after a password
 * login it passes the password to the helper's init, and at start-up it replays the same chain
 * with the string the helper returns. Remember-me, touch-ID and terms choices are kept in
 * TriangleAppPreferences.
 */
package com.dratabex.triangle.triangleActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.app.ActivityCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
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
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hybris Login Fragment
 */

public class HybrisLoginFragment extends BaseFragment implements View.OnClickListener {
    private TriangleAdvanceEditText metLoginUserName, metLoginPassword;
    private TriangleAdvanceTextView mtvLoginUserNameError, tvLoginPasswordError;
    private TriangleAdvanceButton btLoginSignIN;
    private TriangleAdvanceButton bt_Tap_to_show_barcode_button;
    private TriangleAdvanceTextView tv_login_cancel, tv_login_help_me_sign_in, tv_login_forget_password;
    private ImageView iv_crimson_tour_step1_img, iv_triangle_rewards_login_img,iv_eye_login_password,iv_login_remember_info_icon;
    private int PERMISSIONS_REQUEST_STATE = 1;
    /**
     * True while the password field shows plain text. Only the eye-icon handler flips it, and only
     * when the field holds non-blank text.
     */
    private boolean mEyePassword=false;
    private TextView textEnglish, textFrench;
    /**
     * mOpenDialog holds the terms dialog and the fingerprint dialog in turn, so the fingerprint
     * callbacks and the cancel button dismiss whichever of the two was created last.
     */
    Dialog mOpenDialog,mRememberMeOpenDialog;
    /**
     * fingerPrintEnrollment selects the fingerprint mode. When true, the dialog runs after a
     * password login to set up fingerprint sign-in, and its success goes straight home. When
     * false, the dialog signs in with the string the helper returns. It is loaded from preferences
     * in initUI and rewritten by the checkbox, by the 403042/401030 login branch, by initiateLogin
     * and by autoReSyncFingerprint.
     */
    boolean fingerPrintEnrollment=false, HYBRIS_ID_NO_LOYALTY=false;
    private int FAILURE_COUNTER = 0;
    /**
     * A new instance is created on API 23 and above whenever touch ID is switched on or enrollment
     * is re-armed. Any earlier instance is dropped at that point.
     */
    FingerPrintAuthenticationLoyaltyLogin fingerEncrypt;
    TriangleAdvanceCheckBox login_touch_idCheckBox,login_remember_meCheckBox;
    boolean touchIdStatus;
    HybrisActivity hybrisActivity;
    TextView fingerprint_status_TextView;
    ImageView ivFingerAuth;
    /**
     * Filled either trimmed from the text fields in initiateLogin or, for fingerprint sign-in,
     * from preferences and the helper's callback. They must hold the right values before
     * accountsGetPolicies runs, because accounts.login, the sign-up and email-validation intents
     * and the post-login bookkeeping all read them.
     */
    public String mUserName,mPassword;
    /**
     * Taken from the accounts.login response on success and on 403101/403102, and passed to
     * EmailValidationActivity. It is also stored through setGigyaUID on success and on
     * 403101/403102.
     */
    String UID="";
    /**
     * Set from the isVerified field of the login or finalize response. When the profile has no
     * card number, fetchProfileDetails reads it to choose between sign-up and email validation.
     */
    boolean isEmailVerified = false;
    /**
     * Registration token that the 403101/403102 branches hand to the two-factor screen set.
     */
    String regt = "";
    private HandsetDetection mHandsetDetection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_login, container, false);
        // Registering even a null listener makes the root view clickable, so taps on empty areas
        // are consumed by this layout instead of reaching whatever lies beneath the fragment.
        mView.setOnClickListener(null);
        return mView;
    }


    @Override
    protected void setUpHeaderView() {
        hideHeader();
        // The cast requires the host to be a HybrisActivity. The reference is kept because the
        // password-change and two-factor screen sets are opened through it from inside the login
        // callbacks.
        hybrisActivity = (HybrisActivity) mContext;
        hybrisActivity.setNavigationDrawer();
        hybrisActivity.drawerEnable(false);
    }

    @Override
    protected void initUI(View mView) {
        // The views must be bound before the touch-ID checks below, since those checks read and
        // hide login_touch_idCheckBox.
        initUIMethod(mView);
        // The stored touch ID choice counts only if a sensor exists with fingerprints enrolled.
        // Otherwise the local flags are forced off and the box is hidden, while the preferences
        // are left as they are.
        fingerPrintEnrollment = TriangleAppPreferences.getInstance().getFingerPrintEnrollmentStatus();
        touchIdStatus = TriangleAppPreferences.getInstance().getTouchIdScreenStatus();
        if (touchIdStatus) {
            login_touch_idCheckBox.setChecked(true);
        }
        if (!fingerPrintSensorExistAndEnrolled()) {
            login_touch_idCheckBox.setVisibility(View.INVISIBLE);
            touchIdStatus = false;
            fingerPrintEnrollment = false;
        }

        // This is the start-up fingerprint sign-in. With touch ID on but not in enrollment mode,
        // the helper is initialised with an empty string and the dialog opens at once. A user who
        // enabled touch ID is therefore prompted for a fingerprint before typing anything.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (touchIdStatus) {
                fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
                if (!fingerPrintEnrollment) {
                    fingerEncrypt.init(getActivity().getApplicationContext(), fingerPrintEnrollment, "");
                    initNewFingerPrint();

                }
            }
        }
    }

    @Override
    protected void setupData() {
        // Caches the current push token in AppPreference so FireBaseTokenPost can send it once a
        // later sign-in reaches the profile step.
        saving_fire_base_Token();
        mHandsetDetection = new HandsetDetection();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_SIGN_IN, null);
    }

    /**
     * Binds every view, sets the label font, wires the click and text listeners, and prefills the
     * username when remember-me is on. checkUserDetailsExist runs after the image and button views
     * are bound, because it changes their visibility.
     */
    protected void initUIMethod(View mView) {
        metLoginUserName = (TriangleAdvanceEditText) mView.findViewById(R.id.et_login_id);
        metLoginPassword = (TriangleAdvanceEditText) mView.findViewById(R.id.et_login_password);
        btLoginSignIN = (TriangleAdvanceButton) mView.findViewById(R.id.bt_login_button);
        bt_Tap_to_show_barcode_button = (TriangleAdvanceButton) mView.findViewById(R.id.bt_Tap_to_show_barcode_button);
        mtvLoginUserNameError = (TriangleAdvanceTextView) mView.findViewById(R.id.tv_login_user_name_error);
        tvLoginPasswordError = (TriangleAdvanceTextView) mView.findViewById(R.id.tv_login_password_error);
        tv_login_help_me_sign_in = (TriangleAdvanceTextView) mView.findViewById(R.id.tv_login_help_me_sign_in);
        tv_login_forget_password = (TriangleAdvanceTextView) mView.findViewById(R.id.tv_login_forget_password);
        tv_login_cancel = (TriangleAdvanceTextView) mView.findViewById(R.id.tv_login_cancel);
        iv_crimson_tour_step1_img = (ImageView) mView.findViewById(R.id.iv_crimson_tour_step1_img);
        iv_triangle_rewards_login_img = (ImageView) mView.findViewById(R.id.iv_triangle_rewards_login_img);
        iv_eye_login_password=(ImageView) mView.findViewById(R.id.iv_eye_login_password);
        iv_login_remember_info_icon=(ImageView) mView.findViewById(R.id.iv_login_remember_info_icon);
        login_remember_meCheckBox=(TriangleAdvanceCheckBox) mView.findViewById(R.id.login_remember_meCheckBox);
        login_touch_idCheckBox = (TriangleAdvanceCheckBox) mView.findViewById(R.id.login_touch_idCheckBox);

        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lato_Regular.ttf");
        TextInputLayout text_layout_user_name = (TextInputLayout) mView.findViewById(R.id.text_layout_user_name);
        TextInputLayout text_layout_password = (TextInputLayout) mView.findViewById(R.id.text_layout_password);
        checkUserDetailsExist();
        text_layout_user_name.setTypeface(type);
        text_layout_password.setTypeface(type);

        // Touch-ID checkbox: checking it writes both preferences and sets enrollment mode, but
        // nothing is enrolled yet. Enrollment happens in onceProfileAPICalled after the next
        // successful password sign-in. Unchecking clears both preferences.
        login_touch_idCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_SIGN_IN_TOUCH_ID, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_SIGN_IN_TOUCH_ID);
                if (login_touch_idCheckBox.isChecked()) {
                    TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
                    TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
                    fingerPrintEnrollment = true;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // The helper is created only on API 23 and above. On older versions
                        // fingerPrintSensorExistAndEnrolled returns false, so initUI has already
                        // hidden this box.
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
            public void onClick(View view) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_SIGN_IN_REMEBER_ME,FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_SIGN_IN_REMEBER_ME);
                login_remember_meCheckBox.isChecked();
            }
        });

        bt_Tap_to_show_barcode_button.setOnClickListener(this);
        tv_login_help_me_sign_in.setOnClickListener(this);
        iv_eye_login_password.setOnClickListener(this);
        iv_login_remember_info_icon.setOnClickListener(this);
        btLoginSignIN.setOnClickListener(this);
        tv_login_forget_password.setOnClickListener(this);
        tv_login_cancel.setOnClickListener(this);
        // Both watchers receive the same invalid-email message string; the password watcher does
        // not get a separate text.
        metLoginUserName.addTextChangedListener(new EditTextListener(mtvLoginUserNameError, metLoginUserName, getResources().getString(R.string.email_invalid_alert)));
        metLoginPassword.addTextChangedListener(new EditTextListener(tvLoginPasswordError, metLoginPassword, getResources().getString(R.string.email_invalid_alert)));

        String username=TriangleAppPreferences.getInstance().getLastRememberMeLoginUsername();
        if(TriangleAppPreferences.getInstance().getRememberMeStatus()) {
            login_remember_meCheckBox.setChecked(true);
            if (username.length() > 0) {
                metLoginUserName.setText(username);
                metLoginPassword.requestFocus();
            } else {
                username=TriangleAppPreferences.getInstance().getLoginUserName();
                if (username.length() > 0) {
                    metLoginUserName.setText(username);
                    metLoginPassword.requestFocus();
                }
            }
        }
        setToShowBankSecondarySignInScreen();
            // Hides the cancel link when a MAS user session is already authenticated; see
            // checkBankLoginSessionExist.
            checkBankLoginSessionExist();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login_button:
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_SIGN_IN,FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_SIGN_IN);
                // Sign-in needs the terms accepted first. Otherwise the terms dialog opens, and
                // its OK button records acceptance and calls initiateLogin itself.
                if (TriangleAppPreferences.getInstance().isTermsAndConditionAccepted()) {
                    FAILURE_COUNTER = FAILURE_COUNTER + 1;
                    initiateLogin();
                } else {
                    openTermsAndConditionsDialog(true);
                }
                break;
            case R.id.bt_Tap_to_show_barcode_button:
                displayOfflineBarcodeActivity();
                break;
            case R.id.iv_eye_login_password:
                // Toggling is ignored while the trimmed password is empty, so mEyePassword stays
                // in step with the field only for non-blank text.
                if(metLoginPassword.getText().toString().trim().length() >0) {
                    if (mEyePassword) {
                        // Hide
                        metLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        // After each switch of input type the cursor is placed at the end of the
                        // text.
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        mEyePassword = false;
                    } else {
                        // Show
                        metLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        mEyePassword = true;
                    }
                }
                break;
            case R.id.iv_login_remember_info_icon:
                showRememberMeDialog();
                break;
            case R.id.tv_login_forget_password:
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_SIGN_IN_FORGOT_PASSSWORD,FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_SIGN_IN_FORGOT_PASSSWORD);
                openForgetPasswordActivity();
                break;
            case R.id.tv_login_cancel:
                // Cancel leaves sign-in for the tour and finishes the host activity.
                showTour();
                break;
        }
    }

    /**
     * Validates the fields and, when both pass, starts the configuration check and the sign-in
     * chain. The two values are captured before validation, so the chain always uses the trimmed
     * text as it was at submit time.
     */
    final void initiateLogin() {
        mtvLoginUserNameError.setVisibility(View.GONE);
        tvLoginPasswordError.setVisibility(View.GONE);
        mUserName=metLoginUserName.getText().toString().trim();
        mPassword=metLoginPassword.getText().toString().trim();
        // Branch outcomes: if both fields pass, the login proceeds. If the email passes but the
        // password fails, the username error is hidden. If the email fails but the password
        // passes, the password error is hidden. If both fail, focus returns to the username and
        // the password error is hidden. The validators receive the error views and are called
        // again inside the branches.
        if (ValidationHelper.checkEmailValidator(metLoginUserName, mtvLoginUserNameError, getActivity()) ||
                ValidationHelper.checkPassWordValidator(metLoginPassword, tvLoginPasswordError, getActivity())) {
            if (ValidationHelper.checkEmailValidator(metLoginUserName, mtvLoginUserNameError, getActivity())) {
                if (ValidationHelper.checkPassWordValidator(metLoginPassword, tvLoginPasswordError, getActivity())) {
                    // An unchecked box at submit time clears any stored touch-ID choice, so the
                    // next start-up will not open the fingerprint dialog.
                    if (!login_touch_idCheckBox.isChecked()) {
                        fingerPrintEnrollment = false;
                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
                    }
                    // Marks this as a typed-password sign-in. accounts.login uses the flag to pick
                    // its analytics event, and its 403042/401030 branch uses it to decide whether
                    // to turn touch ID off.
                    CommonMethods.LoginViaFingerprint=false;
                    // Both requests start at the same time. The configuration check can only raise
                    // an update dialog; it does not hold back the sign-in chain.
                    retrieveConfigurations();
                    accountsGetPolicies();
                } else {
                    mtvLoginUserNameError.setVisibility(View.GONE);
                }
            } else {
                tvLoginPasswordError.setVisibility(View.GONE);
            }
        } else {
            metLoginUserName.requestFocus();
            tvLoginPasswordError.setVisibility(View.GONE);
        }
    }

    /**
     * First link of the sign-in chain. It opens the progress dialog that later steps dismiss, asks
     * for the gigyaPlugins policy section, and passes its sessionExpiration value on to
     * customerSignInGigyaGetUID. A non-zero error code, a missing section or a missing key all
     * fall back to "7200", so the login goes ahead in each of those cases.
     */
    public void accountsGetPolicies() {
        if (DeviceUtility.isInternetOn(mContext)) {
            try {
                mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
                mAdvanceProgressDialog.setMessage(R.string.loading_text);
                mAdvanceProgressDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("sections","gigyaPlugins");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GSObject initData = new GSObject(jsonObject.toString());
                GSAPI.getInstance().sendRequest("accounts.getPolicies", initData, new GSResponseListener() {
                    @Override
                    public void onGSResponse(String s, GSResponse gsResponse, Object o) {
                        try {
                            if (gsResponse.getErrorCode() == 0) {
                                JSONObject firstObje = new JSONObject(gsResponse.getResponseText().toString());
                                if(firstObje.has("gigyaPlugins")) {
                                    JSONObject gigyaPlugins=firstObje.getJSONObject("gigyaPlugins");
                                    if(gigyaPlugins.has("sessionExpiration")) {
                                        String sessionExpiration=gigyaPlugins.getString("sessionExpiration");
                                        customerSignInGigyaGetUID(sessionExpiration);
                                    } else {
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
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline: only an alert is shown, and no progress dialog has been opened at this
            // point.
            mAdvanceAlertDialog= new AdvanceAlertDialog(mContext);
            mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.Network_Access_text));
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
     * Completes a pending registration with the given regToken and then continues like a
     * successful login through customerSignInGigyaGetJWT. It opens its own progress dialog, which
     * the JWT step or the error branches dismiss.
     */
    public void accountsfinalizeRegistration(String regToken) {
        try {
            mAdvanceProgressDialog = new AdvanceProgressDialog (mContext);
            mAdvanceProgressDialog.setMessage(R.string.loading_text);
            mAdvanceProgressDialog.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("regToken",regToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GSObject initData = new GSObject(jsonObject.toString());
            GSAPI.getInstance().sendRequest("accounts.finalizeRegistration", initData, new GSResponseListener() {
                @Override
                public void onGSResponse(String s, GSResponse gsResponse, Object o) {
                    try {
                        if (gsResponse.getErrorCode() == 0) {
                            // Success keeps the isVerified value for fetchProfileDetails and goes
                            // on to fetch the JWT.
                            isEmailVerified = gsResponse.getBool("isVerified",false);
                            customerSignInGigyaGetJWT();
                        } else if (gsResponse.getErrorCode() == 403100) {
                            mAdvanceProgressDialog.dismiss();
                            String emailToken = gsResponse.getString("regToken","");
                            hybrisActivity.showGigyaPasswordChangeScreenSet(emailToken);
                        } else if( gsResponse.getErrorCode() == 403101 || gsResponse.getErrorCode() == 403102) {
                            mAdvanceProgressDialog.dismiss();
                            regt= gsResponse.getString("regToken","");
                            hybrisActivity.showCIAMTFAScreenset(regt);
                        } else {
                            mAdvanceProgressDialog.dismiss();
                            CommonMethods.getInstance().signInErrorHandle(mContext, gsResponse.getErrorCode(), gsResponse.getErrorMessage(),FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_FINALZE_REGISTRATION,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_GIGYA_TFA_FINALIZE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends accounts.login with mUserName, mPassword and the session length chosen by
     * accountsGetPolicies. The session held by GigyaRegistrationManager is logged out before the
     * request is built. The progress dialog opened in accountsGetPolicies stays up on success and
     * is dismissed in each other branch.
     */
    public void customerSignInGigyaGetUID(String sessionExpiration) {
        if (DeviceUtility.isInternetOn(mContext)) {
            GigyaRegistrationManager.getInstance().logout();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("loginID", mUserName);
                jsonObject.put("password", mPassword);
                jsonObject.put("sessionExpiration",sessionExpiration);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                GSObject initData = new GSObject(jsonObject.toString());
                GSAPI.getInstance().sendRequest("accounts.login", initData, new GSResponseListener() {
                    @Override
                    public void onGSResponse(String s, GSResponse gsResponse, Object o) {
                        if (gsResponse != null) {
                            try {
                                // On success the UID and verified flag are saved before the JWT
                                // request, because fetchProfileDetails and the email-validation
                                // screen read them later. The analytics event differs only by
                                // CommonMethods.LoginViaFingerprint.
                                if (gsResponse.getErrorCode() == 0) {
                                    FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                                    if (CommonMethods.LoginViaFingerprint) {
                                        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_BIOMETRIC_CREDENTIAL_ACCOUNTS_LOGIN_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_BIOMETRIC_CREDENTIAL_ACCOUNTS_LOGIN_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_CREDENTIALS_AUTHENTICATED);
                                    } else {
                                        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_BUTTON_CREDENTIAL_ACCOUNTS_LOGIN_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_BUTTON_CREDENTIAL_ACCOUNTS_LOGIN_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_CREDENTIALS_AUTHENTICATED);
                                    }
                                    UID = gsResponse.getString("UID", "");
                                    TriangleAppPreferences.getInstance().setGigyaUID(UID);
                                    isEmailVerified = gsResponse.getBool("isVerified",false);
                                    customerSignInGigyaGetJWT();
                                } else if( gsResponse.getErrorCode() == 403101 || gsResponse.getErrorCode() == 403102) {
                                    FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                                    FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403101_OR_403102,FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403101_OR_403102, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_TFA_NEEDED);
                                    mAdvanceProgressDialog.dismiss();
                                    UID=gsResponse.getString("UID","");
                                    TriangleAppPreferences.getInstance().setGigyaUID(UID);
                                    regt=gsResponse.getString("regToken","");
                                    hybrisActivity.showCIAMTFAScreenset(regt);
                                } else if (gsResponse.getErrorCode() == 403100) {
                                    FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                                    FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100,FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_LOYALTY_SIGNIN_PASSWORD_CHANGE_NEEDED);
                                    mAdvanceProgressDialog.dismiss();
                                    String emailToken=gsResponse.getString("regToken","");
                                    hybrisActivity.showGigyaPasswordChangeScreenSet(emailToken);
                                } else if (gsResponse.getErrorCode() == 403042   || gsResponse.getErrorCode() == 401030)  {
                                    mAdvanceProgressDialog.dismiss();
                                    if (TriangleAppPreferences.getInstance().getTouchIdScreenStatus()) {
                                        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
                                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
                                        fingerPrintEnrollment = true;
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                            fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
                                        }
                                    } else if(CommonMethods.LoginViaFingerprint) {
                                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                                        login_touch_idCheckBox.setChecked(false);
                                    }
                                    CommonMethods.getInstance().signInErrorHandle(mContext, gsResponse.getErrorCode(), gsResponse.getErrorMessage(),FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                                } else{
                                    mAdvanceProgressDialog.dismiss();
                                    if(gsResponse.getResponseText().toString().length() > 0) {
                                        JSONObject jsonGigya = new JSONObject(gsResponse.getResponseText().toString());
                                        if(jsonGigya.has("isVerified")) {
                                            isEmailVerified = gsResponse.getBool("isVerified",false);
                                            if (!isEmailVerified) {
                                                UID=gsResponse.getString("UID","");
                                                showEmailValidation();
                                            } else {
                                                CommonMethods.getInstance().signInErrorHandle(mContext, gsResponse.getErrorCode(), gsResponse.getErrorMessage(),FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                                            }
                                        } else {
                                            CommonMethods.getInstance().signInErrorHandle(mContext, gsResponse.getErrorCode(), gsResponse.getErrorMessage(),FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                                        }
                                    } else {
                                        CommonMethods.getInstance().signInErrorHandle(mContext, gsResponse.getErrorCode(), gsResponse.getErrorMessage(),FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mAdvanceProgressDialog.dismiss();
                            }

                        }

                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
                mAdvanceProgressDialog.dismiss();
            }

        } else {
            // The dialog dismissed here is the one accountsGetPolicies opened before its callback
            // called this method.
            mAdvanceProgressDialog.dismiss();
            mAdvanceAlertDialog= new AdvanceAlertDialog(mContext);
            mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.Network_Access_text));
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
     * Requests an id_token with expiration "900". The token is persisted, copied into
     * CIAMCommonHeader.GIGYA_TOKEN and handed to getAccessToken. This method is also the recovery
     * path: access-token and profile failures with authorization-type codes call it again, which
     * reruns getAccessToken and then fetchProfileDetails with a new token.
     */
    public void customerSignInGigyaGetJWT() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("expiration","900");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GSObject initData = new GSObject(jsonObject.toString());
            GSAPI.getInstance().sendRequest("accounts.getJWT", initData, new GSResponseListener() {
                @Override
                public void onGSResponse(String s, GSResponse gsResponse, Object o) {
                    try {
                        if (gsResponse.getErrorCode() == 0) {
                            String idToken = gsResponse.getString("id_token","");
                            TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(idToken);
                            CIAMCommonHeader.GIGYA_TOKEN=idToken;
                            getAccessToken(idToken);
                        } else if (gsResponse.getErrorCode() == 403100) {
                            mAdvanceProgressDialog.dismiss();
                            CommonMethods.getInstance().showChangePasswordAlert(mContext, getResources().getString(R.string.OETR0019001_MSG), gsResponse.getErrorCode());
                        } else {
                            mAdvanceProgressDialog.dismiss();
                            CommonMethods.getInstance().signInErrorHandle(mContext, gsResponse.getErrorCode(), gsResponse.getErrorMessage(),FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_GET_JWT ,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                        }
                    } catch (Exception e) {
                        mAdvanceProgressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, null);
        } catch (Exception e) {
            mAdvanceProgressDialog.dismiss();
            e.printStackTrace();
        }
    }


    /**
     * Exchanges the JWT for the token kept in CommonMethods.CDS_TOKEN, sending the current
     * remember-me state as the request body. For example, with the box checked the body is
     * {"rememberMe":true}.
     */
    public void getAccessToken(final String jwtToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rememberMe", login_remember_meCheckBox.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AccessTokenService tokenService = new AccessTokenService();
        tokenService.getResponse(jwtToken, jsonObject.toString(), getActivity(), new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String URL) {
                try {

                    FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_SERVICE, null);
                    FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_200,FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_200,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_ACCESS_TOKEN_200);

                    // A body without a "token" key raises JSONException, which dismisses the
                    // dialog and ends the chain.
                    JSONObject tokenJsonObject = new JSONObject(response);
                    String tokenResponse = tokenJsonObject.getString("token");
                    CommonMethods.CDS_TOKEN = tokenResponse;
                    // onceUserAuthenticated runs before the profile request, so a change of user
                    // clears the wallet messages even if the profile call later fails.
                    onceUserAuthenticated();
                    fetchProfileDetails(jwtToken);
                } catch (JSONException e) {
                    mAdvanceProgressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                if(CommonMethods.ValidateGigyaAuthorization(errorCode)) {
                    customerSignInGigyaGetJWT();
                } else if(errorCode == 500) {
                    getAccessToken(jwtToken);
                } else if(errorCode == 401 || errorCode == 403) {
                    customerSignInGigyaGetJWT();
                } else if(errorCode == 3) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().showErrorEmailAlert(mContext, errorMessage, errorCode);
                } else if(errorCode == 2){
                    mAdvanceProgressDialog.dismiss();
                } else if(errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().show500SeriesErrorHandleAlert(mContext,errorMessage,getActivity(),errorCode);
                } else {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().accessTokenErrorHandle(mContext, errorCode, errorMessage);
                }
            }
        });

    }

    /**
     * Loads the customer profile with the remember-me flag and the JWT. This step decides where
     * the user lands. Its failure ladder mirrors getAccessToken, except that 500 repeats the
     * profile call with the same token.
     */
    public void fetchProfileDetails(final String CIAM_Token) {
        CDS_CustomerProfileService customerService = new CDS_CustomerProfileService();
        customerService.getResponse(mContext,login_remember_meCheckBox.isChecked(),CIAM_Token,null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String URL) {
                // The dialog is closed as soon as any profile arrives; every branch below leaves
                // the network chain.
                mAdvanceProgressDialog.dismiss();
                try {
                    JSONObject customerProfile = new JSONObject(result);
                    // Example: {"loyalty":{"cardNumber":"…"}} goes to onceProfileAPICalled.
                    // {"loyalty":{}} or no loyalty key opens sign-up when the email is verified,
                    // and email validation otherwise.
                    if(customerProfile.has("loyalty")) {
                        JSONObject loyalty=customerProfile.getJSONObject("loyalty");
                        if(loyalty.has("cardNumber")) {
                            onceProfileAPICalled(result);
                        } else {
                            if(isEmailVerified) {
                                mAdvanceProgressDialog.dismiss();
                                setStatusAndOthers();
                                openSignUpActivity();
                            } else {
                                showEmailValidation();
                            }
                        }
                    } else {
                        if(isEmailVerified) {
                            mAdvanceProgressDialog.dismiss();
                            setStatusAndOthers();
                            openSignUpActivity();
                        } else {
                            showEmailValidation();
                        }
                    }
                } catch (JSONException e) {
                    mAdvanceProgressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                if(CommonMethods.ValidateGigyaAuthorization(errorCode)) {
                    customerSignInGigyaGetJWT();
                } else if(errorCode == 500) {
                    fetchProfileDetails(CIAM_Token);
                } else if(errorCode == 401 || errorCode == 403) {
                    customerSignInGigyaGetJWT();
                } else if(errorCode == 3) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().showErrorEmailAlert(mContext, errorMessage, errorCode);
                } else if(errorCode == 2){
                    mAdvanceProgressDialog.dismiss();
                } else if(errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().show500SeriesErrorHandleAlert(mContext,errorMessage,getActivity(),errorCode);
                } else {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().accessTokenErrorHandle(mContext, errorCode, errorMessage);
                }

            }
        });

    }







    /**
     * Called once the user is authenticated
     */
    final void  onceUserAuthenticated() {
        if(!mUserName.equalsIgnoreCase(TriangleAppPreferences.getInstance().getLastLoginEmaildID())) {
            WalletService.getExistingInstance().deleteAllMessages();
            TriangleAppPreferences.getInstance().setLastServerSyncTime("");
            if (TriangleAppPreferences.getInstance().getLastLoginEmaildID().length() > 0) {
                TriangleAppPreferences.getInstance().set_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER("OTHER");
            }

        }
        // Cleared on every authenticated sign-in, including one for the same user.
        TriangleAppPreferences.getInstance().setFirstTimeLoginRequired(false);
    }
/**
     * Called once the customer profile has been fetched
     * Response Object is profile object
     */

    final void  onceProfileAPICalled(String result) {
        // Runs only for profiles that carry a loyalty card number. It records the email, posts the
        // push token and saves the remember-me state before routing, so these are written even
        // when the merge alert or sign-up is shown.
        TriangleAppPreferences.getInstance().setLastLoginEmaildID(mUserName);
        FireBaseTokenPost();
        setStatusAndOthers();
        try {
            JSONObject profileJsonObject = new JSONObject(result);
            // A "PENDING" mergeStatus shows only the merge alert and does not navigate. Any other
            // mergeStatus value is routed the same way as a profile without mergeStatus.
            if(profileJsonObject.has("mergeStatus")) {
                if(profileJsonObject.getString("mergeStatus").equals("PENDING")) {
                    showAlertDialog();
                } else if(profileJsonObject.has("loyalty")){
                    // Enrollment mode: the username is saved with empty cookies, the helper is
                    // initialised with the typed password, and the fingerprint dialog opens. Its
                    // success callback goes home.
                    if(fingerPrintEnrollment) {
                        save_LastLoyaltyLoginUserNameUsingFingerPrint("", mUserName);
                        fingerEncrypt.init(getActivity().getApplicationContext(), fingerPrintEnrollment, mPassword);
                        initNewFingerPrint();
                    } else {
                        // A first sign-in right after registration: the stored registration name
                        // must equal mUserName and the state flag must be set. Both are cleared so
                        // the success screen appears only once, and the card number is formatted
                        // for it.
                        if(mUserName.equals(TriangleAppPreferences.getInstance().getNewRegistrationUserName()) && TriangleAppPreferences.getInstance().isNewRegistrationUserState()){
                            String cardnumber="";
                            try {
                                JSONObject loyaltyJSONObject=profileJsonObject.getJSONObject("loyalty");
                                cardnumber=loyaltyJSONObject.getString("cardNumber");
                            } catch(JSONException e) {
                                e.printStackTrace();
                            }
                            TriangleAppPreferences.getInstance().setNewRegistrationUserState(false);
                            TriangleAppPreferences.getInstance().setNewRegistrationUserName("");
                            openTriangleSuccessActivity(cardnumber);
                        } else {
                            showHome(mUserName,mPassword);
                        }
                    }
                } else {
                    openSignUpActivity();
                }
            } else if(profileJsonObject.has("loyalty")) {
                if (fingerPrintEnrollment) {
                    save_LastLoyaltyLoginUserNameUsingFingerPrint("", mUserName);
                    fingerEncrypt.init(getActivity().getApplicationContext(), fingerPrintEnrollment, mPassword);
                    initNewFingerPrint();
                } else {
                    if(mUserName.equals(TriangleAppPreferences.getInstance().getNewRegistrationUserName()) && TriangleAppPreferences.getInstance().isNewRegistrationUserState()){
                        String cardnumber="";
                        try {
                            JSONObject loyaltyJSONObject=profileJsonObject.getJSONObject("loyalty");
                            cardnumber=loyaltyJSONObject.getString("cardNumber");
                        } catch(JSONException e) {
                            e.printStackTrace();
                        }
                        TriangleAppPreferences.getInstance().setNewRegistrationUserState(false);
                        TriangleAppPreferences.getInstance().setNewRegistrationUserName("");
                        openTriangleSuccessActivity(cardnumber);
                    } else {
                        showHome(mUserName,mPassword);
                    }
                }
            } else {
                openSignUpActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set User Last login Status if user login successfully
     */
    final void setStatusAndOthers() {
        // Remember-me checked saves the username and turns off the default login screen. Unchecked
        // clears the saved name and the status, but leaves the default-login-screen flag as it
        // was.
        if(login_remember_meCheckBox.isChecked()) {
            TriangleAppPreferences.getInstance().setLastRememberMeLoginUsername(mUserName);
            TriangleAppPreferences.getInstance().setRememberMeStatus(true);
            TriangleAppPreferences.getInstance().setDefaultLoginScreen(false);
        } else {
            TriangleAppPreferences.getInstance().setRememberMeStatus(false);
            TriangleAppPreferences.getInstance().setLastRememberMeLoginUsername("");
        }
    }
    /**
     * When login using new fingerprint
     */

    private void save_LastLoyaltyLoginUserNameUsingFingerPrint(String mLoayltyCookies, String mUserName) {
        // The only call shown passes an empty cookie value together with the username.
        TriangleAppPreferences.getInstance().setLoyaltyLoginCookiesID(mLoayltyCookies);
        TriangleAppPreferences.getInstance().setLastLoyaltyLoginUserName(mUserName);
    }
    /**
     * Forget password function
     */
    private void openForgetPasswordActivity() {
        // Any locale string containing "fr" opens the French page; every other locale opens the
        // English one.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://www.loyalty.example/oublie", mContext);
        } else {
            WebViewConstant.openUrl("https://www.loyalty.example/forgotpassword", mContext);
        }
    }

    /**
     * Open Sign UP Screen
     */
    final void openSignUpActivity() {
        // The sign-up screen receives the typed email and password along with HasNoHybrisID set to
        // true. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing SignUpActivity in
        // the task.
        Intent signUpIntent = new Intent(getActivity(), SignUpActivity.class);
        signUpIntent.putExtra("HasNoHybrisID", true);
        signUpIntent.putExtra("email", mUserName);
        signUpIntent.putExtra("password", mPassword);
        signUpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signUpIntent);
    }

    final void showEmailValidation() {
        // Passes the email and UID captured from accounts.login, or from finalize, to the
        // email-validation screen.
        Intent signUpIntent = new Intent(getActivity(), EmailValidationActivity.class);
        signUpIntent.putExtra("HasNoHybrisID", true);
        signUpIntent.putExtra("email", mUserName);
        signUpIntent.putExtra("UID", UID);
        signUpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signUpIntent);
    }

    /**
     * Show after successfully Login into loyalty system
     */
    final void showHome(String emailId,String password) {
        homeScreen();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing TriangleTabHostActivity forward and closes the
     * activities above it instead of stacking a second copy.
     */
    public void homeScreen() {
        Intent mainIntent = new Intent(getActivity(), TriangleTabHostActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }

    /**
     * Show Triangle intro Tour
     */

    private void showTour() {
        Intent skipTour = new Intent(mContext, TriangleTourActivity.class);
        skipTour.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(skipTour);
        // Finishing the host removes the sign-in screen from the back stack, so Back from the tour
        // does not return here.
        mContext.finish();
    }

    /**
     * Show Terms And Conditions Dialog
     *
     * @param isLogin
     */

    private void openTermsAndConditionsDialog(final Boolean isLogin) {
        // With isLogin true, OK records acceptance and restarts initiateLogin; with false, it
        // opens sign-up instead. The dialog is stored in mOpenDialog, replacing any earlier dialog
        // reference.
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.custom_terms_and_condition_dialog_release);
        Window window = mOpenDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        Button btOK = (Button) mOpenDialog.findViewById(R.id.bt_ok);
        TextView tvCancel = (TextView) mOpenDialog.findViewById(R.id.tv_cancel);
        textEnglish = (TextView) mOpenDialog.findViewById(R.id.tv_eng);
        textFrench = (TextView) mOpenDialog.findViewById(R.id.tv_fr);
        // The dialog starts with English underlined; tapping a language label moves the underline
        // to it.
        setEnglishText();
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOpenDialog.dismiss();
                TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(true);
                if (isLogin) {
                    initiateLogin();
                } else {
                    openSignUpActivity();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOpenDialog.dismiss();
            }
        });
        mOpenDialog.show();
        // The language listeners are attached after show(); the views are already bound, so they
        // take effect.
        textEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEnglishText();
            }
        });
        textFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFrenchText();
            }
        });


    }

    /**
     * The selected language is underlined. Masking out the underline flag on the other language
     * removes its underline and keeps its other flags.
     */
    final void setEnglishText() {
        textEnglish.setPaintFlags(textEnglish.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textEnglish.setText(R.string.eng);
        // The unselected label also has DITHER_FLAG added.
        textFrench.setPaintFlags((textFrench.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
        textFrench.setText(R.string.fr);
    }

    final void setFrenchText() {
        // This mirrors setEnglishText, except that the English label's text is not set again.
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.fr);
        textEnglish.setPaintFlags((textEnglish.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
    }

    /***
     * Fingerprint Section
     */
    public void initNewFingerPrint() {
        // Opens the fingerprint dialog and starts the helper with its icon and status views. In
        // enrollment mode, success goes home. Otherwise success takes the stored login username
        // and the returned string as the password, sets LoginViaFingerprint, and replays the chain
        // from accountsGetPolicies.
        showFingerPrintOrPasswordDialog();
        fingerEncrypt.startFingerPrintAuthenticateProcess(ivFingerAuth, fingerprint_status_TextView, fingerPrintEnrollment, new FingerPrintCallback() {
            @Override
            public void onAuthenticationSuccess(String decryptedLoginString) {
                // Success dismisses the dialog, then marks the icon green and sets the recognised
                // text on its views.
                mOpenDialog.dismiss();
                ivFingerAuth.setImageResource(R.drawable.icon_finger_green);
                fingerprint_status_TextView.setText("Fingerprint recognized");
                String username = TriangleAppPreferences.getInstance().getLoginUserName();
                if (fingerPrintEnrollment) {
                    showHome(mUserName,mPassword);
                } else {
                    CommonMethods.LoginViaFingerprint=true;
                    mUserName=username;
                    mPassword =decryptedLoginString;
                    accountsGetPolicies();
                }
            }

            @Override
            public void onAuthenticationFail(String errorCode) {
                try {
                    // Only the invalid-wallet message closes the dialog and resets enrollment
                    // through autoReSyncFingerprint. Any other message turns the icon red and
                    // shows the text while the dialog stays open.
                    if (errorCode.equalsIgnoreCase(getResources().getString(R.string.SALD_INVALID_WALLET_EXCEPTION_MSG))) {
                        mOpenDialog.dismiss();
                        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                        autoReSyncFingerprint();
                    } else {
                        ivFingerAuth.setImageResource(R.drawable.icon_finger_red);
                        fingerprint_status_TextView.setText(errorCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called right after the failure handler turned both preferences off, so the net result is
     * both preferences on, enrollment mode set and a fresh helper created. The next successful
     * password sign-in then sets fingerprint up again.
     */
    public void autoReSyncFingerprint() {
        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
        fingerPrintEnrollment = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
        }
    }

    public void stopFingerPrintListen() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The instanceof test is also false when fingerEncrypt is null, so this does nothing
            // before a helper exists.
            if (fingerEncrypt instanceof FingerPrintAuthenticationLoyaltyLogin) {
                fingerEncrypt.stopAuth();
                metLoginPassword.requestFocus();
            }
        }
    }

    /**
     * Returns true only on API 23 and above, with USE_FINGERPRINT granted, hardware detected and
     * at least one fingerprint enrolled. Older versions, a denied permission, a null manager or
     * any exception all give false.
     */
    public boolean fingerPrintSensorExistAndEnrolled() {
        boolean fingerPrintSensorExistAndEnrolled = false;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                    if (fingerprintManager != null && fingerprintManager.isHardwareDetected())
                    {
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            fingerPrintSensorExistAndEnrolled = true;
                        } else {
                            fingerPrintSensorExistAndEnrolled = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerPrintSensorExistAndEnrolled;
    }

    /**
     * Show the fingerprint authentication dialog
     */

    private void showFingerPrintOrPasswordDialog() {
        // The dialog cannot be dismissed by Back or an outside tap. In enrollment mode the cancel
        // button is hidden as well, so it closes only from the helper's callbacks.
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setCancelable(false);
        mOpenDialog.setContentView(R.layout.custom_finger_recognize_dialog);

        Window window = mOpenDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = (TextView) mOpenDialog.findViewById(R.id.tv_fingerprint_title);
        fingerprint_status_TextView = (TextView) mOpenDialog.findViewById(R.id.tvFingerprint_Message);
        ivFingerAuth = (ImageView) mOpenDialog.findViewById(R.id.ivFingerAuth);
        Button btCancel = (Button) mOpenDialog.findViewById(R.id.btCancel);
        if (fingerPrintEnrollment) {
            tvTitle.setText(getResources().getString(R.string.auth_with_finger_print));
            btCancel.setVisibility(View.INVISIBLE);
        }
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling unchecks the box but leaves the preferences unchanged, and stops the
                // helper before dismissing.
                login_touch_idCheckBox.setChecked(false);
                stopFingerPrintListen();
                mOpenDialog.dismiss();
            }
        });
        mOpenDialog.show();
    }


    /**
     * An information dialog with two close controls and no other action; it cannot be closed by
     * Back or an outside tap.
     */
    private void showRememberMeDialog() {
        mRememberMeOpenDialog = new Dialog(getActivity());
        mRememberMeOpenDialog.setCancelable(false);
        mRememberMeOpenDialog.setContentView(R.layout.custom_remember_me_dialog);

        Window window = mRememberMeOpenDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        TriangleAdvanceButton btn_dialog_remember_me_dialog_cancel = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.bt_dialog_remember_me_dialog_cancel);
        ImageView btn_dialog_cancel_info_icon = (ImageView) mRememberMeOpenDialog.findViewById(R.id.btn_dialog_cancel_info_icon);

        btn_dialog_remember_me_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();
            }
        });

        btn_dialog_cancel_info_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();
            }
        });
        mRememberMeOpenDialog.show();
    }

    /**
     * Show an alert that the account merge is pending
     */
    private void showAlertDialog() {
        // The alert's only button just dismisses it; no navigation follows the pending-merge
        // notice.
        mAdvanceAlertDialog= new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(getString(R.string.acc_partial_merge), getResources().getString(R.string.MERGE_DUPLICATE_KEY_EXCEPTION_MSG));
        mAdvanceAlertDialog.getBuilder().setNegativeButton(2131755774, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdvanceAlertDialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     Token For PUSH NOTIFICATION
     */

    public void saving_fire_base_Token() {
        // The token is stored only when it is non-null and non-empty; otherwise any previously
        // stored value is kept.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (refreshedToken != null && refreshedToken.length() > 0) {
            AppPreference.getInstance().setGCMRegistrationID(refreshedToken);
        }
    }

    /**
     Web Service to post the Token For PUSH NOTIFICATION
     */
    public void FireBaseTokenPost() {
        // Posts only when a token is stored and push consent is granted. Both callbacks are empty,
        // so the outcome does not affect sign-in.
        if (AppPreference.getInstance().getGCMRegistrationID().length() > 0) {
            if(TriangleAppPreferences.getInstance().isPushConsentGranted()) {
                FirebaseTokenPostService firebaseTokenPostService = new FirebaseTokenPostService();
                firebaseTokenPostService.getResponse(null, "", null, new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result, String URL) {
                    }

                    @Override
                    public void onFailureResponse(String errorMessage, int errorCode) {
                    }
                });
            }
        }
    }


    /**
     * Open Loyalty Success Activity
     * @param cardnumber
     */


    private void openTriangleSuccessActivity(String cardnumber) {
        // The card number is grouped before it is passed; see returnCreditCardNumberFormat.
        Intent triangleSuccessActivity = new Intent(getActivity(), TriangleSuccessActivity.class);
        triangleSuccessActivity.putExtra("loyaltyCardNumber", returnCreditCardNumberFormat(cardnumber));
        triangleSuccessActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(triangleSuccessActivity);
    }

    /**
     * Open Offline Barcode Modul
     */

    private void displayOfflineBarcodeActivity() {
        startActivity(new Intent(getActivity(), TriangleSigninActivity.class));
    }

    /**
     * A 16-character value gets a space after each group of four. For "1111222233334444", inserts
     * at 4, 9 and 14 give "1111 2222 3333 4444", and the loop stops at 19, which equals the new
     * length. Other lengths are returned unchanged, and null becomes an empty string.
     */
    private String returnCreditCardNumberFormat(String CreditCardNumber) {
        StringBuilder ccNumber = new StringBuilder();
        if (CreditCardNumber != null) {
            if (CreditCardNumber.length() == 16) {
                ccNumber = new StringBuilder(CreditCardNumber);
                for (int i = 4; i < ccNumber.length(); i += 5) {
                    ccNumber.insert(i, " ");
                }
            } else {
                ccNumber = new StringBuilder(CreditCardNumber);
            }
        } else {
            ccNumber = new StringBuilder("");
        }
        return ccNumber.toString();
    }


    /**
     * When stored user details yield a card number, the tour image gives way to the rewards image
     * and the barcode button is shown. Otherwise the layout's defaults stay.
     */
    private void checkUserDetailsExist() {
            String jsonObjectString = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
            if (jsonObjectString.length() > 0) {
                if(fetchCustomerCardNumber().length() > 0) {
                    iv_crimson_tour_step1_img.setVisibility(View.GONE);
                    iv_triangle_rewards_login_img.setVisibility(View.VISIBLE);
                    bt_Tap_to_show_barcode_button.setVisibility(View.VISIBLE);
                }
            }
    }

    /**
     * Returns an empty string when the stored text is empty or not JSON, or lacks loyalty or
     * cardNumber, because each of these raises JSONException.
     */
    public String fetchCustomerCardNumber() {
        String loayltyID = "";
        String jsonObjectString = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectString);
            JSONObject loyalty=jsonObject.getJSONObject("loyalty");
            loayltyID = loyalty.getString("cardNumber");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loayltyID;
    }

    /**
     * Re-runs the session check so the cancel link can be hidden after the fragment is created.
     */
    public void refreshData() {
    checkBankLoginSessionExist();
    }

    /**
     * To check Bank or Other user Session Exist
     */
    public void checkBankLoginSessionExist() {
        // The cancel link is hidden only when MAS reports state 3, no secondary login is required,
        // and the current MASUser exists and is authenticated.
        if(MAS.getState(mContext) == 3 && !isbankAccountLogin()) {
            if(MASUser.getCurrentUser()!= null && MASUser.getCurrentUser().isAuthenticated()) {
                hideCancelOption();
            }
        }
    }
    /**
     * Whether a secondary bank login is required
     */
    private boolean isbankAccountLogin() {
        return TriangleAppPreferences.getInstance().isSecondaryLoginRequired();
    }

    /**
     * Hide the cancel option
     */
    public void hideCancelOption() {
        // INVISIBLE keeps the link's space in the layout, so the other views do not shift.
        tv_login_cancel.setVisibility(View.INVISIBLE);
    }

    /**
     * Get the retrieveConfigurations Web service
     */

    public void retrieveConfigurations() {
        // Asks the configuration service whether an update is required. A result of "true", in any
        // case, shows the update dialog. On failure, 500 repeats the request, 5 and 501 to 503
        // show the 500-series alert, and other codes are ignored.
        ConfigurationsService configurationsService = new ConfigurationsService ();
        configurationsService.getResponse(null, "", null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String URL) {
                if(result.equalsIgnoreCase("true")) {
                    showErrorDialogToUpdateApp();
                }
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                try {
                    if(errorCode == 500) {
                        retrieveConfigurations();
                    }else if(errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                        CommonMethods.getInstance().show500SeriesErrorHandleAlert(mContext,errorMessage,getActivity(),errorCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * A method to show an dialog for user If App Update Available to download.
     */
    final void showErrorDialogToUpdateApp() {
        // The dialog offers only the update button, which opens the store page through
        // openPlayStore.
        mAdvanceAlertDialog=new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitle(getString(R.string.update_app));
        mAdvanceAlertDialog.setMessage(getString(R.string.update_app_message));
        mAdvanceAlertDialog.getBuilder().setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPlayStore();
            }
        });
        mAdvanceAlertDialog.show();
    }
    /**
     * A method to open play store.
     */
    final void openPlayStore() {
        // The store page language follows the same "fr" locale test as the forgot-password link.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=fr", mContext);
        } else {
            WebViewConstant.openUrl("https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en", mContext);
        }
    }

    private void setToShowBankSecondarySignInScreen() {
    }

}
