/*
 * Shows one card per item in an Android adapter view, and each row holds the card image, the name,
 * a masked number and left and right arrows. The arrows carry their row position as a tag. This
 * adapter listens to them and turns a tap into SwipeLeft or SwipeRight with that position, leaving
 * the actual move to the callback. The masked number comes from the stored loyalty login details
 * for the first card, or for every card when secondary login is required. Otherwise it comes from
 * the CrimsonCardsInfo entry at the same index, so that list must line up with mList.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCardViewTransactionHistory;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TriangleTransactionHistoryCardAdapter is responsible for displaying the transaction history card,
 * along with the left and right navigation buttons.
 */
public class TriangleTransactionHistoryCardAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<TriangleCardGallery> mList;
    private LayoutInflater mInflater = null;
    private TriangleCardViewTransactionHistory mContext;
    private TransactionHistorySwipeCallBack mCallBack;
    /**
     * Holds the last position drawn or tapped; onClick reads the tapped arrow's own tag instead of
     * relying on this.
     */
    private int clickPosition;
    /**
     * Arrows of the row most recently bound; cardArrowVisiblityDecider works on these fields, so
     * getView must assign them before calling it.
     */
    private ImageView mIvCardRight, mIvCardLeft;
    private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();

    public TriangleTransactionHistoryCardAdapter(TriangleCardViewTransactionHistory context, ArrayList<TriangleCardGallery> list, List<CrimsonCardsInfo> mCrimsonCardsInfo, TransactionHistorySwipeCallBack callBack) {
        mContext = context;
        mList = list;
        mInflater = (LayoutInflater) mContext.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCallBack = callBack;
        this.mCrimsonCardsInfo = mCrimsonCardsInfo;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View mView, ViewGroup container) {
        // Recycled rows are reused, and every view in the row is set again below, so no old card
        // shows through.
        if (mView == null) {
            mView = mInflater.inflate(R.layout.row_transaction_history_card, container, false);
        }
        int lastPosition = mList.size() - 1;
        ImageView mIvCard = (ImageView) mView.findViewById(R.id.iv_card);
        TriangleAdvanceTextView mCardName = (TriangleAdvanceTextView) mView.findViewById(R.id.tv_card_name);
        TriangleAdvanceTextView mMaskCardNumber = (TriangleAdvanceTextView) mView.findViewById(R.id.tv_card_number);
        mIvCardRight = (ImageView) mView.findViewById(R.id.iv_card_right);
        mIvCardLeft = (ImageView) mView.findViewById(R.id.iv_card_left);
        mIvCardRight.setOnClickListener(this);
        mIvCardLeft.setOnClickListener(this);
        mIvCard.setImageResource(mList.get(position).getCardImage());
        mCardName.setText(mList.get(position).getCardNameResId());
        if (TriangleAppPreferences.getInstance().isSecondaryLoginRequired()) {
            mMaskCardNumber.setText("XXXX XXXX XXXX " + getMaskedLoyaltyCardNumber());
        } else {
            if (position == 0) {
                mMaskCardNumber.setText("XXXX XXXX XXXX " + getMaskedLoyaltyCardNumber());
            } else {
                // Shows the last four characters of the stored masked number; for example, a
                // 16-character value gives substring(12), its last four.
                mMaskCardNumber.setText("XXXX XXXX XXXX " + mCrimsonCardsInfo.get(position).getMaskedCardNbr().substring(mCrimsonCardsInfo.get(position).getMaskedCardNbr().length() - 4));
            }
        }

        clickPosition = position;
        // onClick reads this tag to tell the callback which card's arrow was tapped.
        mIvCardRight.setTag(position);
        mIvCardLeft.setTag(position);
        cardArrowVisiblityDecider(position, lastPosition);
        return mView;
    }

    private void cardArrowVisiblityDecider(int position, int lastPosition) {
        // The left arrow turns grey and unclickable on the first card, and the right arrow on the
        // last; with one card, lastPosition is 0 and both are disabled.
        if (position == 0) {
            mIvCardLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_back_grey_24dp));
            mIvCardLeft.setClickable(false);
        } else {
            mIvCardLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
            mIvCardLeft.setClickable(true);
        }

        if (position == lastPosition) {
            mIvCardRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_forward_grey_24dp));
            mIvCardRight.setClickable(false);
        } else {
            mIvCardRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_forward_white_24dp));
            mIvCardRight.setClickable(true);
        }
    }

    private String getMaskedLoyaltyCardNumber() {
        String maskedLoyaltyCardNumber = "";
        JSONObject jsonResponse = null;

        String loyaltyDetails = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();

        try {
            jsonResponse = new JSONObject(loyaltyDetails);
            // Keeps everything after the first 12 characters, so a 16-digit card number yields its
            // last four; a parse failure or a missing key falls back to 0000.
            maskedLoyaltyCardNumber = jsonResponse.getJSONObject("loyalty").getString("cardNumber").substring(12);
        } catch (JSONException e1) {
            e1.printStackTrace();
            maskedLoyaltyCardNumber = "0000";
        }
        return maskedLoyaltyCardNumber;
    }

    @Override
    public void onClick(View v) {
        // The tag is the boxed Integer set in getView, and the view id picks the direction.
        clickPosition = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.iv_card_right:
                mCallBack.SwipeRight(clickPosition);
                break;
            case R.id.iv_card_left:
                mCallBack.SwipeLeft(clickPosition);
                break;
        }
    }

    public interface TransactionHistorySwipeCallBack {
        void SwipeLeft(int pos);

        void SwipeRight(int pos);
    }
}
