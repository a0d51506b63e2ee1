/*
 * Shows one card image per gallery entry in an AdapterView, reusing convertView where one is
 * passed in. Entries whose card type reads "OTHER" get an image chosen by applyTempDefaultCard
 * from a stored preference code, and all other entries use their own image resource.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCardsFragment;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;

import java.util.ArrayList;

/**
 * Adapter for card gallery
 */
public class TriangleAddCardGalleryAdapter extends BaseAdapter {
    private TriangleCardsFragment mContext;
    private LayoutInflater mInflater = null;
    private ArrayList<TriangleCardGallery> mList = new ArrayList<>();

    /**
     * The list is kept as passed in. The inflater comes from the fragment's activity, which exists
     * only while the fragment is attached, so the adapter must be built after that point.
     */
    public TriangleAddCardGalleryAdapter(TriangleCardsFragment context, ArrayList<TriangleCardGallery> cardGallery) {
        mContext = context;
        mList = cardGallery ;
        mInflater = (LayoutInflater) mContext.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The id is the position itself, so ids are stable only as long as the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no convertView is given; the image view is then looked
        // up again on every call.
        if (convertView == null) {
            convertView = mInflater.inflate(2131492894, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.USER_CARD_GALLERY_LOGO);
        // The card type's toString is compared with "OTHER" ignoring case, so "other" and "Other"
        // also take the preference-based image.
        if(mList.get(position).getCardType().toString().equalsIgnoreCase("OTHER")){
            imageView.setImageResource(applyTempDefaultCard(TriangleAppPreferences.getInstance().get_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER()));
        }else {
            imageView.setImageResource(mList.get(position).getCardImage());
        }
        return convertView;
    }

    /**
     * Maps a stored code to a drawable id. Any code not listed falls to the default. A null
     * argument throws NullPointerException, because Java's switch on a String cannot take null.
     */
    public int applyTempDefaultCard(String user_credit_mode) {
        // Starts with the same value the default branch assigns, so an unmatched code gets this
        // image either way.
        int u_cc_card = 2131231055;
        switch (user_credit_mode) {
            case "OMC":
                u_cc_card = 2131231046;
                break;
            case "OMG":
                u_cc_card = 2131231047;
                break;
            case "OMY":
                u_cc_card = 2131231053;
                break;
            case "OMJ":
                u_cc_card = 2131231048;
                break;
            case "OML":
                u_cc_card = 2131231049;
                break;
            case "OMX":
                u_cc_card = 2131231052;
                break;
            case "OMP":
                u_cc_card = 2131230909;
                break;
            case "OMZ":
                u_cc_card = 2131230911;
                break;
            case "OMR":
                u_cc_card = 2131230910;
                break;

            default:
                u_cc_card = 2131231055;
                break;
        }
        return u_cc_card;
    }
}
