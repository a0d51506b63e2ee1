/*
 * Shows one card's transactions a billing period at a time, with a card gallery to switch cards
 * and Previous/Next buttons to step between periods. A gallery selection or a button click changes
 * cardPosition or clickedPosition and calls refreshTransactionList. That rebuilds the list of
 * period dates, loads data and sets the period title and button labels. Loyalty cards request one
 * calendar month at a time. Credit cards look up the selected card's raw billing dates, check
 * connectivity, then fetch the statement for the date at clickedPosition. Responses fill list
 * fields that the list adapters show, and also switch between the list and the no-history message.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.LoyaltyCardTransactionsResponse;
import com.dratabex.triangle.crimsonEntity.triangleResponse.Transaction;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleCardsActivity;
import com.dratabex.triangle.triangleAdapter.CustomIndividualLoyaltyTransactionHistoryListAdapter;
import com.dratabex.triangle.triangleAdapter.CustomIndividualTransactionHistoryListAdapter;
import com.dratabex.triangle.triangleAdapter.TriangleIndividualTransactionHistoryCardAdapter;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.LoyaltyTransactionService;
import com.dratabex.triangle.triangleService.MASRetrieveTransactionsService;
import com.dratabex.triangle.triangleUtils.BillingDateCycle;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery.CardType;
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
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*******************************************************************************
 * Class Description: This Class contains Transactions for the selected
 * Loyalty/Credit Card
 *******************************************************************************/
public class TriangleCardViewIndividualTransactionHistory extends BaseFragment implements View.OnClickListener, TriangleIndividualTransactionHistoryCardAdapter.TransactionHistorySwipeCallBack {
    /**
     * Index of the selected gallery item, also used to index mCrimsonCardsInfo, whose slot 0 holds
     * a null placeholder.
     */
    int cardPosition = 0;
    /**
     * Shared with the loyalty list adapter: response handlers clear and refill this same object,
     * then notify the adapter.
     */
    List<Transaction> loyaltyCardRecentTransactionsData = new ArrayList<>();
    CustomIndividualTransactionHistoryListAdapter creditCardExpandableListAdapter;
    CustomIndividualLoyaltyTransactionHistoryListAdapter customIndividualLoyaltyTransactionHistoryListAdapter;
    /**
     * Replaced by a new list on every parse, so the credit adapter is rebuilt after each load to
     * bind to the current object.
     */
    List<CreditCardTransactionHistoryServerData> creditCardRecentServerTransactionsData = new ArrayList<>();
    /**
     * Compared against the literals "loyalty_card" and "credit_card"; any other value loads no
     * data and sets no header.
     */
    String cardType;
    private LinearLayout mLLCrimsonCardTransactionHistory, mLLCardIndividualViewTransactionPrevious, mLLCardIndividualViewTransactionNext, mLLCardIndividualViewTransactionNoHistory;
    private TriangleAdvanceButton mBCardIndividualViewTransactionPrevious, mBCardIndividualViewTransactionNext;
    private TriangleAdvanceTextView mTVIndividualTransactionTitle, mTVCardIndividualViewTransactionNoHistory;
    private ListView mCrimsonCardTransactionHistory_ListView;
    private String cardNumber;
    private String mCardName;
    private String billingPeriodDate;
    private OneFlingGallery mGalCards;
    private TriangleIndividualTransactionHistoryCardAdapter mAddCardGalleryAdapter;
    private int imageResource;
    private int cardListSize;
    private TriangleCardsActivity crimsonCardsActivity;
    ArrayList<TriangleCardGallery> crimsonCardGalleryArrayList;
    /**
     * Index into billingDatesInfoArrayListContainsAdditionalMonth; the shown period runs from the
     * entry at clickedPosition + 1 to the entry at clickedPosition. For credit cards it is also
     * the index into billingDate.
     */
    private int clickedPosition;
    private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();
    /**
     * Period boundary dates; for credit cards one entry per raw billing date plus one extra month
     * appended at the end.
     */
    private ArrayList<String> billingDatesInfoArrayListContainsAdditionalMonth;
    /**
     * Raw billing dates of the selected credit card, in the order the detail response gives them.
     */
    private String[] billingDate;
    /**
     * Month count passed to BillingDateCycle when the loyalty period list is rebuilt.
     */
    private int numberOfBillingMonths = 5;
    /**
     * Today's date in "MMM dd, yyyy"; the starting point for the loyalty month list.
     */
    private String BILLING_PERIOD_DATE = "";
    /**
     * toMonth and fromMonth keep the two ends of the period last shown by setDateRangeHeader.
     */
    private String toMonth;
    private String fromMonth;
    /**
     * True while a credit statement request is in flight; further requests are dropped until it
     * resets.
     */
    boolean mAdvanceProgressDialogShowing = false;
    /**
     * Card detail responses for the bank login user, searched by transient reference to find
     * billing dates.
     */
    private List<CrimsonCardDetailServiceResponse> crimsonCardDetailServiceResponseList;
    List<Transaction> loyaltyCardTransactionDataList;
    String bank_login_username = "";

