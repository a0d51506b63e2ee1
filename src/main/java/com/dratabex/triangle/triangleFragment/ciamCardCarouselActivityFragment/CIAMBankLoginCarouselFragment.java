/*
 * Runs a bank sign-in screen hosted by CIAMCardCarouselActivity. It checks the typed username and
 * password, wipes the locally stored profile and card tables, and starts a MAS login whose result
 * comes back through a callback object. initUI binds every view, restores the remembered username
 * and the last user's default card image, and runs the fingerprint setup, which can open a
 * fingerprint dialog at once. The fragment also holds the helpers the callbacks use: progress and
 * error dialogs, the transaction and offer requests, the maps that group pending and posted
 * transactions, and the hand-offs to the coach mark, tab host and sign-in activities. onResume
 * re-runs the fingerprint setup and reports a Firebase Analytics screen name.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import android.text.InputType;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.BankCoachMarkActivity;
import com.dratabex.triangle.triangleActivity.CIAMCardCarouselActivity;
import com.dratabex.triangle.triangleActivity.FingerPrintAuthenticationBankLogin;
import com.dratabex.triangle.triangleActivity.LoginTabHostActivity;
import com.dratabex.triangle.triangleActivity.TriangleTabHostActivity;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.CreditCardTransactionHistoryServerData;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.CreditCardTransactionsHistory;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCreditCardTransactionExpandableListAdapter;
import com.dratabex.triangle.triangleService.CDS_CustomerProfileService;
import com.dratabex.triangle.triangleService.FindGigyaProfileLoginService;
import com.dratabex.triangle.triangleService.FirebaseTokenPostService;
import com.dratabex.triangle.triangleService.MASLogin;
import com.dratabex.triangle.triangleService.MASReteriveAccountService;
import com.dratabex.triangle.triangleService.MASReteriveOfferService;
import com.dratabex.triangle.triangleService.MASReteriveProfileService;
import com.dratabex.triangle.triangleService.MASRetrieveTransactionsService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.GigyaSDKWrapper;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.triangleUtils.ValidationHelper;
import com.dratabex.triangle.triangleUtils.WebViewConstant;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceCheckBox;
import com.dratabex.triangle.widget.TriangleAdvanceEditText;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.entity.response.CrimsonCardsInfoArrayResponse;
import com.dratabex.trianglelib.util.JsonUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, mAdvanceProgressDialog and mAdvanceAlertDialog come from BaseFragment or above, not
 * from this class. Each dialog helper below puts a new instance into the shared dialog field and
 * does not reuse the previous one.
 */
public class CIAMBankLoginCarouselFragment extends BaseFragment implements View.OnClickListener {

    private TriangleAdvanceTextView mTvbankLoginCancel;
    private TriangleAdvanceEditText metLoginUserName;
    private TriangleAdvanceTextView mtvLoginUserNameError;
    private TriangleAdvanceEditText metLoginPassword;
    private TriangleAdvanceTextView tvLoginPasswordError;
    private TriangleAdvanceTextView mtvLoginForgetUserName;
    private TriangleAdvanceTextView tv_login_forget_password;
    private TriangleAdvanceButton btLoginSignIN;
    TriangleAdvanceCheckBox cb_login_remember_me_CrimsonAdvanceCheckBox;
    private TriangleAdvanceButton mBtEnrollNow;
    private TriangleAdvanceButton btLinkedLoyaltyCardSignIN;
    private TriangleAdvanceButton mBtLearnMore;
    private LinearLayout sign_in_login_layout;
    private LinearLayout mSignInBankOnlyLearnMore;
    private TriangleAdvanceTextView mTvWantToSignDontHaveCard;
    ImageView iv_eye_login_password;
    ImageView iv_username_remember_me_info_icon;
    TriangleAdvanceCheckBox login_touch_idCheckBox;
    Handler handler;
    private ImageView bank_login_screen_default_card_imageView;
    private ArrayList<TriangleCardGallery> crimsonCardGalleryArrayList;
    public int cardPositionAfterBankLogin = 0;
    JSONArray registeredCardsArray;
    List<CrimsonCardDetailServiceResponse> CrimsonCardDetailServiceResponseList;

    /**
     * Reloaded from the stored bank fingerprint enrollment flag on every setup pass. When false,
     * the prompt is started with an empty password. When true, showFingerPrintEnrollment passes
     * the typed password and the dialog hides its cancel button.
     */
    boolean fingerPrintEnrollment = false;

    Dialog mRememberMeOpenDialog;
    CIAMCardCarouselActivity ciamCardCarouselActivity;
    private int cardListSize;
    private String card_Name;
    private String card_Type;
    LinkedHashMap<String, List<CreditCardTransactionsHistory>> creditCardExpandableListDetail;
    /**
     * Index into mCrimsonCardsInfo that internetConnectivityCheck reads, so it must be below that
     * list's size when the check runs.
     */
    int transactionPosition;
    /**
     * Trimmed copies of the two fields, captured by initiateLogin and read later by the MAS login,
     * retrieveProfileMAS and showFingerPrintEnrollment.
     */
    public String mUserName;
    public String mPassword;
    FingerPrintAuthenticationBankLogin fingerEncrypt;
    /**
     * Starts each setup pass as the stored touch-ID flag. It is forced to false for that pass when
     * no usable fingerprint sensor is found, and the stored flag is left unchanged.
     */
    boolean touchIdStatus;
    Dialog mFingerPrintAuthOpenDialog;
    TextView fingerprint_status_TextView;
    ImageView ivFingerAuth;
    private List<String> mExpandableListTitle;
    private TriangleCreditCardTransactionExpandableListAdapter mCreditCardExpandableListAdapter;
    /**
     * Keyed by the localized pending and posted section titles. The pending and posted lists are
     * stored by reference, so later changes to those lists show through this map.
     */
    private LinkedHashMap<String, List<CreditCardTransactionHistoryServerData>> creditCardTransactionHistoryServerDataList = new LinkedHashMap<>();
    private List<CreditCardTransactionHistoryServerData> creditCardTransactionHistoryRecentServerData = new ArrayList<>();
    private List<CreditCardTransactionHistoryServerData> creditCardTransactionHistoryPendingServerData = new ArrayList<>();

