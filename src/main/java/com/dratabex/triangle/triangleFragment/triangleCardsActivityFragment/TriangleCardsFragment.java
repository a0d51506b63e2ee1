/*
 * Drives the cards screen: a card gallery whose position 0 is the "CTMA" loyalty entry and whose
 * later positions are bank credit cards, plus a balance panel, an action button, and one
 * ExpandableListView that holds either credit-card transaction groups or one loyalty group.
 * isLoginRequired is read from shared preferences when the view is created and cleared when a MAS
 * profile response is processed. It decides whether the gallery lists only "CTMA" and "OTHER" or
 * the supported cards from the wallet store. Sign-in goes through initiateLogin and the MAS login,
 * profile, account and transaction services. mCrimsonCardsInfo stays index-aligned with the
 * gallery, so transactionPosition picks the selected card's record.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.app.ActivityCompat;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASResponse;
import com.ca.mas.foundation.MASResponseListener;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.LoyaltyCardTransactionsResponse;
import com.dratabex.triangle.crimsonEntity.triangleResponse.Transaction;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.FingerPrintAuthenticationBankLogin;
import com.dratabex.triangle.triangleActivity.TriangleCardsActivity;
import com.dratabex.triangle.triangleAdapter.TriangleAddCardGalleryAdapter;
import com.dratabex.triangle.triangleService.LoyaltyTransactionService;
import com.dratabex.triangle.triangleService.MASLogin;
import com.dratabex.triangle.triangleService.MASReteriveAccountService;
import com.dratabex.triangle.triangleService.MASReteriveOfferService;
import com.dratabex.triangle.triangleService.MASReteriveProfileService;
import com.dratabex.triangle.triangleService.MASRetrieveTransactionsService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.Constants;
import com.dratabex.triangle.triangleUtils.EditTextListener;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.triangleUtils.ValidationHelper;
import com.dratabex.triangle.triangleUtils.WebViewConstant;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.utils.QRBarcodeUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.OneFlingGallery;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceCheckBox;
import com.dratabex.triangle.widget.TriangleAdvanceEditText;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.util.DateUtility;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Utility;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds its views in onCreateView and initUI, and answers every registered tap in the single
 * onClick switch below. Service results come back through listener objects that are constructed
 * with a reference to this fragment and call its package and public methods, such as
 * setAvailableAmount, retrieveProfileMAS and setLoginFailed.
 */
public class TriangleCardsFragment extends BaseFragment implements View.OnClickListener {
    private TriangleAdvanceButton btLoginSignIN;

    //Main Cards Fragment View
    private TriangleAdvanceButton mBTCardCrimsonViewTransaction;
    private TriangleAdvanceButton mBTCardCrimsonViewMyOnlineAccount;
    private TriangleAdvanceButton mBtCardPay;
    private TriangleAdvanceTextView mCrimsonCardBalance;
    private LinearLayout ll_card_balance_credit_section;
    private LinearLayout ll_card_balance_payment_section;
    private LinearLayout ll_card_balance_line;
    private ImageView mIVCrimsonInformationDialog;
    private ImageView mIVBalDueDialog;
    private ImageView mIVMinBalDueDialog;
    private ImageView mIvCardArrowRight;
    private ImageView mIvCardArrowLeft;
    private TriangleAdvanceTextView mCrimsonCardAccountBalance;
    private TriangleAdvanceTextView mCrimsonCardavailableCreditAmt;
    private TriangleAdvanceTextView mCrimsonCardPaymentDue;
    private TriangleAdvanceTextView mCrimsonCardMinPaymentDue;
    private TriangleAdvanceTextView mCrimsonCardBalanceDue;
    private ImageView mImgProgressBar;
    private RelativeLayout mRLBankingLinkedLoyaltyEnrolLayout;
    private TriangleAdvanceButton mBtCardFragmentLinkedLoyaltySignIn;
    private TriangleAdvanceButton mBtCardFragmentEnrollSignIn;
    private TriangleAdvanceButton mBtCardFragmentLearnMore;
    private LinearLayout mLLBalDueDialog;
    private LinearLayout mLLMinBalDueDialog;

    private TriangleAdvanceEditText metLoginUserName;
    private TriangleAdvanceEditText metLoginPassword;
    private TriangleAdvanceTextView mtvLoginUserNameError;
    private TriangleAdvanceTextView tvLoginPasswordError;
    private TriangleAdvanceTextView mtvLoginForgetUserName;
    private TriangleAdvanceTextView tv_login_forget_password;
    private TriangleAdvanceTextView tv_login_sign_up;

    /**
     * Assigned from the fingerprint dialog's layout each time showFingerPrintOrPasswordDialog
     * runs, then handed to fingerEncrypt so the authenticator can update the icon and status text.
     * They refer to the views of the most recently built dialog only.
     */
    ImageView ivFingerAuth;
    TextView fingerprint_status_TextView;
    FingerPrintAuthenticationBankLogin fingerEncrypt;
    /**
     * Filled by initiateLogin from the trimmed text fields. mUserName is sent to MASLogin and to
     * the profile service, and mPassword is passed to fingerEncrypt.init when
     * showFingerPrintEnrollment runs with fingerPrintEnrollment set.
     */
    public String mUserName;
    public String mPassword;
    private RelativeLayout loginLayout;
    private FrameLayout opaqueFrameLayout;
    private FrameLayout signInFrameLayout;
    private LinearLayout headerView;

    /**
     * Tracks whether the password field currently shows plain text. The eye icon flips it, but
     * only while the field holds at least one non-space character.
     */
    private boolean mEyePassword = false;

    Handler handler;
    /**
     * Mutable copy of the ring background that setCircleProgress draws on; it is replaced with a
     * fresh copy on each call, so earlier arcs never build up.
     */
    private Bitmap mCircleProgressBitmap;
    TriangleAdvanceTextView mCardNumber, mTxtTapYourcard;

    private TriangleAddCardGalleryAdapter mAddCardGalleryAdapter;
    private List<String> mExpandableListTitle;
    /**
     * Scroll View
     */
    ScrollView scrollListView;

    /**
     * ExpandableList for Credit Cards
     */
    ExpandableListView mExpandableListView;

    /**
     * Crimson Card Gallery
     */
    OneFlingGallery mGalCards;

    /**
     * Triangle Card Gallery List
     */
    ArrayList<TriangleCardGallery> crimsonCardGalleryArrayList;

    /**
     * Triangle Card Transaction History Adapter
     */
    TriangleCreditCardTransactionExpandableListAdapter mCreditCardExpandableListAdapter;

    /**
     * Built by initializeLoyaltyCardAdapter when a loyalty card is displayed; it replaces the
     * credit-card adapter on the same ExpandableListView, and reloadCreditCardData notifies it
     * only if it has been created.
     */
    TriangleLoyaltyCardTransactionExpandableListAdapter loyaltyCardExpandableListAdapter;

    /**
     * Open Dialog to show balance information
     */
    Dialog mOpenDialog;
    Dialog mRememberMeOpenDialog;

    /**
     * The image view of the gallery item selected when a barcode flip starts; both flip methods
     * look it up again from mGalCards.getSelectedView() before rotating it.
     */
    ImageView loyaltyCard_ImageView;
    String card_Type, card_Name;
    /**
     * Index into mCrimsonCardsInfo for the card whose data is shown. Because slot 0 of that list
     * holds null, every use that calls getTransientReference() on the entry needs a value of 1 or
     * more.
     */
    int transactionPosition;
    /**
     * These list objects are cleared and refilled rather than replaced by reloadCreditCardData and
     * getLoyaltyCardData, so an adapter that was given loyaltyCardRecentTransactionsData keeps
     * seeing the current rows.
     */
    List<CreditCardTransactionsHistory> creditCardRecentTransactionsData = new ArrayList<>();
    List<Transaction> loyaltyCardRecentTransactionsData = new ArrayList<>();
    LinkedHashMap<String, List<CreditCardTransactionsHistory>> creditCardExpandableListDetail;
    List<Transaction> loyaltyCardTransactionDataList;
    LinkedHashMap<String, List<Transaction>> loyaltyCardExpandableListDetail;

    //Shared Pref for bank login status check
    SharedPreferences mSharedPreferences;

    //Credit Card Transaction History Data
    private List<CreditCardTransactionHistoryServerData> creditCardTransactionHistoryRecentServerData;
    /**
     * The authorized (pending) and posted transaction lists.
     * getCreditCardServerDataTransactionsData creates both empty, the two parsing methods append
     * to them, and the getClear methods empty them again.
     */
    private List<CreditCardTransactionHistoryServerData> creditCardTransactionHistoryPendingServerData;

    //Variables to check if login is required, if yes then hide credit card info else hide sign in and show credit card info
    Boolean isLoginRequired = false;

    /**
     * Together with the two sync counters below, reset to zero by refreshAfterCLI;
     * validateBankingCredentialsbyMAS resets only noOfRegisteredCardSyncedSuccesfully before it
     * starts a login.
     */
    int mLoginAttemptCounter = 0;
    /**
     * Kept parallel to the gallery list by fetchAllCrimsonCardAfterSecondaryLogin: index 0 is null
     * for the "CTMA" entry, and index n holds the server record of gallery position n.
     */
    List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<CrimsonCardsInfo>();

    /**
     * Set from the length of the registeredCards array in a processed profile response.
     */
    int noOfRegisteredCardToSync = 0;

    int noOfRegisteredCardSyncedSuccesfully = 0;
    /**
     * Guard flag for getLoyaltyRecentTransaction and retrieveTransactionAuthorizedMAS. While it is
     * true, both methods return without sending a request, so it has to go back to false before
     * another loyalty or authorized-transaction request can start.
     */
    boolean mAdvanceProgressDialogShowing = false;

    /**
     * When true, the fingerprint dialog shows the enrollment title and hides its close button, and
     * showFingerPrintEnrollment initializes fingerEncrypt with mPassword and starts
     * authentication.
     */
    boolean fingerPrintEnrollment = false;
    boolean touchIdStatus;

    private LinkedHashMap<String, List<CreditCardTransactionHistoryServerData>> creditCardTransactionHistoryServerDataList;
    /**
     * Parsed from the stored logged-in user details by getCustomerDetailsJsonObject. Its "balance"
     * key supplies the loyalty amount in both loyalty display paths.
     */
    JSONObject userDetailsJsonObject;
    JSONArray registeredCardsArray;


    /**
     * JSON text for loyalty transactions. getLoyaltyCardData parses it, and any parse failure
     * there leaves the recent-transactions group empty.
     */
    String loyaltyCardTransactionJsonData = "";
    TriangleAdvanceTextView bank_login_cancel_text_view;
    String failureResponse = "";

    /**
     * Product codes allowed into the signed-in gallery. It is filled by supportedCreditCards from
     * onCreateView, and cards whose code is missing from it are left out of both the gallery and
     * mCrimsonCardsInfo.
     */
    public List<String> supportedCards = new ArrayList<>();
    TriangleCardsActivity crimsonCardsActivity;
    List<CrimsonCardDetailServiceResponse> CrimsonCardDetailServiceResponseList;
    boolean LoyaltyCardAssociatedWithCreditCard = false;
    TriangleAdvanceCheckBox login_touch_idCheckBox;
    TriangleAdvanceCheckBox cb_login_remember_me_CrimsonAdvanceCheckBox;
    /**
     * Reset to "0.00" and then set to the selected card's credit limit, reformatted without
     * decimals for the default locale, each time setDisplayValueAccount shows a matched credit
     * card.
     */
    String cardCurrentCreditLimitAmt = "0.00";
    ImageView iv_username_remember_me_info_icon, iv_eye_login_password;

