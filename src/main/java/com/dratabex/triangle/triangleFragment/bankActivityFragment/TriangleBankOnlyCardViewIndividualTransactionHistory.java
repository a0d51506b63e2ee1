/*
 * Shows one card's statement transactions for one billing period, with a card gallery to switch
 * cards and Previous/Next buttons to step between periods. The arguments supply the starting card,
 * the period index and a list of period labels. initUI loads the user's cards, default cards
 * first, and the stored card details that pair each card's transient reference with its billing
 * dates. A gallery selection or a period step calls refreshTransactionList. For credit cards it
 * rebuilds the period labels, requests that period's statemented transactions from the remote
 * service and sets the date-range title and button labels; the reply replaces the transaction list
 * and a new adapter is bound to it. clickedPosition and cardPosition are the shared state: the
 * first indexes both the billing dates and their labels, the second indexes mCrimsonCardsInfo.
 */
package com.dratabex.triangle.triangleFragment.bankActivityFragment;

import android.os.Bundle;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.Transaction;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.BankActivity;
import com.dratabex.triangle.triangleAdapter.CustomIndividualLoyaltyTransactionHistoryListAdapter;
import com.dratabex.triangle.triangleAdapter.CustomIndividualTransactionHistoryListAdapter;
import com.dratabex.triangle.triangleAdapter.TriangleBankOnlyIndividualTransactionHistoryCardAdapter;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.CreditCardTransactionHistoryServerData;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.MASRetrieveTransactionsService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.OneFlingGallery;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.util.DateUtility;
import com.dratabex.trianglelib.util.JsonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriangleBankOnlyCardViewIndividualTransactionHistory extends BaseFragment implements View.OnClickListener,
        TriangleBankOnlyIndividualTransactionHistoryCardAdapter.TransactionHistorySwipeCallBack {

    private BankActivity bankActivity;
    List<Transaction> loyaltyCardTransactionDataList;
    CustomIndividualTransactionHistoryListAdapter creditCardExpandableListAdapter;
    /**
     * Index of the shown billing period: 0 is the newest, and each higher index is one period
     * older. It indexes billingDate and, as the period's end label,
     * billingDatesInfoArrayListContainsAdditionalMonth.
     */
    private int clickedPosition;
    ArrayList<TriangleCardGallery> crimsonCardGalleryArrayList;
    private int imageResource;
    private String cardNumber;
    String cardType;
    private String mCardName;
    private TriangleBankOnlyIndividualTransactionHistoryCardAdapter mAddCardGalleryAdapter;
    private TriangleAdvanceButton mBCardIndividualViewTransactionPrevious;
    private TriangleAdvanceButton mBCardIndividualViewTransactionNext;
    private OneFlingGallery mGalCards;
    private LinearLayout mLLCardIndividualViewTransactionPrevious;
    private LinearLayout mLLCardIndividualViewTransactionNext;
    private LinearLayout mLLCardIndividualViewTransactionNoHistory;
    private TriangleAdvanceTextView mTVIndividualTransactionTitle;
    private TriangleAdvanceTextView mTVCardIndividualViewTransactionNoHistory;
    private ListView mCrimsonCardTransactionHistory_ListView;
    private CustomIndividualLoyaltyTransactionHistoryListAdapter customIndividualLoyaltyTransactionHistoryListAdapter;
    private LinearLayout mLLCrimsonCardTransactionHistory;
    private String fromMonth;
    private String toMonth;
    private int cardListSize;
    private String billingPeriodDate;
    /**
     * Period labels, newest first, plus one extra entry a month before the oldest billing date, so
     * n billing dates give n+1 labels and n periods; entry i is a period's end and entry i+1 its
     * start.
     */
    private ArrayList<String> billingDatesInfoArrayListContainsAdditionalMonth;
    /**
     * Raw billing dates of the selected card, taken from its card detail response and looked up
     * again on each refresh.
     */
    private String billingDate[];
    /**
     * Index of the selected card, shared by the gallery and mCrimsonCardsInfo.
     */
    int cardPosition = 0;
    List<Transaction> loyaltyCardRecentTransactionsData = new ArrayList<>();
    private int numberOfBillingMonths = 5;
    private String BILLING_PERIOD_DATE = "";
    List<CreditCardTransactionHistoryServerData> creditCardRecentServerTransactionsData = new ArrayList<>();
    /**
     * The user's cards with default cards first; the gallery adapter and every lookup by
     * cardPosition read this list.
     */
    private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();
    boolean mAdvanceProgressDialogShowing = false;
    String bank_login_username = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131492997, container, false);
        view.setOnClickListener(null);

        // The arguments must be present: each value is read without a null check on the bundle,
        // and cardType and the label list are dereferenced later in initUI and onResume.
        Bundle getBundle = getArguments();
        cardType = getBundle.getString("cardType");
        cardNumber = getBundle.getString("cardNumber");
        mCardName = getBundle.getString("CardName");
        imageResource = getBundle.getInt("DrawableImage");
        cardPosition = getBundle.getInt("CardPosition");
        clickedPosition = getBundle.getInt("clickedPosition");
        billingPeriodDate = getBundle.getString("billingPeriodDate");
        BILLING_PERIOD_DATE = DateUtility.getTodayDate("MMM dd, yyyy");

        // This label list is used only until the first credit-card refresh, which replaces it with
        // one built from the card details.
        billingDatesInfoArrayListContainsAdditionalMonth = getBundle.getStringArrayList("billingDatesInfoArrayListContainsAdditionalMonth");
        crimsonCardGalleryArrayList = (ArrayList<TriangleCardGallery>) getBundle.getSerializable("CrimsonCardGalleryArrayTransactionList");
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeaderVisibility();
    }

    @Override
    public void initUI(View view) {
        // mContext must be a BankActivity, or the cast throws.
        bankActivity = (BankActivity) mContext;

        mCrimsonCardTransactionHistory_ListView = (ListView) view.findViewById(R.id.lvCrimsonCardIndividualTransactionHistory);

        mLLCrimsonCardTransactionHistory = (LinearLayout) view.findViewById(R.id.llCrimsonCardTransactionHistoryLayout);
        mTVIndividualTransactionTitle = (TriangleAdvanceTextView) view.findViewById(R.id.tvIndividualTransactionTitle);
        mGalCards = (OneFlingGallery) view.findViewById(R.id.gallery);

        mBCardIndividualViewTransactionPrevious = (TriangleAdvanceButton) view.findViewById(R.id.bCardIndividualViewTransactionPrevious);
        mBCardIndividualViewTransactionNext = (TriangleAdvanceButton) view.findViewById(R.id.bCardIndividualViewTransactionNext);

        mLLCardIndividualViewTransactionPrevious = (LinearLayout) view.findViewById(R.id.llCardIndividualViewTransactionPrevious);
        mLLCardIndividualViewTransactionNext = (LinearLayout) view.findViewById(R.id.llCardIndividualViewTransactionNext);

        mLLCardIndividualViewTransactionNoHistory = (LinearLayout) view.findViewById(R.id.llCardIndividualViewTransactionNoHistory);
        mTVCardIndividualViewTransactionNoHistory = (TriangleAdvanceTextView) view.findViewById(R.id.tvCardIndividualViewTransactionNoHistory);

        // Called with empty labels, so only visibility changes here; it relies on the label list
        // from the arguments being non-null.
        setPreviousNextButtonVisibility("", "");
        mBCardIndividualViewTransactionPrevious.setOnClickListener(this);
        mBCardIndividualViewTransactionNext.setOnClickListener(this);
        // Fills mCrimsonCardsInfo, which setupData hands to the gallery adapter and
        // getListDataFromServer indexes by cardPosition.
        fetchAllCrimsonCardAfterSecondaryLogin();
        crimsonCardDetailServiceResponseList = new ArrayList<>();
        bank_login_username = TriangleAppPreferences.getInstance().getLoginUserNameBank();

        // Card details for the banking login; getBilingCycleDate searches this list by transient
        // reference.
        crimsonCardDetailServiceResponseList = WalletService.getExistingInstance().getCrimsonCardDetailServiceResponseList(bank_login_username);

        mGalCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                crimsonCardGalleryArrayList.size();

                // A card switch keeps clickedPosition, so the newly selected card opens at the
                // same period index.
                TriangleCardGallery.CardType selectedCardType = ((TriangleCardGallery) parent
                        .getSelectedItem()).getCardType();
                cardType = selectedCardType.toString();
                cardPosition = position;
                refreshTransactionList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void setupData() {
        // The fragment serves as the adapter's swipe callback, so swipes reach SwipeLeft and
        // SwipeRight.
        mAddCardGalleryAdapter = new TriangleBankOnlyIndividualTransactionHistoryCardAdapter(this, crimsonCardGalleryArrayList, mCrimsonCardsInfo,
                this);
        mGalCards.setAdapter(mAddCardGalleryAdapter);
        // Selecting the starting card can fire the selection listener set in initUI, which loads
        // that card's transactions.
        mGalCards.setSelection(cardPosition);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Next moves to a newer period by lowering the index and Previous to an older one by
            // raising it; neither checks bounds here, because setPreviousNextButtonVisibility
            // hides the button at each end.
            case R.id.bCardIndividualViewTransactionNext:
                clickedPosition--;
                refreshTransactionList();
                if (cardType.equalsIgnoreCase("credit_card")) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_TRANSACTION, "");
                }
                break;
            case R.id.bCardIndividualViewTransactionPrevious:
                clickedPosition++;
                refreshTransactionList();
                if (cardType.equalsIgnoreCase("credit_card")) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_TRANSACTION, "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void SwipeLeft(int position) {
        // A swipe moves the gallery by one card, and the selection change that follows does the
        // reload.
        mGalCards.setSelection(position - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeaderVisibility();
        // The navigation drawer stays disabled while this screen is shown.
        bankActivity.drawerEnable(false);
        if (cardType.equalsIgnoreCase("credit_card")) {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_TRANSACTION_MONTH, null);
        }
    }

    @Override
    public void SwipeRight(int position) {
        mGalCards.setSelection(position + 1);
    }

    /**
     * The argument is ignored. The server fetch runs only when cardType matches the lower-case
     * text exactly, while the header check ignores case.
     */
    public void refreshListView(String str) {
        if ("credit_card".equals(cardType)) {
            getListDataFromServer();
        }
        setHeaderVisibility();
    }

    private void setHeaderVisibility() {
        if (cardType.equalsIgnoreCase("credit_card")) {
            setHeader(getString(2131755846));
            setBackPressed();
        }
    }

    final void refreshTransactionList() {
        setDateRangeHeader();
    }

    private void setDateRangeHeader() {
        // The reload runs first because for credit cards it rebuilds the label list read below;
        // its request is asynchronous, so the header is set before the reply arrives.
        refreshTransactionListView();
        // Example with labels L0 to L3 (three billing dates plus the extra month): at
        // clickedPosition 1 the check passes since 2 <= 3, the title reads "L2 - L1", the Previous
        // button gets L2 and the Next button L0. At clickedPosition 3 the check fails and the
        // no-history state is shown.
        int botton = billingDatesInfoArrayListContainsAdditionalMonth.size() - 1;
        if (billingDatesInfoArrayListContainsAdditionalMonth.size() > 0 && (clickedPosition + 1 <= botton)) {
            mTVIndividualTransactionTitle.setVisibility(View.VISIBLE);
            toMonth = billingDatesInfoArrayListContainsAdditionalMonth.get(clickedPosition);
            fromMonth = billingDatesInfoArrayListContainsAdditionalMonth.get(clickedPosition + 1);
            mTVIndividualTransactionTitle.setText(fromMonth + " - " + toMonth);

            String str = clickedPosition > 0 ? billingDatesInfoArrayListContainsAdditionalMonth.get(clickedPosition - 1) : "";

            // The first argument, the older label, lands on the Previous button; the second, the
            // newer label, lands on the Next button. The size check always holds in this branch.
            setPreviousNextButtonVisibility(clickedPosition < (billingDatesInfoArrayListContainsAdditionalMonth.size() - 1) ? billingDatesInfoArrayListContainsAdditionalMonth
                    .get(clickedPosition + 1) : "", str);
        } else {

            // Covers an empty label list and an index past the last full period; all navigation is
            // hidden.
            mTVIndividualTransactionTitle.setVisibility(View.GONE);
            mCrimsonCardTransactionHistory_ListView.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mTVCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mLLCardIndividualViewTransactionPrevious.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionNext.setVisibility(View.GONE);
            mTVCardIndividualViewTransactionNoHistory.setText(getResources().getString(2131755967));
        }
    }

    /**
     * Loads every credit card from WalletService into mCrimsonCardsInfo and records the count. It
     * returns a list that starts with a fixed code, followed by each card's product code in sorted
     * order.
     */
    private ArrayList<String> fetchAllCrimsonCardAfterSecondaryLogin() {

        List<CrimsonCardsInfo> allCards = WalletService.getExistingInstance().crimson_getAllCrimsonCreditCards();
        // Default cards first
        Collections.sort(allCards, new Comparator<CrimsonCardsInfo>() {
            @Override
            public int compare(CrimsonCardsInfo c1, CrimsonCardsInfo c2) {
                // Only the default flag orders cards; Collections.sort is stable, so cards with
                // equal flags keep the order WalletService gave them.
                boolean isDefault1 = Boolean.valueOf(c1.isDefault);
                boolean isDefault2 = Boolean.valueOf(c2.isDefault);

                if (isDefault1 != isDefault2) {
                    return (isDefault1 ? -1 : 1);
                }
                return 0;
            }
        });

        cardListSize = allCards.size();

        mCrimsonCardsInfo.clear();
        mCrimsonCardsInfo.addAll(allCards);

        ArrayList<String> list = new ArrayList<String>();
        list.add(0, "CTMA");
        for (int i = 0; i < allCards.size(); i++)
            list.add(allCards.get(i).getProductCode()); // Adding codes
        return list;
    }

    private void setPreviousNextButtonVisibility(String textNext, String textPrevious) {

        // limit is the last index that still has an older label for the period's start. With four
        // labels limit is 2: index 0 shows only Previous, 2 shows only Next, and 1 shows both.
        // With two labels both values are 0 and the clickedPosition == 0 branch wins, showing only
        // Previous. Any other index leaves visibility unchanged, and empty labels keep the
        // buttons' current text.
        int limit = billingDatesInfoArrayListContainsAdditionalMonth.size() - 2;
        if (clickedPosition != 0 && clickedPosition != limit) {
            mLLCardIndividualViewTransactionPrevious.setVisibility(View.VISIBLE);
            mLLCardIndividualViewTransactionNext.setVisibility(View.VISIBLE);
            if (textNext.length() > 0) {
                mBCardIndividualViewTransactionPrevious.setText(textNext);
            }
            if (textPrevious.length() > 0) {
                mBCardIndividualViewTransactionNext.setText(textPrevious);
            }
        } else if (clickedPosition == 0) {
            mLLCardIndividualViewTransactionNext.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionPrevious.setVisibility(View.VISIBLE);
            if (textNext.length() > 0) {
                mBCardIndividualViewTransactionPrevious.setText(textNext);
            }
        } else if (clickedPosition == limit) {
            mLLCardIndividualViewTransactionPrevious.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionNext.setVisibility(View.VISIBLE);
            if (textPrevious.length() > 0) {
                mBCardIndividualViewTransactionNext.setText(textPrevious);
            }
        }
    }

    /**
     * Order matters: the labels and billingDate are rebuilt for the current card before
     * refreshListView starts the request that reads them.
     */
    private void refreshTransactionListView() {
        if ("credit_card".equals(cardType)) {
            getBilligCreditBillingDateServer();
        }
        refreshListView(null);
    }

    private void retrieveTransactionStatementMAS(String strJSESSIONIDValue,
                                                 String strTransientReference, String Username, String status,
                                                 String billingPeriodRef) {
        // Only one request runs at a time. A call made while the progress dialog is up is dropped,
        // not queued. Both callbacks clear the flag, and the success path clears it even when
        // parsing throws. An answer that arrives after the fragment has left its activity is
        // dropped, flag and all: the activity shows a new instance the next time.
        if (!mAdvanceProgressDialogShowing) {
            mAdvanceProgressDialogShowing = true;
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(2131755686);
            mAdvanceProgressDialog.show();

            // billingPeriodRef is the raw billing date chosen by clickedPosition, and the status
            // is set by the caller.
            new MASRetrieveTransactionsService().invokeTransactionsService(
                    strJSESSIONIDValue, strTransientReference, status,
                    billingPeriodRef, Username, new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String result,
                                                      String message) {
                            if (getActivity() == null) {
                                return;
                            }

                            JSONObject rootJsonObj;
                            JSONArray jsonObjectTransactions;
                            try {

                                // The reply must hold a "transactions" array; otherwise the
                                // JSONException skips the update and the previous list stays on
                                // screen.
                                rootJsonObj = new JSONObject(result);
                                jsonObjectTransactions = rootJsonObj
                                        .getJSONArray("transactions");
                                creditCardRecentServerTransactionsData.clear();
                                getCreditCardTransactionServerDataList(jsonObjectTransactions);
                                updateViewVisiblity(jsonObjectTransactions.length());
                                // A new adapter is needed because
                                // getCreditCardTransactionServerDataList swaps in a new list
                                // object; building it first also makes the adapter field non-null
                                // before notifyDataSetChanged.
                                refreshListViewAfterServerData();
                                creditCardExpandableListAdapter
                                        .notifyDataSetChanged();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mAdvanceProgressDialog.dismiss();
                            mAdvanceProgressDialogShowing = false;
                        }

                        @Override
                        public void onFailureResponse(String error,
                                                      int errorResponseCode) {
                            if (getActivity() == null) {
                                return;
                            }
                            // A failed request leaves an empty list and the no-history text before
                            // the error itself is handled.
                            creditCardRecentServerTransactionsData.clear();
                            getClearCreditCardTransactionServerDataList();
                            updateViewVisiblity(0);
                            refreshListViewAfterServerData();
                            creditCardExpandableListAdapter
                                    .notifyDataSetChanged();
                            mAdvanceProgressDialog.dismiss();
                            mAdvanceProgressDialogShowing = false;

                            // This error code logs the user out of the bank session and navigates
                            // away; any other error is shown with its text in a dialog.
                            if (error.contains("0001loyalty-885")) {
                                CommonMethods.MASBanklogout();
                                CommonMethods.getInstance().navigation(getActivity());
                            } else {
                                showErrorDialog(error);
                            }
                        }
                    });
        }
    }

    /**
     * Despite the parameter name, this takes a transaction count: zero shows the no-history text,
     * and any other value shows the list.
     */
    public void updateViewVisiblity(int textNext) {
        if (textNext == 0) {
            mCrimsonCardTransactionHistory_ListView.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mTVCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mTVCardIndividualViewTransactionNoHistory.setText(getResources().getString(2131755967));
        } else {
            mLLCardIndividualViewTransactionNoHistory.setVisibility(View.GONE);
            mCrimsonCardTransactionHistory_ListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each array element is converted through its JSON text into a data object. Any exception
     * stops the loop without a message, keeping the elements read so far. The field is replaced
     * rather than refilled, so an adapter built earlier keeps the old list.
     */
    final List<CreditCardTransactionHistoryServerData> getCreditCardTransactionServerDataList(
            JSONArray jsonObjectTransactions) {
        creditCardRecentServerTransactionsData = new ArrayList<>();

        try {
            for (int i = 0; i < jsonObjectTransactions.length(); i++) {
                CreditCardTransactionHistoryServerData creditCardTransactionHistoryServerData = JsonUtils.fromJson(
                        jsonObjectTransactions.get(i).toString(),
                        CreditCardTransactionHistoryServerData.class);

                creditCardRecentServerTransactionsData.add(creditCardTransactionHistoryServerData);
            }

        } catch (Exception e) {
            String error = e.toString();
        }
        return creditCardRecentServerTransactionsData;
    }

    /**
     * Binds the list view to whatever list the field holds now; callers that replace the field
     * must call this before notifying the adapter.
     */
    final void refreshListViewAfterServerData() {
        creditCardExpandableListAdapter = new CustomIndividualTransactionHistoryListAdapter(
                getActivity(), creditCardRecentServerTransactionsData);
        mCrimsonCardTransactionHistory_ListView
                .setAdapter(creditCardExpandableListAdapter);
        setHeaderVisibility();
    }

    private void getListDataFromServer() {
        // Nothing is requested until card details are loaded. cardPosition must be a valid index
        // into mCrimsonCardsInfo, so the gallery items and the card list must line up.
        if (crimsonCardDetailServiceResponseList != null
                && crimsonCardDetailServiceResponseList.size() > 0) {
            billingDate = getBilingCycleDate(mCrimsonCardsInfo.get(cardPosition).getTransientReference());
            internetConnectivityCheck();
        }
    }

    private List<CrimsonCardDetailServiceResponse> crimsonCardDetailServiceResponseList;

    /**
     * Linear scan for the first response whose transient reference matches; it returns an empty
     * array when none does. The argument must not be null.
     */
    private String[] getBilingCycleDate(String transferCardrefBM) {
        String[] billingDate = new String[]{};
        for (int i = 0; i < crimsonCardDetailServiceResponseList.size(); i++) {
            if (transferCardrefBM.equals(crimsonCardDetailServiceResponseList.get(i).getTransientReference())) {
                billingDate = crimsonCardDetailServiceResponseList.get(i).getBillingDates();
                break;
            }
        }
        return billingDate;
    }

    final void internetConnectivityCheck() {
        // Airplane mode is checked before general connectivity, so with both off the airplane
        // message is shown.
        if (DeviceUtility.isAirplaneModeOn(mContext)) {
            showFlightOrInternetModeAlert(2131755826, 2131755825);
        } else if (!DeviceUtility.isInternetOn(mContext)) {
            showFlightOrInternetModeAlert(2131755762, 2131755761);
        } else {
            List<String> billingDatesList = new ArrayList<String>(
                    Arrays.asList(billingDate));

            if (billingDatesList.size() > 0) {
                // The request runs only when clickedPosition is below the number of billing dates;
                // with three dates, indexes 0 to 2 fetch billingDate[0] to billingDate[2].
                if (clickedPosition + 1 <= billingDatesList.size()) {
                    retrieveTransactionStatementMAS(TriangleAppPreferences.getInstance().getCookiesID(),
                            mCrimsonCardsInfo.get(cardPosition).getTransientReference(),
                            TriangleAppPreferences.getInstance().getBankingUserName(), "STATEMENTED", billingDate[clickedPosition]);
                }
            } else {
                // A card with no billing dates clears the labels and transactions, hides
                // navigation, blanks the title and binds an empty adapter.
                billingDatesInfoArrayListContainsAdditionalMonth.clear();
                creditCardRecentServerTransactionsData.clear();
                mLLCardIndividualViewTransactionPrevious.setVisibility(View.GONE);
                mLLCardIndividualViewTransactionNext.setVisibility(View.GONE);
                mTVIndividualTransactionTitle.setText("");
                refreshListViewAfterServerData();
                creditCardExpandableListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The positive button reruns the whole check, so the user can retry until a connection exists;
     * the negative button's listener does nothing.
     */
    private void showFlightOrInternetModeAlert(int titleID, int messageID) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);

        mAdvanceAlertDialog.setTitleAndMessage(titleID, messageID);

        mAdvanceAlertDialog.getBuilder().setPositiveButton(
                2131755806,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        internetConnectivityCheck();
                    }

                });

        mAdvanceAlertDialog.getBuilder().setNegativeButton(
                2131755377,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });

        mAdvanceAlertDialog.show();
    }

    /**
     * Builds n+1 labels from n billing dates and stores the dates in billingDate. Each date is
     * reformatted to month-name form, and after the last, oldest one, a label one month earlier is
     * added as the start of the oldest period. No dates give an empty list with no extra month.
     */
    private ArrayList<String> getBilligCreditBillingDateServer() {
        billingDatesInfoArrayListContainsAdditionalMonth = new ArrayList<>();
        billingDate = getBilingCycleDate(mCrimsonCardsInfo.get(cardPosition).getTransientReference());
        billingDatesInfoArrayListContainsAdditionalMonth.clear();

        for (int i = 0; i < billingDate.length; i++) {
            String convertedBillingDatesToMonthFormat = null, additionaldate = null;
            convertedBillingDatesToMonthFormat = DateUtility.convertDateTime(CommonMethods
                    .parseBillingTimeDate(billingDate[i]), "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
            billingDatesInfoArrayListContainsAdditionalMonth.add(convertedBillingDatesToMonthFormat);

            // The oldest billing date also gets the month before it
            if (i == billingDate.length - 1) {
                additionaldate = DateUtility.convertDateTime(reduceOneMonthFromDate(CommonMethods
                        .parseBillingTimeDate(billingDate[i]), "dd-MM-yyyy hh:mm:ss"), "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
                billingDatesInfoArrayListContainsAdditionalMonth.add(additionaldate);
            }
        }

        return billingDatesInfoArrayListContainsAdditionalMonth;
    }

    /**
     * Calendar keeps the day within the target month, so day 31 moved back into a 30-day month
     * becomes day 30. If parsing fails, the calendar keeps the current time, so the result is one
     * month before now.
     */
    private String reduceOneMonthFromDate(String strDate, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.MONTH, -1);
        Date resultDate = c.getTime();
        return format.format(resultDate);
    }

    /**
     * Shows the server's error text after a fixed prefix; the button's listener does nothing.
     */
    final void showErrorDialog(String msgDescription) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setMessage("Oops! Something went wrong in backend \n" +
                msgDescription);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(
                2131755774,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        mAdvanceAlertDialog.show();
    }

    /**
     * Swaps in a new empty list rather than emptying the old one, so the caller must rebuild the
     * adapter, as the failure path does.
     */
    final List<CreditCardTransactionHistoryServerData> getClearCreditCardTransactionServerDataList() {
        creditCardRecentServerTransactionsData = new ArrayList<>();
        creditCardRecentServerTransactionsData.clear();
        return creditCardRecentServerTransactionsData;
    }
}
