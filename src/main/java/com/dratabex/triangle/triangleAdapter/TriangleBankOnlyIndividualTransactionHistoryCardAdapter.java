/*
 * Backs a swipeable card gallery where each slide shows a card image and name from the
 * TriangleCardGallery list, plus a masked number built from the CrimsonCardsInfo entry at the same
 * index. Tapping a slide's left or right arrow passes that slide's index to the
 * TransactionHistorySwipeCallBack. getView first points the shared arrow fields at the current
 * slide's arrows, then calls cardArrowVisiblityDecider, which works on those fields, so the two
 * steps must run in that order. The first slide hides its left arrow and the last slide hides its
 * right one.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.bankActivityFragment.TriangleBankOnlyCardViewIndividualTransactionHistory;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TriangleBankOnlyIndividualTransactionHistoryCardAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Host fragment; it supplies the activity for the inflater and the resources for the arrow
     * drawables.
     */
    private TriangleBankOnlyCardViewIndividualTransactionHistory mContext;
    private LayoutInflater mInflater = null;
    private ArrayList<TriangleCardGallery> mList = new ArrayList<>();
    private TransactionHistorySwipeCallBack mCallBack;
    private int clickPosition;
    /**
     * These point at the arrows of the slide most recently bound in getView, and
     * cardArrowVisiblityDecider acts on whatever they point at.
     */
    private ImageView mIvCardRight, mIvCardLeft;

    /**
     * Read by slide position, so it must hold at least as many entries as mList, or getView throws
     * for the extra slides.
     */
    private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<>();


    public TriangleBankOnlyIndividualTransactionHistoryCardAdapter(TriangleBankOnlyCardViewIndividualTransactionHistory context,
                                                        ArrayList<TriangleCardGallery> list,
                                                        List<CrimsonCardsInfo> crimsonCardsInfo,
                                                        TransactionHistorySwipeCallBack callBack) {
        mContext = context;
        mList = list;
        // The fragment must already be attached, because getActivity provides the context used to
        // get the inflater.
        mInflater = (LayoutInflater) mContext.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCallBack = callBack;
        mCrimsonCardsInfo = crimsonCardsInfo;
    }

    @Override
    public int getCount() {
        // The slide count comes from mList alone; the card-info list is never checked against it.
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
        // A recycled slide is reused as is, and every view below is bound again, so nothing from
        // the slide it showed before carries over.
        if (view == null)
            view = mInflater.inflate(R.layout.triangle_cards_custom_slider_design, parent, false);
        // With a single card, lastIndex is 0, so that slide gets both arrows hidden.
        int lastIndex = mList.size() - 1;
        // One field is shared by every slide, so each arrow also carries its own slide's index as
        // a tag, which onClick reports.
        clickPosition = i;
        ImageView ivCard = (ImageView) view.findViewById(R.id.ivCardIconFactsSliderCircle);
        TriangleAdvanceTextView tvCardName = (TriangleAdvanceTextView) view.findViewById(R.id.triangleMyAccountTabLogin);
        TriangleAdvanceTextView tvCardNumber = (TriangleAdvanceTextView) view.findViewById(R.id.tvLoyaltyCardNumber);
        mIvCardRight = (ImageView) view.findViewById(R.id.ivCardCircleRight);
        mIvCardLeft = (ImageView) view.findViewById(R.id.ivCardCircleLeft);

        // The adapter is the listener for both arrows, and onClick tells them apart by view id.
        mIvCardRight.setOnClickListener(this);
        mIvCardLeft.setOnClickListener(this);
        mIvCardRight.setTag(i);
        mIvCardLeft.setTag(i);

        ivCard.setImageResource(mList.get(i).getCardImage());
        tvCardName.setText(mList.get(i).getCardNameResId());

        // Keeps only the last four characters of the stored masked number after the fixed prefix;
        // a 16-character value gives its characters 13 to 16. A value shorter than four characters
        // makes substring throw.
        tvCardNumber.setText("XXXX XXXX XXXX " + (mCrimsonCardsInfo.get(i).getMaskedCardNbr().substring(mCrimsonCardsInfo.get(i).getMaskedCardNbr().length() - 4)));

        // This call must follow the findViewById calls above, because it updates the arrow fields
        // rather than views passed in.
        cardArrowVisiblityDecider(i, lastIndex);

        return view;
    }

    /**
     * Example with three cards: slide 0 shows only the right arrow, slide 1 shows both, and slide
     * 2 shows only the left. Each hidden arrow also gets the disabled drawable and is made
     * unclickable.
     */
    private void cardArrowVisiblityDecider(int i, int lastIndex) {
        if (i == 0) {
            mIvCardLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.triangle_left_arrow_disable));
            mIvCardLeft.setClickable(false);
            // GONE rather than INVISIBLE, so the hidden arrow takes no room in the slide layout.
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
        // Clicks from any other view id fall through without a callback.
        switch (view.getId()) {
            case R.id.ivCardCircleRight:
                // The tag is the index of the slide that owns the tapped arrow, not the index to
                // move to.
                mCallBack.SwipeRight((Integer) view.getTag());
                break;
            case R.id.ivCardCircleLeft:
                mCallBack.SwipeLeft((Integer) view.getTag());
                break;
        }
    }

    /**
     * Implemented by the host to react to arrow taps; both methods receive the index of the slide
     * whose arrow was tapped.
     */
    public interface TransactionHistorySwipeCallBack {
        void SwipeRight(int i);

        void SwipeLeft(int i);
    }
}
