/*
 * BaseAdapter for a card gallery shown from BankLoginFragment, backed by a list of
 * TriangleCardGallery entries. Each row is one image. An entry whose card type text is "OTHER"
 * (case ignored) gets a placeholder picked from the issuer code stored for the last bank login
 * user; any other entry shows its own card image. applyTempDefaultCard does the lookup from issuer
 * code to image resource.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.BankLoginFragment;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;

import java.util.ArrayList;

public class TriangleOnlyBankLoginAddCardGalleryAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;
    private ArrayList<TriangleCardGallery> mList = new ArrayList<>();
    /**
     * Holds the fragment; the constructor calls its getActivity for the inflater service, so the
     * adapter has to be built while the fragment is attached to an activity.
     */
    private BankLoginFragment mContext;

    public TriangleOnlyBankLoginAddCardGalleryAdapter(BankLoginFragment context,
                                                      ArrayList<TriangleCardGallery> cardArrayList) {
        mContext = context;
        mList = cardArrayList;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses the row the list hands back and inflates only when there is none; the image is
        // set on every call, so a reused row never shows the previous entry's card.
        if (view == null) {
            view = mInflater.inflate(R.layout.triangle_card_row, parent, false);
        }
        ImageView cardImage = (ImageView) view.findViewById(R.id.image);
        if (mList.get(position).getCardType().toString().equalsIgnoreCase("OTHER")) {
            // On this path the stored issuer code picks the image, and the entry's own
            // getCardImage is not used.
            int bankCardImage = applyTempDefaultCard(TriangleAppPreferences.getInstance().get_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER());
            cardImage.setImageResource(bankCardImage);
        } else {
            cardImage.setImageResource(mList.get(position).getCardImage());
        }
        return view;
    }

    // Maps a card issuer code to its placeholder image; unknown codes get the generic one.
    public int applyTempDefaultCard(String cardIssuerIdentifier) {
        // This default is kept for any code not listed below, and the explicit OTHER case returns
        // the same value. A null code throws NullPointerException in a String switch, so callers
        // must pass a non-null code.
        int imageResourceFile = R.drawable.placeholder_cre;

        switch (cardIssuerIdentifier) {
            case "OMZ":
                imageResourceFile = 2131230911;
                break;
            case "OMY":
                imageResourceFile = 2131231053;
                break;
            case "OMX":
                imageResourceFile = 2131231052;
                break;
            case "OMC":
                imageResourceFile = 2131231046;
                break;
            case "OMJ":
                imageResourceFile = 2131231048;
                break;
            case "OMP":
                imageResourceFile = 2131230909;
                break;
            case "OMR":
                imageResourceFile = 2131230910;
                break;
            case "OMG":
                imageResourceFile = 2131231047;
                break;
            case "OML":
                imageResourceFile = 2131231049;
                break;
            case "OTHER":
                imageResourceFile = R.drawable.placeholder_cre;
                break;
        }
        return imageResourceFile;
    }
}