    /***************************************************************************************
     * Method Description: onCreateView is used to render the elements
     * of Fragment onto the screen
     ****************************************************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is made clickable by setting a null click listener, so touches on empty
        // areas are consumed rather than passing to views underneath.
        View view = inflater.inflate(R.layout.triangle_fragment_crimson_card_value_proposition, container, false);
        view.setOnClickListener(null);
        Bundle bundle = getArguments();
        // cardType must be non-null, since onResume and setHeaderVisibility call equalsIgnoreCase
        // on it.
        cardType = bundle.getString("cardType");
        cardNumber = bundle.getString("cardNumber");
        mCardName = bundle.getString("CardName");
        imageResource = bundle.getInt("DrawableImage");
        cardPosition = bundle.getInt("CardPosition");
        clickedPosition = bundle.getInt("clickedPosition");
        billingPeriodDate = bundle.getString("billingPeriodDate");
        // Loyalty periods are always counted back from today, not from the billingPeriodDate
        // argument.
        BILLING_PERIOD_DATE = DateUtility.getTodayDate("MMM dd, yyyy");
        // initUI reads this list's size before any refresh, so the caller must supply a non-null
        // list.
        billingDatesInfoArrayListContainsAdditionalMonth = bundle.getStringArrayList("billingDatesInfoArrayListContainsAdditionalMonth");
        crimsonCardGalleryArrayList = (ArrayList<TriangleCardGallery>) bundle.getSerializable("CrimsonCardGalleryArrayTransactionList");

        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeaderVisibility();
    }

    /***************************************************************************************
     * Method Description: initUI is used to initialize UI components
     ****************************************************************************************/
    @Override
    public void initUI(View view) {
        // The host activity must be a TriangleCardsActivity, or this cast throws.
        crimsonCardsActivity = (TriangleCardsActivity) mContext;
        mCrimsonCardTransactionHistory_ListView = (ListView) view.findViewById(R.id.mExpandableList);
        mLLCrimsonCardTransactionHistory = (LinearLayout) view.findViewById(R.id.mLLCrimsonCardTransactionHistory);
        mTVIndividualTransactionTitle = (TriangleAdvanceTextView) view.findViewById(R.id.tv_individual_transaction_title);
        mGalCards = (OneFlingGallery) view.findViewById(R.id.mGalCrimsonCardTransactionCards);
        mBCardIndividualViewTransactionPrevious = (TriangleAdvanceButton) view.findViewById(R.id.mBCardIndividualViewTransactionPrevious);
        mBCardIndividualViewTransactionNext = (TriangleAdvanceButton) view.findViewById(R.id.mBCardIndividualViewTransactionNext);
        mLLCardIndividualViewTransactionPrevious = (LinearLayout) view.findViewById(R.id.mLLCardIndividualViewTransactionPrevious);
        mLLCardIndividualViewTransactionNext = (LinearLayout) view.findViewById(R.id.mLLCardIndividualViewTransactionNext);
        mLLCardIndividualViewTransactionNoHistory = (LinearLayout) view.findViewById(R.id.mLLCardIndividualViewTransactionNoHistory);
        mTVCardIndividualViewTransactionNoHistory = (TriangleAdvanceTextView) view.findViewById(R.id.mTVCardIndividualViewTransactionNoHistory);
        // Empty labels change only visibility; the button texts keep whatever they held before.
        setPreviousNextButtonVisibility("", "");
        mBCardIndividualViewTransactionPrevious.setOnClickListener(this);
        mBCardIndividualViewTransactionNext.setOnClickListener(this);
        // Fills mCrimsonCardsInfo before setupData passes it to the gallery adapter.
        fetchAllCrimsonCardAfterSecondaryLogin();
        crimsonCardDetailServiceResponseList = new ArrayList<>();
        bank_login_username = TriangleAppPreferences.getInstance().getLoginUserNameBank();
        // Loaded once here; getListDataFromServer and getBilingCycleDate search this list for
        // billing dates.
        crimsonCardDetailServiceResponseList = WalletService.getExistingInstance().getCrimsonCardDetailServiceResponseList(bank_login_username);


        mGalCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int cardListSize = crimsonCardGalleryArrayList.size();
                TriangleCardGallery card = (TriangleCardGallery) parent.getSelectedItem();
                CardType cardType = card.getCardType();
                // Later branches follow the selected card's type, so the CardType text decides
                // which load path runs.
                TriangleCardViewIndividualTransactionHistory.this.cardType = cardType.toString();
                // Keeps the gallery position so the card info lookups use the same index.
                cardPosition = position;

                refreshTransactionList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /***************************************************************************************
     * Method Description: setupData is used to Set the UI Data
     ****************************************************************************************/
    @Override
    protected void setupData() {
        mAddCardGalleryAdapter = new TriangleIndividualTransactionHistoryCardAdapter(this, crimsonCardGalleryArrayList, mCrimsonCardsInfo, this);
        mGalCards.setAdapter(mAddCardGalleryAdapter);
        // Selecting the initial card lets the gallery's selection listener set cardType and
        // trigger the first refresh.
        mGalCards.setSelection(cardPosition);
    }


    /***************************************************************************************
     * Method Description: onClick is listen the events from UI Id's
     ****************************************************************************************/
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mBCardIndividualViewTransactionNext:
                // Next moves toward index 0, the end of the list that the appended extra month is
                // furthest from. At position 0 the Next button is hidden by
                // setPreviousNextButtonVisibility.
                clickedPosition = clickedPosition - 1;
                refreshTransactionList();
                if (cardType.equalsIgnoreCase("loyalty_card")) {
                    // Logged after the refresh, with the event chosen by the card type current at
                    // click time.
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_ACTIVITY, "");
                } else if (cardType.equalsIgnoreCase("credit_card")) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_TRANSACTION, "");
                }
                break;

            case R.id.mBCardIndividualViewTransactionPrevious:
                // Previous moves to a higher index; setDateRangeHeader accepts up to size - 2,
                // since it also reads the entry after it.
                clickedPosition = clickedPosition + 1;
                refreshTransactionList();
                if (cardType.equalsIgnoreCase("loyalty_card")) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_ACTIVITY, "");
                } else if (cardType.equalsIgnoreCase("credit_card")) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_TRANSACTION, "");
                }
                break;
        }
    }

    /***************************************************************************************
     * Method Description: SwipeLeft used to swipe left in card gallery
     ****************************************************************************************/
    @Override
    public void SwipeLeft(int position) {
        // A change of selection goes through the listener set in initUI, which updates cardType
        // and refreshes.
        mGalCards.setSelection(position - 1);
    }

    /***************************************************************************************
     * Method Description: onResume is used to resume the fragment
     ****************************************************************************************/
    @Override
    public void onResume() {
        super.onResume();
        setHeaderVisibility();
        if (cardType.equalsIgnoreCase("loyalty_card")) {
            // Screen names are only set for the two known card types.
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_ACTIVITY_MONTH, null);
        } else if (cardType.equalsIgnoreCase("credit_card")) {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_TRANSACTION_MONTH, null);
        }
    }


    /***************************************************************************************
     * Method Description: SwipeRight used to swipe right in card gallery
     ****************************************************************************************/
    @Override
    public void SwipeRight(int position) {
        // Moves the gallery one card forward; the selection listener then refreshes the data.
        mGalCards.setSelection(position + 1);
    }

    /***************************************************************************************
     * Method Description: This method is used to refresh List
     *
     * @param monthIndex
     ****************************************************************************************/
    public void refreshListView(String monthIndex) {
        // Case-sensitive match, unlike setHeaderVisibility, so only exact lowercase values take
        // these branches.
        if ("loyalty_card".equals(cardType)) {
            // Rebuilds the month list from today each time, overwriting any list given in the
            // arguments.
            billingDatesInfoArrayListContainsAdditionalMonth = BillingDateCycle.getBillingDates(BILLING_PERIOD_DATE, "MMMM yyyy", numberOfBillingMonths);
            // A fresh adapter is bound to the shared list object, which
            // getLoyaltyRecentTransaction's response clears and refills in place. This adapter
            // must exist before that response calls notifyDataSetChanged on it.
            customIndividualLoyaltyTransactionHistoryListAdapter = new CustomIndividualLoyaltyTransactionHistoryListAdapter(getActivity(), loyaltyCardRecentTransactionsData);
            mCrimsonCardTransactionHistory_ListView.setAdapter(customIndividualLoyaltyTransactionHistoryListAdapter);
        } else if ("credit_card".equals(cardType)) {
            // Credit data is loaded only through this asynchronous path; the adapter is set when
            // the response arrives.
            getListDataFromServer();
        }
        setHeaderVisibility();
    }

    /***************************************************************************************
     * Method Description: This method is used to setHeader visibility
     ****************************************************************************************/
    private void setHeaderVisibility() {
        // Matches either card type whatever its case; other values leave the header unchanged.
        if (cardType.equalsIgnoreCase("loyalty_card")) {
            setHeader(getString(R.string.loyalty_transaction_header));
            setBackPressed();
        } else if (cardType.equalsIgnoreCase("credit_card")) {
            setHeader(getString(R.string.triangle_credit_card_transaction_header));
            setBackPressed();
        }
    }


    /***************************************************************************************
     * Method Description: This method is used to fetch Loyalty Card Transaction History Data
     *
     * @param response
     ****************************************************************************************/
    final List<Transaction> getLoyaltyCardTransactionsData(String response) {
        // A new temporary list each call, so earlier responses never leak into it.
        loyaltyCardTransactionDataList = new ArrayList<>();
        try {
            LoyaltyCardTransactionsResponse loyaltyCardTransactionsResponse = JsonUtils.fromJson(response, LoyaltyCardTransactionsResponse.class);
            List<Transaction> loyaltyCardTransactionDataListTemp = loyaltyCardTransactionsResponse.getTransactions();
            for (int count = 0; count < loyaltyCardTransactionDataListTemp.size(); count++) {
                loyaltyCardTransactionDataList.add(loyaltyCardTransactionDataListTemp.get(count));

            }
        } catch (Exception e) {
            e.toString();
        }

        // Appends rather than replaces, so callers clear loyaltyCardRecentTransactionsData before
        // calling this.
        for (int count = 0; count < loyaltyCardTransactionDataList.size(); count++) {
            loyaltyCardRecentTransactionsData.add(loyaltyCardTransactionDataList.get(count));
        }
        // An empty result hides the list and shows the no-history text; otherwise the list is
        // shown again.
        if (loyaltyCardRecentTransactionsData.size() == 0) { //If there is no data
            mCrimsonCardTransactionHistory_ListView.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mTVCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mTVCardIndividualViewTransactionNoHistory.setText(getResources().getString(R.string.triangle_no_txn_history_text));
        } else {
            mLLCardIndividualViewTransactionNoHistory.setVisibility(View.GONE);
            mCrimsonCardTransactionHistory_ListView.setVisibility(View.VISIBLE);
        }
        // Returns the shared list that the loyalty adapter is bound to.
        return loyaltyCardRecentTransactionsData;
    }

    /***************************************************************************************
     * Method Description: This method is used to Refresh the Transaction List
     *
     ****************************************************************************************/
    final void refreshTransactionList() {
        // Every gallery or button change ends here.
        setDateRangeHeader();
    }

    /***************************************************************************************
     * Method Description: This method is used to set the Date Range in the header
     ****************************************************************************************/
    private void setDateRangeHeader() {
        // Must run first. For credit cards it rebuilds the period list read below. For loyalty
        // cards it creates the adapter that the request started below will notify.
        refreshTransactionListView();
        String toDate, fromDate;
        // With 6 entries this is 5, so positions 0 to 4 pass. Position 4 uses entry 4 as the end
        // of the period and entry 5 as its start.
        int totalBillingDatesCount = (billingDatesInfoArrayListContainsAdditionalMonth.size() - 1);
        if ((billingDatesInfoArrayListContainsAdditionalMonth.size() > 0) && ((clickedPosition + 1) <= totalBillingDatesCount)) {
            mTVIndividualTransactionTitle.setVisibility(View.VISIBLE);
            toDate = billingDatesInfoArrayListContainsAdditionalMonth.get(clickedPosition);
            toMonth = toDate;
            fromDate = billingDatesInfoArrayListContainsAdditionalMonth.get(clickedPosition + 1);
            fromMonth = fromDate;
            if ("loyalty_card".equals(cardType)) {
                // Starts an asynchronous request for the month at clickedPosition; the list fills
                // when the response arrives.
                getLoyaltyRecentTransaction(toDate);
            }
            if ("loyalty_card".equals(cardType)) {
                // Loyalty titles cover the first to the last day of one month. Credit titles span
                // two adjacent billing dates.
                mTVIndividualTransactionTitle.setText(getLoyaltyMonthTitle(toDate));
            } else {
                mTVIndividualTransactionTitle.setText(fromDate + " - " + toDate);
            }
            // The Next button gets the label of the entry before the current one and the Previous
            // button the entry after. This matches the direction each button moves
            // clickedPosition.
            String previousButtonText = (clickedPosition > 0) ? billingDatesInfoArrayListContainsAdditionalMonth.get(clickedPosition - 1) : "";
            String nextButtonText = (clickedPosition < (billingDatesInfoArrayListContainsAdditionalMonth.size() - 1)) ? billingDatesInfoArrayListContainsAdditionalMonth.get(clickedPosition + 1) : "";
            // The arguments are swapped on purpose: the method's nextButtonText labels the
            // Previous button.
            setPreviousNextButtonVisibility(nextButtonText, previousButtonText);
        } else {
            // Out of range or empty list: hides the title, the list and both buttons, and shows
            // the no-history text.
            mTVIndividualTransactionTitle.setVisibility(View.GONE);
            mCrimsonCardTransactionHistory_ListView.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mTVCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mLLCardIndividualViewTransactionPrevious.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionNext.setVisibility(View.GONE);

            mTVCardIndividualViewTransactionNoHistory.setText(getResources().getString(R.string.triangle_no_txn_history_text));
        }


    }

    /*******************************************************************************************
     * Method Description: This method is used to fetch All Cards for the given username
     * @return ArrayList<String> product codes, starting with the default one
     ********************************************************************************************/
    private ArrayList<String> fetchAllCrimsonCardAfterSecondaryLogin() {
        // Only cards returned by the wallet service are listed; the leading slot is added below.
        List<CrimsonCardsInfo> crimsonCardsList = WalletService.getExistingInstance().crimson_getAllCrimsonCreditCards();
        Collections.sort(crimsonCardsList, new Comparator<CrimsonCardsInfo>() {
            @Override
            public int compare(CrimsonCardsInfo t1, CrimsonCardsInfo t2) {
                // Boolean.valueOf returns the shared TRUE or FALSE instances, so the identity
                // check below compares values.
                Boolean firstIsDefault = Boolean.valueOf(t1.isDefault);
                Boolean secondIsDefault = Boolean.valueOf(t2.isDefault);
                if (firstIsDefault == secondIsDefault) {
                    return 0;
                } else {
                    // Default cards sort first. Collections.sort is stable, so cards that are
                    // equal here keep their original order.
                    return firstIsDefault ? -1 : 1;
                }


            }
        });
        // Counts only the real cards, not the placeholder added next.
        cardListSize = crimsonCardsList.size();
        mCrimsonCardsInfo.clear();
        // The null at slot 0 pairs with the first gallery position, so the card at sorted index i
        // sits at position i + 1.
        mCrimsonCardsInfo.add(0, null);
        mCrimsonCardsInfo.addAll(crimsonCardsList);
        ArrayList<String> productCodesList = new ArrayList<>();
        // The fixed code at slot 0 lines up with the null placeholder in mCrimsonCardsInfo.
        productCodesList.add(0, "CTMA");
        for (int j = 0; j < crimsonCardsList.size(); j++) {
            productCodesList.add(crimsonCardsList.get(j).getProductCode());
        }
        return productCodesList;
    }

    /***************************************************************************************
     * Method Description: setPreviousNextButtonVisibility method is used to set Previous, Next
     * Button Visibilities
     *
     * @param nextButtonText
     * @param previousButtonText
     ****************************************************************************************/
    private void setPreviousNextButtonVisibility(String nextButtonText, String previousButtonText) {
        int firstMonth = 0;
        // The last position setDateRangeHeader accepts; with 6 entries it is 4.
        int sixMonth = billingDatesInfoArrayListContainsAdditionalMonth.size() - 2;
        // When the list has 2 entries both bounds are 0, and the first-month branch applies: only
        // Previous shows.
        if ((clickedPosition == firstMonth) || (clickedPosition == sixMonth)) {
            if (clickedPosition == firstMonth) {
                mLLCardIndividualViewTransactionNext.setVisibility(View.GONE);
                mLLCardIndividualViewTransactionPrevious.setVisibility(View.VISIBLE);
                // Empty labels are skipped, so the button keeps its old text.
                if (nextButtonText.length() > 0) {
                    mBCardIndividualViewTransactionPrevious.setText(nextButtonText);//Previous Button
                }
            } else if (clickedPosition == sixMonth) {
                mLLCardIndividualViewTransactionPrevious.setVisibility(View.GONE);
                mLLCardIndividualViewTransactionNext.setVisibility(View.VISIBLE);
                if (previousButtonText.length() > 0) {
                    mBCardIndividualViewTransactionNext.setText(previousButtonText);//Next Button
                }
            }
        } else {
            // Any middle position shows both buttons.
            mLLCardIndividualViewTransactionPrevious.setVisibility(View.VISIBLE);
            mLLCardIndividualViewTransactionNext.setVisibility(View.VISIBLE);
            if (nextButtonText.length() > 0) {
                mBCardIndividualViewTransactionPrevious.setText(nextButtonText);//Previous Button
            }
            if (previousButtonText.length() > 0) {
                mBCardIndividualViewTransactionNext.setText(previousButtonText);//Next Button
            }

        }
    }


    private void refreshTransactionListView() {
        // Stays null for credit cards or an out-of-range position.
        String monthIndex = null;
        String monthType;
        String transactionMonth;
        if ("loyalty_card".equals(cardType)) {
            int totalBillingDatesCount = (billingDatesInfoArrayListContainsAdditionalMonth.size() - 1);
            if ((billingDatesInfoArrayListContainsAdditionalMonth.size() > 0) && ((clickedPosition + 1) <= totalBillingDatesCount)) {
                monthType = "MMMM yyyy";
                transactionMonth = billingDatesInfoArrayListContainsAdditionalMonth.get(clickedPosition);
                monthIndex = getTransactionMonth(transactionMonth, monthType);
            }
        } else if ("credit_card".equals(cardType)) {
            // Rebuilds the credit period list from the selected card's billing dates before
            // refreshListView starts the fetch.
            getBilligCreditBillingDateServer();
        }
        // Both card types continue in refreshListView, which starts the actual load.
        refreshListView(monthIndex);
    }

    /****************************************************************************************
     * Method Description: getTransactionMonth is used to get Transaction Month
     *
     * @param date
     * @param monthType
     ****************************************************************************************/
    private String getTransactionMonth(String date, String monthType) {
        // Falls back to 0 if the date cannot be parsed.
        int monthIndex = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(monthType, Locale.ENGLISH);
        try {
            java.util.Date cardCurrentDate = formatter.parse(date);
            // Returns a zero-based month: a March entry formats as "03" with "MM", giving "2".
            monthIndex = Integer.parseInt(new SimpleDateFormat("MM").format(cardCurrentDate)) - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(monthIndex);
    }

    /*****************************************************************************************
     * Methods Description: This method is used to retrieveTransactionStatementMAS
     * @param cookiesID
     * @param transientReference
     * @param bankingUserName
     * @param transactionType
     * @param arrayBilingDate
     ***************************************************************************************/
    private void retrieveTransactionStatementMAS(String cookiesID, String transientReference, String bankingUserName, String transactionType, String arrayBilingDate) {
        // Calls made while a request is in flight are ignored, not queued.
        if (mAdvanceProgressDialogShowing == false) {
            mAdvanceProgressDialogShowing = true;
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.title_progressbar_loading);
            mAdvanceProgressDialog.show();
            MASRetrieveTransactionsService masRetrieveTransactionsService = new MASRetrieveTransactionsService();
            // The transaction type comes before the billing date here, unlike this method's own
            // parameter order.
            masRetrieveTransactionsService.invokeTransactionsService(cookiesID, transientReference, transactionType, arrayBilingDate, bankingUserName, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String jsonResponse, String from) {
                    try {
                        JSONObject jsonResponseObject = new JSONObject(jsonResponse);
                        // A missing "transactions" key throws before the list is cleared, so the
                        // old data stays shown.
                        JSONArray transactionResponseJson = jsonResponseObject.getJSONArray("transactions");

                        creditCardRecentServerTransactionsData.clear();
                        // Assigns a new list to the field; the adapter rebuilt two lines later
                        // binds to it.
                        getCreditCardTransactionServerDataList(transactionResponseJson);
                        // Visibility is decided by the number of entries in the response array.
                        updateViewVisiblity(transactionResponseJson.length());
                        refreshListViewAfterServerData();
                        creditCardExpandableListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Outside the try, so the dialog closes and the guard resets even when parsing
                    // fails.
                    mAdvanceProgressDialog.dismiss();
                    mAdvanceProgressDialogShowing = false;
                }

                @Override
                public void onFailureResponse(final String errMessage, int statusCode) {
                    // On failure the data is emptied and the no-history view shown before the
                    // error is handled.
                    creditCardRecentServerTransactionsData.clear();
                    getClearCreditCardTransactionServerDataList();
                    updateViewVisiblity(0);
                    refreshListViewAfterServerData();
                    creditCardExpandableListAdapter.notifyDataSetChanged();
                    mAdvanceProgressDialog.dismiss();
                    mAdvanceProgressDialogShowing = false;
                    // This error text triggers a bank logout and navigation instead of the error
                    // dialog.
                    if (errMessage.contains("0001loyalty-885")) {
                        CommonMethods.MASBanklogout();
                        CommonMethods.getInstance().navigation(getActivity());
                    } else {
                        showErrorDialog(errMessage);
                    }

                }
            });
        }
    }

    /***************************************************************************************
     * Method Description: Shows either the transaction list or the no history message
     * @param jsonLength
     ****************************************************************************************/
    public void updateViewVisiblity(int jsonLength) {

        // Zero hides the list and shows the no-history message with its standard text.
        if (jsonLength == 0) {
            mCrimsonCardTransactionHistory_ListView.setVisibility(View.GONE);
            mLLCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mTVCardIndividualViewTransactionNoHistory.setVisibility(View.VISIBLE);
            mTVCardIndividualViewTransactionNoHistory.setText(getResources().getString(R.string.triangle_no_txn_history_text));
        } else {
            mLLCardIndividualViewTransactionNoHistory.setVisibility(View.GONE);
            mCrimsonCardTransactionHistory_ListView.setVisibility(View.VISIBLE);
        }
    }


    /***************************************************************************************
     * Method Description: This method is used to fetch Server Transaction Data
     *
     * @param cardsArray
     ****************************************************************************************/
    final List<CreditCardTransactionHistoryServerData> getCreditCardTransactionServerDataList(JSONArray cardsArray) {
        // A fresh list each call; callers bind the adapter to it afterwards.
        creditCardRecentServerTransactionsData = new ArrayList<>();
        try {
            for (int count = 0; count < cardsArray.length(); count++) {
                CreditCardTransactionHistoryServerData creditCardTransactionHistoryServerData = JsonUtils.fromJson(cardsArray.get(count).toString(), CreditCardTransactionHistoryServerData.class);
                creditCardRecentServerTransactionsData.add(creditCardTransactionHistoryServerData);
            }
        } catch (Exception e) {
            e.toString();
        }
        return creditCardRecentServerTransactionsData;
    }

    /***************************************************************************************
     * Method Description: This method is used to refreshListViewAfterServerData
     ****************************************************************************************/
    final void refreshListViewAfterServerData() {
        // A new adapter is needed because the data list field may now point to a new object.
        creditCardExpandableListAdapter = new CustomIndividualTransactionHistoryListAdapter(getActivity(), creditCardRecentServerTransactionsData);
        mCrimsonCardTransactionHistory_ListView.setAdapter(creditCardExpandableListAdapter);
        // Resets the header for the current card type.
        setHeaderVisibility();
    }


    /*****************************************************************************************
     * Methods Description: This method is used to getListDataFromServer
     ****************************************************************************************/
    private void getListDataFromServer() {
        // Does nothing when no card detail responses were loaded for this user.
        if (crimsonCardDetailServiceResponseList != null && crimsonCardDetailServiceResponseList.size() > 0) {
            // Billing dates are refreshed for the card at cardPosition before the connectivity
            // check uses them.
            billingDate = getBilingCycleDate(mCrimsonCardsInfo.get(cardPosition).getTransientReference());
            internetConnectivityCheck();
        }
    }

    /*****************************************************************************************
     * This method is used to get billing dates from crimsonCardDetailServiceResponseList.
     * Get the desired object by comparing the given transient reference with
     * the transient reference inside the list
     *
     * @param tempSelectedProductCode
     * @return
     ****************************************************************************************/
    private String[] getBilingCycleDate(String tempSelectedProductCode) {
        // With no matching response an empty array is returned, which takes the empty branch in
        // internetConnectivityCheck.
        String[] billingDate = {};
        for (int j = 0; j < crimsonCardDetailServiceResponseList.size(); j++) {
            // The argument is compared with each response's transient reference, and the first
            // match wins.
            if (tempSelectedProductCode.equals(crimsonCardDetailServiceResponseList.get(j).getTransientReference())) {
                billingDate = crimsonCardDetailServiceResponseList.get(j).getBillingDates();
                break;
            }
        }
        return billingDate;
    }

    final void internetConnectivityCheck() {
        // Airplane mode is checked before general connectivity, so it gets its own alert text.
        if (DeviceUtility.isAirplaneModeOn(mContext)) {
            showFlightOrInternetModeAlert(R.string.title_flight_mode, R.string.message_flight_mode);
        } else if (!DeviceUtility.isInternetOn(mContext)) {
            showFlightOrInternetModeAlert(R.string.title_enable_network, R.string.message_enable_network);
        } else {
            List<String> selectQueryTarget = new ArrayList<>(Arrays.asList(billingDate));
            if (selectQueryTarget.size() > 0) {
                // The same as clickedPosition < length, which keeps billingDate[clickedPosition]
                // in range.
                if ((clickedPosition + 1) <= selectQueryTarget.size()) {
                    // The raw date at clickedPosition matches the period end shown in the title,
                    // because the period list was built in the same order.
                    retrieveTransactionStatementMAS(TriangleAppPreferences.getInstance().getCookiesID(), mCrimsonCardsInfo.get(cardPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "STATEMENTED", billingDate[clickedPosition]);
                }
            } else {
                // No billing dates: clears the period list and data, hides navigation and the
                // title, and binds an empty adapter.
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
     * The first argument is the title resource and the second the message.
     */
    private void showFlightOrInternetModeAlert(int message_flight_mode, int message) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(message_flight_mode, message);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK runs the whole check again, so the alert reappears while the device stays
                // offline.
                internetConnectivityCheck();
            }
        });
        // Cancel only closes the dialog; nothing is loaded.
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mAdvanceAlertDialog.show();
    }

    /*********************************************************************
     * Method Description: getBilligCreditBillingDateServer is used to Get Crimson Credit Card
     * Billing Dates
     *
     * @return billingDatesInfoArrayListContainsAdditionalMonth
     ****************************************************************************************/
    private ArrayList<String> getBilligCreditBillingDateServer() {
        // A new list each call, so entries from a previously selected card are dropped.
        billingDatesInfoArrayListContainsAdditionalMonth = new ArrayList<>();
        // hh is the 12-hour field; the same pattern is used for parsing and formatting, so the
        // values round-trip.
        String billingDatesTimeFormat = "dd-MM-yyyy hh:mm:ss";
        billingDate = getBilingCycleDate(mCrimsonCardsInfo.get(cardPosition).getTransientReference());
        billingDatesInfoArrayListContainsAdditionalMonth.clear();
        for (int billingDatesCount = 0; billingDatesCount < billingDate.length; billingDatesCount++) {
            // Each raw date becomes a "MMMM dd, yyyy" label, in the array's order.
            String billingDatesInfoTempCurrent = DateUtility.convertDateTime(CommonMethods.parseBillingTimeDate(billingDate[billingDatesCount]), billingDatesTimeFormat, "MMMM dd, yyyy");
            billingDatesInfoArrayListContainsAdditionalMonth.add(billingDatesInfoTempCurrent);
            // After the last date one extra entry, a month earlier, is appended. Five billing
            // dates give six entries, so positions 0 to 4 each have a period start.
            if (billingDatesCount == (billingDate.length - 1)) {
                // The month is taken off the raw date before it is reformatted for display.
                String billingDatesInfoTempPrevious = reduceOneMonthFromDate(CommonMethods.parseBillingTimeDate(billingDate[billingDatesCount]), billingDatesTimeFormat);//'dd-MM-yyyy hh:mm:ss'
                billingDatesInfoTempPrevious = DateUtility.convertDateTime(billingDatesInfoTempPrevious, billingDatesTimeFormat, "MMMM dd, yyyy");
                billingDatesInfoArrayListContainsAdditionalMonth.add(billingDatesInfoTempPrevious);
            }
        }
        return billingDatesInfoArrayListContainsAdditionalMonth;
    }

    /*********************************************************************
     * Method Description: reduceOneMonthFromDate method is used to reduce one month from the given date
     * @param date
     * @param dateFormatString
     ****************************************************************************************/
    private String reduceOneMonthFromDate(String date, String dateFormatString) {
        // Uses the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormatString);
        Calendar calendar = Calendar.getInstance();

        try {
            // If parsing fails the calendar keeps the current time, so the result is one month
            // before now.
            calendar.setTime(formatter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar clamps the day: the 31st of a month followed by a 30-day month becomes the
        // 30th.
        calendar.add(Calendar.MONTH, -1);
        Date previousMonth = calendar.getTime();
        return formatter.format(previousMonth);
    }

    /***************************************************************************************
     * Method Description: showErrorDialog is used to show any Exception occure during API call
     * @param message
     ****************************************************************************************/
    final void showErrorDialog(String message) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        // The backend message is shown after a fixed prefix.
        mAdvanceAlertDialog.setMessage("Oops! Something went wrong in backend \n" + message);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.button_ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        mAdvanceAlertDialog.show();
    }

    /*********************************************************************
     * Method Description: getLoyaltyRecentTransaction is used to Get Crimson Loyalty Card Transaction
     * History Data
     *
     * @param month
     ****************************************************************************************/
    public void getLoyaltyRecentTransaction(final String month) {
        String startDate = "";
        String endDate = "";
        // A month entry in "MMMM yyyy" gets "01-" prepended and becomes the first day in
        // "MMddyyyy", for example "03011999" for March.
        startDate = DateUtility.convertDateTime("01-" + month, "dd-MMMM yyyy", "MMddyyyy");
        // The last day of the same month, in the same format.
        endDate = DateUtility.getEndDateOfMonth(startDate, "MMddyyyy", "MMddyyyy");
        // Each call creates a new dialog, including the retries below.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.title_progressbar_loading);
        mAdvanceProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startDate", startDate);
            jsonObject.put("endDate", endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoyaltyTransactionService loyaltyTransactionService = new LoyaltyTransactionService();
        // The request body carries only the start and end dates.
        loyaltyTransactionService.getResponse(null, "", jsonObject, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String jsonResponse, String from) {
                mAdvanceProgressDialog.dismiss();
                loyaltyCardRecentTransactionsData.clear();
                // The response is applied only if the selected card is still a loyalty card, since
                // the gallery may have changed while it was pending.
                if ("loyalty_card".equals(cardType)) {
                    getLoyaltyCardTransactionsData(jsonResponse);
                    customIndividualLoyaltyTransactionHistoryListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailureResponse(String errMessage, int statusCode) {
                // Parsing an empty string yields no transactions, which shows the no-history
                // message.
                loyaltyCardRecentTransactionsData.clear();
                getLoyaltyCardTransactionsData("");//clear loyaltyCardRecentTransactionsData when error occures
                customIndividualLoyaltyTransactionHistoryListAdapter.notifyDataSetChanged();
                mAdvanceProgressDialog.dismiss();

                // Gets a new token and repeats the same month on success; if that also fails the
                // user is navigated away.
                if (statusCode == 401 || statusCode == 403) {//401,403
                    new AccountGetJWTService().getResponse(mContext, null, null, new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String jsonResponse, String from) {
                            getLoyaltyRecentTransaction(month);
                        }

                        @Override
                        public void onFailureResponse(String errorMessage, int webAPIErrorCode) {
                            CommonMethods.getInstance().navigation(getActivity());
                        }
                    });
                } else if (statusCode == 500) {
                    // A 500 response repeats the request for the same month.
                    getLoyaltyRecentTransaction(month);
                } else if (statusCode == 3) {
                    if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                        CommonMethods.getInstance().show403ErrorHandleAlert(mContext, errMessage, getActivity(), statusCode);
                    } else {
                        CommonMethods.getInstance().navigateToHybrisSignInScreen(getActivity(), "");
                    }
                } else if (statusCode == 2) {
                    CommonMethods.getInstance().navigation(getActivity());
                } else if ((statusCode == 5) || (statusCode == 501)
                        || (statusCode == 502) || (statusCode == 503)) {
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errMessage, getActivity(), statusCode);
                }

            }
        });
    }



    /*****************************************************************************************
     * Methods Description: This method is used to get Loyalty Month and Year
     *
     * @param dateTime
     ***************************************************************************************/
    private String getLoyaltyMonthTitle(String dateTime) {
        String startDate = "", endDate = "";
        // Builds the title from the first and last day of the month, as "MMMM dd, yyyy - MMMM dd,
        // yyyy".
        startDate = DateUtility.convertDateTime("01-" + dateTime, "dd-MMMM yyyy", "MMddyyyy");
        endDate = DateUtility.getEndDateOfMonth(startDate, "MMddyyyy", "MMddyyyy");
        String startDate_title = DateUtility.convertDateTime(startDate, "MMddyyyy", "MMMM dd, yyyy");
        String endDate_title = DateUtility.convertDateTime(endDate, "MMddyyyy", "MMMM dd, yyyy");
        return startDate_title + " - " + endDate_title;
    }

    final List<CreditCardTransactionHistoryServerData> getClearCreditCardTransactionServerDataList() {
        // Replaces the field with a new empty list, so the adapter rebuilt next shows nothing.
        creditCardRecentServerTransactionsData = new ArrayList<>();
        creditCardRecentServerTransactionsData.clear();
        return creditCardRecentServerTransactionsData;
    }

}
