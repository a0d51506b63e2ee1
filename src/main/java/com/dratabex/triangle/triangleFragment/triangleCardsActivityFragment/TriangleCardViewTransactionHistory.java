/*
 * Shows a swipeable gallery of cards and, for the selected card, a list of billing periods;
 * tapping a period passes the card and period data to the hosting activity. onCreateView reads the
 * arguments and drops OTHER_CARD entries. initUI binds the views, loads the stored credit cards
 * into mCrimsonCardsInfo behind a null slot, fetches the user's card detail responses and installs
 * the selection listener. setupData then fills the gallery and selects cardPosition. Each
 * selection updates cardPosition and card_Type and rebuilds the list. Loyalty periods are computed
 * from today's date, and credit-card periods come from the billing dates in the matching service
 * response.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleCardsActivity;
import com.dratabex.triangle.triangleAdapter.CustomTransactionHistoryListAdapter;
import com.dratabex.triangle.triangleAdapter.TriangleTransactionHistoryCardAdapter;
import com.dratabex.triangle.triangleUtils.BillingDateCycle;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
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
import java.util.Date;
import java.util.List;

public class TriangleCardViewTransactionHistory extends BaseFragment implements View.OnClickListener,
        CustomTransactionHistoryListAdapter.TransactionHistoryClickCallBack,
        TriangleTransactionHistoryCardAdapter.TransactionHistorySwipeCallBack{

    private TriangleCardsActivity crimsonCardsActivity;
    /**
     * Comes from the arguments with OTHER_CARD entries removed in place; its indices must match
     * gallery positions, because transactionClick indexes it by the selected gallery position.
     */
    ArrayList<TriangleCardGallery> crimsonCardGalleryArrayList;
    private ListView mCrimsonCardTransactionHistory;
    private LinearLayout mLLCrimsonCardTransactionHistory;
    private String mCardName;
    private String cardNumber;
    private int imageResource;
    private CustomTransactionHistoryListAdapter customRowListAdapter;
    private TriangleTransactionHistoryCardAdapter mAddCardGalleryAdapter;
    private OneFlingGallery mGalCards;
    /**
     * Gallery position of the selected card; for credit cards it also indexes mCrimsonCardsInfo,
     * whose slot 0 is null.
     */
    int cardPosition = 0;
    private TriangleAdvanceTextView mTVCrimsonCardTransactionNoHistory;
    private LinearLayout mLLCrimsonCardTransactionNoHistory;
    private int cardListSize;
    /**
     * Today's date in "MMM dd, yyyy", set in onCreateView; it anchors the loyalty billing periods
     * and is forwarded in transactionClick.
     */
    private String BILLING_PERIOD_DATE = "";
    private String[] billingDate;
    private ArrayList<String> billingDatesInfoArrayList;
    /**
     * The full period list, including one trailing extra entry that the displayed list leaves out;
     * it is rebuilt on every refresh and sent to the detail screen.
     */
    private ArrayList<String> billingDatesInfoArrayListContainsAdditionalMonth;
    private List<Card> mCardsList = new ArrayList<>();
    private List<CrimsonCardDetailServiceResponse> crimsonCardDetailServiceResponseList;
    /**
     * Passed as the month count to BillingDateCycle.getBillingDates for loyalty cards.
     */
    private int numberOfBillingMonths = 5;
    private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();
    String bank_login_username = "";
    /**
     * Compared against "loyalty_card" and "credit_card"; onResume and setHeaderVisibility call
     * equalsIgnoreCase on it, so it must not be null.
     */
    String card_Type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_card_history_main_screen, container, false);
        // setOnClickListener, even with null, marks the view clickable, so touches on empty areas
        // are consumed rather than reaching views beneath the fragment.
        view.setOnClickListener(null);

        Bundle b = getArguments();
        cardNumber = b.getString("cardNumber");
        mCardName = b.getString("CardName");
        imageResource = b.getInt("DrawableImage");
        cardPosition = b.getInt("CardPosition");
        card_Type=b.getString("CardType");
        BILLING_PERIOD_DATE = DateUtility.getTodayDate("MMM dd, yyyy");

        // The list is modified in place by the next call, so the removal affects the arguments'
        // object as well.
        crimsonCardGalleryArrayList = (ArrayList<TriangleCardGallery>) b.getSerializable("CrimsonCardGalleryArrayList");
        // Must run before setupData builds the gallery adapter, or gallery positions would include
        // the removed cards.
        removeOtherCardInList();
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeaderVisibility();
    }

    @Override
    public void initUI(View rootView) {
        crimsonCardsActivity = (TriangleCardsActivity)mContext;
        mCrimsonCardTransactionHistory = (ListView)rootView.findViewById(R.id.crimson_card_transaction_history_list_view);
        mLLCrimsonCardTransactionHistory = (LinearLayout)rootView.findViewById(R.id.crimson_card_transaction_history_ll);
        mLLCrimsonCardTransactionNoHistory = (LinearLayout)rootView.findViewById(R.id.crimson_card_transaction_history_no_data_ll);
        mTVCrimsonCardTransactionNoHistory = (TriangleAdvanceTextView) rootView.findViewById(R.id.crimson_card_transaction_history_no_data_tv);
        mLLCrimsonCardTransactionNoHistory.setVisibility(View.GONE);
        mTVCrimsonCardTransactionNoHistory.setVisibility(View.GONE);
        mGalCards = (OneFlingGallery)rootView.findViewById(R.id.gallery_view);
        mGalCards.setCallbackDuringFling(false);
        mGalCards.setSaveEnabled(false);

        // Called only for its side effects of filling mCrimsonCardsInfo and cardListSize; the
        // returned code list is discarded.
        fetchAllCrimsonCardAfterSecondaryLogin();

        crimsonCardDetailServiceResponseList=new ArrayList<>();
        bank_login_username= TriangleAppPreferences.getInstance().getLoginUserNameBank();
        bank_login_username=TriangleAppPreferences.getInstance().getLoginUserNameBank();

        // Responses for the logged-in bank user; getBilingCycleDate searches this list by
        // transient reference.
        crimsonCardDetailServiceResponseList= WalletService.getExistingInstance().getCrimsonCardDetailServiceResponseList(bank_login_username);
        mGalCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crimsonCardGalleryArrayList.size();
                cardPosition=position;
                TriangleCardGallery.CardType cardTypeObj = ((TriangleCardGallery) parent.getSelectedItem()).getCardType();
               card_Type=cardTypeObj.toString();

                // Runs only after cardPosition and card_Type are updated, because the list
                // builders read both fields.
                refreshListView();
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected void setupData() {

        mAddCardGalleryAdapter = new TriangleTransactionHistoryCardAdapter(this, crimsonCardGalleryArrayList,mCrimsonCardsInfo,TriangleCardViewTransactionHistory.this);

        mGalCards.setAdapter(mAddCardGalleryAdapter);
        // Restores the card chosen by the caller, and the selection listener then builds that
        // card's list.
        mGalCards.setSelection(cardPosition);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void SwipeLeft(int position) {
        // Moves the gallery to the previous card, which in turn runs the selection listener.
        mGalCards.setSelection(position-1);
    }
    @Override
    public void onResume() {
        super.onResume();
        setHeaderVisibility();
        // Chooses the analytics screen name by card type; any other type logs nothing.
        if(card_Type.equalsIgnoreCase("loyalty_card")){
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(),
                    FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_ACTIVITY_REFINE,null);
        }else if(card_Type.equalsIgnoreCase("credit_card")) {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(),
                    FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNT_TRANSACTION_REFINE,null);

        }
    }

    @Override
    public void SwipeRight(int position) {
        mGalCards.setSelection(position+1);
    }
    /**
     * Both branches do the same work. creatingBilledTransactionMonths runs once to test for
     * emptiness and again for the adapter, and each call rebuilds the shared lists, so the adapter
     * gets the second result. For any other card type only the header is refreshed.
     */
    public void refreshListView() {
        //Card Type is loyalty card
        if ("loyalty_card".equals(card_Type)) {
            // An empty period list hides the ListView and shows the no-history message instead.
            if (creatingBilledTransactionMonths().size() == 0) {
                mCrimsonCardTransactionHistory.setVisibility(View.GONE);
                mLLCrimsonCardTransactionNoHistory.setVisibility(View.VISIBLE);
                mTVCrimsonCardTransactionNoHistory.setVisibility(View.VISIBLE);
                mTVCrimsonCardTransactionNoHistory.setText(getResources().getString(R.string.no_transaction_history));
            } else {
                mLLCrimsonCardTransactionNoHistory.setVisibility(View.GONE);
                mCrimsonCardTransactionHistory.setVisibility(View.VISIBLE);
            }
            customRowListAdapter = new CustomTransactionHistoryListAdapter(getActivity(),
                    creatingBilledTransactionMonths(), this);
            mCrimsonCardTransactionHistory.setAdapter(customRowListAdapter);
        }
            else if ("credit_card".equals(card_Type)) {
            if (creatingBilledTransactionMonths().size() == 0) {
                mCrimsonCardTransactionHistory.setVisibility(View.GONE);
                mLLCrimsonCardTransactionNoHistory.setVisibility(View.VISIBLE);
                mTVCrimsonCardTransactionNoHistory.setVisibility(View.VISIBLE);
                mTVCrimsonCardTransactionNoHistory.setText(getResources().getString(R.string.no_transaction_history));

            } else {
                mLLCrimsonCardTransactionNoHistory.setVisibility(View.GONE);
                mCrimsonCardTransactionHistory.setVisibility(View.VISIBLE);
            }
            customRowListAdapter = new CustomTransactionHistoryListAdapter(getActivity(),
                    creatingBilledTransactionMonths(), this);
            mCrimsonCardTransactionHistory.setAdapter(customRowListAdapter);

        }

        setHeaderVisibility();
    }
    private void setHeaderVisibility(){
        if(card_Type.equalsIgnoreCase("loyalty_card")){
            setHeader(getString(R.string.get_clicks_history));
            setBackPressed();
        }else if(card_Type.equalsIgnoreCase("credit_card")) {
            setHeader(getString(R.string.card_activity_title));
            setBackPressed();
        }
    }
    @Override
    public void transactionClick(int tranIndex) {
        Bundle b=new Bundle();
        // Reads the gallery's current selection instead of cardPosition, so the bundle describes
        // the card visible at tap time.
        String presetNumber = crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getPresetNumber();
        b.putString("cardType",card_Type);
        b.putString("cardNumber", presetNumber);
        b.putString("CardName", getResources().getString(crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getCardNameResId()));
        b.putInt("DrawableImage", crimsonCardGalleryArrayList.get(mGalCards.getSelectedItemPosition()).getCardImage());
        b.putInt("CardPosition", mGalCards.getSelectedItemPosition());
        b.putInt("clickedPosition", tranIndex);
        b.putString("billingPeriodDate", BILLING_PERIOD_DATE);
        /* To send the billing dates to individual transaction history*/
        b.putStringArrayList("billingDatesInfoArrayListContainsAdditionalMonth", billingDatesInfoArrayListContainsAdditionalMonth);
        b.putSerializable("CrimsonCardGalleryArrayTransactionList",crimsonCardGalleryArrayList);
        crimsonCardsActivity.callIndividualTransactionHistoryFragment(b);

        if (card_Type.equalsIgnoreCase("loyalty_card")) {

            FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_ACTIVITY,"");

        }else if(card_Type.equalsIgnoreCase("credit_card")) {
            FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_VIEW_TRANSACTION,"{");

        }
    }

    /**
     * Parses with the default locale and returns Calendar.MONTH as text, which is zero-based:
     * January gives "0" and December "11". A parse failure is thrown to the caller.
     */
    public String getMonthFromDate(String dateInput, String dateFormat) throws ParseException {
        Date dateInMillisec = new SimpleDateFormat( dateFormat ).parse(dateInput);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateInMillisec);
        System.out.println(cal.get(Calendar.MONTH) + cal.get(Calendar.DAY_OF_MONTH) + cal.get(Calendar.YEAR));
        return cal.get(Calendar.MONTH) + "";
    }

    /**
     * To create the billing transactions available for the different Gallery Cards
     * @return Return the Billing Dates for the Card
     */
    private ArrayList<String> creatingBilledTransactionMonths() {
        // A fresh list on each call, so an adapter built earlier keeps its own copy.
        billingDatesInfoArrayList = new ArrayList<>();
        if (card_Type.equalsIgnoreCase("loyalty_card")) {
            // Loyalty periods are generated from today's date, with numberOfBillingMonths as the
            // count.
            billingDatesInfoArrayListContainsAdditionalMonth = BillingDateCycle.getBillingDates(BILLING_PERIOD_DATE, "MMMM yyyy", numberOfBillingMonths);

        }else if (card_Type.equalsIgnoreCase("credit_card")) {
            billingDatesInfoArrayListContainsAdditionalMonth=getBilligCreditBillingDateServer();

        }
        billingDatesInfoArrayList.clear();
        // Copies every entry except the last. For example, 4 entries give 3 rows, and an empty
        // list gives size()-1 = -1, so no rows. If card_Type matches neither type, the previous
        // full list is reused.
        for (int i = 0; i < billingDatesInfoArrayListContainsAdditionalMonth.size() - 1; i++)
            billingDatesInfoArrayList.add(billingDatesInfoArrayListContainsAdditionalMonth.get(i));
        return billingDatesInfoArrayList;
    }

    /**
     * Removes OTHER_CARD entries by index.
     */
    private void removeOtherCardInList (){
        for(int i=0;i<crimsonCardGalleryArrayList.size();i++){
            if(crimsonCardGalleryArrayList.get(i).getCardType().equals(TriangleCardGallery.CardType.OTHER_CARD)){
                crimsonCardGalleryArrayList.remove(i);
                // Steps back after each removal so the element shifted into slot i is checked too;
                // [A, OTHER, OTHER, B] becomes [A, B].
                i--;
            }
        }
    }
    /**
     * Loads the stored crimson credit cards, default card first.
     * @return Product codes of the cards, with the loyalty code first
     */
    private ArrayList<String> fetchAllCrimsonCardAfterSecondaryLogin() {
        List<CrimsonCardsInfo> cardsInfo = WalletService.getExistingInstance().crimson_getAllCrimsonCreditCards();

        // order the list by default card (whether it is isDefault or not)
        Collections.sort(cardsInfo, new Comparator<CrimsonCardsInfo>() {
            @Override
            public int compare(CrimsonCardsInfo lhs, CrimsonCardsInfo rhs) {
                // Boolean.valueOf returns the shared TRUE or FALSE instances, so the != reference
                // test below compares the values correctly.
                Boolean lhsBool = Boolean.valueOf(lhs.isDefault);
                Boolean rhsBool = Boolean.valueOf(rhs.isDefault);
                if (lhsBool!=rhsBool)
                    return lhsBool ? -1 : 1;
                else
                    return 0;
            }
        });
        // Counts only the stored credit cards, not the null placeholder added next.
        cardListSize = cardsInfo.size();
        /*Placeholder at index 0, matching the loyalty entry that comes first in the gallery*/
        mCrimsonCardsInfo.clear();
        // getBilligCreditBillingDateServer dereferences mCrimsonCardsInfo.get(cardPosition), so it
        // must run only for positions of 1 or more.
        mCrimsonCardsInfo.add(0,null);
        mCrimsonCardsInfo.addAll(cardsInfo);
        ArrayList<String> listOfCards = new ArrayList<>();
        // A fixed code at index 0, lining up with the null placeholder, followed by each card's
        // product code in sorted order.
        listOfCards.add(0, "CTMA");
        for(int i = 0; i < cardsInfo.size(); i ++){
            listOfCards.add(cardsInfo.get(i).getProductCode());
        }

        return listOfCards;
    }

    /** Getting the billing cycle date available for the respective customers
     * @return Return the Billing dates for the Credit card**/
    private ArrayList<String> getBilligCreditBillingDateServer() {
        billingDatesInfoArrayListContainsAdditionalMonth=new ArrayList<>();
        // Finds the billing dates for the card at cardPosition by its transient reference.
        billingDate=getBilingCycleDate(mCrimsonCardsInfo.get(cardPosition).getTransientReference());
        // With no dates the list stays empty, so the card shows the no-history message.
        if(billingDate.length!=0) {
            billingDatesInfoArrayListContainsAdditionalMonth.clear();
            for (int i = 0; i < billingDate.length; i++) {
                String convertedDate = CommonMethods.parseBillingTimeDate(billingDate[i]);
                // Each raw date is normalised by parseBillingTimeDate and reformatted as "MMMM dd,
                // yyyy", keeping the server order.
                String sDate = DateUtility.convertDateTime(convertedDate, "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
                billingDatesInfoArrayListContainsAdditionalMonth.add(sDate);
                // After the last date, one more entry a month earlier is appended. Three server
                // dates yield four entries, of which creatingBilledTransactionMonths displays
                // three.
                if (i == (billingDate.length - 1)) {
                    String minusDateConverted = reduceOneMonthFromDate(convertedDate, "dd-MM-yyyy hh:mm:ss");
                    String minusSDate = DateUtility.convertDateTime(minusDateConverted, "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
                    billingDatesInfoArrayListContainsAdditionalMonth.add(minusSDate);
                }
            }
        }
        return billingDatesInfoArrayListContainsAdditionalMonth;
    }

    /**
     * A linear search where the first response with an equal transient reference wins; with no
     * match, an empty array is returned. A null argument throws on equals.
     */
    private String[] getBilingCycleDate(String cardNumber) {
        String[] billingDateResponse = new String[0];

        for(int i=0;i<crimsonCardDetailServiceResponseList.size();i++){
            if(cardNumber.equals(crimsonCardDetailServiceResponseList.get(i).getTransientReference())){
                billingDateResponse = crimsonCardDetailServiceResponseList.get(i).getBillingDates();
                break;
            }
        }
        return billingDateResponse;
    }
    /**
     * Calendar.add clamps the day, so day 31 of a month becomes the last day of the previous,
     * shorter month.
     */
    private String reduceOneMonthFromDate(String dateString, String dateFormat){
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(dateString));
        } catch (ParseException e) {
            // On a parse failure the calendar keeps the current time, so the result is one month
            // before now rather than before the input.
            e.printStackTrace();
        }
        calendar.add(Calendar.MONTH, -1);
        return formatter.format(calendar.getTime());
    }

}