    int mLoginAttemptCounter = 0;
    int noOfRegisteredCardToSync = 0;
    int noOfRegisteredCardSyncedSuccesfully=0;
    String failureResponse = "";
    String cardCurrentCreditLimitAmt = "0.00";
    /**
     * Set by retrieveTransactionAuthorizedMAS before it sends its request. While it is true,
     * further calls to that method neither show a dialog nor send anything.
     */
    boolean mAdvanceProgressDialogShowing=false;
    /**
     * True while the password is shown as plain text; the eye icon toggles it.
     */
    private boolean mEyePassword = false;
    List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();
    /**
     * Filled by supportedCreditCards; applyCard matches on fixed positions 0 to 8 of this list.
     */
    public List<String> supportedCards = new ArrayList<>();
    List<CreditCardTransactionsHistory> creditCardRecentTransactionsData = new ArrayList<>();
    boolean DefaultCreditCardHavingLoaylty = false;
    /**
     * Set by ValidateAccountScreenOrCoachMarkScreen during initUI.
     */
    boolean DisplayCoachMarkScreen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ciam_bank_login_layout, container, false);
        // Passing null still marks the root view clickable, so taps on empty parts of the screen
        // are consumed here and do not reach views underneath.
        view.setOnClickListener(null);
        handler = new Handler();
        // Must run before initUI, because loadDefaultCard at the end of initUI indexes into this
        // list.
        supportedCreditCards();
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    /**
     * Binds the views and restores the saved state. The touch-ID checkbox listener calls this
     * method again, so every step must cope with running twice on the same view; listeners are
     * simply replaced.
     */
    @Override
    protected void initUI(View view) {
        // The host must be a CIAMCardCarouselActivity, or this cast throws a ClassCastException.
        ciamCardCarouselActivity = (CIAMCardCarouselActivity) mContext;
        sign_in_login_layout = (LinearLayout) view.findViewById(R.id.sign_in_login_layout);
        mSignInBankOnlyLearnMore = (LinearLayout) view.findViewById(R.id.sign_in_bank_only_learn_more);
        mTvbankLoginCancel = (TriangleAdvanceTextView) view.findViewById(R.id.tv_bank_login_only_sign_in_learn_more_cancel);
        mTvbankLoginCancel.setOnClickListener(this);
        metLoginUserName = (TriangleAdvanceEditText) view.findViewById(R.id.et_login_username);
        mtvLoginUserNameError = (TriangleAdvanceTextView) view.findViewById(R.id.tv_login_username_error);
        metLoginPassword = (TriangleAdvanceEditText) view.findViewById(R.id.et_login_password);
        tvLoginPasswordError = (TriangleAdvanceTextView) view.findViewById(R.id.tv_login_password_error);
        iv_eye_login_password = (ImageView) view.findViewById(R.id.iv_eye_login_password);
        iv_eye_login_password.setOnClickListener(this);
        mtvLoginForgetUserName = (TriangleAdvanceTextView) view.findViewById(R.id.tv_login_forget_username);
        tv_login_forget_password = (TriangleAdvanceTextView) view.findViewById(R.id.tv_login_forget_password);
        mtvLoginForgetUserName.setOnClickListener(this);
        tv_login_forget_password.setOnClickListener(this);
        cb_login_remember_me_CrimsonAdvanceCheckBox = (TriangleAdvanceCheckBox) view.findViewById(R.id.cb_login_remember_me);
        // The dialog's OK and cancel buttons only change the checkbox. The stored remember-me
        // status is written only in the plain unchecked branch below.
        cb_login_remember_me_CrimsonAdvanceCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_login_remember_me_CrimsonAdvanceCheckBox.isChecked()) {
                    // Ticking the box opens the explanation dialog only when no default card is
                    // stored for the last bank user.
                    if (TriangleAppPreferences.getInstance().get_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER().length() <= 0) {
                        showRememberMeDialog();
                    }
                } else {
                    // When remember-me is already stored as on, unticking re-ticks the box and
                    // shows the dialog, so one tap cannot turn it off. Otherwise the stored
                    // status, which is already false, is written false again.
                    if(TriangleAppPreferences.getInstance().getRememberUsernameScreenBankStatus()){
                        cb_login_remember_me_CrimsonAdvanceCheckBox.setChecked(true);
                        showRememberMeDialog();
                    }else {
                        TriangleAppPreferences.getInstance().setRememberUsernameScreenBankStatus(false);
                    }
                }
            }
        });

        // Fills in the remembered username and ticks the box when remember-me is stored as on.
        if (TriangleAppPreferences.getInstance().getRememberUsernameScreenBankStatus()) {
            String getList = TriangleAppPreferences.getInstance().getRememberUserNameBank();
            metLoginUserName.setText(getList);
            cb_login_remember_me_CrimsonAdvanceCheckBox.setChecked(true);
        }

        iv_username_remember_me_info_icon = (ImageView) view.findViewById(R.id.iv_username_remember_me_info_icon);
        iv_username_remember_me_info_icon.setOnClickListener(this);
        login_touch_idCheckBox = (TriangleAdvanceCheckBox) view.findViewById(R.id.cb_login_touch_id);
        btLoginSignIN = (TriangleAdvanceButton) view.findViewById(R.id.btn_bank_only_login_sign_in);
        btLinkedLoyaltyCardSignIN = (TriangleAdvanceButton) view.findViewById(R.id.btn_bank_only_linked_card_sign_in);
        btLinkedLoyaltyCardSignIN.setOnClickListener(this);
        mBtEnrollNow = (TriangleAdvanceButton) view.findViewById(R.id.btn_bank_only_enroll);
        mBtEnrollNow.setOnClickListener(this);
        mBtLearnMore = (TriangleAdvanceButton) view.findViewById(R.id.btn_bank_only_learn_more);
        mBtLearnMore.setOnClickListener(this);
        btLoginSignIN.setOnClickListener(this);

        bank_login_screen_default_card_imageView = (ImageView) view.findViewById(R.id.bank_login_screen_default_card_imageView);
        TriangleAppPreferences.getInstance().getBankingUserName();
        mTvWantToSignDontHaveCard= (TriangleAdvanceTextView) view.findViewById(R.id.tv_bank_login_dont_have_desc);
        // The whole description text becomes clickable on the matching phrase, and a tap there
        // performs a click on the cancel view. That click swaps to the learn-more layout through
        // onClick.
        clickableString(mTvWantToSignDontHaveCard, getString(R.string.bank_only_want_to_sign_dont_have), getString(R.string.bank_only_want_to_sign_learn_more_description), Color.RED);

        // The screen always opens on the sign-in layout, whatever was visible before a re-run.
        sign_in_login_layout.setVisibility(View.VISIBLE);
        mSignInBankOnlyLearnMore.setVisibility(View.GONE);
        ValidateAccountScreenOrCoachMarkScreen();
        // Runs after the layouts are set, because it can call hideLearnMoreScreen and open the
        // fingerprint dialog straight away.
        fingerPrintAuthenticationInitialSetup();
        // Runs after the remember-me restore. It can only tick the box, never untick it.
        setRememberUserNameOption();
        loadDefaultCard();
    }

    @Override
    protected void setupData() {
        // Stores the current Firebase messaging token for FireBaseTokenPost.
        saving_fire_base_Token();
    }

    /**
     * Each branch logs its Firebase Analytics event before acting. Only the sign-in button starts
     * network work, through initiateLogin.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the learn-more layout in place of the sign-in form.
            case R.id.tv_bank_login_only_sign_in_learn_more_cancel:
                FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_SIGN_IN_LEARN_MORE, null);
                mSignInBankOnlyLearnMore.setVisibility(View.VISIBLE);
                sign_in_login_layout.setVisibility(View.GONE);
                break;
            case R.id.btn_bank_only_linked_card_sign_in:
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_LINKED_LOYALTY_SIGN_IN, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_LINKED_LOYALTY_SIGN_IN);
                FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_SIGN_IN, null);
                sign_in_login_layout.setVisibility(View.VISIBLE);
                mSignInBankOnlyLearnMore.setVisibility(View.GONE);
                break;
            case R.id.btn_bank_only_learn_more:
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_LEARN_MORE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_LEARN_MORE);
                break;
            case R.id.btn_bank_only_enroll:
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_ENROLL_NOW, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_ENROLL_NOW);
                openOnlineEnrollmentLink();
                break;
            // Logs both the sign-in event and the sign-in attempts event on every tap, including
            // taps that then fail validation.
            case R.id.btn_bank_only_login_sign_in:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_BUTTON, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_BUTTON, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_BANK_SIGN_IN);
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_BUTTON, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_BUTTON_ATTEMPTS, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_ATTEMPTS);
                initiateLogin();
                break;
            case R.id.tv_login_forget_username:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_FORGOT_USERNAME, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_FORGOT_USERNAME, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_BANK_SIGN_IN);
                openForgetUserNameActivity();
                break;
            case R.id.tv_login_forget_password:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CAROUSEL_BANK_SIGN_IN_FORGOT_PASSWORD, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CAROUSEL_BANK_SIGN_IN_FORGOT_PASSWORD, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CAROUSEL_BANK_SIGN_IN);
                openForgetPasswordActivity();
                break;
            case R.id.iv_eye_login_password:
                // Does nothing while the password field is empty. Otherwise it flips between
                // hidden and visible input and swaps the icon. Example: hidden with text typed,
                // tap → visible and eye-slash icon; tap again → hidden and eye icon.
                if (metLoginPassword.getText().toString().trim().length() > 0) {
                    if (mEyePassword) {
                        metLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        // Puts the caret back at the end of the text after the input type changes.
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        mEyePassword = false;
                        iv_eye_login_password.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye, null));
                    } else {
                        metLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        mEyePassword = true;
                        iv_eye_login_password.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_slash, null));
                    }
                }
                break;
            case R.id.iv_username_remember_me_info_icon:
                showRememberMeDialog();
                break;
        }
    }


    /**
     * A current user who is authenticated, with MAS state 3 and no secondary login pending, only
     * gets the after-sign-in screen name and no fingerprint setup. Every other case re-runs the
     * fingerprint setup and reports names by layout. A visible sign-in form reports the sign-in
     * and sign-in attempts names; otherwise the learn-more name is reported.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MAS.getState(mContext) == 3){
            if (MASUser.getCurrentUser() != null){
                if (isbankAccountLogin() || !MASUser.getCurrentUser().isAuthenticated()){
                    refreshFingerPrintInitiaFromResume();
                    // Guards against the layout field not being bound yet.
                    if(sign_in_login_layout!= null){
                        if(sign_in_login_layout.getVisibility()== View.VISIBLE){
                            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CAROUSEL_BANK_SIGN_IN, null);
                            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CAROUSEL_BANK_SIGN_IN_ATTEMPTS, null);
                        }
                        else {
                            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_SIGN_IN_LEARN_MORE, null);
                        }
                    }
                }else {
                    FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_AFTER_SIGN_IN, null);
                }
            }else{
                refreshFingerPrintInitiaFromResume();
                if(sign_in_login_layout!= null){
                    if(sign_in_login_layout.getVisibility()== View.VISIBLE){
                        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CAROUSEL_BANK_SIGN_IN, null);
                        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CAROUSEL_BANK_SIGN_IN_ATTEMPTS, null);
                    }
                    else {
                        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_SIGN_IN_LEARN_MORE, null);
                    }
                }
            }
        }else{
            refreshFingerPrintInitiaFromResume();
            if(sign_in_login_layout!= null){
                if(sign_in_login_layout.getVisibility()== View.VISIBLE){
                    FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CAROUSEL_BANK_SIGN_IN, null);
                    FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CAROUSEL_BANK_SIGN_IN_ATTEMPTS, null);
                }
                else {
                    FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_SIGN_IN_LEARN_MORE, null);
                }
            }
        }
    }

    /**
     * Errors are hidden first, then the validators run; they show their own messages. Only when
     * the username check and the bank password check both pass does it wipe local data and start
     * the MAS login.
     */
    private void initiateLogin() {
        mtvLoginUserNameError.setVisibility(View.GONE);
        tvLoginPasswordError.setVisibility(View.GONE);
        mUserName = metLoginUserName.getText().toString().trim();
        mPassword = metLoginPassword.getText().toString().trim();
        // Both fields invalid: focus moves to the username and the password error is hidden again.
        // Only the username invalid: the password error is hidden. Only the password invalid: the
        // username error is hidden.
        if (!ValidationHelper.checkBankEmailValidator(metLoginUserName, mtvLoginUserNameError, getActivity())
                && !ValidationHelper.checkPassWordValidator(metLoginPassword, tvLoginPasswordError, getActivity())) {
            metLoginUserName.requestFocus();
            tvLoginPasswordError.setVisibility(View.GONE);
        } else if (!ValidationHelper.checkBankEmailValidator(metLoginUserName, mtvLoginUserNameError, getActivity())) {
            tvLoginPasswordError.setVisibility(View.GONE);
        } else if (!ValidationHelper.checkBankPassWordValidator(metLoginPassword, tvLoginPasswordError, getActivity())) {
            mtvLoginUserNameError.setVisibility(View.GONE);
        } else {
            // Clear any locally stored profile and card data before a fresh login
            WalletService.getExistingInstance().deleteAllUserProfileInfo();
            WalletService.getExistingInstance().deleteAllCrimsonCardsInfo();
            WalletService.getExistingInstance().deleteAllCrimsonCardsDetailsInfo();
            // Marks this as a button login, so firebaseEvents logs the button success event and
            // not the biometrics one.
            CommonMethods.BANK_LoginViaFingerprint = false;
            validateBankingCredentialsbyMAS();
        }
    }

    /**
     * Re-attaches the checkbox listener and reloads both fingerprint flags from preferences on
     * each pass. On API 23 and later, with touch ID on, it creates a new authenticator. If
     * enrollment is stored as false, it also brings back the sign-in layout and starts the prompt
     * with an empty password.
     */
    public void fingerPrintAuthenticationInitialSetup() {
        enableCheckboxClickListener();
        fingerPrintEnrollment = TriangleAppPreferences.getInstance().getFingerPrintEnrollmentBankStatus();
        touchIdStatus = TriangleAppPreferences.getInstance().getTouchIdScreenBankStatus();
        if (touchIdStatus) {
            login_touch_idCheckBox.setChecked(true);
        }
        // Hides the checkbox with INVISIBLE, which keeps its space in the layout, and turns touch
        // ID off for this pass only.
        if (!fingerPrintSensorExistAndEnrolled()) {
            login_touch_idCheckBox.setVisibility(View.INVISIBLE);
            touchIdStatus = false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (touchIdStatus) {
                fingerEncrypt = new FingerPrintAuthenticationBankLogin();
                if (!fingerPrintEnrollment) {
                    hideLearnMoreScreen();
                    fingerEncrypt.init(getContext(), fingerPrintEnrollment, "");
                    initNewFingerPrint();
                }
            }
        }
    }

    /**
     * On API 23 and later, a tap sets the two flags and re-runs initUI on the current root view.
     * That rebinds all views and listeners and repeats the fingerprint setup. On older versions
     * the tap only toggles the checkbox.
     */
    public void enableCheckboxClickListener() {
        login_touch_idCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fingerPrintEnrollment = false;
                    touchIdStatus = true;
                    initUI(getView());
                }
            }
        });
    }

    /**
     * Returns true only when all of these hold: API 23 or later, the fingerprint permission is
     * granted, hardware is detected and at least one fingerprint is enrolled. Any exception, such
     * as a missing service, is logged and gives false.
     */
    public boolean fingerPrintSensorExistAndEnrolled() {
        boolean fingerPrintSensorExistAndEnrolled = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                    if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                        fingerPrintSensorExistAndEnrolled = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerPrintSensorExistAndEnrolled;
    }

    /**
     * Acts only in enrollment mode and reuses the authenticator built during setup. fingerEncrypt
     * must already exist, which happens only when setup ran with touch ID on, on API 23 or later.
     */
    public void showFingerPrintEnrollment() {
        if (fingerPrintEnrollment) {
            fingerEncrypt.init(getContext(), fingerPrintEnrollment, mPassword);
            initNewFingerPrint();
        }
    }

    /**
     * The dialog must be shown first, because it binds ivFingerAuth and
     * fingerprint_status_TextView, and the authenticator writes to those views.
     */
    public void initNewFingerPrint() {
        showFingerPrintOrPasswordDialog();
        fingerEncrypt.startFingerPrintAuthenticateProcess(ivFingerAuth, fingerprint_status_TextView, fingerPrintEnrollment, new CIAMBankLoginCarouselFragment$3(this));
    }

    /**
     * Builds a fresh authenticator with an empty password but does not reopen the dialog. It
     * reuses the icon and status views from the last dialog, so showFingerPrintOrPasswordDialog
     * must have run before.
     */
    public void initNewFingerPrintOnceFailed() {
        fingerEncrypt = new FingerPrintAuthenticationBankLogin();
        fingerEncrypt.init(getContext(), fingerPrintEnrollment, "");
        fingerEncrypt.startFingerPrintAuthenticateProcess(ivFingerAuth, fingerprint_status_TextView, fingerPrintEnrollment, new CIAMBankLoginCarouselFragment$4(this));

    }

    /**
     * Replaces any earlier fingerprint dialog, so only one is open at a time. The dialog cannot be
     * cancelled by back or outside taps; it closes through its cancel button or in code.
     */
    private void showFingerPrintOrPasswordDialog() {
        if (mFingerPrintAuthOpenDialog != null) {
            if (mFingerPrintAuthOpenDialog.isShowing()) {
                mFingerPrintAuthOpenDialog.dismiss();
            }
            mFingerPrintAuthOpenDialog = null;
        }

        mFingerPrintAuthOpenDialog = new Dialog(getContext());
        mFingerPrintAuthOpenDialog.setCancelable(false);
        mFingerPrintAuthOpenDialog.setContentView(R.layout.dialog_fingerprint);
        mFingerPrintAuthOpenDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView dialogTitle = (TextView) mFingerPrintAuthOpenDialog.findViewById(R.id.dialog_ok_tv_header_title);
        fingerprint_status_TextView = (TextView) mFingerPrintAuthOpenDialog.findViewById(R.id.status_fingerprint_text);
        ivFingerAuth = (ImageView) mFingerPrintAuthOpenDialog.findViewById(R.id.iv_fingerprint_auth);
        Button fingerprint_cancel_btn = (Button) mFingerPrintAuthOpenDialog.findViewById(R.id.fingerprint_cancel_btn);
        // In enrollment mode the cancel button is hidden (INVISIBLE keeps its space), so the user
        // cannot leave the prompt from this dialog.
        if (fingerPrintEnrollment) {
            dialogTitle.setText(getResources().getString(R.string.finger_print_not_enrolled_message));
            fingerprint_cancel_btn.setVisibility(View.INVISIBLE);
        }

        fingerprint_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also closes the progress dialog, so no spinner is left behind the
                // dismissed prompt.
                mFingerPrintAuthOpenDialog.dismiss();
                dismissProgressDialog();
            }
        });
        mFingerPrintAuthOpenDialog.show();
    }

    /**
     * instanceof is false while fingerEncrypt is null, so this does nothing before an
     * authenticator exists. After stopping, focus goes to the password field.
     */
    public void stopFingerPrintListen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerEncrypt instanceof FingerPrintAuthenticationBankLogin) {
                fingerEncrypt.stopAuth();
                metLoginPassword.requestFocus();
            }
        }
    }


    /**
     * Airplane mode is checked before general connectivity, so each case gets its own alert. Retry
     * in that alert calls this method again, which loops until a request is sent or the user
     * cancels.
     */
    final void internetConnectivityCheck() {
        if (DeviceUtility.isAirplaneModeOn(mContext)) {
            showFlightOrInternetModeAlert(R.string.no_network, R.string.flight_mode);
            return;
        }
        if (!DeviceUtility.isInternetOn(mContext)) {
            showFlightOrInternetModeAlert(R.string.bank_offline_title, R.string.bank_offline_msg);
            return;
        }
        // Requests AUTHORIZED transactions with an empty filter for the card at
        // transactionPosition. mCrimsonCardsInfo must hold that index, or get throws
        // IndexOutOfBoundsException.
        retrieveTransactionAuthorizedMAS(TriangleAppPreferences.getInstance().getCookiesID(), mCrimsonCardsInfo.get(transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "AUTHORIZED", "");
    }

    /**
     * Retry re-runs internetConnectivityCheck; Cancel only closes the alert.
     */
    private void showFlightOrInternetModeAlert(int titleResourceId, int messageResourceId) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(titleResourceId, messageResourceId);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                internetConnectivityCheck();
            }
        });
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdvanceAlertDialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }


    /**
     * Does nothing at all when the MAS state is not 3. When offline, it only shows a
     * connection-down alert with a cancel button and never contacts MAS.
     */
    public void validateBankingCredentialsbyMAS() {
        if (MAS.getState(mContext) == 3) {
            if (DeviceUtility.isInternetOn(mContext)) {
                // The synced-card counter is reset before each login attempt, so counts from an
                // earlier attempt do not carry over.
                noOfRegisteredCardSyncedSuccesfully = 0;
                // The progress dialog stays up here; closing it is left to the login callback or
                // another caller of dismissProgressDialog.
                showProgressDialog();
                new MASLogin().login(mUserName, mPassword, new CIAMBankLoginCarouselFragment$8(this));
            } else {
                mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
                mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.connection_down));
                mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAdvanceAlertDialog.dismiss();
                    }
                });
                mAdvanceAlertDialog.show();
            }
        }
    }

    public void retrieveProfileMAS() {
        // Sends an empty JSON body; mUserName must already be set by initiateLogin.
        new MASReteriveProfileService().invokeReteriveProfile(mUserName, new JSONObject(), new CIAMBankLoginCarouselFragment$10(this));
    }

    final void retrieveAccountMAS(String cookiesid, String transientReference, String username) {
        new MASReteriveAccountService().invokeAccountService(transientReference, username, new CIAMBankLoginCarouselFragment$11(this));
    }


    /**
     * Shows its own progress dialog and sets the guard flag before the request. A second call
     * while the flag is set is ignored, so a repeated retry cannot send duplicate requests.
     */
    private void retrieveTransactionAuthorizedMAS(String cookiesId, String transientReference, String username, String transactionStatus, String transactionFilter) {
        if(!mAdvanceProgressDialogShowing) {
            mAdvanceProgressDialogShowing = true;
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.initiate_login);
            mAdvanceProgressDialog.show();

            new MASRetrieveTransactionsService().invokeTransactionsService(cookiesId, transientReference, transactionStatus, transactionFilter, username, new CIAMBankLoginCarouselFragment$12(this));
        }
    }

    /**
     * Empties the pending list in place and re-inserts it. In a LinkedHashMap, a plain put on an
     * existing key keeps the old position, but remove followed by put moves the key to the end.
     * After a posted refresh the map reads posted, then pending. The returned
     * creditCardExpandableListDetail is not changed by this method.
     */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getClearCreditCardServerAuthorizedTransactionsData() {
        creditCardTransactionHistoryPendingServerData.clear();
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.transaction_credit_card_pending));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.transaction_credit_card_pending), creditCardTransactionHistoryPendingServerData);
        return creditCardExpandableListDetail;
    }

    /**
     * Appends to the pending list without clearing it, so entries pile up across calls until
     * getClearCreditCardServerAuthorizedTransactionsData empties it.
     */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getCreditCardServerAuthorizedTransactionsData(JSONArray jsonArray, String typeKey) {
        try {
            // A malformed entry is logged and skipped; the entries after it are still parsed.
            for (int i = 0; i < jsonArray.length(); i++) {
                // A malformed element is logged and skipped. The outer catch covers a null array,
                // whose length() call throws before any element is read.
                try {
                    CreditCardTransactionHistoryServerData transactionHistoryServerData = JsonUtils.fromJson(jsonArray.get(i).toString(), CreditCardTransactionHistoryServerData.class);
                    creditCardTransactionHistoryPendingServerData.add(transactionHistoryServerData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same remove-then-put as the clearing method, so the pending key always ends up last
        // in the map.
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.transaction_credit_card_pending));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.transaction_credit_card_pending), creditCardTransactionHistoryPendingServerData);
        return creditCardExpandableListDetail;
    }


    /**
     * Same request as the authorized one, but without the progress dialog or the guard flag.
     */
    final void retrieveTransactionPostedMAS(String cookiesId, String transientReference, String username, String transactionStatus, String transactionFilter) {
        new MASRetrieveTransactionsService().invokeTransactionsService(cookiesId, transientReference, transactionStatus, transactionFilter, username, new CIAMBankLoginCarouselFragment$13(this));
    }

    public void check_CLI_Offer_MAS(String cookiesId, String username) {
        new MASReteriveOfferService().invokeAccountService(cookiesId, username, new CIAMBankLoginCarouselFragment$14(this));
    }

    /**
     * Starts a new map each time, which drops the pending entry until it is put back. The remove
     * below therefore finds nothing. The posted list itself is appended to, not cleared.
     */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getCreditCardServerPostedTransactionsData(JSONArray jsonArray, String typeKey) {
        creditCardTransactionHistoryServerDataList = new LinkedHashMap<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    CreditCardTransactionHistoryServerData transactionHistoryServerData = JsonUtils.fromJson(jsonArray.get(i).toString(), CreditCardTransactionHistoryServerData.class);
                    creditCardTransactionHistoryRecentServerData.add(transactionHistoryServerData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.transaction_posted));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.transaction_posted), creditCardTransactionHistoryRecentServerData);
        return creditCardExpandableListDetail;
    }

    /**
     * Empties the posted list and puts it back as the last key; the returned map is not changed
     * here.
     */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getClearCreditCardServerPostedTransactionsData() {
        creditCardTransactionHistoryRecentServerData.clear();
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.transaction_posted));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.transaction_posted), creditCardTransactionHistoryRecentServerData);
        return creditCardExpandableListDetail;
    }

    /**
     * Only the latest dialog is kept in the field. An earlier one still showing can no longer be
     * closed through dismissProgressDialog.
     */
    public void showProgressDialog() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.initiate_login);
        mAdvanceProgressDialog.show();
    }

    final void showErrorDialog(String message) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(message);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdvanceAlertDialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * The null check lets this run before any progress dialog was created.
     */
    public void dismissProgressDialog() {
        if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
            mAdvanceProgressDialog.dismiss();
        }
    }

    /**
     * status_code goes to the OK button's handler, so what happens after the alert depends on the
     * failure code.
     */
    final void showErrorDialogOnLoginFailure(String status_message, final int status_code) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(status_message);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.ok, new CIAMBankLoginCarouselFragment$16(this, status_code));
        mAdvanceAlertDialog.show();
    }

    final void saveCookiesUsername(String cookiesId, String userName) {
        /**
         * Save the cookies ID and banking user name to TriangleAppPreferences;
         * they are needed later to fetch authorized and posted transactions.
         */
        TriangleAppPreferences.getInstance().setCookiesID(cookiesId);
        TriangleAppPreferences.getInstance().setBankingUserName(userName);
    }


    /**
     * List.add with an index inserts rather than replaces. A second call, for example after the
     * view is recreated, inserts the nine codes again at the front. Positions 0 to 8 then hold the
     * same codes in the same order, followed by the older copies.
     */
    public void supportedCreditCards() {
        supportedCards.add(0, "OMX");
        supportedCards.add(1, "OMY");
        supportedCards.add(2, "OMZ");
        supportedCards.add(3, "OMC");
        supportedCards.add(4, "OML");
        supportedCards.add(5, "OMG");
        supportedCards.add(6, "OMP");
        supportedCards.add(7, "OMR");
        supportedCards.add(8, "OMJ");
    }

    public void loadDefaultCard() {
        // Shows the card image for the default card code saved for the last bank login user.
        applyCard(TriangleAppPreferences.getInstance().get_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER());
    }

    /**
     * card must not be null, or equals throws NullPointerException. A code matching none of the
     * nine entries or "OTHER" leaves the image as it was. "OTHER" gets the same drawable as
     * position 0. The order of the checks does not matter, because the nine codes are distinct.
     */
    public void applyCard(String card) {
        if (card.equals(supportedCards.get(0))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.card_red);
        } else if (card.equals(supportedCards.get(1))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.tires);
        } else if (card.equals(supportedCards.get(2))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.card_black);
        } else if (card.equals(supportedCards.get(3))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.card_blue);
        } else if (card.equals(supportedCards.get(8))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.pet);
        } else if (card.equals(supportedCards.get(6))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.party);
        } else if (card.equals(supportedCards.get(7))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.recreation);
        } else if (card.equals(supportedCards.get(5))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.garden);
        } else if (card.equals(supportedCards.get(4))) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.paint);
        } else if (card.equals("OTHER")) {
            bank_login_screen_default_card_imageView.setImageResource(R.drawable.card_red);
        }
    }

    /**
     * setChecked does not fire the checkbox's OnClickListener. So OK and cancel only set the tick
     * and never write the stored remember-me status.
     */
    private void showRememberMeDialog() {
        mRememberMeOpenDialog = new Dialog(getActivity());
        mRememberMeOpenDialog.setCancelable(false);
        mRememberMeOpenDialog.setContentView(R.layout.dialog_remember_me);
        mRememberMeOpenDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceButton mDialogOk = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.dialog_remember_bt_ok);
        ImageView mDialogCancel = (ImageView) mRememberMeOpenDialog.findViewById(R.id.remember_me_info_dialog_cancel);
        mDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_login_remember_me_CrimsonAdvanceCheckBox.setChecked(true);
                mRememberMeOpenDialog.dismiss();
            }
        });

        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_login_remember_me_CrimsonAdvanceCheckBox.setChecked(false);
                mRememberMeOpenDialog.dismiss();
            }
        });
        mRememberMeOpenDialog.show();
    }


    private void openForgetPasswordActivity() {
        // Any locale string containing "fr" opens the French page; every other locale opens the
        // English one.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/fr/public/forgot_password.html", mContext);
        } else {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/en/public/forgot_password.html", mContext);
        }
    }

    private void openForgetUserNameActivity() {
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/fr/public/forgot-username.html", mContext);
        } else {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/en/public/forgot-username.html", mContext);
        }
    }

    // True while a secondary (bank) login is still required
    private boolean isbankAccountLogin() {
        // Falls back to true when the key has never been written.
        return getActivity().getSharedPreferences("crimsonApp", Context.MODE_PRIVATE).getBoolean("secondary_login_required", true);
    }

    /**
     * Re-runs the full fingerprint setup, including re-attaching the listener and possibly opening
     * the dialog again.
     */
    public void refreshFingerPrintInitiaFromResume(){
        fingerPrintAuthenticationInitialSetup();
    }

    private void openOnlineEnrollmentLink() {
        // The same locale rule as the forgot-username and forgot-password pages, but it opens
        // through getActivity() instead of mContext.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/fr/public/enrolment.html?enrolchannel=trianglemobileapp", getActivity());
        } else {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/en/public/enrolment.html?enrolchannel=trianglemobileapp", getActivity());
        }
    }

    /**
     * Used by the fingerprint setup so the prompt always appears over the sign-in form.
     */
    public void hideLearnMoreScreen(){
        mSignInBankOnlyLearnMore.setVisibility(View.GONE);
        sign_in_login_layout.setVisibility(View.VISIBLE);
    }

    /**
     * clickText must occur in mainText. If it does not, indexOf returns -1 and setSpan rejects the
     * negative start. Example: a phrase found at index 10 with length 12 spans 10 to 22.
     * LinkMovementMethod is what makes taps reach the span. The span is exclusive at both ends, so
     * nothing typed at its edges is clickable.
     */
    private void clickableString(TriangleAdvanceTextView tv, String mainText, String clickText, int color) {
        int startIndex = mainText.indexOf(clickText);
        int endIndex = startIndex + clickText.length();
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(mainText, TextView.BufferType.SPANNABLE);
        tv.setHighlightColor(Color.RED);
        Spannable text = (Spannable) tv.getText();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mTvbankLoginCancel.performClick();
            }
        };
        text.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Finishes the host activity after starting the coach mark screen, so back does not return to
     * this sign-in.
     */
    final void showCoachMarkScreen() {
        startActivity(new Intent(mContext, BankCoachMarkActivity.class));
        mContext.finish();
    }
    /**
     * Opens the login tab host and finishes the current host activity.
     */
    final void showSITBO(){
        startActivity(new Intent(mContext, LoginTabHostActivity.class));
        mContext.finish();
    }
    /**
     * When no banking username is stored, remember-me starts ticked. A stored name leaves the box
     * as the restore step left it.
     */
    private void setRememberUserNameOption() {
        if (TriangleAppPreferences.getInstance().getBankingUserName().length() <= 0){
            cb_login_remember_me_CrimsonAdvanceCheckBox.setChecked(true);
        }
    }

    /**
     * Shows a progress dialog first. The token goes both as a plain argument and inside the JSON
     * body; put only fails on a null key, so the catch is a formality here.
     */
    public void createGigyaSession(String token) {
        showProgressDialog();
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new FindGigyaProfileLoginService().getResponse(token, params.toString(), getActivity(), new CIAMBankLoginCarouselFragment$20(this));
    }

    public void customerSignInGigyaGetJWT() {
        // Asks the Gigya wrapper for a JWT; the result goes to the callback object.
        GigyaSDKWrapper.callGigyaJWTService(mContext, new CIAMBankLoginCarouselFragment$21(this));
    }

    /**
     * Passes the stored remember-me status and the given ID token to the customer profile request.
     */
    public void fetchProfileDetails(String id_token) {
        new CDS_CustomerProfileService().getResponse(mContext, TriangleAppPreferences.getInstance().getRememberMeStatus(), id_token, null, new CIAMBankLoginCarouselFragment$22(this));
    }

    // The coach mark screen is shown once, for a known banking user on version 2.0.0
    public void ValidateAccountScreenOrCoachMarkScreen(){
        // Only sets DisplayCoachMarkScreen and does not navigate. Example: last version "2.0.0" in
        // any letter case, a non-empty stored banking username and the coach mark not yet seen
        // gives true. Any other combination gives false.
        if(TriangleAppPreferences.getInstance().getLastVersionName().equalsIgnoreCase("2.0.0")){
            if (TriangleAppPreferences.getInstance().getBankingUserName().length()>0){
                if (TriangleAppPreferences.getInstance().getIsCoachmarkScreenSeen()){
                    DisplayCoachMarkScreen = false;
                }else{
                    DisplayCoachMarkScreen = true;
                }
            }else{
                DisplayCoachMarkScreen = false;
            }
        }else {
            DisplayCoachMarkScreen = false;
        }
    }

    /**
     * Marks the coach mark as seen before leaving. It then opens the tab host with "tabs" set to
     * "1" and CLEAR_TOP, and finishes this activity.
     */
    public void displayAccountScreen() {
        TriangleAppPreferences.getInstance().setIsCoachmarkScreenSeen(true);
        Intent myIntent = new Intent(getActivity(), TriangleTabHostActivity.class);
        Bundle args = new Bundle();
        args.putString("tabs", "1");
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtras(args);
        startActivity(myIntent);
        getActivity().finish();
    }

    /**
     * Logs through the application's current activity context rather than getActivity(), so it
     * still works when this fragment is detached. The fingerprint flag, which initiateLogin sets
     * to false, picks the biometric or the button success event.
     */
    public void firebaseEvents(){
        FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_SIGNIN_BANK_CREDENTIALS_AUTHENTICATED, "CIAMCardCarouselActivity");
        if(CommonMethods.BANK_LoginViaFingerprint){
            FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_SITBO_BANK_BIOMETRICS_MAS_USER_LOGIN_SUCCESS_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SITBO_BANK_BIOMETRICS_MAS_USER_LOGIN_SUCCESS_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_SITBO_BANK_BIOMETRICS_MAS_USER_LOGIN_SUCCESS_200);
        }else {
            FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_SITBO_BANK_BUTTON_MAS_USER_LOGIN_SUCCESS_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SITBO_BANK_BUTTON_MAS_USER_LOGIN_SUCCESS_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_SITBO_BANK_BUTTON_MAS_USER_LOGIN_SUCCESS_200);
        }
    }

    /**
     * FirebaseInstanceId.getToken returns null until a token exists; a null or empty value leaves
     * the stored ID unchanged.
     */
    public void saving_fire_base_Token(){
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        if (firebaseToken != null && firebaseToken.length() > 0) {
            AppPreference.getInstance().setGCMRegistrationID(firebaseToken);
        }
    }

    /**
     * Posts the token only when a non-empty ID is stored and push consent is granted; otherwise
     * nothing is sent.
     */
    public void FireBaseTokenPost() {
        if (AppPreference.getInstance().getGCMRegistrationID().length() > 0) {
            if (TriangleAppPreferences.getInstance().isPushConsentGranted()) {
                new FirebaseTokenPostService().getResponse(null, "", null, new CIAMBankLoginCarouselFragment$23(this));
            }
        }
    }
}