    /**
     * Gallery position selected after a cached or fresh profile is processed; 1 is the first
     * supported credit card, because position 0 is "CTMA".
     */
    public int cardPositionAfterBankLogin = 1;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.triangle_fragment_cards, container, false);

        //Scroll View
        scrollListView = (ScrollView) rootView.findViewById(R.id.scrollListView);

        //Credit Card Expandable List View
        mExpandableListView = (ExpandableListView) rootView.findViewById(R.id.credit_cards_ExpandableListView);
        // Runs before the rest of setup, so the list already has an adapter holding two empty
        // groups when the card data arrives.
        initializeCreditCardTransactionExpandableListView();

        mExpandableListView.setOnGroupClickListener(new TriangleCardsFragment$1(this));

        // Registering even a null listener marks the root view clickable, so taps on empty parts
        // of the screen are consumed here instead of reaching views behind the fragment.
        rootView.setOnClickListener(null);

        initiateSharePreferenceOfSignIn();
        getCustomerDetailsJsonObject();
        handler = new Handler();
        // Must run before any signed-in gallery build, because
        // fetchAllCrimsonCardAfterSecondaryLogin keeps only codes found in supportedCards.
        supportedCreditCards();

        // mContext has to be a TriangleCardsActivity, or this cast throws ClassCastException.
        // setUpHeaderView and several later calls depend on this field.
        crimsonCardsActivity = (TriangleCardsActivity) mContext;
        return rootView;
    }

    /**
     * Uses crimsonCardsActivity, so it relies on onCreateView having already stored the activity
     * reference.
     */
    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.cards_string));
        mHeaderNext = setNextIcon(R.drawable.icon_feedback);

        mHeaderNext.setOnClickListener(new TriangleCardsFragment$2(this));

        mNotificationCount.setOnClickListener(new TriangleCardsFragment$3(this));

        crimsonCardsActivity.setNavigationDrawer();
    }

    /**
     * The header is rebuilt on every resume, so its contents are refreshed whenever the screen
     * comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        invalidateHeaderView();
    }

    /**
     * Finds every view, routes most taps to onClick, prefills a remembered username, attaches
     * field validators and the gallery selection listener, and then sets the starting gallery
     * position from the bank session state.
     */
    @Override
    protected void initUI(View v) {
        //Initialize all the Button used for Crimson Card Fragment
        mBTCardCrimsonViewTransaction = (TriangleAdvanceButton) v.findViewById(R.id.bt_card_crimsonViewTransaction);
        mBTCardCrimsonViewTransaction.setOnClickListener(this);
        mGalCards = (OneFlingGallery) v.findViewById(R.id.gallwideo);
        mBTCardCrimsonViewMyOnlineAccount = (TriangleAdvanceButton) v.findViewById(R.id.bt_card_crimsonViewMyOnlineAccount);
        mBTCardCrimsonViewMyOnlineAccount.setOnClickListener(this);
        // Asks the gallery not to report selection changes while a fling is in progress, so the
        // selection listener reacts to the card where the fling ends rather than to each card
        // passed on the way.
        mGalCards.setCallbackDuringFling(false);
        // The gallery does not save or restore its own state; after recreation, its position comes
        // only from this fragment's setSelection calls.
        mGalCards.setSaveEnabled(false);
        mTxtTapYourcard = (TriangleAdvanceTextView) v.findViewById(R.id.txtTapYourcard);
        mCardNumber = (TriangleAdvanceTextView) v.findViewById(R.id.txtCardNumber);
        mIvCardArrowRight = (ImageView) v.findViewById(R.id.ivCardArrowRight);
        mIvCardArrowLeft = (ImageView) v.findViewById(R.id.ivCardArrowLeft);
        mBtCardPay = (TriangleAdvanceButton) v.findViewById(R.id.bt_card_pay);
        mBtCardPay.setOnClickListener(this);
        mCrimsonCardBalance = (TriangleAdvanceTextView) v.findViewById(R.id.tvCardBalance);
        ll_card_balance_credit_section = (LinearLayout) v.findViewById(R.id.ll_card_balance_credit_section);
        ll_card_balance_payment_section = (LinearLayout) v.findViewById(R.id.ll_card_balance_payment_section);
        ll_card_balance_line = (LinearLayout) v.findViewById(R.id.ll_card_balance_line);
        mIVCrimsonInformationDialog = (ImageView) v.findViewById(R.id.ivCrimsonInformationDialog);
        mIVBalDueDialog = (ImageView) v.findViewById(R.id.ivBalDueDialog);
        mIVMinBalDueDialog = (ImageView) v.findViewById(R.id.ivMinBalDueDialog);
        mLLBalDueDialog = (LinearLayout) v.findViewById(R.id.ll_BalDueDialog);
        mLLBalDueDialog.setOnClickListener(this);
        mLLMinBalDueDialog = (LinearLayout) v.findViewById(R.id.ll_MinBalDueDialog);
        mLLMinBalDueDialog.setOnClickListener(this);
        mIVMinBalDueDialog.setOnClickListener(this);
        mIVCrimsonInformationDialog.setOnClickListener(this);
        mIVBalDueDialog.setOnClickListener(this);
        mIvCardArrowRight.setOnClickListener(this);
        mIvCardArrowLeft.setOnClickListener(this);
        mImgProgressBar = (ImageView) v.findViewById(R.id.img_progress);
        mCrimsonCardAccountBalance = (TriangleAdvanceTextView) v.findViewById(R.id.tvCrimsonCardAccountBalance);
        mCrimsonCardavailableCreditAmt = (TriangleAdvanceTextView) v.findViewById(R.id.tvCrimsonCardavailableCreditAmt);
        mCrimsonCardPaymentDue = (TriangleAdvanceTextView) v.findViewById(R.id.tvCrimsonCardPaymentDue);
        mCrimsonCardMinPaymentDue = (TriangleAdvanceTextView) v.findViewById(R.id.tvCrimsonCardMinPaymentDue);
        mCrimsonCardBalanceDue = (TriangleAdvanceTextView) v.findViewById(R.id.tv_CrimsonCardBalanceDue);

        //Layout show hide when bank login
        opaqueFrameLayout = (FrameLayout) v.findViewById(R.id.opaqueFrameId);
        signInFrameLayout = (FrameLayout) v.findViewById(R.id.signInFrameLayout);
        loginLayout = (RelativeLayout) v.findViewById(R.id.loginLayout);
        headerView = (LinearLayout) v.findViewById(R.id.headerView);
        TriangleAdvanceButton btCardSignIn = (TriangleAdvanceButton) v.findViewById(R.id.bt_card_sign_in);
        iv_username_remember_me_info_icon = (ImageView) v.findViewById(R.id.iv_username_remember_me_info_icon);
        login_touch_idCheckBox = (TriangleAdvanceCheckBox) v.findViewById(R.id.login_touch_idCheckBox);
        cb_login_remember_me_CrimsonAdvanceCheckBox = (TriangleAdvanceCheckBox) v.findViewById(R.id.cb_login_remember_me_CrimsonAdvanceCheckBox);

        iv_eye_login_password = (ImageView) v.findViewById(R.id.iv_eye_login_password);
        iv_eye_login_password.setOnClickListener(this);
        cb_login_remember_me_CrimsonAdvanceCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //Bank Linked Loyalty Enroll View
        mRLBankingLinkedLoyaltyEnrolLayout = (RelativeLayout) v.findViewById(R.id.rlBankingLinkedLoyaltyEnrolLayout);
        mBtCardFragmentLinkedLoyaltySignIn = (TriangleAdvanceButton) v.findViewById(R.id.btCardFragmentLinkedLoyaltySignIn);
        mBtCardFragmentLinkedLoyaltySignIn.setOnClickListener(this);
        mBtCardFragmentEnrollSignIn = (TriangleAdvanceButton) v.findViewById(R.id.btCardFragmentEnrollSignIn);
        mBtCardFragmentEnrollSignIn.setOnClickListener(this);
        mBtCardFragmentLearnMore = (TriangleAdvanceButton) v.findViewById(R.id.btCardFragmentLearnMore);
        mBtCardFragmentLearnMore.setOnClickListener(this);

        metLoginUserName = (TriangleAdvanceEditText) v.findViewById(R.id.etLoginUserName);
        metLoginPassword = (TriangleAdvanceEditText) v.findViewById(R.id.etLoginPassword);
        btLoginSignIN = (TriangleAdvanceButton) v.findViewById(R.id.btLoginSignIN);
        mtvLoginUserNameError = (TriangleAdvanceTextView) v.findViewById(R.id.tvLoginUserNameError);
        tvLoginPasswordError = (TriangleAdvanceTextView) v.findViewById(R.id.tvLoginPasswordError);
        mtvLoginForgetUserName = (TriangleAdvanceTextView) v.findViewById(R.id.tvLoginForgetUserName);
        tv_login_forget_password = (TriangleAdvanceTextView) v.findViewById(R.id.tvLoginForgetPassword);

        TextInputLayout til_user_name = (TextInputLayout) v.findViewById(R.id.til_user_name);
        TextInputLayout til_password = (TextInputLayout) v.findViewById(R.id.til_password);
        CommonMethods.setFontOfTextInputLayout(getActivity(),til_user_name);
        CommonMethods.setFontOfTextInputLayout(getActivity(),til_password);

        // When the remember-username status is set, the stored username is put into the field and
        // the remember-me box is checked before the user types anything.
        if (TriangleAppPreferences.getInstance().getRememberUsernameScreenBankStatus()) {
            String userNameEncrypted = TriangleAppPreferences.getInstance().getRememberUserNameBank();
            metLoginUserName.setText(userNameEncrypted);
            cb_login_remember_me_CrimsonAdvanceCheckBox.setChecked(true);
        }

        bank_login_cancel_text_view = (com.dratabex.triangle.widget.TriangleAdvanceTextView) v.findViewById(R.id.bank_login_cancel_text_view);
        bank_login_cancel_text_view.setOnClickListener(this);
        iv_username_remember_me_info_icon.setOnClickListener(this);
        btCardSignIn.setOnClickListener(this);
        btLoginSignIN.setOnClickListener(this);
        mtvLoginForgetUserName.setOnClickListener(this);
        tv_login_forget_password.setOnClickListener(this);

        // Each listener is given the error label and field it watches plus the message to show;
        // both listeners here are given the same string resource.
        metLoginUserName.addTextChangedListener(new EditTextListener(mtvLoginUserNameError, metLoginUserName, getResources().getString(R.string.login_blank_username)));
        metLoginPassword.addTextChangedListener(new EditTextListener(tvLoginPasswordError, metLoginPassword, getResources().getString(R.string.login_blank_username)));

        // Card changes in the gallery are passed to a selection listener object built with this
        // fragment.
        mGalCards.setOnItemSelectedListener(new TriangleCardsFragment$5(this));
        // Puts the gallery on position 1 when a bank session exists and on 0 otherwise. The
        // session check it makes can also start profile processing.
        checkLoyaltyCardAssociatedWithCreditCard();
        checkBankLoginSessionExist();
    }

    @Override
    protected void setupData() {
        // Builds the gallery from current login state each time the base fragment asks for data
        // setup.
        refreshCardGallery();
    }

    /**
     * Picks the card list by isLoginRequired, rebuilds the adapter and selects a start card. For
     * example, when signed out the list is ["CTMA","OTHER"] and, with no session, position 0 is
     * selected.
     */
    public void refreshCardGallery() {

        ArrayList<String> crimsonCardData;
        if (isLoginRequired) {
            crimsonCardData = fetchAllCardWithoutSignIn();
        } else {
            crimsonCardData = fetchAllCrimsonCardAfterSecondaryLogin();
        }
        // Both list builders put "CTMA" first, so this check passes on both shown paths.
        if (crimsonCardData.size() > 0) {
            crimsonCardGalleryArrayList = TriangleCardGallery.getAllCrimsonCards(crimsonCardData);
            mAddCardGalleryAdapter = new TriangleAddCardGalleryAdapter(this, crimsonCardGalleryArrayList);
            mGalCards.setAdapter(mAddCardGalleryAdapter);

            // checkBankLoginSessionExist also starts profile handling when a session exists, and
            // that handling can rebuild the gallery again through
            // refreshCardGalleryAfterBankLogin.
            if (checkBankLoginSessionExist()) {
                mGalCards.setSelection(1);
            } else {
                mGalCards.setSelection(0);
            }

        }
    }

    /**
     * Same rebuild as refreshCardGallery, except that a signed-in user is returned to
     * lastSelectedPosition instead of a position taken from the session check.
     */
    public void refreshCardGalleryAfterBankLogin(int lastSelectedPosition) {

        ArrayList<String> crimsonCardData;
        if (isLoginRequired) {
            crimsonCardData = fetchAllCardWithoutSignIn();
        } else {
            crimsonCardData = fetchAllCrimsonCardAfterSecondaryLogin();
        }
        if (crimsonCardData.size() > 0) {
            crimsonCardGalleryArrayList = TriangleCardGallery.getAllCrimsonCards(crimsonCardData);
            mAddCardGalleryAdapter = new TriangleAddCardGalleryAdapter(this, crimsonCardGalleryArrayList);
            mGalCards.setAdapter(mAddCardGalleryAdapter);
            // Position 0 is selected first in every case; when login is still required it stays
            // there, and otherwise the next line moves to the requested card.
            mGalCards.setSelection(0);
            if (!isLoginRequired) {
                mGalCards.setSelection(lastSelectedPosition);
            }
        }
    }

    /**
     * Fixed two-entry list used while bank login is required, so only the loyalty entry and the
     * "OTHER" entry appear.
     */
    private ArrayList<String> fetchAllCardWithoutSignIn() {
        ArrayList<String> crimsonCardArrayList = new ArrayList<>();
        crimsonCardArrayList.add("CTMA");
        crimsonCardArrayList.add("OTHER");
        return crimsonCardArrayList;
    }

    /**
     * Returns "CTMA" followed by the supported card codes sorted case-insensitively, and refills
     * mCrimsonCardsInfo to match. For example, server codes OMZ, ABC, OMC become
     * ["CTMA","OMC","OMZ"] with records [null, OMC, OMZ]; ABC is dropped from both lists.
     */
    private ArrayList<String> fetchAllCrimsonCardAfterSecondaryLogin() {


        // The list returned by the wallet store is sorted in place, so it has to be modifiable.
        List<CrimsonCardsInfo> crimsonCardsServerData = WalletService.getExistingInstance().crimson_getAllCrimsonCreditCards();
        Collections.sort(crimsonCardsServerData, new Comparator<CrimsonCardsInfo>() {
            @Override
            public int compare(final CrimsonCardsInfo crimsonCardsInfo, final CrimsonCardsInfo t1) {
                return crimsonCardsInfo.getProductCode().compareToIgnoreCase(t1.getProductCode());
            }
        });
        // Counts every server card, including those the supportedCards filter removes below.
        cardListSize = crimsonCardsServerData.size();
        //Save in Global Object
        mCrimsonCardsInfo.clear();
        // Slot 0 is a null placeholder so that indices line up with gallery positions, where
        // position 0 is always the "CTMA" entry. mCrimsonCardsInfo.get(transactionPosition)
        // therefore returns null for position 0 and the first supported card for position 1. The
        // loop below adds the same cards as the gallery list, those whose code is in
        // supportedCards.
        mCrimsonCardsInfo.add(0, null);

        ArrayList<String> crimsonCardArrayList = new ArrayList<>();
        crimsonCardArrayList.add(0, "CTMA");

        // Skipped when there are no server cards. Only the first card after sorting is checked for
        // the default flag, so a default card that sorts later is not recorded here.
        CrimsonCardsInfo crimsonCardsInfo = crimsonCardsServerData.isEmpty() ? null : crimsonCardsServerData.get(0);
        if (crimsonCardsInfo != null && crimsonCardsInfo.isDefault.equalsIgnoreCase("true")) {

            String productcode = crimsonCardsInfo.getProductCode();
            // Stores the product code of the default card found in the first sorted position, for
            // later reads through TriangleAppPreferences.
            TriangleAppPreferences.getInstance().set_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER(productcode);
        }
        // The gallery list and mCrimsonCardsInfo receive each accepted card together, which keeps
        // index n of both lists on the same card.
        for (int i = 0; i < crimsonCardsServerData.size(); i++) {
            CrimsonCardsInfo crimsonCardsServerData1 = crimsonCardsServerData.get(i);
            String productCode = crimsonCardsServerData1.getProductCode();
            if (supportedCards.contains(productCode)) {
                crimsonCardArrayList.add(productCode);
                mCrimsonCardsInfo.add(crimsonCardsServerData1);
            }
        }
        return crimsonCardArrayList;
    }


    /**
     * Holds the unfiltered server card count from the last signed-in list build.
     */
    private int cardListSize;

    /**
     * One switch handles every tap this fragment registered; cases are matched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the transaction history for the selected card. The bundle carries a masked
            // number, the card name label, the image resource, the gallery position, card_Type and
            // the whole gallery list.
            case R.id.bt_card_crimsonViewTransaction: {
                Bundle crimsonCardGalleryBundle = new Bundle();
                StringBuilder cardNumberWithMask = new StringBuilder();
                cardNumberWithMask.append("XXXX");
                cardNumberWithMask.append(" ");
                cardNumberWithMask.append("XXXX");
                cardNumberWithMask.append(" ");
                cardNumberWithMask.append("XXXX");
                cardNumberWithMask.append(" ");
                // Three literal groups are followed by the card's preset number. For example, a
                // preset number of 1234 gives "XXXX XXXX XXXX 1234".
                cardNumberWithMask.append(crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getPresetNumber());
                crimsonCardGalleryBundle.putString("cardNumber", cardNumberWithMask.toString());
                crimsonCardGalleryBundle.putString("CardName", mTxtTapYourcard.getText().toString());
                crimsonCardGalleryBundle.putInt("DrawableImage", crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getCardImage());
                crimsonCardGalleryBundle.putInt("CardPosition", mGalCards.getSelectedItemPosition());
                crimsonCardGalleryBundle.putString("CardType", card_Type);
                crimsonCardGalleryBundle.putSerializable("CrimsonCardGalleryArrayList", crimsonCardGalleryArrayList);
                // The drawer is disabled before the history fragment is added.
                crimsonCardsActivity.drawerEnable(false);
                crimsonCardsActivity.addCardTransactionHistoryFragment(crimsonCardGalleryBundle);
                // The selected position is also kept in a static field on the activity, where
                // other code can read it after this fragment is covered.
                TriangleCardsActivity.card_Position = mGalCards.getSelectedItemPosition();

                // Position 0 is the loyalty entry, so it is logged as an activity view; every
                // other position is logged as a transaction view.
                if (mGalCards.getSelectedItemPosition() == 0) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_ACTIVITY,
                            FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_VIEW_ACTIVITY);
                } else {
                    FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_TRANSACTION,
                            FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_VIEW_TRANSACTION);
                }

            }
            break;

            // Acts only on loyalty cards and switches between two states. With the label "barcode"
            // it styles the button as Done and flips to the barcode; with "done" it restores the
            // barcode style and flips back.
            case R.id.bt_card_pay:
                String cardType = crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getCardType().toString();

                // Skips the whole block only when the label is "pay" and the card type is
                // credit_card. The inner checks then require a loyalty card, so any other type
                // falls through without changes.
                if (!(mBtCardPay.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pay))) || !(cardType.equalsIgnoreCase("credit_card"))) {
                    if (cardType.equalsIgnoreCase("loyalty_card") && mBtCardPay.getText().toString().equalsIgnoreCase(getResources().getString(R.string.barcode))) {
                        createDoneButton();
                        showBardCodeScreenWithAnimation();
                    } else if (cardType.equalsIgnoreCase("loyalty_card") && mBtCardPay.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done_txt))) {
                        CreateBarcodeButton();
                        showLoyaltyCardScreenWithAnimation();
                    }
                }
                break;

            // The static flag makes later setAvailableAmount calls show the credential panel
            // instead of the plain sign-in prompt.
            case R.id.bt_card_sign_in:
                CommonMethods.isOnUserNamePasswordRequired = true;
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_SIGN_IN,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_SIGN_IN);
                showUserNamePasswordView();
                TriangleAppPreferences.getInstance().getTouchIdScreenBankStatus();
                break;

            case R.id.ll_MinBalDueDialog:
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_MIN_PAYMENT_DUE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_MIN_PAYMENT_DUE);
                openMinBalanceDueCustomDialog(getResources().getString(R.string.min_balance_due), getResources().getString(R.string.min_balance_due_description), getResources().getString(R.string.view_min_pay_txt));
                break;

            case R.id.ll_BalDueDialog:
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_BALANCE_DUE_INFO,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_BALANCE_DUE_INFO);

                openBalanceDueCustomDialog(getResources().getString(R.string.balance_due), getResources().getString(R.string.balance_due_description), getResources().getString(R.string.view_stmt_txt));
                break;

            case R.id.iv_username_remember_me_info_icon:
                showRememberMeDialog();
                break;
            case R.id.ivBalDueDialog:
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_BALANCE_DUE_INFO,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_BALANCE_DUE_INFO);
                openBalanceDueCustomDialog(getResources().getString(R.string.balance_due), getResources().getString(R.string.balance_due_description), getResources().getString(R.string.view_stmt_txt));
                break;

            case R.id.ivMinBalDueDialog:
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_MIN_PAYMENT_DUE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_MIN_PAYMENT_DUE);

                openMinBalanceDueCustomDialog(getResources().getString(R.string.min_balance_due), getResources().getString(R.string.min_balance_due_description), getResources().getString(R.string.view_min_pay_txt));
                break;

            // Arrow taps move the selection by one card. cardArrowVisiblityDecider is what makes
            // an arrow unclickable at either end of the list.
            case R.id.ivCardArrowRight:
                mGalCards.setSelection(mGalCards.getSelectedItemPosition() + 1);
                break;
            case R.id.ivCardArrowLeft:
                mGalCards.setSelection(mGalCards.getSelectedItemPosition() - 1);
                break;

            case R.id.ivCrimsonInformationDialog:
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_WHEEL_INFO,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_WHEEL_INFO);

                openCustomDialog();
                break;

            // Sets the same credential flag as the sign-in button, then asks for confirmation in a
            // dialog before any sign-in starts.
            case R.id.btCardFragmentLinkedLoyaltySignIn:
                CommonMethods.isOnUserNamePasswordRequired = true;

                FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CTB_CREDIT_SIGN_IN, null);
                showBankStepUpLogoutConfirmation();
                TriangleAppPreferences.getInstance().getTouchIdScreenStatus();
                break;

            case R.id.btCardFragmentEnrollSignIn:
                openOnlineEnrollmentLink();

                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_ENROL,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_ENROL);
                break;

            case R.id.btCardFragmentLearnMore:
                Bundle bundle = new Bundle();
                crimsonCardsActivity.setApplyCreditCardFragment(bundle);
                break;
            case R.id.btLoginSignIN:
                initiateLogin();
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_SIGN_IN,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_SIGN_IN);
                break;

            // Shows or hides the password only when the field has non-space text. The cursor is
            // placed back at the end after each input type change.
            case R.id.iv_eye_login_password:
                if (metLoginPassword.getText().toString().trim().length() > 0) {

                    if (mEyePassword) {
                        metLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        mEyePassword = false;
                    } else {
                        metLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        metLoginPassword.setSelection(metLoginPassword.getText().length());
                        mEyePassword = true;
                    }
                }
                break;

            case R.id.bank_login_cancel_text_view:
                showSignInView();
                break;

            case R.id.tvLoginForgetUserName:
                openForgetUserNameActivity();
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_FORGOT_USERNAME,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_FORGOT_USERNAME);
                break;

            case R.id.tvLoginForgetPassword:
                openForgetPasswordActivity();
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_FORGOT_PASSWORD,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_FORGOT_PASSWORD);
                break;

            case R.id.bt_card_crimsonViewMyOnlineAccount:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON,
                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON);
                openOneTimePaymentLink();
                break;
        }
    }

    /**
     * Positions the group indicator, gives the list an adapter with empty authorized and posted
     * groups, sizes the list, and keeps group 0 open by expanding it again whenever it collapses.
     */
    private void initializeCreditCardTransactionExpandableListView() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // From API 18 on, relative bounds are used so the indicator follows layout direction. For
        // example, a 1080 px screen at density 3 puts it between 960 and 1050 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mExpandableListView.setIndicatorBoundsRelative(width - GetPixelFromDips(40), width - GetPixelFromDips(10));
        } else {
            mExpandableListView.setIndicatorBounds(width - GetPixelFromDips(40), width - GetPixelFromDips(10));
        }
        // Replaces the group map and both transaction lists with fresh empty ones, so any
        // transactions parsed earlier are dropped.
        creditCardTransactionHistoryServerDataList = getCreditCardServerDataTransactionsData();
        // The map built above always holds two keys, so the title list is rebuilt here on every
        // call.
        if (creditCardTransactionHistoryServerDataList.size() > 0) {
            mExpandableListTitle = new ArrayList<>(creditCardTransactionHistoryServerDataList.keySet());
        }
        mCreditCardExpandableListAdapter = new TriangleCreditCardTransactionExpandableListAdapter(getActivity(), mExpandableListTitle, creditCardTransactionHistoryServerDataList);
        mExpandableListView.setAdapter(mCreditCardExpandableListAdapter);
        setExpandableListViewHeight(mExpandableListView, -1);
        mCreditCardExpandableListAdapter.notifyDataSetChanged();
        // Group 0 cannot stay collapsed: a collapse of group 0 expands it again and resizes the
        // list; other groups may collapse normally.
        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                if (groupPosition == 0) {

                    mExpandableListView.expandGroup(groupPosition);
                    setExpandableListViewHeight(mExpandableListView, groupPosition);
                }
            }
        });

        // Every expansion resizes the list, because the list sits inside a ScrollView and its
        // height is set by hand.
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                setExpandableListViewHeight(mExpandableListView, groupPosition);
            }
        });


    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 10 dp at
     * density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


    /**
     * The authorized key goes in first and the posted key second; LinkedHashMap keeps insertion
     * order, so authorized transactions form group 0.
     */
    private LinkedHashMap<String, List<CreditCardTransactionHistoryServerData>> getCreditCardServerDataTransactionsData() {

        creditCardTransactionHistoryServerDataList = new LinkedHashMap<>();
        creditCardTransactionHistoryRecentServerData = new ArrayList<>();
        creditCardTransactionHistoryPendingServerData = new ArrayList<>();
        //Create a List of Authorized Transaction Data
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.authorized_transactions_txt), creditCardTransactionHistoryPendingServerData);

        //Create a List of Post Transaction Data
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.posted_transactions_txt), creditCardTransactionHistoryRecentServerData);
        return creditCardTransactionHistoryServerDataList;
    }

    /**
     * Parses each JSON array element into a transaction record and appends it to the authorized
     * list. An element that fails to parse ends the loop, keeping the records added before it;
     * strName is not read.
     */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getCreditCardServerAuthorizedTransactionsData(JSONArray tempJsonArray, String strName) {
        try {
            for (int i = 0; i < tempJsonArray.length(); i++) {
                CreditCardTransactionHistoryServerData creditCardTransactionHistoryData = JsonUtils.fromJson(tempJsonArray.get(i).toString(),
                        CreditCardTransactionHistoryServerData.class);
                creditCardTransactionHistoryPendingServerData.add(creditCardTransactionHistoryData);
            }
        }
        catch (Exception e)
        {
            String errorMsg=e.toString();
        }
        //Replace the Authorized Transaction group
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.authorized_transactions_txt));
        // Together with the remove above, this puts the authorized key back last in the map's
        // iteration order, after the posted key.
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.authorized_transactions_txt), creditCardTransactionHistoryPendingServerData);


        // Returns the creditCardExpandableListDetail field, not the map that was just updated.
        return creditCardExpandableListDetail;
    }

    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getCreditCardServerPostedTransactionsData(JSONArray tempJsonArray, String strName) {
        // A new map is assigned first, so after this call the field holds only the posted group,
        // and the authorized list is no longer in the map.
        creditCardTransactionHistoryServerDataList = new LinkedHashMap<>();
        try {
            for (int i = 0; i < tempJsonArray.length(); i++) {
                CreditCardTransactionHistoryServerData creditCardTransactionHistoryData = JsonUtils.fromJson(tempJsonArray.get(i).toString(),
                        CreditCardTransactionHistoryServerData.class);
                creditCardTransactionHistoryRecentServerData.add(creditCardTransactionHistoryData);
            }
        }
        catch (Exception e)
        {
            String errorMsg=e.toString();
        }
        //Replace the Posted Transaction group
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.posted_transactions_txt));
        // Re-adds the same posted list object that the parsing loop filled.
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.posted_transactions_txt), creditCardTransactionHistoryRecentServerData);
        return creditCardExpandableListDetail;
    }

    /**
     * Sets the list height to the sum of its measured group and child rows so it can sit inside
     * the ScrollView. group names a group whose expansion state is counted the opposite way; -1
     * matches no group.
     */
    final void setExpandableListViewHeight(ExpandableListView listView, int group) {

        // Without an adapter there is nothing to measure, so the height is left as it is.
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;

        // Rows are measured at the list's current width with an unspecified mode; a list that has
        // not been laid out yet reports width 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);
        View abc = null;
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {

            // The previous group view is passed back so the adapter can reuse it for the next
            // group.
            abc = listAdapter.getGroupView(i, false, abc, listView);

            if (i == 0) {
                abc.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            abc.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += abc.getMeasuredHeight();

            // A group's children are counted when it is expanded and is not group, or when it is
            // collapsed and is group. With group -1, only currently expanded groups count.
            if ((listView.isGroupExpanded(i) && i != group)
                    || (!listView.isGroupExpanded(i) && i == group)) {
                View listItem = null;

                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    listItem = listAdapter.getChildView(i, j, false, listItem, listView);
                    listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, 0));
                    listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers number one fewer than groups. For example, rows totalling 220 with two groups
        // and a 1 px divider give 221, and a fixed 61 is added when group is 0 or group 0 is
        // expanded, giving 282.
        if (group == 0) {
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1)) + 61;

        } else {
            params.height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        }
        if (listView.isGroupExpanded(0)) {
            params.height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1)) + 61;
        }
        listView.setLayoutParams(params);
        listView.requestLayout();

        // Each resize scrolls the page back to the top.
        scrollListView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Empties the loyalty rows and the credit rows, then rebuilds the credit adapter with fresh
     * empty authorized and posted groups, discarding any parsed transactions.
     */
    private void reloadCreditCardData() {

        if (loyaltyCardRecentTransactionsData != null) {
            loyaltyCardRecentTransactionsData.clear();
        }
        if(loyaltyCardExpandableListAdapter!=null)
        {
            loyaltyCardExpandableListAdapter.notifyDataSetChanged();
        }

        if (creditCardRecentTransactionsData != null) {
            creditCardRecentTransactionsData.clear();
        }
        if (creditCardExpandableListDetail != null) {
            creditCardExpandableListDetail.clear();

        }
        // This is where the list switches back from the loyalty adapter to a new credit-card
        // adapter.
        initializeCreditCardTransactionExpandableListView();
    }

    /**
     * Empties the credit rows, parses the loyalty JSON and copies its transactions into the shared
     * recent list under one "recent" group. mCreditCardExpandableListAdapter must already exist,
     * which onCreateView ensures.
     */
    final LinkedHashMap<String, List<Transaction>> getLoyaltyCardData(String loyaltyCardTransactionJsonData) {
        creditCardRecentTransactionsData.clear();
        mCreditCardExpandableListAdapter.notifyDataSetChanged();
        if (loyaltyCardRecentTransactionsData != null) {
            loyaltyCardRecentTransactionsData.clear();
        }
        loyaltyCardExpandableListDetail = new LinkedHashMap<>();
        loyaltyCardTransactionDataList = new ArrayList<>();

        // A parse error or a response without a transaction list leaves
        // loyaltyCardTransactionDataList empty, so the group shows no rows.
        try {
            LoyaltyCardTransactionsResponse loyaltyCardTransactionsResponse = JsonUtils.fromJson(loyaltyCardTransactionJsonData,
                    LoyaltyCardTransactionsResponse.class);
            List<Transaction> loyaltyCardData = loyaltyCardTransactionsResponse.getTransactions();
            for (int i = 0; i < loyaltyCardData.size(); i++) {
                Transaction creditCardTransactionsHistory = loyaltyCardData.get(i);
                loyaltyCardTransactionDataList.add(creditCardTransactionsHistory);
            }

        } catch (Exception e) {
            String msg = e.toString();
        }

        // The rows are copied into the existing list object rather than a new one, so an adapter
        // that already holds it sees the new rows.
        for (int i = 0; i < loyaltyCardTransactionDataList.size(); i++) {
            loyaltyCardRecentTransactionsData.add(loyaltyCardTransactionDataList.get(i));
        }


        loyaltyCardExpandableListDetail.put(getResources().getString(R.string.recent_transactions_txt), loyaltyCardRecentTransactionsData);
        return loyaltyCardExpandableListDetail;
    }

    /**
     * Depends on getLoyaltyCardData having built loyaltyCardExpandableListDetail first, or
     * keySet() is called on null.
     */
    private void initializeLoyaltyCardAdapter() {
        mExpandableListTitle = new ArrayList<>(loyaltyCardExpandableListDetail.keySet());
        loyaltyCardExpandableListAdapter = new TriangleLoyaltyCardTransactionExpandableListAdapter(getActivity(), mExpandableListTitle, loyaltyCardExpandableListDetail);
        mExpandableListView.setAdapter(loyaltyCardExpandableListAdapter);
        // The loyalty list has one group, which is opened before the height is measured so its
        // rows are included.
        mExpandableListView.expandGroup(0);
        setExpandableListViewHeight(mExpandableListView, -1);
        loyaltyCardExpandableListAdapter.notifyDataSetChanged();
    }

    Dialog mFingerPrintAuthOpenDialog;

    /**
     * Shows the sign-in confirmation dialog. Sign-in handling belongs to the listener object given
     * to the sign-in button, and both close controls only cancel the dialog.
     */
    private void showBankStepUpLogoutConfirmation() {
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.fragment_dialog_unlink_loyalty_card);
        mOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TriangleAdvanceButton signInButton, btnCloseDialog;
        final ImageView bankSignInClose;

        signInButton = (TriangleAdvanceButton) mOpenDialog.findViewById(R.id.signin_ban_button);
        btnCloseDialog = (TriangleAdvanceButton) mOpenDialog.findViewById(R.id.cancel_ban_button);


        bankSignInClose = (ImageView) mOpenDialog.findViewById(R.id.bankSignInClose);

        signInButton.setOnClickListener(new TriangleCardsFragment$9(this));

        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOpenDialog.cancel();
            }
        });

        bankSignInClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOpenDialog.cancel();
            }
        });
        // Back presses and outside taps do not close this dialog; only its buttons do.
        mOpenDialog.setCancelable(false);
        mOpenDialog.show();
    }

    /**
     * Sets the default for remember-me first, then applies the same visibility changes as
     * showSignInView.
     */
    final void showUserNamePasswordView() {

        setRememberUserNameOption();
        mRLBankingLinkedLoyaltyEnrolLayout.setVisibility(View.VISIBLE);
        loginLayout.setVisibility(View.GONE);
        opaqueFrameLayout.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        mBtCardPay.setVisibility(View.GONE);

    }

    /**
     * Restores the card header after sign-in and hides both the login panel and the enrol and
     * sign-in panel.
     */
    final void hideUserNamePasswordScreen() {

        loginLayout.setVisibility(View.GONE);
        mRLBankingLinkedLoyaltyEnrolLayout.setVisibility(View.GONE);
        headerView.setVisibility(View.VISIBLE);
        mBtCardPay.setVisibility(View.GONE);

    }

    public void showSignInView() {
        loginLayout.setVisibility(View.GONE);
        mRLBankingLinkedLoyaltyEnrolLayout.setVisibility(View.VISIBLE);
        opaqueFrameLayout.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        mBtCardPay.setVisibility(View.GONE);

    }

    /**
     * Unlike hideUserNamePasswordScreen, this also makes the opaque frame that covers the card
     * visible.
     */
    final void hideSignInView() {
        mRLBankingLinkedLoyaltyEnrolLayout.setVisibility(View.GONE);
        opaqueFrameLayout.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.VISIBLE);
        mBtCardPay.setVisibility(View.GONE);
    }

    /**
     * Reads "secondary_login_required" from the app's private preferences; when the key is absent
     * it defaults to true, so the first run starts signed out.
     */
    private void initiateSharePreferenceOfSignIn() {
        //Code to verify if the credit cards needs to show Sign In or amount
        mSharedPreferences = getActivity().getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        isLoginRequired = mSharedPreferences.getBoolean("secondary_login_required", true);
    }

    /**
     * apply() writes the flag asynchronously; the in-memory isLoginRequired is not changed here.
     */
    private void setStatusToShowSignInScreen() {
        SharedPreferences.Editor sharedPreferenceEditor = mSharedPreferences.edit();
        sharedPreferenceEditor.putBoolean("secondary_login_required", true);
        sharedPreferenceEditor.apply();
    }

    /**
     * Clears the flag through TriangleAppPreferences and in memory; the "crimsonApp" preference
     * that onCreateView reads is not touched here.
     */
    final void setStatusToHideSignInScreen() {
        TriangleAppPreferences.getInstance().setSecondaryLoginRequired(false);
        isLoginRequired = false;
        CommonMethods.isOnUserNamePasswordRequired = false;
    }

    /**
     * Parses the stored user details. If parsing fails, userDetailsJsonObject keeps its previous
     * value, which is null the first time.
     */
    public void getCustomerDetailsJsonObject() {

        String decryptedUserDetail = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            userDetailsJsonObject = new JSONObject(decryptedUserDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty-card-list marker string leads to the sign-in or credential panel, but only while
     * login is required. Any other accountType shows the card whose transient reference matches
     * strTransient.
     */
    final void setAvailableAmount(String accountType, String strTransient) {
        if (accountType.equals(getResources().getString(R.string.empty_creditCardList))) {


            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_CREDIT_SIGN_IN, null);

            if (isLoginRequired) {
                if (CommonMethods.isOnUserNamePasswordRequired) {
                    showUserNamePasswordView();
                } else {
                    showSignInView();
                }
            }

        } else {
            setDisplayValueAccount(strTransient);
        }
    }

    /**
     * Walks the stored detail list. Each entry whose transient reference differs from strtransient
     * switches the screen to loyalty mode, and the first matching entry is rendered, after which
     * the loop stops.
     */
    private void setDisplayValueAccount(String strtransient) {
        CrimsonCardDetailServiceResponseList = WalletService.getExistingInstance().getCrimsonCardDetailServiceResponseList(CommonMethods.currentUserName);

        // For example, with entries A, B and C and strtransient C, the loyalty branch runs for A
        // and B and then C is shown. An empty list changes nothing on screen.
        for (int i = 0; i < CrimsonCardDetailServiceResponseList.size(); i++) {
            if (!strtransient.equals(CrimsonCardDetailServiceResponseList.get(i).getTransientReference())) {
                FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_LOYALTY_CARD, null);
                ll_card_balance_credit_section.setVisibility(View.GONE);
                ll_card_balance_payment_section.setVisibility(View.GONE);
                ll_card_balance_line.setVisibility(View.GONE);
                try {
                    String balance = userDetailsJsonObject.getString("balance");
                    // The dollar label is followed by the formatted balance, and the cent string
                    // inside it is turned into a small superscript.
                    String loyaltyCardAmount = getResources().getString(R.string.dollar) + " " + Html.fromHtml(Utility.getFormatedMoney(balance, true));
                    supperScriptStringChanges(mCrimsonCardBalance, loyaltyCardAmount, getResources().getString(R.string.cent_txt));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mBtCardPay.setText(getResources().getString(R.string.barcode));
                CreateBarcodeButton();
                mBTCardCrimsonViewTransaction.setText(getResources().getString(R.string.crimson_medium_view_activity_label));
                mBTCardCrimsonViewMyOnlineAccount.setVisibility(View.GONE);
                // Reloads loyalty rows from loyaltyCardTransactionJsonData and swaps in the
                // loyalty adapter before hiding the sign-in panels.
                loyaltyCardExpandableListDetail = getLoyaltyCardData(loyaltyCardTransactionJsonData);
                initializeLoyaltyCardAdapter();
                hideSignInView();
                hideUserNamePasswordScreen();
            } else {

                // A matched credit card still shows only the sign-in panels while bank login is
                // required.
                if (isLoginRequired) {
                    FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_CREDIT_SIGN_IN, null);
                    if (CommonMethods.isOnUserNamePasswordRequired) {
                        showUserNamePasswordView();
                    } else {
                        showSignInView();

                    }

                } else {

                    FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_CREDIT_CARD, null);

                    ll_card_balance_credit_section.setVisibility(View.VISIBLE);
                    ll_card_balance_payment_section.setVisibility(View.VISIBLE);
                    ll_card_balance_line.setVisibility(View.VISIBLE);

                    // The product code decides the balance label: OMR shows a reward amount as
                    // plain text, OMP shows points, and every other code shows a cash-flow amount
                    // with a superscript cent part. A missing code shows zero.
                    if (CrimsonCardDetailServiceResponseList.get(i).getProductCode() != null) {
                        if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMR")) {
                            String crimsonCardAmount = getResources().getString(R.string.rewardBalance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                            mCrimsonCardBalance.setText(crimsonCardAmount);
                        } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMP")) {
                            // Points are the reward balance × 100, rounded. For example "12.34"
                            // becomes 1234 points; a missing or non-numeric balance shows 0.
                            float balanceCard = 0.0f;
                            try {
                                // Float.valueOf also throws on a null reward balance; that case is
                                // caught below and leaves 0 points.
                                balanceCard = Float.valueOf(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance()) * 100;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            int finalBalanceCard = Math.round(balanceCard);
                            String crimsonCardAmount = getResources().getString(R.string.pointsBalance) + " " + finalBalanceCard + getResources().getString(R.string.points_txt);
                            mCrimsonCardBalance.setText(crimsonCardAmount);
                        } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMC")) {
                            String crimsonCardAmount = getResources().getString(R.string.cashFlowBalance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                            supperScriptStringChanges(mCrimsonCardBalance, crimsonCardAmount, getResources().getString(R.string.cent_txt));
                        } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OML")) {
                            String crimsonCardAmount = getResources().getString(R.string.cashFlowBalance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                            supperScriptStringChanges(mCrimsonCardBalance, crimsonCardAmount, getResources().getString(R.string.cent_txt));
                        } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMJ")) {
                            String crimsonCardAmount = getResources().getString(R.string.cashFlowBalance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                            supperScriptStringChanges(mCrimsonCardBalance, crimsonCardAmount, getResources().getString(R.string.cent_txt));
                        } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMZ")) {
                            String crimsonCardAmount = getResources().getString(R.string.cashFlowBalance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                            supperScriptStringChanges(mCrimsonCardBalance, crimsonCardAmount, getResources().getString(R.string.cent_txt));
                        } else {
                            String crimsonCardAmount = getResources().getString(R.string.cashFlowBalance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                            supperScriptStringChanges(mCrimsonCardBalance, crimsonCardAmount, getResources().getString(R.string.cent_txt));

                        }

                    } else {
                        String crimsonCardAmount = getResources().getString(R.string.cashFlowBalance) + " " + Html.fromHtml(Utility.getFormatedMoney("0.00", true));
                        supperScriptStringChanges(mCrimsonCardBalance, crimsonCardAmount, getResources().getString(R.string.cent_txt));
                    }
                    // Each amount defaults to "0.00" when the server field is null, so the panel
                    // shows zero rather than empty text.
                    String currentBalanceAmt = "0.00";
                    if (CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt() != null) {
                        currentBalanceAmt = CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt();

                    }
                    mCrimsonCardAccountBalance.setText(Html.fromHtml(Utility.getFormatedMoney(currentBalanceAmt, true)));
                    String availableCreditAmt = "0.00";
                    if (CrimsonCardDetailServiceResponseList.get(i).getAvailableCreditAmt() != null) {
                        availableCreditAmt = CrimsonCardDetailServiceResponseList.get(i).getAvailableCreditAmt();

                    }
                    mCrimsonCardavailableCreditAmt.setText(Html.fromHtml(Utility.getFormatedMoney(availableCreditAmt, true)));
                    try {
                        String paymentDueDate = "";
                        if (CrimsonCardDetailServiceResponseList.get(i).getPaymentDueDate() != null) {
                            paymentDueDate = CommonMethods.ParsePaymentDueDate(CrimsonCardDetailServiceResponseList.get(i).getPaymentDueDate());
                        }

                        mCrimsonCardPaymentDue.setText(paymentDueDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mCrimsonCardPaymentDue.setText("");
                    }
                    String minPaymentDueAmt = "0.00";
                    if (CrimsonCardDetailServiceResponseList.get(i).getMinPaymentDueAmt() != null) {
                        minPaymentDueAmt = CrimsonCardDetailServiceResponseList.get(i).getMinPaymentDueAmt();
                    }
                    mCrimsonCardMinPaymentDue.setText(Html.fromHtml(Utility.getFormatedMoney(minPaymentDueAmt, true)));
                    // A minimum payment containing "-" is shown as zero. For example, "-12.50" is
                    // displayed as 0.00, and a missing value is also shown as 0.
                    if (CrimsonCardDetailServiceResponseList.get(i).getMinPaymentDueAmt() != null) {
                        if (CrimsonCardDetailServiceResponseList.get(i).getMinPaymentDueAmt().contains("-")) {

                            mCrimsonCardMinPaymentDue.setText(Html.fromHtml(Utility.getFormatedMoney(0.0, true)));
                        }
                    } else {
                        mCrimsonCardMinPaymentDue.setText(Html.fromHtml(Utility.getFormatedMoney(0.0, true)));
                    }
                    String statementBalanceDueAmt = "0.00";
                    if (CrimsonCardDetailServiceResponseList.get(i).getStatementBalanceDueAmt() != null) {
                        statementBalanceDueAmt = CrimsonCardDetailServiceResponseList.get(i).getStatementBalanceDueAmt();
                        if (statementBalanceDueAmt == null) {
                            statementBalanceDueAmt = "0.00";
                        }
                    }
                    mCrimsonCardBalanceDue.setText(Html.fromHtml(Utility.getFormatedMoney(statementBalanceDueAmt, true)));
                    try {
                        float fCurrentBalance = 0.0f;
                        float fCreditLimitAmt = 0.0f;
                        // Reset on each render, so a card without a credit limit does not inherit
                        // the previous card's formatted limit.
                        cardCurrentCreditLimitAmt = "0.00";

                        if (CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt() != null) {
                            fCurrentBalance = Float.valueOf(CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt());
                        }
                        if (CrimsonCardDetailServiceResponseList.get(i).getCreditLimitAmt() != null) {
                            fCreditLimitAmt = Float.valueOf(CrimsonCardDetailServiceResponseList.get(i).getCreditLimitAmt());
                            cardCurrentCreditLimitAmt = CrimsonCardDetailServiceResponseList.get(i).getCreditLimitAmt();
                            // The default locale string containing "fr" selects the French
                            // no-decimal format; every other locale uses the English one.
                            if(Locale.getDefault().toString().contains("fr"))
                            {
                                cardCurrentCreditLimitAmt = Utility.getFormatedMoneyNoDecimal_fr(cardCurrentCreditLimitAmt, false);
                            }
                            else
                            {
                                cardCurrentCreditLimitAmt = Utility.getFormatedMoneyNoDecimal_en(cardCurrentCreditLimitAmt, false);
                            }
                        }

                        // Percentage of the limit in use. For example, a balance of 250 against a
                        // limit of 1000 gives 25, which setCircleProgress draws as a 90-degree
                        // arc.
                        float fcircleProgress = (fCurrentBalance * 100) / fCreditLimitAmt;
                        setCircleProgress(fcircleProgress);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Restyles the button with the pay label and hides it, then clears its icons,
                    // because credit cards show no action button.
                    CreatePayButton();
                    mBtCardPay.setCompoundDrawables(null, null, null, null);
                    mBTCardCrimsonViewTransaction.setText(getResources().getString(R.string.crimson_view_value_activity_label));
                    mBTCardCrimsonViewMyOnlineAccount.setVisibility(View.VISIBLE);
                    // The credit list is reset to empty authorized and posted groups each time a
                    // credit card is rendered.
                    reloadCreditCardData();
                }
                // Stops the loop after the first matching entry, so later entries are not
                // examined.
                break;
            }
        }
    }

    /**
     * The loyalty marker shows the loyalty balance, barcode button and loyalty transactions. The
     * empty-card-list marker leads to the sign-in panels while login is required, and any other
     * value changes nothing.
     */
    final void setAvailableAmountLoyalty(String accountType) {
        if (accountType.equals(getResources().getString(R.string.loyalty_string))) {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_LOYALTY_CARD, null);
            ll_card_balance_credit_section.setVisibility(View.GONE);
            ll_card_balance_payment_section.setVisibility(View.GONE);
            ll_card_balance_line.setVisibility(View.GONE);

            try {
                String balance = userDetailsJsonObject.getString("balance");
                String loyaltyCardAmount = getResources().getString(R.string.dollar) + " " + Html.fromHtml(Utility.getFormatedMoney(balance, true));
                supperScriptStringChanges(mCrimsonCardBalance, loyaltyCardAmount, getResources().getString(R.string.cent_txt));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mBtCardPay.setText(getResources().getString(R.string.barcode));
            CreateBarcodeButton();
            mBTCardCrimsonViewTransaction.setText(getResources().getString(R.string.crimson_medium_view_activity_label));
            mBTCardCrimsonViewMyOnlineAccount.setVisibility(View.GONE);
            loyaltyCardExpandableListDetail = getLoyaltyCardData(loyaltyCardTransactionJsonData);
            initializeLoyaltyCardAdapter();
            hideSignInView();
            hideUserNamePasswordScreen();
        } else if (accountType.equals(getResources().getString(R.string.empty_creditCardList))) {

            if (isLoginRequired) {
                FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_CREDIT_SIGN_IN, null);
                if (CommonMethods.isOnUserNamePasswordRequired) {
                    showUserNamePasswordView();
                } else {
                    showSignInView();
                }

            }
        }
    }


    /**
     * Chooses the starting card from the session check: 1, the first credit card, when a bank
     * session exists and 0 otherwise. The check can also start profile processing.
     */
    public void checkLoyaltyCardAssociatedWithCreditCard() {

        if (checkBankLoginSessionExist()) {
            mGalCards.setSelection(1);
        } else {
            mGalCards.setSelection(0);

        }

    }

    /**
     * Requests loyalty transactions from the start of the current month to today, both formatted
     * as MMddyyyy, while a progress dialog is shown. The guard flag blocks overlapping requests.
     */
    public void getLoyaltyRecentTransaction() {
        if (!mAdvanceProgressDialogShowing) {
            mAdvanceProgressDialogShowing = true;
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.progress_dialog_loading_string);
            mAdvanceProgressDialog.show();

            JSONObject inputJsonObject = new JSONObject();
            try {

                // If building the JSON fails, the request is still sent with whatever fields were
                // added before the failure.
                String startdate = DateUtility.getCurrentMonthStartDate("MMddyyyy");
                String enddate = DateUtility.getTodayDate("MMddyyyy");
                inputJsonObject.put("startDate", startdate);
                inputJsonObject.put("endDate", enddate);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            LoyaltyTransactionService loyaltyTransaction = new LoyaltyTransactionService();

            // Nothing in this method dismisses the progress dialog or clears
            // mAdvanceProgressDialogShowing after the request is handed off.
            loyaltyTransaction.getResponse(null, "", inputJsonObject, new TriangleCardsFragment$12(this));
        }
    }

    /**
     * After the user reads the message, pressing OK renders the loyalty view and then closes the
     * alert.
     */
    private void showAlert(String message) {


        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);

        mAdvanceAlertDialog.setTitleAndMessage(message);

        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setAvailableAmountLoyalty(getResources().getString(R.string.loyalty_string));
                dialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * Stores the session cookie and banking username; retrieveProfileMAS passes an empty cookie
     * here.
     */
    final void saveCookiesUsername(String cookies, String strUsername) {
        TriangleAppPreferences.getInstance().setCookiesID(cookies);
        TriangleAppPreferences.getInstance().setBankingUserName(strUsername);
    }

    /**
     * Airplane mode is tested before general connectivity, so it gets its own message even though
     * it also leaves the device offline.
     */
    final void internetConnectivityCheck() {
        if (DeviceUtility.isAirplaneModeOn(mContext)) {
            showFlightOrInternetModeAlert(R.string.airplane_mode_turn_off_string, R.string.airplane_mode_no_data_displayed_string);
        } else if (!DeviceUtility.isInternetOn(mContext)) {
            showFlightOrInternetModeAlert(R.string.internet_turn_off_string, R.string.internet_no_data_displayed_string);
        } else {
            // Needs transactionPosition to be 1 or more, since slot 0 of mCrimsonCardsInfo holds
            // null. This requests AUTHORIZED transactions with an empty query parameter.
            retrieveTransactionAuthorizedMAS(TriangleAppPreferences.getInstance().getCookiesID(),
                    mCrimsonCardsInfo.get(transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(),
                    "AUTHORIZED", "");
        }
    }

    /**
     * Both buttons do the same thing: show the sign-in state for the current card, then close the
     * alert.
     */
    private void showFlightOrInternetModeAlert(int title, int message) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(title, message);

        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.turn_on_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setAvailableAmount(getResources().getString(R.string.empty_creditCardList), mCrimsonCardsInfo.get(transactionPosition).getTransientReference());
                dialog.dismiss();
            }
        });
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.no_thanks_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setAvailableAmount(getResources().getString(R.string.empty_creditCardList), mCrimsonCardsInfo.get(transactionPosition).getTransientReference());
                dialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * After the error is acknowledged, shows the sign-in state for the selected card;
     * transactionPosition must again point past the null slot.
     */
    final void showErrorDialog(String message) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(message);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.ok_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                setAvailableAmount(getResources().getString(R.string.empty_creditCardList), mCrimsonCardsInfo.get(transactionPosition).getTransientReference());
                dialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * When selectedItemPosition is 3 the OK button only closes the progress dialog; any other
     * position returns to the sign-in state using an empty transient reference.
     */
    final void showErrorDialogOnLoginFailure(String message, final int selectedItemPosition) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(message);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.ok_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                if (selectedItemPosition == 3) {
                    dismissProgressDialog();

                } else {
                    setAvailableAmount(getResources().getString(R.string.empty_creditCardList), "");
                }

            }
        });
        mAdvanceAlertDialog.show();
    }


    /**
     * Returns true only on API 23 or later with fingerprint permission granted, hardware present
     * and at least one fingerprint enrolled. Any exception, or a missing permission, returns
     * false.
     */
    public boolean fingerPrintSensorExistAndEnrolled() {
        boolean isHardWareSupported = false;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        android.Manifest.permission.USE_FINGERPRINT) ==
                        PackageManager.PERMISSION_GRANTED) {
                    if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                        isHardWareSupported = true;
                    } else {
                        isHardWareSupported = false;
                    }
                }


            } else {
                isHardWareSupported = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHardWareSupported;
    }


    /**
     * The dialog is built first because it assigns ivFingerAuth and fingerprint_status_TextView,
     * which are passed on; fingerEncrypt must already be initialized.
     */
    public void initNewFingerPrint() {

        showFingerPrintOrPasswordDialog();
        fingerEncrypt.startFingerPrintAuthenticateProcess(ivFingerAuth,
                fingerprint_status_TextView, fingerPrintEnrollment, new TriangleCardsFragment$18(this)

        );
    }

    /**
     * Starts a retry with a new authenticator initialized with an empty password, reusing the
     * views of the dialog that is already showing.
     */
    public void initNewFingerPrintOnceFailed() {
        fingerEncrypt = new FingerPrintAuthenticationBankLogin();
        fingerEncrypt.init(getContext(), fingerPrintEnrollment, "");
        fingerEncrypt.startFingerPrintAuthenticateProcess(ivFingerAuth,
                fingerprint_status_TextView, fingerPrintEnrollment, new TriangleCardsFragment$19(this)

        );
    }


    /**
     * Dismisses and drops any earlier dialog first so only one fingerprint dialog is shown, then
     * builds a new one that back presses cannot close.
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
        mFingerPrintAuthOpenDialog.setContentView(R.layout.fragment_dialog_fingerprint_auth);
        mFingerPrintAuthOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView title = (TextView) mFingerPrintAuthOpenDialog.findViewById(R.id.title);
        fingerprint_status_TextView = (TextView) mFingerPrintAuthOpenDialog.findViewById(R.id.flinger_status_TextView);
        ivFingerAuth = (ImageView) mFingerPrintAuthOpenDialog.findViewById(R.id.ivFingerAuth);
        Button btnCloseFingerPrintDialog = (Button) mFingerPrintAuthOpenDialog.findViewById(R.id.btnCloseFingerPrintDialog);

        // During enrollment the close button is made invisible; it keeps its layout space but
        // cannot be tapped.
        if (fingerPrintEnrollment) {
            title.setText(getResources().getString(R.string.fingerPrintTitleEnrollMsg));
            btnCloseFingerPrintDialog.setVisibility(View.INVISIBLE);
        }
        // Closing stops fingerprint listening, and during enrollment it returns to the credential
        // panel.
        btnCloseFingerPrintDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFingerPrintAuthOpenDialog.dismiss();

                stopFingerPrintListen();
                if (fingerPrintEnrollment) {
                    showUserNamePasswordView();
                }
            }
        });


        mFingerPrintAuthOpenDialog.show();
    }

    /**
     * Acts only on API 23 or later. instanceof is false for null, so nothing happens when no
     * authenticator exists; afterwards focus moves to the password field.
     */
    public void stopFingerPrintListen() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (fingerEncrypt instanceof FingerPrintAuthenticationBankLogin) {
                fingerEncrypt.stopAuth();
                metLoginPassword.requestFocus();
            }
        }
    }

    /**
     * Does nothing unless enrollment is active. It then passes the password just entered to the
     * authenticator before showing the dialog.
     */
    public void showFingerPrintEnrollment() {
        if (fingerPrintEnrollment) {
            fingerEncrypt.init(getContext(), fingerPrintEnrollment, mPassword);
            initNewFingerPrint();
        }
    }

    /**
     * Clears both error labels, reads the trimmed credentials and validates them. Only when both
     * pass are the stored profile, card and card-detail records deleted and the MAS login started.
     */
    private void initiateLogin() {
        mtvLoginUserNameError.setVisibility(View.GONE);
        tvLoginPasswordError.setVisibility(View.GONE);

        mUserName = metLoginUserName.getText().toString().trim();
        mPassword = metLoginPassword.getText().toString().trim();
        // When both fields fail, focus moves to the username and the password label is hidden
        // again. When one fails, the other field's label is hidden.
        if (!ValidationHelper.checkBankEmailValidator(metLoginUserName, mtvLoginUserNameError, getActivity())
                && !ValidationHelper.checkPassWordValidator(metLoginPassword, tvLoginPasswordError, getActivity())) {
            metLoginUserName.requestFocus();
            tvLoginPasswordError.setVisibility(View.GONE);
        } else if (!ValidationHelper.checkBankEmailValidator(metLoginUserName, mtvLoginUserNameError, getActivity())) {
            tvLoginPasswordError.setVisibility(View.GONE);
        } else if (!ValidationHelper.checkBankPassWordValidator(metLoginPassword, tvLoginPasswordError, getActivity())) {
            mtvLoginUserNameError.setVisibility(View.GONE);
        } else {

            // Wiping stored data before the login request means cards from a previous user cannot
            // appear once the new profile is processed.
            WalletService.getExistingInstance().deleteAllUserProfileInfo();
            WalletService.getExistingInstance().deleteAllCrimsonCardsInfo();
            WalletService.getExistingInstance().deleteAllCrimsonCardsDetailsInfo();
            validateBankingCredentialsbyMAS();
        }
    }

    /**
     * Runs only when MAS.getState returns 3; any other state returns without a message. When
     * offline, an alert is shown whose button marks the login as failed.
     */
    public void validateBankingCredentialsbyMAS() {
        int masState = MAS.getState(mContext);
        if (masState == 3) {
            if (DeviceUtility.isInternetOn(mContext)) {
                // The success counter is reset before each login so that card syncing counts from
                // zero.
                noOfRegisteredCardSyncedSuccesfully = 0;
                showProgressDialog();
                final MASLogin masLogin = new MASLogin();
                masLogin.login(mUserName, mPassword, new TriangleCardsFragment$21(this));
            } else {
                mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
                mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.no_internet_connection));
                mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.no_thanks_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setLoginFailed();
                        dialog.dismiss();
                    }
                });
                mAdvanceAlertDialog.show();
            }
        }
    }

    /**
     * Requests the profile for mUserName with an empty JSON body; the response goes to a listener
     * object built with this fragment.
     */
    public void retrieveProfileMAS() {
        JSONObject inputJsonObject = new JSONObject();
        MASReteriveProfileService masReteriveProfileService = new MASReteriveProfileService();
        masReteriveProfileService.invokeReteriveProfile(mUserName, inputJsonObject, new TriangleCardsFragment$23(this));
    }

    /**
     * Only cardTransient and username reach the account service; cookiesId is not passed on.
     */
    final void retrieveAccountMAS(String cookiesId, final String cardTransient, String username) {
        MASReteriveAccountService masReteriveAccountService = new MASReteriveAccountService();
        masReteriveAccountService.invokeAccountService(cardTransient, username, new TriangleCardsFragment$24(this));

    }


    /**
     * Marks login as required again and rebuilds the gallery in signed-out form, but only when the
     * activity reports the cards fragment as visible.
     */
    public void setLoginFailed() {
        isLoginRequired = true;
        if (crimsonCardsActivity.cardsFragmentVisibilityCheck()) {
            setupData();
        }
    }

    /**
     * Shows a progress dialog and requests transactions with the given status. The guard flag
     * ignores calls while an earlier request is pending.
     */
    private void retrieveTransactionAuthorizedMAS(String cookiesID, final String strTransient, String bankingUsername,
                                                  String TransactionStatus, String queryparam) {
        if (!mAdvanceProgressDialogShowing) {
            mAdvanceProgressDialogShowing = true;
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.progress_dialog_loading_string);
            mAdvanceProgressDialog.show();

            final MASRetrieveTransactionsService masRetrieveTransactionsService = new MASRetrieveTransactionsService();
            masRetrieveTransactionsService.invokeTransactionsService(cookiesID,
                    strTransient, TransactionStatus, queryparam, bankingUsername, new TriangleCardsFragment$25(this));
        }
    }

    /**
     * Unlike the authorized request, this one does not check or set the progress guard and shows
     * no dialog.
     */
    final void retrieveTransactionPostedMAS(String cookiesID, final String strTransient, String bankingUsername,
                                      String TransactionStatus, String quesryparam) {
        final MASRetrieveTransactionsService masRetrieveTransactionsService = new MASRetrieveTransactionsService();
        masRetrieveTransactionsService.invokeTransactionsService(cookiesID,
                strTransient, TransactionStatus, quesryparam, bankingUsername, new TriangleCardsFragment$26(this));
    }

    /**
     * The page language follows the app locale: French when the stored locale contains "fr",
     * English otherwise. The same rule applies to the two forgot-credential links below.
     */
    private void openOnlineEnrollmentLink() {
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/fr/public/enrolment.html?enrolchannel=trianglemobileapp", getActivity());
        } else {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/en/public/enrolment.html?enrolchannel=trianglemobileapp", getActivity());
        }
    }

    private void openForgetPasswordActivity() {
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

    /**
     * Shows the used and available share of the credit limit for the card at transactionPosition.
     * It reads CrimsonCardDetailServiceResponseList, which is filled by setDisplayValueAccount.
     */
    private void openCustomDialog() {
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.fragment_dialog_credit_balance_information);
        mOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceButton ivCloseBankingLinkDialogButton;
        ivCloseBankingLinkDialogButton = (TriangleAdvanceButton) mOpenDialog.findViewById(R.id.btn_dialog_ok_button);
        TriangleAdvanceTextView tvDialogUsedPer, tvDialogAvailPer;
        tvDialogUsedPer = (TriangleAdvanceTextView) mOpenDialog.findViewById(R.id.tvDialogUsedPer);
        tvDialogAvailPer = (TriangleAdvanceTextView) mOpenDialog.findViewById(R.id.tvDialogAvailPer);

        for (int i = 0; i < CrimsonCardDetailServiceResponseList.size(); i++) {
            if (mCrimsonCardsInfo.get(transactionPosition).getTransientReference().equals(CrimsonCardDetailServiceResponseList.get(i).getTransientReference())) {
                float fCurrentBalance = Float.valueOf(CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt());
                float fCreditLimitAmt = Float.valueOf(CrimsonCardDetailServiceResponseList.get(i).getCreditLimitAmt());
                // For example, a balance of 400 against a limit of 1200 gives 33.33 used and 66.67
                // available, which Math.round displays as 33 and 67.
                float fUsedPercent = (fCurrentBalance * 100) / fCreditLimitAmt;
                float fAvailablePercent = 100 - fUsedPercent;
                tvDialogUsedPer.setText(Html.fromHtml(getString(R.string.pie_chart_used) + "<font color='#d52b1e'> " + String.valueOf(Math.round(fUsedPercent)) + getString(R.string.pie_chart_percent) + "</font>"));
                tvDialogAvailPer.setText(Html.fromHtml(getString(R.string.pie_chart_available) + "<font color='#443f3c'> " + String.valueOf(Math.round(fAvailablePercent)) + getString(R.string.pie_chart_percent) + "</font>"));
            }
        }
        ImageView ivCloseDialogInfo;
        ivCloseDialogInfo = (ImageView) mOpenDialog.findViewById(R.id.iv_close_dialog_info);

// if button is clicked, close the custom dialog
        ivCloseBankingLinkDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.cancel();
            }
        });

        ivCloseDialogInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.cancel();
            }
        });
        mOpenDialog.show();
    }

    /**
     * The dialog is a final local that its listeners capture, separate from mOpenDialog; the
     * view-statement action is handled by a listener object built with this fragment.
     */
    private void openBalanceDueCustomDialog(String title, String desc, String buttonText) {
        final Dialog openDialog = new Dialog(getActivity());
        openDialog.setContentView(R.layout.fragment_dialog_view_statement);
        openDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceTextView tvBalanceDueTilte, tvBalanceDueDes;
        tvBalanceDueTilte = (TriangleAdvanceTextView) openDialog.findViewById(R.id.tv_balance_due_title);
        tvBalanceDueDes = (TriangleAdvanceTextView) openDialog.findViewById(R.id.tv_balance_due_desc);
        TriangleAdvanceButton btnViewStatement;
        btnViewStatement = (TriangleAdvanceButton) openDialog.findViewById(R.id.btn_view_stmt);
        ImageView ivCancelDialog;
        ivCancelDialog = (ImageView) openDialog.findViewById(R.id.iv_cancel_dialog);

        tvBalanceDueTilte.setText(title);
        btnViewStatement.setText(buttonText);
        tvBalanceDueDes.setText(desc);


        btnViewStatement.setOnClickListener(new TriangleCardsFragment$29(this, openDialog));

// if button is clicked, close the custom dialog
        ivCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.cancel();
            }
        });
        openDialog.show();
    }

    /**
     * Uses the same layout as the balance-due dialog, filled with the minimum-payment texts and
     * its own button action.
     */
    private void openMinBalanceDueCustomDialog(String title, String desc, String buttonText) {
        final Dialog openDialog = new Dialog(getActivity());
        openDialog.setContentView(R.layout.fragment_dialog_view_statement);
        openDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceTextView tvMinBalanceDueTilte, tvMinBalanceDueDes;
        tvMinBalanceDueTilte = (TriangleAdvanceTextView) openDialog.findViewById(R.id.tv_balance_due_title);
        tvMinBalanceDueDes = (TriangleAdvanceTextView) openDialog.findViewById(R.id.tv_balance_due_desc);
        TriangleAdvanceButton btnViewMinStatement;
        btnViewMinStatement = (TriangleAdvanceButton) openDialog.findViewById(R.id.btn_view_stmt);
        ImageView ivCancelDialog;
        ivCancelDialog = (ImageView) openDialog.findViewById(R.id.iv_cancel_dialog);

        tvMinBalanceDueTilte.setText(title);
        tvMinBalanceDueDes.setText(desc);
        btnViewMinStatement.setText(buttonText);
        btnViewMinStatement.setOnClickListener(new TriangleCardsFragment$31(this, openDialog));

// if button is clicked, close the custom dialog
        ivCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.cancel();
            }
        });
        openDialog.show();
    }

    /**
     * Only the two close controls dismiss this dialog, because setCancelable(false) ignores back
     * presses and outside taps.
     */
    private void showRememberMeDialog() {
        mRememberMeOpenDialog = new Dialog(getActivity());
        mRememberMeOpenDialog.setCancelable(false);
        mRememberMeOpenDialog.setContentView(R.layout.fragment_dialog_remember_me_information);
        mRememberMeOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceButton cancelDialogButton;
        cancelDialogButton = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.btn_cancel_button);
        ImageView cancelDialogIcon;
        cancelDialogIcon = (ImageView) mRememberMeOpenDialog.findViewById(R.id.iv_cancel_icon);

