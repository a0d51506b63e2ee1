/*
 * Feeds a bank transaction-history card gallery. Each slide pairs a TriangleCardGallery entry
 * (image and name) with the CrimsonCardsInfo entry at the same position (masked number). Arrow
 * taps go through onClick to the TransactionHistorySwipeCallBack with the tapped slide's index.
 * getView rebinds the shared arrow fields for each slide before cardArrowVisiblityDecider reads
 * them, and that decider hides the left arrow on the first slide and the right arrow on the last.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.bankActivityFragment.TriangleBankOnlyCardViewTransactionHistory;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TriangleBankOnlyTransactionHistoryCardAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Host fragment, used for the inflater's activity and for drawable resources.
     */
    private TriangleBankOnlyCardViewTransactionHistory mContext;
    private LayoutInflater mInflater = null;
    private ArrayList<TriangleCardGallery> mList = new ArrayList<>();
    private TransactionHistorySwipeCallBack mCallBack;
    private int clickPosition;
    /**
     * These are reassigned on every getView call, so they always refer to the slide bound last.
     */
    private ImageView mIvCardRight, mIvCardLeft;

    /**
     * Indexed in step with mList; a shorter list makes getView fail for the positions it lacks.
     */
    private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();


    public TriangleBankOnlyTransactionHistoryCardAdapter(TriangleBankOnlyCardViewTransactionHistory context,
                                                         ArrayList<TriangleCardGallery> list,
                                                         List<CrimsonCardsInfo> crimsonCardsInfo,
                                                         TransactionHistorySwipeCallBack callBack) {
        mContext = context;
        mList = list;
        // getActivity must not be null here, so build the adapter only while the fragment is
        // attached.
        mInflater = (LayoutInflater) mContext.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCallBack = callBack;
        mCrimsonCardsInfo = crimsonCardsInfo;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null)
            view = mInflater.inflate(R.layout.triangle_bank_card_transaction_history_gallery, parent, false);

        // For two cards, lastIndex is 1: slide 0 hides its left arrow and slide 1 hides its right
        // arrow.
        int lastIndex = mList.size() - 1;

        ImageView ivCard = (ImageView) view.findViewById(R.id.ivCardIconFactsSliderCircle);
        TriangleAdvanceTextView tvCardName = (TriangleAdvanceTextView) view.findViewById(R.id.triangleMyAccountTabLogin);
        TriangleAdvanceTextView tvCardNumber = (TriangleAdvanceTextView) view.findViewById(R.id.tvLoyaltyCardNumber);
        mIvCardRight = (ImageView) view.findViewById(R.id.ivCardCircleRight);
        mIvCardLeft = (ImageView) view.findViewById(R.id.ivCardCircleLeft);

        // Listeners are set again on each bind, because a recycled slide may arrive with its old
        // arrows.
        mIvCardRight.setOnClickListener(this);
        mIvCardLeft.setOnClickListener(this);

        ivCard.setImageResource(mList.get(i).getCardImage());
        tvCardName.setText(mList.get(i).getCardNameResId());
        // Shows the fixed masked prefix plus the last four characters of the stored number. The
        // stored value needs at least four characters, or substring throws.
        tvCardNumber.setText("XXXX XXXX XXXX " + (mCrimsonCardsInfo.get(i).getMaskedCardNbr().substring(mCrimsonCardsInfo.get(i).getMaskedCardNbr().length() - 4)));
        // This field is shared across rows and holds whatever index was bound last; each arrow
        // carries its own slide index in its tag.
        clickPosition = i;
        // The tags are what onClick reads, so a recycled slide's arrows report the slide now
        // shown, not the one shown before.
        mIvCardRight.setTag(i);
        mIvCardLeft.setTag(i);
        // Runs last, after the arrow fields point at this slide's views.
        cardArrowVisiblityDecider(i, lastIndex);

        return view;
    }

    /**
     * Each arrow is either fully enabled (normal drawable, clickable, visible) or fully disabled
     * (disabled drawable, unclickable, gone). A single-card list hits both disabled branches.
     */
    private void cardArrowVisiblityDecider(int i, int lastIndex) {
        if (i == 0) {
            mIvCardLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_left_arrow_disable));
            mIvCardLeft.setClickable(false);
            // GONE also removes the arrow from layout, so the remaining arrow may shift position.
            mIvCardLeft.setVisibility(View.GONE);
        } else {
            mIvCardLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_left_arrow));
            mIvCardLeft.setClickable(true);
            mIvCardLeft.setVisibility(View.VISIBLE);
        }
        if (i == lastIndex) {
            mIvCardRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_right_arrow_disable));
            mIvCardRight.setClickable(false);
            mIvCardRight.setVisibility(View.GONE);
        } else {
            mIvCardRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_right_arrow));
            mIvCardRight.setClickable(true);
            mIvCardRight.setVisibility(View.VISIBLE);
        }
    }

    private String getMaskedLoyaltyCardNumber() {
        String astricString = "0000";
        try {
            String loginDetails = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
            JSONObject loginJsonObject = new JSONObject(loginDetails);
            JSONObject profileJsonObject = loginJsonObject.getJSONObject("loyalty");

            String loyaltyCardNumber = profileJsonObject.getString("cardNumber");

            astricString = loyaltyCardNumber.substring(12);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return astricString;
    }

    @Override
    public void onClick(View view) {
        // Only the two arrow ids are handled; other views are ignored.
        switch (view.getId()) {
            case R.id.ivCardCircleRight:
                // The cast needs the Integer tag set in getView; the value is the owning slide's
                // index.
                mCallBack.SwipeRight((Integer) view.getTag());
                break;
            case R.id.ivCardCircleLeft:
                mCallBack.SwipeLeft((Integer) view.getTag());
                break;
        }
    }

    /**
     * The host implements this to move the gallery; each call carries the index of the slide whose
     * arrow was tapped.
     */
    public interface TransactionHistorySwipeCallBack {
        void SwipeRight(int i);

        void SwipeLeft(int i);
    }
}
