/*
 * Shows a bank-only transaction history screen: a swipeable gallery of cards above a list of
 * billing periods for the selected credit card. Card arguments arrive in the fragment's Bundle,
 * and initUI loads the stored card records and the per-user card detail responses. Selecting a
 * gallery item updates cardPosition and card_Type and rebuilds the list. That list is derived from
 * the billing dates whose transient reference matches the card at cardPosition. Tapping a row
 * passes the selected card and the billing dates to the individual transaction history screen.
 */
package com.dratabex.triangle.triangleFragment.bankActivityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.BankActivity;
import com.dratabex.triangle.triangleAdapter.CustomTransactionHistoryListAdapter;
import com.dratabex.triangle.triangleAdapter.TriangleBankOnlyTransactionHistoryCardAdapter;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery.CardType;
import com.dratabex.triangle.widget.OneFlingGallery;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.entity.Card;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.util.DateUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TriangleBankOnlyCardViewTransactionHistory extends BaseFragment implements View.OnClickListener, CustomTransactionHistoryListAdapter.TransactionHistoryClickCallBack, TriangleBankOnlyTransactionHistoryCardAdapter.TransactionHistorySwipeCallBack {
    private int imageResource;
    private String mCardName;
    private LinearLayout mLLCrimsonCardTransactionHistory;
    private LinearLayout mLLCrimsonCardTransactionNoHistory;
    private TriangleAdvanceTextView mTVCrimsonCardTransactionNoHistory;
    private OneFlingGallery mGalCards;
    ArrayList<TriangleCardGallery> crimsonCardGalleryArrayList;
    private ListView mCrimsonCardTransactionHistory;
    private BankActivity bankActivity;


    private CustomTransactionHistoryListAdapter customRowListAdapter;
    private String cardNumber;
    /**
     * Gallery index of the selected card, also used to index mCrimsonCardsInfo, so the gallery
     * list and the stored card list must stay in the same order.
     */
    int cardPosition = 0;
    private TriangleBankOnlyTransactionHistoryCardAdapter mAddCardGalleryAdapter;
    /**
     * Replaced in onCreateView with today's date as "MMM dd, yyyy" and forwarded on each row tap.
     */
    private String BILLING_PERIOD_DATE = "";
    String card_Type;
    private List<Card> mCardsList = new ArrayList<>();


    private int numberOfBillingMonths = 5;
    /**
     * Stored card records sorted default-first; cleared and refilled in place because the gallery
     * adapter is given this same list.
     */
    private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();
    private int cardListSize;
    private ArrayList<String> billingDatesInfoArrayList;
    /**
     * Formatted billing dates in server order plus one extra entry a month before the last one;
     * the shown list omits that extra entry.
     */
    private ArrayList<String> billingDatesInfoArrayListContainsAdditionalMonth;
    private String[] billingDate;
    private List<CrimsonCardDetailServiceResponse> crimsonCardDetailServiceResponseList;
    String bank_login_username = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transactions_history_crimson_card_fragment_layout, container, false);
        view.setOnClickListener(null);
        // Requires the arguments Bundle to carry "cardNumber", "CardName", "DrawableImage",
        // "CardPosition", "CardType" and the serialized gallery list.
        Bundle args = getArguments();
        cardNumber = args.getString("cardNumber");
        mCardName = args.getString("CardName");
        imageResource = args.getInt("DrawableImage");
        cardPosition = args.getInt("CardPosition");
        card_Type = args.getString("CardType");
        BILLING_PERIOD_DATE = DateUtility.getTodayDate("MMM dd, yyyy");
        crimsonCardGalleryArrayList = (ArrayList<TriangleCardGallery>) args.getSerializable("CrimsonCardGalleryArrayList");
        // Filtering here, before setupData builds the adapter, keeps gallery positions limited to
        // the remaining cards.
        removeOtherCardInList();
        return view;


    }

    @Override
    protected void setUpHeaderView() {
        setHeaderVisibility();
    }

    @Override
    public void initUI(View view) {
        bankActivity = (BankActivity) mContext;
        mCrimsonCardTransactionHistory = (ListView) view.findViewById(R.id.lv_crimson_transactionhistory);
        mLLCrimsonCardTransactionHistory = (LinearLayout) view.findViewById(R.id.ll_crimson_card_transaction);
        mLLCrimsonCardTransactionNoHistory = (LinearLayout) view.findViewById(R.id.ll_crimson_card_transaction_no_history);
        mTVCrimsonCardTransactionNoHistory = (TriangleAdvanceTextView) view.findViewById(R.id.tv_crimson_card_no_transaction);
        // Both no-history views start hidden; refreshListView shows them only when the selected
        // credit card has no billing periods.
        mLLCrimsonCardTransactionNoHistory.setVisibility(View.GONE);
        mTVCrimsonCardTransactionNoHistory.setVisibility(View.GONE);
        mGalCards = (OneFlingGallery) view.findViewById(R.id.gallery_oc_triangle_card_wallet_fragment);
        // Selection callbacks are not raised while a fling is in progress.
        mGalCards.setCallbackDuringFling(false);
        mGalCards.setSaveEnabled(false);
        // Must run before the gallery adapter is built in setupData, since that adapter receives
        // mCrimsonCardsInfo.
        fetchAllCrimsonCardAfterSecondaryLogin();
        crimsonCardDetailServiceResponseList = new ArrayList<>();
        TriangleAppPreferences.getInstance().getLoginUserNameBank();
        bank_login_username = TriangleAppPreferences.getInstance().getLoginUserNameBank();
        // Detail responses are fetched for the stored bank login username; getBilingCycleDate
        // searches them by transient reference.
        crimsonCardDetailServiceResponseList = WalletService.getExistingInstance().getCrimsonCardDetailServiceResponseList(bank_login_username);
        mGalCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crimsonCardGalleryArrayList.size();

                cardPosition = position;

                // The card type comes from the selected gallery item, so list and header logic
                // follow the card currently shown.
                CardType mCardType = ((TriangleCardGallery) parent.getSelectedItem()).getCardType();
                card_Type = mCardType.toString();
                refreshListView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    protected void setupData() {
        mAddCardGalleryAdapter = new TriangleBankOnlyTransactionHistoryCardAdapter(this, crimsonCardGalleryArrayList, mCrimsonCardsInfo, this);
        mGalCards.setAdapter(mAddCardGalleryAdapter);
        // Restores the position passed in the arguments after the adapter is attached.
        mGalCards.setSelection(cardPosition);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void SwipeLeft(int position) {
        // Swipe callbacks from the card adapter move the selection one step; a left swipe goes to
        // the previous card.
        mGalCards.setSelection(position - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeaderVisibility();
        bankActivity.drawerEnable(false);
        // The screen name is sent to analytics only for credit cards.
        if (card_Type.equalsIgnoreCase("credit_card")) {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_BANK_LOGIN_ONLY_TRANSACTION_HISTORY, null);
        }
    }

    @Override
    public void SwipeRight(int position) {
        // A right swipe selects the next card.
        mGalCards.setSelection(position + 1);
    }


    /**
     * Rebuilds the billing-period list for the selected card; only credit cards get a list, other
     * types only refresh the header.
     */
    public void refreshListView() {
        if (card_Type.equalsIgnoreCase("credit_card")) {
            // Each call to creatingBilledTransactionMonths recomputes the dates from the service
            // responses, so this check and the adapter below read the same data.
            if (creatingBilledTransactionMonths().size() == 0) {
                mCrimsonCardTransactionHistory.setVisibility(View.GONE);
                mLLCrimsonCardTransactionNoHistory.setVisibility(View.VISIBLE);
                mTVCrimsonCardTransactionNoHistory.setVisibility(View.VISIBLE);
                mTVCrimsonCardTransactionNoHistory.setText(getResources().getString(R.string.str_triangle_bank_only_no_transaction));

            } else {
                mLLCrimsonCardTransactionNoHistory.setVisibility(View.GONE);
                mCrimsonCardTransactionHistory.setVisibility(View.VISIBLE);

            }
            customRowListAdapter = new CustomTransactionHistoryListAdapter(getActivity(), creatingBilledTransactionMonths(), this);
            mCrimsonCardTransactionHistory.setAdapter(customRowListAdapter);
        }
        setHeaderVisibility();

    }

    /**
     * Sets the header title and back handling only when the card type is "credit_card", compared
     * ignoring case.
     */
    private void setHeaderVisibility() {
        if (card_Type.equalsIgnoreCase("credit_card")) {
            setHeader(getString(R.string.str_transactions_crimson_card));
            setBackPressed();
        }
    }

    @Override
    public void transactionClick(int position) {
        //item click
        Bundle bundle = new Bundle();
        // Card details are read from the gallery's current selection rather than from
        // cardPosition.
        String displayCardNumber = crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getPresetNumber();
        bundle.putString("cardType", card_Type);
        bundle.putString("cardNumber", displayCardNumber);
        bundle.putString("CardName", getResources().getString(crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getCardNameResId()));
        bundle.putInt("DrawableImage", crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getCardImage());
        bundle.putInt("CardPosition", mGalCards.getSelectedItemPosition());
        bundle.putInt("clickedPosition", position);
        bundle.putString("billingPeriodDate", BILLING_PERIOD_DATE);
        // The list with the extra month is passed, so the next screen has a lower bound for the
        // oldest shown period.
        bundle.putStringArrayList("billingDatesInfoArrayListContainsAdditionalMonth", billingDatesInfoArrayListContainsAdditionalMonth);
        bundle.putSerializable("CrimsonCardGalleryArrayTransactionList", crimsonCardGalleryArrayList);
        bankActivity.callBankOnlyIndividualTransactionHistoryFragment(bundle);

        if (card_Type.equalsIgnoreCase("credit_card")) {
            FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_TRANSACTION, "{");

        }
    }


    /**
     * Returns the billing dates without the trailing extra month. With three server dates the full
     * list has four entries, and the loop copies indexes 0 to 2. When no dates match, the full
     * list is empty, the bound is -1, and an empty list is returned.
     */
    private ArrayList<String> creatingBilledTransactionMonths() {
        billingDatesInfoArrayList = new ArrayList<>();
        if (card_Type.equalsIgnoreCase("credit_card")) {
            getBilligCreditBillingDateServer();
        }
            billingDatesInfoArrayList.clear();
            // all billing dates except the extra month appended at the end
            for (int i = 0; i < billingDatesInfoArrayListContainsAdditionalMonth.size() - 1; i++) {
                billingDatesInfoArrayList.add(billingDatesInfoArrayListContainsAdditionalMonth.get(i));
            }
        return billingDatesInfoArrayList;
    }

    /**
     * Removes every gallery entry of type OTHER_CARD in place.
     */
    private void removeOtherCardInList() {
        for (int i = 0; i < crimsonCardGalleryArrayList.size(); i++) {
            if(crimsonCardGalleryArrayList.get(i).getCardType().equals(CardType.OTHER_CARD)){
                crimsonCardGalleryArrayList.remove(i);
                // Steps back after a removal because the next element shifts into index i. With
                // types [OTHER, OTHER, CREDIT], both OTHER entries are removed and CREDIT stays at
                // index 0.
                i--;
            }
        }
    }

    /**
     * Loads all stored credit cards, sorts default cards first and copies them into
     * mCrimsonCardsInfo. It returns "CTMA" followed by each card's product code, in sorted order.
     */
    private ArrayList<String> fetchAllCrimsonCardAfterSecondaryLogin() {
        List<CrimsonCardsInfo> listCrimsonCard = WalletService.getExistingInstance().crimson_getAllCrimsonCreditCards();
        // default card first
        Collections.sort(listCrimsonCard, new Comparator<CrimsonCardsInfo>() {
            public int compare(CrimsonCardsInfo obj1, CrimsonCardsInfo obj2) {
                boolean isDefaultCard = Boolean.valueOf(obj1.isDefault);
                boolean isDefaultCardCompare = Boolean.valueOf(obj2.isDefault);
                if (isDefaultCard != isDefaultCardCompare)
                    return isDefaultCard ? -1 : 1;
                return 0;
            }
        });
        cardListSize = listCrimsonCard.size();
        mCrimsonCardsInfo.clear();
        mCrimsonCardsInfo.addAll(listCrimsonCard);
        ArrayList<String> transitionalReferenceList = new ArrayList<>();
        transitionalReferenceList.add(0, "CTMA");
        for (int j = 0; j < listCrimsonCard.size(); j++) {
            transitionalReferenceList.add(listCrimsonCard.get(j).getProductCode());
        }
        return transitionalReferenceList;
    }


    /**
     * Builds the formatted billing dates for the card at cardPosition, converting each from
     * "dd-MM-yyyy hh:mm:ss" to "MMMM dd, yyyy" in server order. After the last date it appends the
     * date one month earlier. If no response matches, the list stays empty.
     */
    private ArrayList<String> getBilligCreditBillingDateServer() {
        billingDatesInfoArrayListContainsAdditionalMonth = new ArrayList<>();
        // cardPosition must be a valid index into mCrimsonCardsInfo.
        billingDate = getBilingCycleDate(mCrimsonCardsInfo.get(cardPosition).getTransientReference());
        if (billingDate.length != 0) {
            billingDatesInfoArrayListContainsAdditionalMonth.clear();
            for (int i = 0; i < billingDate.length; i++) {
                String firstBillingDate = DateUtility.convertDateTime(CommonMethods.parseBillingTimeDate(billingDate[i]), "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
                billingDatesInfoArrayListContainsAdditionalMonth.add(firstBillingDate);
                // The extra month is computed only from the final server date, so it always ends
                // the list.
                if (i == billingDate.length - 1) {
                    String xMonhtAgreBillingData = DateUtility.convertDateTime(reduceOneMonthFromDate(CommonMethods.parseBillingTimeDate(billingDate[i]),
                            "dd-MM-yyyy hh:mm:ss"), "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
                    billingDatesInfoArrayListContainsAdditionalMonth.add(xMonhtAgreBillingData);

                }
            }
        }
        return billingDatesInfoArrayListContainsAdditionalMonth;
    }

    /**
     * Linear search returning the billing dates of the first response whose transient reference
     * equals the given id, or an empty array when none matches.
     */
    private String[] getBilingCycleDate(String TransientReferenceId) {
        String[] billingDate = new String[0];
        for (int i = 0; i < crimsonCardDetailServiceResponseList.size(); i++) {
            if (TransientReferenceId.equals(crimsonCardDetailServiceResponseList.get(i).getTransientReference())) {
                billingDate = crimsonCardDetailServiceResponseList.get(i).getBillingDates();
                break;
            }

        }
        return billingDate;
    }

    /**
     * Parses the date with the given pattern, moves it back one calendar month and formats it with
     * the same pattern.
     */
    private String reduceOneMonthFromDate(String date, String formate) {
        SimpleDateFormat myFormat = new SimpleDateFormat(formate);
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, the Calendar keeps the current time, so the result is one month
            // before now.
            c.setTime(myFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar clamps the day to the earlier month's length, so the 31st becomes the last day
        // of a shorter earlier month.
        c.add(Calendar.MONTH, -1);
        String dateOneMonthAgoSting = myFormat.format(c.getTime());
        return dateOneMonthAgoSting;
    }
}
