/*
 * Drives a card gallery whose slides pair a TriangleCardGallery image and name with a masked card
 * number. When preferences say a secondary login is required, every slide shows the loyalty number
 * parsed from the stored login JSON. Otherwise only slide 0 shows it, and later slides use the
 * CrimsonCardsInfo entry at the same index. Arrow taps report the tapped slide's index to the
 * TransactionHistorySwipeCallBack. Unlike a hide-on-edge design, edge arrows stay visible and are
 * only dimmed and made unclickable.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCardViewIndividualTransactionHistory;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TriangleIndividualTransactionHistoryCardAdapter extends BaseAdapter implements View.OnClickListener {

    private TriangleCardViewIndividualTransactionHistory mContext;
    private LayoutInflater mInflater = null;
    /**
     * Decides the slide count; card-info entries are looked up by the same index.
     */
    private ArrayList<TriangleCardGallery> mList = new ArrayList<>();
    private TransactionHistorySwipeCallBack mCallBack;
    private int clickPosition;
    private ImageView mIvCardRight, mIvCardLeft;

    /**
     * Only positions 1 and up are read, and only when no secondary login is required, so it must
     * cover those positions.
     */
    private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();


    public TriangleIndividualTransactionHistoryCardAdapter(TriangleCardViewIndividualTransactionHistory context,
                                                         ArrayList<TriangleCardGallery> list,
                                                         List<CrimsonCardsInfo> crimsonCardsInfo,
                                                         TransactionHistorySwipeCallBack callBack) {
        mContext = context;
        mList = list;
        // The fragment has to be attached, since getActivity supplies the inflater's context.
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
        // Recycled slides are reused; every view below is rebound for the current position.
        if (view == null)
            view = mInflater.inflate(R.layout.triangle_cards_custom_slider_design, parent, false);
        int lastIndex = mList.size() - 1;
        // Index from the latest getView call; onClick reads the tapped arrow's own tag instead.
        clickPosition = i;
        ImageView ivCard = (ImageView) view.findViewById(R.id.ivCardIconFactsSliderCircle);
        TriangleAdvanceTextView tvCardName = (TriangleAdvanceTextView) view.findViewById(R.id.triangleMyAccountTabLogin);
        TriangleAdvanceTextView tvCardNumber = (TriangleAdvanceTextView) view.findViewById(R.id.tvLoyaltyCardNumber);
        mIvCardRight = (ImageView) view.findViewById(R.id.ivCardCircleRight);
        mIvCardLeft = (ImageView) view.findViewById(R.id.ivCardCircleLeft);

        // One listener serves both arrows, and onClick separates them by view id.
        mIvCardRight.setOnClickListener(this);
        mIvCardLeft.setOnClickListener(this);
        mIvCardRight.setTag(i);
        mIvCardLeft.setTag(i);

        ivCard.setImageResource(mList.get(i).getCardImage());
        tvCardName.setText(mList.get(i).getCardNameResId());
        // When a secondary login is required, all slides show the same loyalty suffix, and the
        // card-info list is not read.
        if (TriangleAppPreferences.getInstance().isSecondaryLoginRequired()) {
            tvCardNumber.setText("XXXX XXXX XXXX " + getMaskedLoyaltyCardNumber());
        } else {
            // Slide 0 always shows the loyalty card number, whichever branch is taken.
            if (i == 0) {
                tvCardNumber.setText("XXXX XXXX XXXX " + getMaskedLoyaltyCardNumber());
            } else {
                // Uses the last four characters of the stored masked number, which must have at
                // least four characters for substring to succeed.
                tvCardNumber.setText("XXXX XXXX XXXX " + (mCrimsonCardsInfo.get(i).getMaskedCardNbr().substring(mCrimsonCardsInfo.get(i).getMaskedCardNbr().length() - 4)));
            }
        }

        // Must come after the arrow fields are set above, because it styles the arrows through
        // those fields.
        cardArrowVisiblityDecider(i, lastIndex);

        return view;
    }

    /**
     * Arrows are never hidden here; at the edges they only get the disabled drawable and stop
     * responding. With one card, both arrows of slide 0 are disabled.
     */
    private void cardArrowVisiblityDecider(int i, int lastIndex) {
        if (i == 0) {
            mIvCardLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_left_arrow_disable));
            mIvCardLeft.setClickable(false);
        } else {
            mIvCardLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_left_arrow));
            mIvCardLeft.setClickable(true);
        }
        if (i == lastIndex) {
            mIvCardRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_right_arrow_disable));
            mIvCardRight.setClickable(false);
        } else {
            mIvCardRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_right_arrow));
            mIvCardRight.setClickable(true);
        }
    }

    /**
     * Returns everything from index 12 of the stored loyalty card number; for a 16-character
     * number, that is its last four characters.
     */
    private String getMaskedLoyaltyCardNumber() {
        // Returned unchanged when parsing the stored JSON or reading "loyalty" or "cardNumber"
        // throws JSONException.
        String astricString = "0000";
        try {
            String loginDetails = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
            JSONObject loginJsonObject = new JSONObject(loginDetails);
            JSONObject profileJsonObject = loginJsonObject.getJSONObject("loyalty");

            String loyaltyCardNumber = profileJsonObject.getString("cardNumber");

            // The number needs at least 12 characters; otherwise substring throws an exception
            // that the JSONException handler below does not catch.
            astricString = loyaltyCardNumber.substring(12);

        } catch (JSONException e) {
            // Only JSONException is handled, by logging it, and then the default string is
            // returned.
            e.printStackTrace();
        }
        return astricString;
    }

    @Override
    public void onClick(View view) {
        // Taps from views other than the two arrows produce no callback.
        switch (view.getId()) {
            case R.id.ivCardCircleRight:
                // The Integer tag holds the index of the slide that owns this arrow.
                mCallBack.SwipeRight((Integer) view.getTag());
                break;
            case R.id.ivCardCircleLeft:
                mCallBack.SwipeLeft((Integer) view.getTag());
                break;
        }
    }

    /**
     * The host implements this to move the gallery; the index passed is that of the slide whose
     * arrow was tapped.
     */
    public interface TransactionHistorySwipeCallBack {
        void SwipeRight(int i);

        void SwipeLeft(int i);
    }
}