// if button is clicked, close the custom dialog
        cancelDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.cancel();
            }
        });

        cancelDialogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.cancel();
            }
        });
        mRememberMeOpenDialog.show();
    }

    /**
     * Returns a CODE_128 barcode of the loyalty card number, sized 242 by 100 dp converted to
     * pixels, or null when the stored JSON or encoding fails, so callers must handle null.
     */
    public Bitmap createBarCode() {

        Bitmap bitMap = null;
        try {
            String loyaltyCardNumber = new JSONObject(TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS())
                    .getJSONObject("loyalty").getString("cardNumber");
            bitMap = QRBarcodeUtility.generateBitmap(loyaltyCardNumber, BarcodeFormat.CODE_128,
                    DeviceUtility.convertDpToPixel(crimsonCardsActivity, 242), DeviceUtility.convertDpToPixel(crimsonCardsActivity, 100));

        } catch (WriterException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bitMap;
    }

    /**
     * Styles the action button with the barcode label, the light background and the barcode icon.
     */
    private void CreateBarcodeButton() {


        showPayButton();
        mBtCardPay.setText(getResources().getString(R.string.barcode));
        mBtCardPay.setBackgroundResource(R.drawable.btn_payment_rounded_menu);
        mBtCardPay.setTextColor(getResources().getColor(R.color.black_color));
        mBtCardPay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_crimson_bar_code, 0, 0, 0);
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        mBtCardPay.setPadding(15, 0, 5, 0);
    }

    private void createDoneButton() {

        showPayButton();
        mBtCardPay.setText(getResources().getString(R.string.done_txt));
        mBtCardPay.setBackgroundResource(R.drawable.btn_payment_rounded_color_pink);
        mBtCardPay.setTextColor(getResources().getColor(R.color.white_color));
        mBtCardPay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_crimson_dashboard_scan_icon, 0, 0, 0);
        mBtCardPay.setPadding(15, 0, 5, 0);
    }

    /**
     * Restyles the button for credit cards and then hides it.
     */
    private void CreatePayButton() {
        mBtCardPay.setText(getResources().getString(R.string.pay));
        mBtCardPay.setBackgroundResource(R.drawable.btn_payment_rounded_menu);
        mBtCardPay.setTextColor(getResources().getColor(R.color.black_color));
        hidePayButton();
    }

    private void hidePayButton() {
        mBtCardPay.setVisibility(View.GONE);
    }

    private void showPayButton() {
        mBtCardPay.setVisibility(View.GONE);
    }

    /**
     * Covers the card with a tinted foreground, disables the arrows, list, transaction buttons and
     * gallery scrolling, and turns the selected card image from 0 to -90 degrees; a listener
     * object handles the end of the turn.
     */
    private void showBardCodeScreenWithAnimation() {

        mCardNumber.setVisibility(View.INVISIBLE);

        opaqueFrameLayout.setForeground(new ColorDrawable(getResources().getColor(R.color.card_frame_foreground)));
        mIVCrimsonInformationDialog.setClickable(false);
        mBTCardCrimsonViewTransaction.setClickable(false);
        mBTCardCrimsonViewMyOnlineAccount.setClickable(false);
        mExpandableListView.setEnabled(false);
        mIvCardArrowRight.setClickable(false);
        mIvCardArrowLeft.setClickable(false);
        mGalCards.setScrollingEnabled(false);
        // getSelectedView() must not be null here, so a card has to be selected in the gallery.
        loyaltyCard_ImageView = (ImageView) mGalCards.getSelectedView().findViewById(R.id.triangle_cards);
        loyaltyCard_ImageView.setRotationY(0);
        loyaltyCard_ImageView.animate().rotationY(-90).setListener(new TriangleCardsFragment$35(this));

    }


    /**
     * Reverses the barcode state by removing the overlay, re-enabling every control and turning
     * the card image from 0 to 90 degrees.
     */
    private void showLoyaltyCardScreenWithAnimation() {

        mCardNumber.setVisibility(View.VISIBLE);
        opaqueFrameLayout.setForeground(null);
        mIVCrimsonInformationDialog.setClickable(true);
        mBTCardCrimsonViewTransaction.setClickable(true);
        mBTCardCrimsonViewMyOnlineAccount.setClickable(true);
        mExpandableListView.setEnabled(true);
        mIvCardArrowRight.setClickable(true);
        mIvCardArrowLeft.setClickable(true);
        mGalCards.setScrollingEnabled(true);
        loyaltyCard_ImageView = (ImageView) mGalCards.getSelectedView().findViewById(R.id.triangle_cards);
        loyaltyCard_ImageView.setRotationY(0);
        loyaltyCard_ImageView.animate().rotationY(90).setListener(new TriangleCardsFragment$36(this));

    }

    /**
     * The left arrow is inactive at position 0 and the right arrow is inactive when position
     * equals index1. For example, position 0 with index1 0 disables both arrows.
     */
    final void cardArrowVisiblityDecider(int position, int index1) {

        if (position == 0) {
            mIvCardArrowLeft.setImageDrawable(getResources().getDrawable(R.drawable.arrow_circle_light_left_inactive));
            mIvCardArrowLeft.setClickable(false);
        } else {
            mIvCardArrowLeft.setImageDrawable(getResources().getDrawable(R.drawable.arrow_circle_light_left_active));
            mIvCardArrowLeft.setClickable(true);
        }

        if (position == index1) {
            mIvCardArrowRight.setImageDrawable(getResources().getDrawable(R.drawable.arrow_circle_light_right_inactive));
            mIvCardArrowRight.setClickable(false);
        } else {
            mIvCardArrowRight.setImageDrawable(getResources().getDrawable(R.drawable.arrow_circle_light_right_active));
            mIvCardArrowRight.setClickable(true);
        }


    }

    /**
     * Returns the characters of the loyalty card number from index 12 onward, or "0000" if the
     * stored JSON cannot be read. For example, a 16-digit number yields its last four digits.
     */
    final String getMaskedLoyaltyCardNumber() {
        String decryptedUserDetail = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        String subString;
        try {
            JSONObject userDetailsJsonObjectInner = new JSONObject(decryptedUserDetail);
            JSONObject loyalty = userDetailsJsonObjectInner.getJSONObject("loyalty");
            String loyaltyCardReferenceNumberInEnglish = loyalty.getString("cardNumber");
            subString = loyaltyCardReferenceNumberInEnglish.substring(12);
        } catch (JSONException e) {
            e.printStackTrace();
            subString = "0000";
        }
        return subString;
    }

    /**
     * Draws the full ring in grey, then a blue arc starting at the top. For example, a value of 25
     * sweeps 90 degrees, from the top to the right side.
     */
    private void setCircleProgress(float fcircleProgress) {

        float dimension = getResources().getDimension(R.dimen.progress_circle_line_width);
        int imageHeightInPx = (int) getResources().getDimension(R.dimen.progress_circle_width_height);
        // Decoded resources are immutable, so a mutable ARGB_8888 copy is made for the Canvas to
        // draw on.
        mCircleProgressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_budget_ytd_background).copy(Bitmap.Config.ARGB_8888,
                true);
        // The rectangle is inset by half the stroke width so the stroke stays inside the bitmap.
        RectF rectF = new RectF(dimension / 2, dimension / 2, imageHeightInPx - (dimension / 2), imageHeightInPx - (dimension / 2));
        Canvas canvas = new Canvas(mCircleProgressBitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(dimension);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.crimson_circular_progress_line_grey));
        canvas.drawArc(rectF, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.crimson_circular_progress_line_blue));
        canvas.drawArc(rectF, -90, 360 * (fcircleProgress / 100), false, paint);
        mImgProgressBar.setImageBitmap(mCircleProgressBitmap);
    }

    /**
     * Shrinks to 70% and raises the first occurrence of searchString. For example, searching "34"
     * in "12.34" spans indexes 3 to 5. searchString must occur in the text, since a missing match
     * gives a start of -1.
     */
    private void supperScriptStringChanges(TextView textView, String amtWithSuperSub, String searchString) {
        int strt = amtWithSuperSub.indexOf(searchString);
        int end = strt + searchString.length();
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text as SPANNABLE is what makes the cast of getText() to Spannable below
        // valid.
        textView.setText(amtWithSuperSub, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(Color.RED);
        Spannable spannableText = (Spannable) textView.getText();
        spannableText.setSpan(new RelativeSizeSpan((float) 0.7), strt, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new SuperscriptSpan(), strt, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Show Progress MAS Dialog
     */
    public void showProgressDialog() {

        // Creates a new dialog on every call and overwrites the reference, so only the latest
        // dialog can be dismissed through it; the guard flag is not touched.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_loading_string);
        mAdvanceProgressDialog.show();


    }

    /**
     * Dismiss Progress MAS Dialog
     */
    public void dismissProgressDialog() {
        // Null-checked, so it can be called before any progress dialog has been created.
        if (mAdvanceProgressDialog != null) {
            if (mAdvanceProgressDialog.isShowing()) {
                mAdvanceProgressDialog.dismiss();
            }
        }

    }


    /**
     * Empties the authorized list in place and re-adds its key last in the map's order; it returns
     * the creditCardExpandableListDetail field.
     */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getClearCreditCardServerAuthorizedTransactionsData() {
        creditCardTransactionHistoryPendingServerData.clear();
        //Replace the Authorized Transaction group
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.authorized_transactions_txt));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.authorized_transactions_txt), creditCardTransactionHistoryPendingServerData);


        return creditCardExpandableListDetail;
    }


    /**
     * Same as the authorized version, but for the posted list.
     */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getClearCreditCardServerPostedTransactionsData() {
        creditCardTransactionHistoryRecentServerData.clear();
        //Replace the Posted Transaction group
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.posted_transactions_txt));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.posted_transactions_txt), creditCardTransactionHistoryRecentServerData);
        return creditCardExpandableListDetail;
    }

    /**
     * Empties the credit rows and the shared loyalty list, then returns a new map holding one
     * empty recent group.
     */
    final LinkedHashMap<String, List<Transaction>> getClearLoyaltyCardData() {
        creditCardRecentTransactionsData.clear();
        mCreditCardExpandableListAdapter.notifyDataSetChanged();
        if (loyaltyCardRecentTransactionsData != null) {
            loyaltyCardRecentTransactionsData.clear();
        }
        loyaltyCardExpandableListDetail = new LinkedHashMap<>();
        loyaltyCardTransactionDataList = new ArrayList<>();
        loyaltyCardRecentTransactionsData.clear();
        loyaltyCardExpandableListDetail.put(getResources().getString(R.string.recent_transactions_txt), loyaltyCardRecentTransactionsData);
        return loyaltyCardExpandableListDetail;
    }


    /**
     * Fills the nine product codes accepted into the signed-in gallery; the order here does not
     * matter because the gallery is sorted by code.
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

    /**
     * Sends the cookie and username to the offer service; its response goes to a listener object
     * built with this fragment.
     */
    public void check_CLI_Offer_MAS(String cookiesId, String userName) {
        MASReteriveOfferService masReteriveOfferService = new MASReteriveOfferService();
        masReteriveOfferService.invokeAccountService(cookiesId, userName, new TriangleCardsFragment$37(this));
    }


    /**
     * Resets the sync counters and the login attempt counter, so the next sync counts from zero.
     */
    public void refreshAfterCLI() {
        noOfRegisteredCardToSync = 0;
        noOfRegisteredCardSyncedSuccesfully = 0;
        mLoginAttemptCounter = 0;
    }

    /**
     * True only when MAS.getState returns 3, a current user exists, secondary login is not flagged
     * as required, and the user is authenticated. In that case profile handling also starts as a
     * side effect.
     */
    public boolean checkBankLoginSessionExist() {
        boolean isBankAccountLoginSession_exist = false;

        int state = MAS.getState(mContext);
        if (state == 3 && MASUser.getCurrentUser() != null) {
            if (!isbankAccountLogin()) {

                if (MASUser.getCurrentUser().isAuthenticated()) {
                    // A non-empty cached profile response is processed directly without a network
                    // call; otherwise a fresh profile request is made.
                    if (Constants.retrieveProfileMASResponse.length() > 0) {
                        retrieveProfileMAS(Constants.retrieveProfileMASResponse);
                    } else {
                        retrieveProfileMAS();
                    }

                    isBankAccountLoginSession_exist = true;
                } else {
                    isBankAccountLoginSession_exist = false;
                }


            } else {
                isBankAccountLoginSession_exist = false;
            }
        }

        return isBankAccountLoginSession_exist;
    }


    /**
     * Returns the stored secondary-login-required flag; when true, checkBankLoginSessionExist
     * returns false without checking authentication.
     */
    private boolean isbankAccountLogin() {
        boolean isbankAccountLogin = false;
        isbankAccountLogin = TriangleAppPreferences.getInstance().isSecondaryLoginRequired();
        return isbankAccountLogin;
    }

    /**
     * Checks remember-me by default when no banking username is stored; an existing username
     * leaves the box as it is.
     */
    private void setRememberUserNameOption() {
        String encryptedUserName = TriangleAppPreferences.getInstance().getBankingUserName();
        if (encryptedUserName.length() <= 0) {
            cb_login_remember_me_CrimsonAdvanceCheckBox.setChecked(true);
        }
    }

    /**
     * Marks the user as signed in and hides the sign-in panels before parsing, then reads the
     * username and registered cards and stores the username with an empty cookie.
     */
    public void retrieveProfileMAS(String previousResponse) {
        setStatusToHideSignInScreen();
        hideSignInView();
        hideUserNamePasswordScreen();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(previousResponse);
            CommonMethods.currentUserName = jsonObject.getString("username");
            registeredCardsArray = jsonObject.getJSONArray("registeredCards");
            noOfRegisteredCardToSync = registeredCardsArray.length();
            TriangleAppPreferences.getInstance().setLoginUserNameBank(CommonMethods.currentUserName);
            saveCookiesUsername("", CommonMethods.currentUserName);
        } catch (JSONException e) {
            // On malformed JSON the required flag is set again and the signed-out gallery is
            // rebuilt, even though signed-in mode was entered above.
            e.printStackTrace();
            TriangleAppPreferences.getInstance().setSecondaryLoginRequired(true);
            setLoginFailed();
            dismissProgressDialog();
        }

        // Runs after either outcome. After a failure isLoginRequired is true, so this rebuild
        // shows only "CTMA" and "OTHER".
        if (crimsonCardsActivity.cardsFragmentVisibilityCheck()) {
            refreshCardGalleryAfterBankLogin(cardPositionAfterBankLogin);
        }
    }

    /**
     * Both branches request loyalty transactions; when the linked flag is anything other than "N",
     * LoyaltyCardAssociatedWithCreditCard is also set.
     */
    public void refreshLoyaltyTransaction() {
        if (TriangleAppPreferences.getInstance().get_HYBRIS_LINKED_FLAG_STATE().equalsIgnoreCase("N")) {
            getLoyaltyRecentTransaction();
        } else {
            LoyaltyCardAssociatedWithCreditCard = true;
            getLoyaltyRecentTransaction();
        }

    }


    /**
     * Rebuilds the gallery from current login state and keeps the card that was selected before
     * the rebuild.
     */
    public void refreshLoyaltyTransactionOnClickOfTab() {
        int lastSelectedLoyaltyPosition = mGalCards.getSelectedItemPosition();
        ArrayList<String> crimsonCardData;
        if (isLoginRequired) {
            crimsonCardData = fetchAllCardWithoutSignIn();
        } else {
            crimsonCardData = fetchAllCrimsonCardAfterSecondaryLogin();
        }
        if (crimsonCardData.size() > 0) {
            crimsonCardGalleryArrayList = TriangleCardGallery.getAllCrimsonCards(crimsonCardData);
            mAddCardGalleryAdapter = new TriangleAddCardGalleryAdapter(this, crimsonCardGalleryArrayList);
            mGalCards.setAdapter(mAddCardGalleryAdapter);
            mGalCards.setSelection(lastSelectedLoyaltyPosition);
        }
    }


    /**
     * Opens the one-time payment page in French when the stored locale contains "fr", and in
     * English otherwise.
     */
    private void openOneTimePaymentLink() {
        // Build environment of this app
        String env = "prod";
        if(env.equalsIgnoreCase("preprod")||env.equalsIgnoreCase("uat15")) {
            if (AppPreference.getInstance().getLocale().contains("fr")) {
                WebViewConstant.openUrl("https://www-qa.cardservices.example/content/dash/fr/private/payments.html#!/view?tab=onetime-payment", getActivity());
            } else {
                WebViewConstant.openUrl("https://www-qa.cardservices.example/content/dash/en/private/payments.html#!/view?tab=onetime-payment", getActivity());
            }
        }
        else {
            if (AppPreference.getInstance().getLocale().contains("fr")) {
                WebViewConstant.openUrl("https://www.cardservices.example/content/dash/fr/private/payments.html#!/view?tab=onetime-payment", getActivity());
            } else {
                WebViewConstant.openUrl("https://www.cardservices.example/content/dash/en/private/payments.html#!/view?tab=onetime-payment", getActivity());
            }
        }
    }

}
