/*
 * Shows the bank-login-only card screen: a gallery of the user's stored credit cards, the selected
 * card's balances, a credit-usage ring and an expandable list of pending and recent transactions.
 * Cards come from WalletService, sorted with default cards first and filtered through
 * supportedCards into mCrimsonCardsInfo, which the gallery list mirrors entry for entry. Selecting
 * a card fills the balances from cached detail responses and starts a chained fetch: authorized
 * transactions, then posted ones, then a credit-limit offer check that may open the offer screen.
 * retrieveProfileMAS and retrieveAccountMAS sync every registered card after login and rebuild the
 * gallery once all account calls have succeeded. A failure response carrying a specific error code
 * logs the bank user out.
 */
package com.dratabex.triangle.triangleActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleAdapter.TriangleOnlyBankLoginAddCardGalleryAdapter;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.CreditCardTransactionHistoryServerData;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.CreditCardTransactionsHistory;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCreditCardTransactionExpandableListAdapter;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.MASReteriveAccountService;
import com.dratabex.triangle.triangleService.MASReteriveOfferService;
import com.dratabex.triangle.triangleService.MASReteriveProfileService;
import com.dratabex.triangle.triangleService.MASRetrieveTransactionsService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.triangleUtils.WebViewConstant;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.OneFlingGallery;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Utility;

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
 * The host activity must be a BankActivity: setUpHeaderView casts mContext to it, and the
 * callbacks below use it to check visibility, open screens and control the drawer. One click
 * listener serves the two arrows, the two balance info layouts and the two action buttons.
 */
public class BankLoginFragment extends BaseFragment implements View.OnClickListener {
    private TriangleOnlyBankLoginAddCardGalleryAdapter mAddCardGalleryAdapter;
    private ImageView mIvCardArrowLeft, mIvCardArrowRight, mImgProgressBar;
    /**
     * Card carousel whose adapter list is rebuilt on each refresh; its selection drives every
     * per-card display and fetch.
     */
    private OneFlingGallery mGalCards;
    TriangleAdvanceTextView mTxtTapYourcard, mCardNumber;
    private LinearLayout bank_gallery_dashboard_layout, ll_card_balance_credit_section, ll_card_balance_payment_section, ll_card_balance_line;
    private TriangleAdvanceButton mBTCardCrimsonViewMyOnlineAccount, mBtCardPay, mBTCardCrimsonViewTransaction;
    ExpandableListView mExpandableListView;
    TriangleCreditCardTransactionExpandableListAdapter mCreditCardExpandableListAdapter;
    private List<String> mExpandableListTitle;
    LinkedHashMap<String, List<CreditCardTransactionsHistory>> creditCardExpandableListDetail;
    private Dialog mRememberMeOpenDialog;
    /**
     * Gallery items built from the filtered product codes; the view-transaction button reads the
     * selected item's number and image from it and passes the whole list in its bundle.
     */
    ArrayList<TriangleCardGallery> crimsonCardGalleryArrayList;
    private LinearLayout headerView, mLLMinBalDueDialog, mLLBalDueDialog;
    private TriangleAdvanceTextView mCrimsonCardBalance, mCrimsonCardAccountBalance, mCrimsonCardavailableCreditAmt, mCrimsonCardPaymentDue, mCrimsonCardMinPaymentDue, mCrimsonCardBalanceDue;
    /**
     * Posted transactions, shown under the recent-transactions title; appended by
     * getCreditCardServerPostedTransactionsData and emptied when a posted fetch fails.
     */
    private List<CreditCardTransactionHistoryServerData> creditCardTransactionHistoryRecentServerData;
    /**
     * Authorized transactions, shown under the pending title; appended by
     * getCreditCardServerAuthorizedTransactionsData and emptied when an authorized fetch fails.
     */
    private List<CreditCardTransactionHistoryServerData> creditCardTransactionHistoryPendingServerData;
    private Bitmap mCircleProgressBitmap;
    private ImageView mIVCrimsonInformationDialog;
    private int mLoginAttemptCounter = 0;
    private ImageView mIVMinBalDueDialog, mIVBalDueDialog;
    List<CrimsonCardDetailServiceResponse> CrimsonCardDetailServiceResponseList;
    /**
     * Group title to rows map handed to the expandable adapter; a LinkedHashMap, so groups keep
     * insertion order, pending before recent when first built.
     */
    private LinkedHashMap<String, List<CreditCardTransactionHistoryServerData>> creditCardTransactionHistoryServerDataList;
    /**
     * Number of registered cards in the last profile response; compared with the success counter
     * to know when every account call has answered.
     */
    int noOfRegisteredCardToSync = 0;
    /**
     * Incremented once per successful account response; refreshAfterCLI resets both counters to
     * zero.
     */
    int noOfRegisteredCardSyncedSuccesfully = 0;
    /**
     * Gallery position restored whenever the gallery is rebuilt after login; set to the current
     * card just before the offer screen opens, so the user comes back to that card.
     */
    public int cardPositionAfterBankLogin = 0;
    JSONArray registeredCardsArray;
    BankActivity bankActivity;
    // Touch Id to hold the current status of touch Id
    boolean touchIdStatus;
    Handler handler;
    /**
     * Index into mCrimsonCardsInfo of the card whose transactions are being fetched; each step of
     * the authorized, posted and offer chain reads its card from this index.
     */
    int transactionPosition;
    private int cardListSize;
    String failureResponse = "";
    /**
     * Credit limit of the card last shown by setDisplayValueAccount, formatted without decimals
     * for the locale; sent as the current limit when an offer screen opens.
     */
    String cardCurrentCreditLimitAmt = "0.00";
    boolean fingerPrintEnrollment = false;
    /**
     * Set on each selection; card_Type is passed to the transaction history screen.
     */
    String card_Type, card_Name;
    /**
     * True while a transaction fetch chain runs; it stops a second chain from starting until a
     * failure callback or the offer check clears it.
     */
    boolean mAdvanceProgressDialogShowing = false;
    private boolean mEyePassword = false;
    /**
     * Supported cards in sorted order, default first; refilled by
     * fetchAllCrimsonCardAfterSecondaryLogin and indexed by gallery position.
     */
    List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();
    /**
     * Product codes the gallery may show; a stored card whose code is absent here is left out of
     * both the gallery and mCrimsonCardsInfo.
     */
    public List<String> supportedCards = new ArrayList<>();
    List<CreditCardTransactionsHistory> creditCardRecentTransactionsData = new ArrayList<>();

