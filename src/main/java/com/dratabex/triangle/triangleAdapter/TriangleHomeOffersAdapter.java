/*
 * Binds a list of offer maps to coupon slides on the home screen. Each map's "expires" value picks
 * the look: a non-empty value loads the offer image from "URL" and shows a validity line, while an
 * empty one shows a bundled placeholder image and a no-expiry label. Taps on the text bar or the
 * coupon frame call HomeOfferAdapterInterface.callOfferTab with the offer code and a flag that is
 * true only when there is no expiry. Both branches set every view they touch, so recycled slides
 * never keep the previous offer's state.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment.TriangleHomeFragment;
import com.dratabex.triangle.triangleInterface.HomeOfferAdapterInterface;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class TriangleHomeOffersAdapter extends BaseAdapter {

    /**
     * Receives the offer taps; it is called with the offer code and the no-expiry flag.
     */
    HomeOfferAdapterInterface homeOfferAdapterInterface;
    private TriangleHomeFragment mContext;
    private LayoutInflater mInflater = null;
    /**
     * Each map is read by the keys "URL", "title", "expires" and "offerCode"; "expires" must be
     * present and non-null, since its length is checked.
     */
    private ArrayList<HashMap<String, String>> mList;

    public TriangleHomeOffersAdapter(TriangleHomeFragment context, ArrayList<HashMap<String, String>> list,
                                     HomeOfferAdapterInterface homeOfferAdapterInterface) {
        mContext = context;
        mList = list;
        this.homeOfferAdapterInterface = homeOfferAdapterInterface;
        // Needs an attached fragment, since getActivity supplies the inflater's context.
        mInflater = (LayoutInflater) mContext.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The inflated coupon layout must contain each view id looked up below.
        if (view == null)
            view = mInflater.inflate(R.layout.triangle_home_cupon_gallery_layout, parent, false);

        ImageView ivCouponImage = (ImageView) view.findViewById(R.id.ivCouponImage);
        final TriangleAdvanceTextView tvTitle = (TriangleAdvanceTextView) view.findViewById(R.id.tvTitle);
        final TriangleAdvanceTextView tvTimer = (TriangleAdvanceTextView) view.findViewById(R.id.tvTimerBar);
        final TriangleAdvanceTextView tvTextBar = (TriangleAdvanceTextView) view.findViewById(R.id.tvTextBar);
        ImageView ivImagePlaceHolder = (ImageView) view.findViewById(R.id.ivImagePlaceHolder);
        LinearLayout linearLayoutCouponLayout = (LinearLayout) view.findViewById(R.id.leftRightMrgnFrameLayout);

        // The values are final so the click listeners created below can capture this slide's
        // offer.
        final HashMap<String, String> offersHashMap = mList.get(i);
        final String imageURL = offersHashMap.get("URL");
        final String title = offersHashMap.get("title");
        final String expires = offersHashMap.get("expires");
        final String offerCode = offersHashMap.get("offerCode");

        tvTitle.setText(title);
        // An empty expiry string is the marker for offers with no end date; the same test drives
        // the click flag below.
        if (expires.length() > 0) {
            ivCouponImage.setVisibility(View.VISIBLE);
            ivImagePlaceHolder.setVisibility(View.GONE);
            // Glide.with the fragment ties the request to that fragment's lifecycle.
            Glide.with(mContext)
                    .load(imageURL)
                    .error(R.drawable.triangle_gallery_canadian_tire_default)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(ivCouponImage);
            // The expiry text is appended right after the label with no separator added here.
            tvTimer.setText(mContext.getResources().getString(R.string.LBL_VALID_TILL) + expires);
            // Cleared so a recycled slide does not keep the no-expiry label.
            tvTextBar.setText("");
        } else {
            // Swaps which image view is shown; the coupon view is hidden and the placeholder view
            // is filled instead.
            ivCouponImage.setVisibility(View.GONE);
            ivImagePlaceHolder.setVisibility(View.VISIBLE);
            // Loads a bundled drawable, so placeholder and error resolve to that same image.
            Glide.with(mContext)
                    .load(R.drawable.triangle_home_offer_placeholder)
                    .placeholder(R.drawable.triangle_home_offer_placeholder)
                    .error(R.drawable.triangle_home_offer_placeholder)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivImagePlaceHolder);
            // Cleared so a recycled slide does not keep an earlier validity line.
            tvTimer.setText("");
            tvTextBar.setText(mContext.getResources().getString(R.string.LBL_NO_EXPIRY));
        }

        // A new listener is set on each bind, so the tap always reports the offer now shown.
        tvTextBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expires.length() > 0) {
                    // false means the offer has an expiry; the no-expiry branch passes true.
                    homeOfferAdapterInterface.callOfferTab(offerCode, false);
                } else {
                    homeOfferAdapterInterface.callOfferTab(offerCode, true);
                }
            }
        });

        // Tapping anywhere on the coupon frame behaves the same as tapping the text bar.
        linearLayoutCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expires.length() > 0) {
                    homeOfferAdapterInterface.callOfferTab(offerCode, false);
                } else {
                    homeOfferAdapterInterface.callOfferTab(offerCode, true);
                }
            }
        });
        return view;
    }
}