    public static boolean isOmpOmrLoginAccount = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ctb_sign_in_only_fragment, container, false);
        // Passing a listener, even null, marks the root view clickable, so touches on empty areas
        // are consumed by this fragment rather than reaching views behind it.
        view.setOnClickListener(null);

        handler = new Handler();
        // Fills supportedCards with the product codes the gallery filter accepts; calling it again
        // appends the codes again, which leaves contains() results unchanged.
        supportedCreditCards();
        return view;
    }

    @Override
    protected void setupData() {
        // Do Nothing
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.create_sign_in));
        // The cast throws if the host is not a BankActivity; the cached reference is used by every
        // later callback and by setToolBarTitle.
        bankActivity = (BankActivity) mContext;
        // Both the menu icon and the notification count open the navigation drawer.
        mHeaderNext = setNextIcon(R.drawable.menu);
        mHeaderNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bankActivity.openDrawer();
            }
        });
        mNotificationCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bankActivity.openDrawer();
            }
        });


        // The drawer is set up and enabled here; opening the transaction history disables it
        // again.
        bankActivity.setNavigationDrawer();
        bankActivity.drawerEnable(true);
    }

    @Override
    protected void initUI(View rootView) {

        mGalCards = (OneFlingGallery) rootView.findViewById(R.id.gal_cards);
        // Asks the gallery not to report selections while flinging, so the listener below runs for
        // the card the gallery settles on rather than each card passed.
        mGalCards.setCallbackDuringFling(false);
        // View state is not saved, so after recreation the selected card comes only from the
        // setSelection calls in the refresh methods.
        mGalCards.setSaveEnabled(false);
        mTxtTapYourcard = (TriangleAdvanceTextView) rootView.findViewById(R.id.txt_tap_your_card);
        mCardNumber = (TriangleAdvanceTextView) rootView.findViewById(R.id.txt_number);

        mIvCardArrowRight = (ImageView) rootView.findViewById(R.id.iv_card_arrow_right);
        mIvCardArrowLeft = (ImageView) rootView.findViewById(R.id.iv_card_arrow_left);
        mIvCardArrowRight.setOnClickListener(this);
        mIvCardArrowLeft.setOnClickListener(this);
        mImgProgressBar = (ImageView) rootView.findViewById(R.id.avatar);

        mBTCardCrimsonViewMyOnlineAccount = (TriangleAdvanceButton) rootView.findViewById(R.id.crimson_view_my_online_account);
        mBTCardCrimsonViewMyOnlineAccount.setOnClickListener(this);
        mBtCardPay = (TriangleAdvanceButton) rootView.findViewById(R.id.bt_pay);
        mBtCardPay.setOnClickListener(this);
        mBTCardCrimsonViewTransaction = (TriangleAdvanceButton) rootView.findViewById(R.id.crimson_view_transaction);
        mBTCardCrimsonViewTransaction.setOnClickListener(this);

        ll_card_balance_credit_section = (LinearLayout) rootView.findViewById(R.id.ll_card_balance_credit_section);
        ll_card_balance_payment_section = (LinearLayout) rootView.findViewById(R.id.ll_card_balance_payment_section);
        ll_card_balance_line = (LinearLayout) rootView.findViewById(R.id.ll_card_balance_line);

        bank_gallery_dashboard_layout = (LinearLayout) rootView.findViewById(R.id.bank_gallery_dashboard_layout);

        //Additional CTFS Crimson
        mLLMinBalDueDialog = (LinearLayout) rootView.findViewById(R.id.layout_min_balance);
        mLLMinBalDueDialog.setOnClickListener(this);
        mLLBalDueDialog = (LinearLayout) rootView.findViewById(R.id.layout_balance_due);
        mLLBalDueDialog.setOnClickListener(this);

        mCrimsonCardBalance = (TriangleAdvanceTextView) rootView.findViewById(R.id.txt_crimson_value_view_my_online_balance_due);
        mCrimsonCardAccountBalance = (TriangleAdvanceTextView) rootView.findViewById(R.id.txt_view_my_online_account_balance);
        mCrimsonCardavailableCreditAmt = (TriangleAdvanceTextView) rootView.findViewById(R.id.txt_crimson_view_my_online_available_credit);
        mCrimsonCardPaymentDue = (TriangleAdvanceTextView) rootView.findViewById(R.id.txt_crimson_view_my_online_payment_due);
        mCrimsonCardMinPaymentDue = (TriangleAdvanceTextView) rootView.findViewById(R.id.txt_crimson_view_my_online_min_payment_due);
        mCrimsonCardBalanceDue = (TriangleAdvanceTextView) rootView.findViewById(R.id.txt_view_my_online_current_balance_due);

        mExpandableListView = (ExpandableListView) rootView.findViewById(R.id.expandable_cc_transaction);
        // A group click precomputes the list height for the state after the toggle by passing the
        // clicked group; returning false lets the list expand or collapse it as usual.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                setExpandableListViewHeight(parent, groupPosition);
                return false;
            }

        });

        mGalCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Selecting a card updates its name and last digits, fills the balances when it has a
            // transient reference, starts the transaction chain and updates the arrows.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Used below as count - 1, the position of the last card, to hide the right arrow
                // there.
                final int count = crimsonCardGalleryArrayList.size();
                TriangleCardGallery cardGallery = (TriangleCardGallery) parent.getSelectedItem();
                mTxtTapYourcard.setText(cardGallery.getCardNameResId());
                mTxtTapYourcard.setVisibility(View.VISIBLE);
                mCardNumber.setVisibility(View.VISIBLE);
                // position indexes mCrimsonCardsInfo directly, so the gallery list and
                // mCrimsonCardsInfo must hold the same cards in the same order.
                // fetchAllCrimsonCardAfterSecondaryLogin keeps only cards with supported product
                // codes in mCrimsonCardsInfo, as it passes to the gallery. A null transient reference
                // leaves the balance section as it was, while the transaction fetch still runs.
                if (mCrimsonCardsInfo.get(position).getTransientReference() != null) {
                    setAvailableAmount(mTxtTapYourcard.getText().toString(), mCrimsonCardsInfo.get(position).getTransientReference());
                }

                // Records which card the chain will fetch for, then starts it behind the
                // connectivity checks.
                if (position >= 0) {
                    transactionPosition = position;
                    internetConnectivityCheck();
                }

                cardArrowVisiblityDecider(position, count - 1);
                TriangleCardGallery.CardType cardType = cardGallery.getCardType();
                card_Type = cardType.toString();
                card_Name = mTxtTapYourcard.getText().toString();
                // Shows the last four characters of the masked number, e.g. a masked value ending
                // in 1234 shows 1234; the masked number must have at least four characters or
                // substring throws.
                mCardNumber.setText(mCrimsonCardsInfo.get(position).getMaskedCardNbr().substring(mCrimsonCardsInfo.get(position).getMaskedCardNbr().length() - 4));

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Builds the gallery straight away when a bank session already exists; this runs after the
        // selection listener is attached, so selecting the first card goes through the listener
        // above.
        checkBankLoginSessionExist();
    }


    @Override
    public void onClick(View v) {
        // Arrow clicks step the gallery by one; cardArrowVisiblityDecider hides and disables the
        // arrow at either end, so these steps stay within the card range.
        switch (v.getId()) {

            case R.id.iv_card_arrow_left:
                mGalCards.setSelection(mGalCards.getSelectedItemPosition() - 1);
                break;
            case R.id.iv_card_arrow_right:
                mGalCards.setSelection(mGalCards.getSelectedItemPosition() + 1);
                break;
            case R.id.layout_balance_due:

                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_BALANCE_DUE_INFO,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_BALANCE_DUE_INFO);

                openBalanceDueCustomDialog(getResources().getString(R.string.dash_card_balance_due_title), getResources().getString(R.string.dash_card_balance_due_content), getResources().getString(R.string.dash_card_balance_due_close));


                break;
            case R.id.layout_min_balance:

                /* firebase analytics */
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_MIN_PAYMENT_DUE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_MIN_PAYMENT_DUE);

                openMinBalanceDueCustomDialog(getResources().getString(R.string.ctfs_dash_card_crimson_min_balance_due), getResources().getString(R.string.ctfs_dash_card_crimson_min_balance_due_description), getResources().getString(R.string.ctfs_dash_card_crimson_min_balance_due_close));


                break;
            case R.id.crimson_view_my_online_account:

                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON,
                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_BANK_ACCOUNT_MAKE_PAYMENT_BUTTON);
                openOneTimePaymentLink();

                break;

            case R.id.crimson_view_transaction:
                Bundle bundle = new Bundle();
                // The gallery's selected position indexes crimsonCardGalleryArrayList, so the
                // masked number and image sent belong to the card on screen.
                bundle.putString("cardNumber", "XXXX XXXX XXXX " + crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getPresetNumber());
                bundle.putString("CardName", mTxtTapYourcard.getText().toString());
                bundle.putInt("DrawableImage", crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getCardImage());
                bundle.putInt("CardPosition", mGalCards.getSelectedItemPosition());
                bundle.putString("CardType", card_Type);
                bundle.putSerializable("CrimsonCardGalleryArrayList", crimsonCardGalleryArrayList);
                bankActivity.drawerEnable(false); /* disable the drawer at card screen*/
                bankActivity.addBankOnlyCardTransactionHistoryFragment(bundle);
                // Stores the position in a static field of TriangleCardsActivity, shared with that
                // screen.
                TriangleCardsActivity.card_Position = mGalCards.getSelectedItemPosition();

                FirebaseAnalyticsUtil
                        .logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_BANK_LOGIN_ONLY_VIEW_TRANSACTION, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_BANK_LOGIN_ONLY_VIEW_TRANSACTION);

                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Opens the minimum payment due info dialog
     */
    private void openMinBalanceDueCustomDialog(String title, String message, String btnTitle) {
        // Each call builds a new dialog held in a local that shadows the field of the same name;
        // both the close button and the close icon dismiss this local dialog.
        final Dialog mRememberMeOpenDialog = new Dialog(getActivity());
        mRememberMeOpenDialog.setContentView(R.layout.remember_me_custom_dialog);
        mRememberMeOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceTextView mDialogTittle = (TriangleAdvanceTextView) mRememberMeOpenDialog.findViewById(R.id.dft2_tittle);
        TriangleAdvanceTextView mDialogDesc = (TriangleAdvanceTextView) mRememberMeOpenDialog.findViewById(R.id.dft2_desc);
        TriangleAdvanceButton mDialogCloseButton = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.dft2_btn_probable_cause_close);
        ImageView mCloseCustomDialog = (ImageView) mRememberMeOpenDialog.findViewById(R.id.close_custom_dialog);
        mDialogTittle.setText(title);
        mDialogDesc.setText(message);
        mDialogCloseButton.setText(btnTitle);
        mDialogCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();
            }
        });
        mCloseCustomDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();
            }
        });
        mRememberMeOpenDialog.show();
    }

    /**
     * Delegates to setDisplayValueAccount, which finds the card's details by transient reference.
     */
    final void setAvailableAmount(String cardName, String cardRefNumber) {

        setDisplayValueAccount(cardRefNumber);
    }

    /**
     * Reads the cached detail responses for the current user, takes the first one whose transient
     * reference matches, fills the balance section, credit ring and buttons from it, then resets
     * the transaction list. When no response matches, every view keeps what it showed before.
     * cardRefNumber must be non-null, as equals is called on it; onItemSelected only calls through
     * when it is.
     */
    private void setDisplayValueAccount(String cardRefNumber) {
        CrimsonCardDetailServiceResponseList = WalletService.getExistingInstance().getCrimsonCardDetailServiceResponseList(CommonMethods.currentUserName);
        for (int i = 0; i < CrimsonCardDetailServiceResponseList.size(); i++) {
            if (cardRefNumber.equals(CrimsonCardDetailServiceResponseList.get(i).getTransientReference())) {
                ll_card_balance_credit_section.setVisibility(View.VISIBLE);
                ll_card_balance_payment_section.setVisibility(View.VISIBLE);
                ll_card_balance_line.setVisibility(View.VISIBLE);
                // OMR shows the reward balance as money, OMP shows it as a whole percentage, and
                // OMC, OML, OMJ, OMZ and any other code share one layout that labels the balance
                // and superscripts the asterisk marker.
                if (null != CrimsonCardDetailServiceResponseList.get(i).getProductCode()) {
                    if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMR")) {
                        // Concatenating the Spanned from Html.fromHtml with a String keeps only
                        // its text, so the label is set as plain text.
                        String availableAmount = getResources().getString(R.string.dash_card_rewards_balance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                        mCrimsonCardBalance.setText(availableAmount);
                    } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMP")) {
                        // Convert Decimal balance value to Percentage - by multiplying with 100
                        float balanceInPercentage = 0.0f;
                        try {
                            balanceInPercentage = (Float.valueOf(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance()) * 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Example: a reward balance of "0.05" gives 5.0, which rounds to 5. A
                        // balance that is missing or does not parse as a float shows as 0.
                        int availableAmount1 = Math.round(balanceInPercentage);

                        String availableAmount = getResources().getString(R.string.dash_card_pathTo) + " " + availableAmount1 + getResources().getString(R.string.dash_card_cash_back);
                        mCrimsonCardBalance.setText(availableAmount);
                    } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMC")) {
                        String availableAmount = getResources().getString(R.string.dash_card_view_my_online_account_balance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                        supperScriptStringChanges(mCrimsonCardBalance, availableAmount, getResources().getString(R.string.current_balance_asterisk));
                    } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OML")) {
                        String availableAmount = getResources().getString(R.string.dash_card_view_my_online_account_balance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                        supperScriptStringChanges(mCrimsonCardBalance, availableAmount, getResources().getString(R.string.current_balance_asterisk));
                    } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMJ")) {
                        String availableAmount = getResources().getString(R.string.dash_card_view_my_online_account_balance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                        supperScriptStringChanges(mCrimsonCardBalance, availableAmount, getResources().getString(R.string.current_balance_asterisk));
                    } else if (CrimsonCardDetailServiceResponseList.get(i).getProductCode().equals("OMZ")) {
                        String availableAmount = getResources().getString(R.string.dash_card_view_my_online_account_balance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                        supperScriptStringChanges(mCrimsonCardBalance, availableAmount, getResources().getString(R.string.current_balance_asterisk));
                    } else {
                        String availableAmount = getResources().getString(R.string.dash_card_view_my_online_account_balance) + " " + Html.fromHtml(Utility.getFormatedMoney(CrimsonCardDetailServiceResponseList.get(i).getRewardBalance(), true));
                        supperScriptStringChanges(mCrimsonCardBalance, availableAmount, getResources().getString(R.string.current_balance_asterisk));
                    }
                } else {
                    // A missing product code shows a zero balance with the same label and marker.
                    String availableAmount = getResources().getString(R.string.dash_card_view_my_online_account_balance) + " " + Html.fromHtml(Utility.getFormatedMoney("0.00", true));
                    supperScriptStringChanges(mCrimsonCardBalance, availableAmount, getResources().getString(R.string.current_balance_asterisk));
                }
                // Each amount below falls back to "0.00" when its response field is null, before
                // money formatting.
                String accountBalance = "0.00";
                if (null != CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt()) {
                    accountBalance = CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt();
                }
                mCrimsonCardAccountBalance.setText(Html.fromHtml(Utility.getFormatedMoney(accountBalance, true)));

                String availableCredit = "0.00";
                if (null != CrimsonCardDetailServiceResponseList.get(i).getAvailableCreditAmt()) {
                    availableCredit = CrimsonCardDetailServiceResponseList.get(i).getAvailableCreditAmt();
                }

                mCrimsonCardavailableCreditAmt.setText(Html.fromHtml(Utility.getFormatedMoney(availableCredit, true)));
                try {
                    String paymentDueDate = "";
                    if (null != CrimsonCardDetailServiceResponseList.get(i).getPaymentDueDate()) {
                        // An exception from ParsePaymentDueDate is caught below and leaves the due
                        // date blank.
                        paymentDueDate = CommonMethods.ParsePaymentDueDate(CrimsonCardDetailServiceResponseList.get(i).getPaymentDueDate());
                    }
                    mCrimsonCardPaymentDue.setText(paymentDueDate);
                } catch (Exception e) {
                    e.printStackTrace();
                    mCrimsonCardPaymentDue.setText("");

                }
                String minPaymentDueAmt = "0.00";
                if (null != CrimsonCardDetailServiceResponseList.get(i).getMinPaymentDueAmt())
                    minPaymentDueAmt = CrimsonCardDetailServiceResponseList.get(i).getMinPaymentDueAmt();

                mCrimsonCardMinPaymentDue.setText(Html.fromHtml(Utility.getFormatedMoney(minPaymentDueAmt, true)));

                // Replaces the shown value with zero when the amount is negative or missing, e.g.
                // "-12.50" contains a minus sign and is shown as 0.00.
                if (null != CrimsonCardDetailServiceResponseList.get(i).getMinPaymentDueAmt()) {
                    minPaymentDueAmt = CrimsonCardDetailServiceResponseList.get(i).getMinPaymentDueAmt();
                    if (minPaymentDueAmt.contains("-")) {
                        mCrimsonCardMinPaymentDue.setText(Html.fromHtml(Utility.getFormatedMoney(0.0, true)));
                    }
                } else {
                    mCrimsonCardMinPaymentDue.setText(Html.fromHtml(Utility.getFormatedMoney(0.0, true)));
                }

                String balanceAmt = "0.00";
                if (null != CrimsonCardDetailServiceResponseList.get(i).getStatementBalanceDueAmt())
                    balanceAmt = CrimsonCardDetailServiceResponseList.get(i).getStatementBalanceDueAmt();
                mCrimsonCardBalanceDue.setText(Html.fromHtml(Utility.getFormatedMoney(balanceAmt, true)));

                try {
                    cardCurrentCreditLimitAmt = "0.00";
                    // used is the current balance and avail the credit limit; the ring shows used
                    // as a percentage of the limit, e.g. 250 of 1000 gives 25.
                    float avail, used = 0.0f;
                    if (null != CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt())
                        used = Float.valueOf(CrimsonCardDetailServiceResponseList.get(i).getCurrentBalanceAmt());
                    if (null != CrimsonCardDetailServiceResponseList.get(i).getCreditLimitAmt()) {
                        avail = Float.valueOf(CrimsonCardDetailServiceResponseList.get(i).getCreditLimitAmt());
                        cardCurrentCreditLimitAmt = CrimsonCardDetailServiceResponseList.get(i).getCreditLimitAmt();

                        // A default locale such as fr_CA contains "fr" and selects the French
                        // no-decimal formatter; any other locale uses the English one.
                        if (Locale.getDefault().toString().contains("fr")) {
                            cardCurrentCreditLimitAmt = Utility.getFormatedMoneyNoDecimal_fr(cardCurrentCreditLimitAmt, false);
                        } else {
                            cardCurrentCreditLimitAmt = Utility.getFormatedMoneyNoDecimal_en(cardCurrentCreditLimitAmt, false);
                        }

                    } else {
                        avail = 0.0f;
                    }
                    setCircleProgress(used * 100 / avail);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // The pay button is styled and then hidden; the remaining controls switch to their
                // post-login state.
                CreatePayButton();

                mBtCardPay.setCompoundDrawables(null, null, null, null);
                mBTCardCrimsonViewTransaction.setText(getResources().getString(R.string.view_transaction));
                mBTCardCrimsonViewMyOnlineAccount.setVisibility(View.VISIBLE);
                /** set data after bank login**/
                reloadCreditCardData();
                break;
            }
        }
    }

    /**
     * Empties the current rows and rebuilds the adapter, so a newly selected card does not show
     * the previous card's transactions while its own fetch runs.
     */
    private void reloadCreditCardData() {
        /** clear list if alreay have data **/
        if (creditCardRecentTransactionsData != null) {
            creditCardRecentTransactionsData.clear();
        }
        if (creditCardExpandableListDetail != null) {
            creditCardExpandableListDetail.clear();
        }
        initializeCreditCardTransactionExpandableListView();
    }

    /**
     * Places the group indicator near the right edge, builds a fresh adapter over two empty groups
     * and sizes the list to them.
     */
    private void initializeCreditCardTransactionExpandableListView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The indicator spans from 40dp to 10dp before the right edge; at width 1080 and
            // density 3 that is 960 to 1050 pixels.
            mExpandableListView.setIndicatorBoundsRelative(width - GetPixelFromDips(40), width - GetPixelFromDips(10));
        } else {
            mExpandableListView.setIndicatorBounds(width - GetPixelFromDips(40), width - GetPixelFromDips(10));
        }
        creditCardTransactionHistoryServerDataList = getCreditCardServerDataTransactionsData();
        // The freshly built map always holds both group keys, so the title list follows map order:
        // pending, then recent.
        if (creditCardTransactionHistoryServerDataList.size() > 0) {
            mExpandableListTitle = new ArrayList<String>(creditCardTransactionHistoryServerDataList.keySet());
        }
        mCreditCardExpandableListAdapter = new TriangleCreditCardTransactionExpandableListAdapter(
                getActivity(), mExpandableListTitle, creditCardTransactionHistoryServerDataList);
        mExpandableListView.setAdapter(mCreditCardExpandableListAdapter);

        setExpandableListViewHeight(mExpandableListView, -1);
        mCreditCardExpandableListAdapter.notifyDataSetChanged();
        // After an expand or collapse the list is remeasured from its current state, except for
        // group 0, whose height stays as computed when it was clicked.
        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int arg0) {

                if (arg0 != 0) {

                    setExpandableListViewHeight(mExpandableListView, -1);
                }

            }
        });

        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int arg0) {
                if (arg0 != 0) {
                    setExpandableListViewHeight(mExpandableListView, -1);
                }
            }
        });

    }

    /**
     * Creates new empty pending and recent lists and a map keyed by the two localized titles; the
     * fetch callbacks append into these same list objects.
     */
    private LinkedHashMap<String, List<CreditCardTransactionHistoryServerData>> getCreditCardServerDataTransactionsData() {
        creditCardTransactionHistoryServerDataList = new LinkedHashMap<String, List<CreditCardTransactionHistoryServerData>>();
        //Adding child data to the recent and pending transactions
        creditCardTransactionHistoryRecentServerData = new ArrayList<CreditCardTransactionHistoryServerData>();
        creditCardTransactionHistoryPendingServerData = new ArrayList<CreditCardTransactionHistoryServerData>();

        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.creditcard_pending), creditCardTransactionHistoryPendingServerData);
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.listitem_recent_transactions), creditCardTransactionHistoryRecentServerData);
        return creditCardTransactionHistoryServerDataList;
    }

    /**
     * Rounds a dp value to pixels: the added 0.5 makes the int cast round to nearest, e.g. 15dp at
     * density 1.5 gives 22.5 + 0.5 = 23.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Sums the measured heights of every group header and of the children of each group that will
     * be open, then fixes the list's layout height to that sum. group is the group about to be
     * toggled, or -1 to measure the current state.
     */
    final void setExpandableListViewHeight(ExpandableListView listView,
                                           int group) {
        ExpandableListAdapter listAdapter = listView
                .getExpandableListAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);

        View groupItem = null;
        // The previous header view is passed back as the convert view, so one view may be reused
        // for every header; only the first pass gives it layout params.
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            groupItem = listAdapter.getGroupView(i, false, groupItem, listView);
            if (i == 0) {
                groupItem.setLayoutParams(new ViewGroup.LayoutParams(
                        desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            // A group counts as open if it is expanded and not being toggled, or collapsed and
            // being toggled, so a click is measured as its outcome.
            if (((listView.isGroupExpanded(i)) && (i != group))
                    || ((!listView.isGroupExpanded(i)) && (i == group))) {
                View listItem = null;
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {

                    listItem = listAdapter.getChildView(i, j, false, listItem,
                            listView);
                    // Children are measured with unspecified width and height, so each reports its
                    // natural height.
                    listItem.setLayoutParams(new ViewGroup.LayoutParams(
                            desiredWidth, 0));
                    listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }
        // Example: two headers of 100 pixels, the recent group open with three 50 pixel rows,
        // divider height 2: 200 + 150 + 2 = 352, plus 61 when group 0 is the one clicked or is
        // already expanded.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (group == 0) {
            int dividerHeight = listView.getDividerHeight() * (listAdapter.getGroupCount() - 1);
            params.height = totalHeight + dividerHeight + 61;
        } else {
            int dividerHeight = listView.getDividerHeight() * (listAdapter.getGroupCount() - 1);
            params.height = totalHeight + dividerHeight;
        }

        if (listView.isGroupExpanded(0)) {
            int dividerHeight = listView.getDividerHeight() * (listAdapter.getGroupCount() - 1);
            params.height = totalHeight + dividerHeight + 61;

        }
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Pay button For Select Card
     */
    private void CreatePayButton() {
        // Styles the pay button and then hides it, so it stays hidden on this screen.
        mBtCardPay.setText(getResources().getString(R.string.card_pay_button_text));
        mBtCardPay.setBackgroundResource(R.drawable.test2);
        mBtCardPay.setTextColor(getResources().getColor(R.color.white));
        hidePayButton();
    }

    /**
     * Hides The Pay Button
     */
    private void hidePayButton() {
        mBtCardPay.setVisibility(View.GONE);
    }


    /**
     * Called every time to update the progress circle
     *
     * @param progress the current progress
     */
    private void setCircleProgress(float progress) {
        // Draws a full blue ring and overlays a red arc starting at the top and sweeping clockwise
        // by progress percent of 360 degrees; 25 gives a 90 degree arc.
        float CIRCLE_BACKGROUND_WIDTH = getResources().getDimension(R.dimen.circleBackgroundWidth);
        int CIRCLE_PROGRESS_SIZE = (int) getResources().getDimension(R.dimen.circleProgressRadius);
        // A Canvas needs a mutable bitmap, so the decoded resource is copied as mutable ARGB_8888;
        // each call starts again from the plain resource image.
        mCircleProgressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.circle_progress).copy(Bitmap.Config.ARGB_8888, true);
        // The oval is inset by half the stroke width on each side so the centred stroke stays
        // inside the progress-size square.
        RectF rect = new RectF(CIRCLE_BACKGROUND_WIDTH / 2, CIRCLE_BACKGROUND_WIDTH / 2, CIRCLE_PROGRESS_SIZE - CIRCLE_BACKGROUND_WIDTH / 2, CIRCLE_PROGRESS_SIZE - CIRCLE_BACKGROUND_WIDTH / 2);
        // This Canvas is only linked to the Bitmap, so it draws onto the bitmap.
        Canvas c = new Canvas(mCircleProgressBitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(CIRCLE_BACKGROUND_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.skyBlue_0083CA));
        c.drawArc(rect, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.red));
        c.drawArc(rect, -90, 360 * (progress / 100), false, paint);
        mImgProgressBar.setImageBitmap(mCircleProgressBitmap);

    }

    private void supperScriptStringChanges(TextView view, String str, String highlighted) {
        // Shrinks the first occurrence of highlighted to 70% and raises it as superscript.
        // highlighted must occur in str, since indexOf gives -1 otherwise and setSpan rejects that
        // range. Example: "Balance* 5.00" with "*" spans 7 to 8.
        int start = str.indexOf(highlighted);
        int end = start + highlighted.length();

        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type makes getText return a Spannable, which the cast below relies
        // on.
        view.setText(str, TextView.BufferType.SPANNABLE);
        view.setHighlightColor(Color.RED);
        Spannable mySpannable = (Spannable) view.getText();
        mySpannable.setSpan(new RelativeSizeSpan(0.7f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mySpannable.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Hides and disables the left arrow on the first card and the right arrow on the card at max;
     * with one card max is 0 and both are hidden, with three cards position 1 shows both.
     */
    final void cardArrowVisiblityDecider(int position, int max) {
        if (position == 0) {
            mIvCardArrowLeft.setImageDrawable(getResources().getDrawable(R.drawable.left_faded));
            mIvCardArrowLeft.setClickable(false);
            mIvCardArrowLeft.setVisibility(View.GONE);

        } else {
            mIvCardArrowLeft.setImageDrawable(getResources().getDrawable(R.drawable.left));
            mIvCardArrowLeft.setClickable(true);
            mIvCardArrowLeft.setVisibility(View.VISIBLE);

        }
        if (position == max) {
            mIvCardArrowRight.setImageDrawable(getResources().getDrawable(R.drawable.right_faded));
            mIvCardArrowRight.setClickable(false);
            mIvCardArrowRight.setVisibility(View.GONE);

        } else {
            mIvCardArrowRight.setImageDrawable(getResources().getDrawable(R.drawable.right));
            mIvCardArrowRight.setClickable(true);
            mIvCardArrowRight.setVisibility(View.VISIBLE);

        }

    }

    /*
     * Refresh card gallery
     * */
    public void refreshCardGallery() {
        // fetchAllCrimsonCardAfterSecondaryLogin refills mCrimsonCardsInfo as it returns the
        // codes, so both lists are rebuilt together before the adapter is set.
        crimsonCardGalleryArrayList = TriangleCardGallery.getAllCrimsonCards(fetchAllCrimsonCardAfterSecondaryLogin());
        mAddCardGalleryAdapter = new TriangleOnlyBankLoginAddCardGalleryAdapter(this, crimsonCardGalleryArrayList);
        mGalCards.setAdapter(mAddCardGalleryAdapter);
        // Setting the selection leads the gallery listener to show balances and fetch transactions
        // for the chosen card.
        mGalCards.setSelection(0);
    }

    /*
    * Refresh card gallery
    * */
    public void refreshCardGalleryAfterBankLogin(int CardPosition) {
        // Same rebuild as refreshCardGallery but restores the given position, such as
        // cardPositionAfterBankLogin after an offer screen.
        crimsonCardGalleryArrayList = TriangleCardGallery.getAllCrimsonCards(fetchAllCrimsonCardAfterSecondaryLogin());
        mAddCardGalleryAdapter = new TriangleOnlyBankLoginAddCardGalleryAdapter(this, crimsonCardGalleryArrayList);
        mGalCards.setAdapter(mAddCardGalleryAdapter);
        mGalCards.setSelection(CardPosition);
    }

    /**
     * This method is to check internet connectivity
     */
    final void internetConnectivityCheck() {
        // Checks airplane mode first, then connectivity; either failure shows a retry dialog
        // instead of fetching. Only with a connection does it start the chain for the card at
        // transactionPosition, using the stored cookie ID and banking user name and passing
        // "AUTHORIZED" and an empty string as the two date arguments.
        if (DeviceUtility.isAirplaneModeOn(mContext)) {
            showFlightOrInternetModeAlert(R.string.alert_turn_off_flight_mode_title, R.string.alert_turn_off_flight_mode_message);
        } else if (!DeviceUtility.isInternetOn(mContext)) {
            showFlightOrInternetModeAlert(R.string.alert_check_internet_connectivity_poor_link, R.string.alert_check_internet_connectivity_no_link);
        } else {
            retrieveTransactionAuthorizedMAS(TriangleAppPreferences.getInstance().getCookiesID(), mCrimsonCardsInfo.get(transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "AUTHORIZED", "");
        }
    }

    /**
     * This method is to create Flight mode or internet connectivity alert dialog.
     *
     * @param alertTitle
     * @param alertMessage
     */
    private void showFlightOrInternetModeAlert(int alertTitle, int alertMessage) {
        // Retry runs the whole check again; cancel only closes the dialog, so no fetch runs for
        // that card.
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(alertTitle, alertMessage);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                internetConnectivityCheck();
            }
        });
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.custom_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mAdvanceAlertDialog.show();
    }

    /*
    * Loads the stored credit cards with the default card first and returns the supported product codes
    * */
    private ArrayList<String> fetchAllCrimsonCardAfterSecondaryLogin() {
        // Returns the supported product codes in sorted order and, along the way, refills
        // mCrimsonCardsInfo with the matching cards in the same order and records cardListSize.
        ArrayList<String> cardIsDefault = new ArrayList<String>();
        List<CrimsonCardsInfo> cardsInfo = WalletService.getExistingInstance().crimson_getAllCrimsonCreditCards();


        // Collections.sort is stable, so cards keep their stored order apart from default cards
        // moving to the front; Boolean.valueOf treats only "true", in any case, as true and null
        // as false.
        Collections.sort(cardsInfo, new Comparator<CrimsonCardsInfo>() {
            public int compare(CrimsonCardsInfo s1, CrimsonCardsInfo s2) {
                boolean first = Boolean.valueOf(s1.isDefault);
                boolean second = Boolean.valueOf(s2.isDefault);
                if (first != second)
                    return first ? -1 : 1;
                return 0;
            }
        });
        // Counts every stored card, including those the filter below leaves out.
        cardListSize = cardsInfo.size();
        mCrimsonCardsInfo.clear();
        // mCrimsonCardsInfo is filled below with the cards whose product code is supported, in
        // sorted order.


        /*to get the default card after bank only login */
        CrimsonCardsInfo cardsInfo1 = cardsInfo.isEmpty() ? null : cardsInfo.get(0);
        // After sorting, a default card, if there is one, is first, so only the first card is
        // checked. With no cards stored nothing is saved, and isDefault must be
        // non-null on the first card.
        if (cardsInfo1 != null && cardsInfo1.isDefault.equalsIgnoreCase("true")) {
            String cardDefaultName = cardsInfo1.getProductCode();
            /* save the default card status , after bank login */
            TriangleAppPreferences.getInstance().set_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER(cardDefaultName);
        }

        // Each code and its card are added in the same step, so the returned list and
        // mCrimsonCardsInfo stay index-aligned.
        for (int index = 0; index < cardsInfo.size(); index++) {
            CrimsonCardsInfo card = cardsInfo.get(index);
            String cardType = card.getProductCode();
            if (supportedCards.contains(cardType)) {
                cardIsDefault.add(cardType);
                mCrimsonCardsInfo.add(card);
            }
        }

        return cardIsDefault;
    }

    /**
     * MAS Call to fetch Customer Profile
     */
    public void retrieveProfileMAS() {
        // Fetches the profile for the stored bank login name. On success it clears the
        // secondary-login flag, saves the username and cookie, sorts the registered cards with
        // defaults first and requests account details for each; the account callbacks rebuild the
        // gallery once all of them have succeeded.
        MASReteriveProfileService masReteriveProfileService = new MASReteriveProfileService();
        masReteriveProfileService.invokeReteriveProfile(TriangleAppPreferences.getInstance().getLoginUserNameBank(), new JSONObject(), new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String cookiesID) {
                JSONObject jsonObject;
                // Cleared before parsing, so the flag is off even when the response does not
                // parse.
                TriangleAppPreferences.getInstance().setSecondaryLoginRequired(false);
                try {
                    jsonObject = new JSONObject(response);
                    CommonMethods.currentUserName = jsonObject.getString("username");
                    registeredCardsArray = jsonObject.getJSONArray("registeredCards");
                    // The expected count is set before any account call is made, so each callback
                    // compares against the full total.
                    noOfRegisteredCardToSync = registeredCardsArray.length();
                    TriangleAppPreferences.getInstance().setLoginUserNameBank(CommonMethods.currentUserName);
                    saveCookiesUsername(cookiesID, CommonMethods.currentUserName);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    showErrorDialog(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_received_from_server));
                    return;
                }
                //Sorting
                List<JSONObject> jsonValues = new ArrayList<JSONObject>();
                JSONObject json_data;
                // Elements that are not JSON objects are logged and skipped.
                if (null != registeredCardsArray) {
                    for (int i = 0; i < registeredCardsArray.length(); i++) {
                        try {
                            json_data = registeredCardsArray.getJSONObject(i);
                            jsonValues.add(json_data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }

                    }
                }
                // Same stable default-first order as for stored cards; a card without isDefault
                // counts as not default and closes the progress dialog.
                Collections.sort(jsonValues, new Comparator<JSONObject>() {
                    public int compare(JSONObject s1, JSONObject s2) {
                        boolean first = false;
                        boolean second = false;
                        try {
                            first = Boolean.valueOf(s1.getString("isDefault"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            dismissProgressDialog();
                        }
                        try {
                            second = Boolean.valueOf(s2.getString("isDefault"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            dismissProgressDialog();
                        }
                        if (first != second)
                            return first ? -1 : 1;
                        return 0;
                    }
                });
                /* fetch the account info of all credit cards */
                String cardTransictRefrence = null;
                try {
                    // A card without transientReference throws and ends the loop; calls already
                    // issued carry on, and an error dialog is shown.
                    for (int index = 0; index < jsonValues.size(); index++) {
                        cardTransictRefrence = jsonValues.get(index).getString("transientReference");
                        retrieveAccountMAS(cookiesID, cardTransictRefrence, CommonMethods.currentUserName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    String message = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_received_from_server);
                    showErrorDialog(message);
                }


            }

            @Override
            public void onFailureResponse(String response, int status) {
                dismissProgressDialog();
                // A response containing this error code logs the bank session out and navigates
                // through CommonMethods; any other failure shows the response as an error.
                if (response.contains("0001loyalty-885")) {
                    CommonMethods.MASBanklogout();
                    CommonMethods.getInstance().navigation(getActivity());
                } else {
                    showErrorDialog(response);
                }
            }
        });
    }


    /**
     * MAS Call to fetch Customer Account Details
     */
    final void retrieveAccountMAS(String cookiesID, String cardTransictRefrence, String userName) {
        MASReteriveAccountService reteriveAccountService = new MASReteriveAccountService();
        // Each success increments the counter, including one whose body does not parse as JSON;
        // the body is only parsed, not stored here.
        reteriveAccountService.invokeAccountService(cardTransictRefrence, userName, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String cookiesID) {
                JSONObject jsonObject;
                try {
                    noOfRegisteredCardSyncedSuccesfully++;
                    /* validates that the response is JSON */
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }
                // Only when the last expected response has succeeded does it close the progress
                // dialog and rebuild the gallery, and only if this fragment is visible; with 3
                // cards, the third success triggers the rebuild.
                if (noOfRegisteredCardToSync == noOfRegisteredCardSyncedSuccesfully) {
                    dismissProgressDialog();
                    if (bankActivity.bankFragmentVisibilityCheck()) {
                        refreshCardGalleryAfterBankLogin(cardPositionAfterBankLogin);
                    }
                }
            }

            @Override
            public void onFailureResponse(String response, int status) {
                // A failure does not count, so the success count cannot reach the total in this
                // sync and the gallery is not rebuilt by it.
                dismissProgressDialog();
                if (response.contains("0001loyalty-885")) {
                    CommonMethods.MASBanklogout();
                    CommonMethods.getInstance().navigation(getActivity());
                } else {
                    showErrorDialog(response);
                }
            }
        });

    }


    /**
     * MAS Call to fetch Customer Transactions History
     */
    private void retrieveTransactionAuthorizedMAS(String cookiesID, String cardTransictRefrence, String userName, final String fromDate, String toDate) {
        // Only one chain runs at a time; a card selected while one runs still gets its balances
        // but no new fetch. The progress dialog opened here is closed by the offer check or by a
        // failure callback.
        if (!mAdvanceProgressDialogShowing) {
            mAdvanceProgressDialogShowing = true;
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.progress_getting_transactions);
            mAdvanceProgressDialog.show();
            MASRetrieveTransactionsService retrieveTransactionsService = new MASRetrieveTransactionsService();
            retrieveTransactionsService.invokeTransactionsService(cookiesID, cardTransictRefrence, fromDate, toDate, userName, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String response, String cookiesID) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        JSONArray authorizedTransactionsArray = jsonObject.getJSONArray("transactions");
                        // Authorized rows are appended to the pending group.
                        getCreditCardServerAuthorizedTransactionsData(authorizedTransactionsArray, getResources().getString(R.string.listitem_recent_transactions));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Posted transactions are requested next, for whatever card
                    // transactionPosition points at by then.
                    retrieveTransactionPostedMAS(TriangleAppPreferences.getInstance().getCookiesID(), mCrimsonCardsInfo.get(transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "POSTED", "");
                    if (bankActivity.bankFragmentVisibilityCheck()) {
                        setExpandableListViewHeight(mExpandableListView, -1);
                    }
                }


                @Override
                public void onFailureResponse(String response, int status) {
                    // On failure the pending group is emptied and the dialog closed; the posted
                    // fetch still runs unless the error code ends the session.
                    getClearCreditCardServerAuthorizedTransactionsData();
                    if (bankActivity.bankFragmentVisibilityCheck()) {
                        setExpandableListViewHeight(mExpandableListView, -1);
                    }
                    mAdvanceProgressDialog.dismiss();
                    mAdvanceProgressDialogShowing = false;
                    if (response.contains("0001loyalty-885")) {
                        CommonMethods.MASBanklogout();
                        CommonMethods.getInstance().navigation(getActivity());
                    } else {
                        retrieveTransactionPostedMAS(TriangleAppPreferences.getInstance().getCookiesID(), mCrimsonCardsInfo.get(transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "POSTED", "");
                        showErrorDialog(response);
                    }
                }
            });
        }
    }

    /*
    *clearing authorized transactions
    * */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getClearCreditCardServerAuthorizedTransactionsData() {
        // Empties the pending list in place and puts it back under its title; callers here ignore
        // the returned value.
        creditCardTransactionHistoryPendingServerData.clear();
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.creditcard_pending));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.creditcard_pending), creditCardTransactionHistoryPendingServerData);
        return creditCardExpandableListDetail;
    }

    /*
    * fetch authorised transactions
    * */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getCreditCardServerAuthorizedTransactionsData(JSONArray jsonArray, String title) {
        int i = 0;
        try {
            for (i = 0; i < jsonArray.length(); i++) {
                // Elements are appended to whatever the pending list already holds. A parse
                // failure on one element is logged and only that element is skipped.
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
        // Puts the same list back under the pending title; removing first moves that key to the
        // end of the map's insertion order.
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.creditcard_pending));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.creditcard_pending), creditCardTransactionHistoryPendingServerData);
        return creditCardExpandableListDetail;
    }

    /**
     * MAS Call to fetch Customer Transactions History
     */
    final void retrieveTransactionPostedMAS(String cookiesID, final String cardTransictRefrence, String userName, String fromDate, String toDate) {
        // Fetches posted rows into the recent group; on success it refreshes the list when visible
        // and moves on to the offer check, which ends the chain.
        MASRetrieveTransactionsService retrieveTransactionsService = new MASRetrieveTransactionsService();
        retrieveTransactionsService.invokeTransactionsService(cookiesID, cardTransictRefrence, fromDate, toDate, userName, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String cookiesID) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    JSONArray postedTransactionsArray = jsonObject.getJSONArray("transactions");
                    getCreditCardServerPostedTransactionsData(postedTransactionsArray, getResources().getString(R.string.creditcard_pending));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (bankActivity.bankFragmentVisibilityCheck()) {
                    mCreditCardExpandableListAdapter.notifyDataSetChanged();
                    setExpandableListViewHeight(mExpandableListView, -1);
                }

                // The offer check runs even when the posted body does not parse.
                check_CLI_Offer_MAS(mCrimsonCardsInfo.get(transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName());
            }


            @Override
            public void onFailureResponse(String response, int status) {
                // Failure empties the recent group and ends the chain here, closing the dialog and
                // clearing the running flag.
                getClearCreditCardServerPostedTransactionsData();
                if (bankActivity.bankFragmentVisibilityCheck()) {
                    mCreditCardExpandableListAdapter.notifyDataSetChanged();
                    setExpandableListViewHeight(mExpandableListView, -1);
                }
                mAdvanceProgressDialog.dismiss();
                mAdvanceProgressDialogShowing = false;
                if (response.contains("0001loyalty-885")) {
                    CommonMethods.MASBanklogout();
                    CommonMethods.getInstance().navigation(getActivity());
                } else {
                    showErrorDialog(response);
                }
            }
        });

    }

    /**
     * MAS Call to Check the CLI offer available or not For New Offer Screen
     */
    public void check_CLI_Offer_MAS(final String cardTransictRefrence, String userName) {

        // Closes the chain's progress dialog and clears the running flag on either outcome.
        MASReteriveOfferService retriveOfferService = new MASReteriveOfferService();
        retriveOfferService.invokeAccountService(cardTransictRefrence, userName, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String cookiesID) {
                mAdvanceProgressDialog.dismiss();
                mAdvanceProgressDialogShowing = false;

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Only an offerType of CLI, in any case, opens the offer screen; any other
                    // reply ends quietly. A missing cliOffer object throws inside the try and is
                    // logged, so nothing opens.
                    if (jsonObject.has("offerType")
                            && jsonObject.getString("offerType").equalsIgnoreCase("CLI")) {
                        // The payload takes the card at transactionPosition: the last four masked
                        // digits, its transient reference and the limit text last set by
                        // setDisplayValueAccount.
                        String cardEndingWithNumber = mCrimsonCardsInfo.get(transactionPosition).getMaskedCardNbr().substring((mCrimsonCardsInfo.get(transactionPosition).getMaskedCardNbr().length() - 4));
                        String transactionRefrenceNumber = mCrimsonCardsInfo.get(transactionPosition).getTransientReference();
                        String cliOfferRequerstString = cardCurrentCreditLimitAmt;
                        JSONObject objectToSendToNativeActivity = new JSONObject();
                        objectToSendToNativeActivity.put("cardEndingWithNumber", cardEndingWithNumber);
                        objectToSendToNativeActivity.put("TransientReferenceNumber", transactionRefrenceNumber);
                        objectToSendToNativeActivity.put("currentCreditLimit", cliOfferRequerstString);
                        cardPositionAfterBankLogin = transactionPosition;
                        // Open the CLI offer screen
                        bankActivity.openCliOfferActivity(objectToSendToNativeActivity.toString(), jsonObject.getJSONObject("cliOffer").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailureResponse(String response, int status) {
                mAdvanceProgressDialog.dismiss();
                mAdvanceProgressDialogShowing = false;
                if (response.contains("0001loyalty-885")) {
                    CommonMethods.MASBanklogout();
                    CommonMethods.getInstance().navigation(getActivity());
                } else {
                    showErrorDialog(response);
                }
            }
        });
    }

    /*
    * fetch posted transactions
    * */
    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getCreditCardServerPostedTransactionsData(JSONArray jsonArray, String title) {


        // The field is replaced by a new map holding only the recent title; a later pending clear
        // puts the pending key into this new map.
        creditCardTransactionHistoryServerDataList = new LinkedHashMap<String, List<CreditCardTransactionHistoryServerData>>();
        int i = 0;
        try {
            for (i = 0; i < jsonArray.length(); i++) {
                // Rows are appended to the recent list, skipping and logging an element that
                // fails to parse, as the pending parse does.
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
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.listitem_recent_transactions));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.listitem_recent_transactions), creditCardTransactionHistoryRecentServerData);

        return creditCardExpandableListDetail;
    }
    /*
    *clearing posted transactions
    * */

    final LinkedHashMap<String, List<CreditCardTransactionsHistory>> getClearCreditCardServerPostedTransactionsData() {
        // Empties the recent list in place and puts it back under its title; callers ignore the
        // returned value.
        creditCardTransactionHistoryRecentServerData.clear();
        creditCardTransactionHistoryServerDataList.remove(getResources().getString(R.string.listitem_recent_transactions));
        creditCardTransactionHistoryServerDataList.put(getResources().getString(R.string.listitem_recent_transactions), creditCardTransactionHistoryRecentServerData);
        return creditCardExpandableListDetail;
    }


    /**
     * To show the progress dialog*
     */
    public void showProgressDialog() {

        // Creates a new dialog on each call and replaces the field, so dismissProgressDialog
        // closes only the newest one.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_getting_transactions);
        mAdvanceProgressDialog.show();


    }


    /**
     * Error popUps from Triangular API
     **/
    final void showErrorDialog(String errorMessage) {
        // Shows the message as given, e.g. a raw failure response body, with an OK button that
        // dismisses it.
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(errorMessage);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdvanceAlertDialog.dismiss();

            }
        });
        mAdvanceAlertDialog.show();

    }


    /**
     * To dismiss the progress dialog
     */
    public void dismissProgressDialog() {

        // Does nothing when no dialog exists or it is already closed, so the failure paths may
        // call it more than once.
        if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
            mAdvanceProgressDialog.dismiss();
        }
    }


    /**
     * Save Cookies and Username
     */
    final void saveCookiesUsername(String cookiesID, String userName) {
        // These stored values are read back by internetConnectivityCheck and the transaction chain
        // for every later fetch.
        TriangleAppPreferences.getInstance().setCookiesID(cookiesID);
        TriangleAppPreferences.getInstance().setBankingUserName(userName);

    }


    public void supportedCreditCards() {
        // Indexed adds keep the codes in this order; the gallery filter only checks membership.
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

    public void setToolBarTitle() {
        // Resets the header as setUpHeaderView does but reuses the cached bankActivity, so
        // setUpHeaderView must have run first; the drawer's enabled state is left as it is.
        setHeader(getString(R.string.create_sign_in));
        mHeaderNext = setNextIcon(R.drawable.menu);
        mHeaderNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bankActivity.openDrawer();
            }
        });
        mNotificationCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bankActivity.openDrawer();
            }
        });
        bankActivity.setNavigationDrawer();        /*     bankactivity drawer*/
    }

    private void openBalanceDueCustomDialog(String title, String message, String buttonText) {
        // Same build as the minimum-payment dialog: a fresh local dialog that both the close
        // button and the close icon dismiss.
        final Dialog mRememberMeOpenDialog = new Dialog(getActivity());
        mRememberMeOpenDialog.setContentView(R.layout.remember_me_custom_dialog);
        mRememberMeOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceTextView mDialogTittle = (TriangleAdvanceTextView) mRememberMeOpenDialog.findViewById(R.id.dft2_tittle);
        TriangleAdvanceTextView mDialogDesc = (TriangleAdvanceTextView) mRememberMeOpenDialog.findViewById(R.id.dft2_desc);
        TriangleAdvanceButton mDialogCloseButton = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.dft2_btn_probable_cause_close);

        ImageView mCloseCustomDialog = (ImageView) mRememberMeOpenDialog.findViewById(R.id.close_custom_dialog);
        mDialogTittle.setText(title);
        mDialogCloseButton.setText(buttonText);
        mDialogDesc.setText(message);
        mDialogCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();
            }
        });
        mCloseCustomDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberMeOpenDialog.dismiss();
            }
        });
        mRememberMeOpenDialog.show();

    }


    /**
     * Resets the card sync counters and shows the progress dialog
     */
    public void refreshAfterCLI() {
        // Clears the sync counters so the next profile and account sync counts from zero, and
        // shows a progress dialog for dismissProgressDialog to close.
        noOfRegisteredCardToSync = 0;
        noOfRegisteredCardSyncedSuccesfully = 0;
        mLoginAttemptCounter = 0;


        showProgressDialog();
    }

    /**
     * to check the login exists or not
     */
    public void checkBankLoginSessionExist() {
        // The gallery is built only when no secondary login is pending and MASUser reports an
        // authenticated current user.
        if (!isbankAccount_Login()) {

            /**
             * to check user ie , he is already logged in or not
             */
            if (MASUser.getCurrentUser() != null && MASUser.getCurrentUser().isAuthenticated()) {
                setScreen();
            }
        }

    }

    public void setScreen(){
        // Uses the remembered position, 0 unless it was set before opening an offer screen.
        refreshCardGalleryAfterBankLogin(cardPositionAfterBankLogin);
    }


    private boolean isbankAccount_Login() {

        return TriangleAppPreferences.getInstance().isSecondaryLoginRequired();
    }

    public void openStepOverToLoyaltyCustomDialog() {

        // Records the screen name for analytics before building the dialog.
        FirebaseAnalyticsUtil
                .setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CTB_SIGN_IN_ONLY, null);
        final Dialog mRememberMeOpenDialog = new Dialog(getActivity());
        mRememberMeOpenDialog.setContentView(R.layout.bank_logout_back_key_custom_dialog);
        mRememberMeOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceButton cardLevel = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.tab_dash_card);
        TriangleAdvanceButton editProfile = (TriangleAdvanceButton) mRememberMeOpenDialog.findViewById(R.id.tab_collection);
        ImageView mCloseCustomDialog = (ImageView) mRememberMeOpenDialog.findViewById(R.id.close_custom_dialog);

        editProfile.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil
                        .logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CTB_SIGN_IN_ONLY_ITEM_ID, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CTB_SIGN_IN_ONLYN_CANCEL,
                                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CTB_SIGN_IN_ONLY);

                mRememberMeOpenDialog.dismiss();
            }
        });
        // The continue button closes the dialog and logs the bank user out; the other button and
        // the close icon only log a cancel event and close it.
        cardLevel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CTB_SIGN_IN_ONLY_ITEM_ID,
                        FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CTB_SIGN_IN_ONLY_CONTINUE,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CTB_SIGN_IN_ONLY);

                mRememberMeOpenDialog.dismiss();
                MASBanklogout();
            }
        });

        mCloseCustomDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil
                        .logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CTB_SIGN_IN_ONLY_ITEM_ID, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CTB_SIGN_IN_ONLYN_CANCEL,
                                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CTB_SIGN_IN_ONLY);

                mRememberMeOpenDialog.dismiss();
            }
        });
        mRememberMeOpenDialog.show();

    }

    public void MASBanklogout() {
        // Shows progress first; every outcome, whether success, error, no authenticated user or an
        // exception, closes it and returns to the sign-in screen with the same two calls in the
        // same order.
        showProgressDialog();
        try {
            if (MASUser.getCurrentUser() != null && MASUser.getCurrentUser().isAuthenticated()) {

                // The logout result arrives through the callback, so the screen change waits for
                // it.
                MASUser.getCurrentUser().logout(new MASCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        //hiding the Progress Circle.
                        dismissProgressDialog();
                        CommonMethods.setStatusToShowSignInScreen(getActivity());
                        CommonMethods.showCarouselHybrisSignIn(getActivity());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        CommonMethods.setStatusToShowSignInScreen(getActivity());
                        CommonMethods.showCarouselHybrisSignIn(getActivity());
                    }
                });
            } else {
                dismissProgressDialog();
                CommonMethods.setStatusToShowSignInScreen(getActivity());
                CommonMethods.showCarouselHybrisSignIn(getActivity());
            }
        } catch (Exception e) {
            dismissProgressDialog();
            CommonMethods.setStatusToShowSignInScreen(getActivity());
            CommonMethods.showCarouselHybrisSignIn(getActivity());
        }
    }

    private void openOneTimePaymentLink(){
        // the build environment is fixed to "prod", so the production links are used
        if("prod".equalsIgnoreCase("preprod") || "prod".equalsIgnoreCase("uat15")){
            // The locale stored in AppPreference picks the page language: any locale containing
            // "fr" gets the French page, all others the English one.
            if (AppPreference.getInstance().getLocale().contains("fr")) {
                WebViewConstant.openUrl("https://www-qa.bank.example/content/dash/fr/private/payments.html#!/view?tab=onetime-payment", getActivity());
            } else {
                WebViewConstant.openUrl("https://www-qa.bank.example/content/dash/en/private/payments.html#!/view?tab=onetime-payment", getActivity());
            }
        }else {
            if (AppPreference.getInstance().getLocale().contains("fr")) {
                WebViewConstant.openUrl("https://www.bank.example/content/dash/fr/private/payments.html#!/view?tab=onetime-payment", getActivity());
            } else {
                WebViewConstant.openUrl("https://www.bank.example/content/dash/en/private/payments.html#!/view?tab=onetime-payment", getActivity());
            }
        }
    }


}
