/*
 * Binds two parallel lists to a RecyclerView, showing position 0 as a header and every other
 * position as an offer card. The header shows either a no-offers container or a title, depending
 * on whether the offer list has fewer than two entries. Each offer card gets its text from the
 * details list, its activation controls and save icon from the two Y/N flags in the list entry, a
 * validity date, an image loaded with Glide, and click handlers. Both lists are read at the same
 * adapter position, so their first entries sit under the header slot and are never shown as
 * offers.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferDetailsResponse;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferListResponse;
import com.dratabex.triangle.triangleInterface.OfferItemOnItemClickListener;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import java.util.List;

public class OfferViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 1;
    /**
     * Drives the item count, and each entry supplies the activation flags and the dates for the
     * row at the same position.
     */
    private List<OfferListResponse> listResponsesList;
    OfferItemOnItemClickListener offerItemOnItemClickListener;
    /**
     * Read at the same index as listResponsesList for the title and the image URL, so the two
     * lists must stay aligned entry for entry.
     */
    private List<OfferDetailsResponse> offerDetailsResponses;
    private LayoutInflater mLayoutInflater;
    private Context context;

    /**
     * OfferViewAdapter constructor initializing private members of the class
     */
    public OfferViewAdapter(Context context, List<OfferListResponse> listResponsesList, List<OfferDetailsResponse> offerDetailsResponses, OfferItemOnItemClickListener offerItemOnItemClickListener) {
        // The inflater is fetched once here and reused for every holder created in
        // onCreateViewHolder.
        mLayoutInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.listResponsesList = listResponsesList;         // Getting the listResponsesList value into the member of this class
        this.offerDetailsResponses = offerDetailsResponses;
        this.offerItemOnItemClickListener = offerItemOnItemClickListener;
    }

    @Override
    public int getItemCount() {             // Returns the item count including the size of header
        // The header slot is counted as one of the list's own entries: with 4 entries, position 0
        // is the header and positions 1 to 3 are offers.
        return listResponsesList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {   // Depending on the view type, header or item, we return the corresponding viewHolder
        // viewType comes from getItemViewType, so only position 0 gets a HeaderViewHolder; the
        // casts in onBindViewHolder depend on that pairing.
        View view = null;
        if (viewType == TYPE_HEADER) {
            view = mLayoutInflater.inflate(2131492963, parent, false);
            return new HeaderViewHolder(view);
        } else {
            view = mLayoutInflater.inflate(2131492962, parent, false);
            return new OfferViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Several branches below change visibility or layout params and never restore them, and
        // the title is set only when present, so a recycled holder would carry one row's state
        // into another.
        holder.setIsRecyclable(false);
        if (position == 0) {
            // A list of size 1 holds only the header slot, so no offer rows exist: the no-offers
            // container is shown and the title is made INVISIBLE, which keeps its space in the
            // layout.
            if (listResponsesList.size() < 2) {
                ((HeaderViewHolder) holder).mLLNoOfferOfferCointainer.setVisibility(View.VISIBLE);
                ((HeaderViewHolder) holder).mTVOfferTitle.setVisibility(View.INVISIBLE);
            } else {
                ((HeaderViewHolder) holder).mLLNoOfferOfferCointainer.setVisibility(View.GONE);
                ((HeaderViewHolder) holder).mTVOfferTitle.setVisibility(View.VISIBLE);
            }
        } else {
            // When the description is null, the title keeps whatever text the layout or an earlier
            // bind left in it.
            if (offerDetailsResponses.get(position).getGeneralDescription() != null) {
                ((OfferViewHolder) holder).mTVOfferBonusTitle.setText(offerDetailsResponses.get(position).getGeneralDescription());
            }
            // If either flag is null, the activate controls and the layout params stay as
            // inflated.
            if (listResponsesList.get(position).getOfferActivated() != null && listResponsesList.get(position).getOfferActivationRequired() != null) {
                // Of the four Y/N combinations, only activated=N with required=Y shows the
                // activate button and mOfferBonus. The other three hide them and widen the view
                // button. Flag values other than Y or N match no branch and change nothing.
                if (listResponsesList.get(position).getOfferActivated().equals("Y") && listResponsesList.get(position).getOfferActivationRequired().equals("N")) {
                    ((OfferViewHolder) holder).mTVOfferBonusActivate.setVisibility(View.GONE);
                    ((OfferViewHolder) holder).mOfferBonus.setVisibility(View.GONE);

                    // With the activate controls GONE, the view button and its container are set
                    // to MATCH_PARENT width so they fill their parent.
                    ViewGroup.LayoutParams paramViewOffer = ((OfferViewHolder) holder).mTVOfferBonusViewOffer.getLayoutParams();
                    paramViewOffer.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramViewOffer.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((OfferViewHolder) holder).mTVOfferBonusViewOffer.setLayoutParams(paramViewOffer);

                    ViewGroup.LayoutParams paramViewOfferContainer = ((OfferViewHolder) holder).mLLOfferButtonViewContainer.getLayoutParams();
                    paramViewOfferContainer.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramViewOfferContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((OfferViewHolder) holder).mLLOfferButtonViewContainer.setLayoutParams(paramViewOfferContainer);

                }else if (listResponsesList.get(position).getOfferActivated().equals("N") && listResponsesList.get(position).getOfferActivationRequired().equals("Y")) {
                    ((OfferViewHolder) holder).mTVOfferBonusActivate.setVisibility(View.VISIBLE);
                    ((OfferViewHolder) holder).mOfferBonus.setVisibility(View.VISIBLE);

                } else if (listResponsesList.get(position).getOfferActivated().equals("Y") && listResponsesList.get(position).getOfferActivationRequired().equals("Y")) {
                    ((OfferViewHolder) holder).mTVOfferBonusActivate.setVisibility(View.GONE);
                    ((OfferViewHolder) holder).mOfferBonus.setVisibility(View.GONE);

                    ViewGroup.LayoutParams paramViewOffer = ((OfferViewHolder) holder).mTVOfferBonusViewOffer.getLayoutParams();
                    paramViewOffer.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramViewOffer.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((OfferViewHolder) holder).mTVOfferBonusViewOffer.setLayoutParams(paramViewOffer);

                    ViewGroup.LayoutParams paramViewOfferContainer = ((OfferViewHolder) holder).mLLOfferButtonViewContainer.getLayoutParams();
                    paramViewOfferContainer.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramViewOfferContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((OfferViewHolder) holder).mLLOfferButtonViewContainer.setLayoutParams(paramViewOfferContainer);

                } else if (listResponsesList.get(position).getOfferActivated().equals("N") && listResponsesList.get(position).getOfferActivationRequired().equals("N")) {
                    ((OfferViewHolder) holder).mTVOfferBonusActivate.setVisibility(View.GONE);
                    ((OfferViewHolder) holder).mOfferBonus.setVisibility(View.GONE);

                    ViewGroup.LayoutParams paramViewOffer = ((OfferViewHolder) holder).mTVOfferBonusViewOffer.getLayoutParams();
                    paramViewOffer.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramViewOffer.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((OfferViewHolder) holder).mTVOfferBonusViewOffer.setLayoutParams(paramViewOffer);

                    ViewGroup.LayoutParams paramViewOfferContainer = ((OfferViewHolder) holder).mLLOfferButtonViewContainer.getLayoutParams();
                    paramViewOfferContainer.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramViewOfferContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((OfferViewHolder) holder).mLLOfferButtonViewContainer.setLayoutParams(paramViewOfferContainer);
                }
            }

            // The save icon is hidden only for the pending case (activated=N, required=Y). It is
            // visible for every other pair of non-null flags.
            if (listResponsesList.get(position).getOfferActivated() != null && listResponsesList.get(position).getOfferActivationRequired() != null) {
                if (listResponsesList.get(position).getOfferActivated().equals("N") && listResponsesList.get(position).getOfferActivationRequired().equals("Y")) {
                    ((OfferViewHolder) holder).mIVOfferSave.setVisibility(View.GONE);
                } else {
                    ((OfferViewHolder) holder).mIVOfferSave.setVisibility(View.VISIBLE);
                }
            }

            // Start date only: the first resource string plus the start date. End date only, or
            // both dates: the second string plus the end date. Neither date: both text views keep
            // their current text.
            boolean isStartDateSet = listResponsesList.get(position).getOfferStartDate() == null ? false : true;
            boolean isEndDateSet = listResponsesList.get(position).getOfferEndDate() == null ? false : true;

            if (isStartDateSet && !isEndDateSet) {
                ((OfferViewHolder) holder).mTVOfferBonusValidFrom.setText(context.getResources().getString(2131755770));
                ((OfferViewHolder) holder).mTVOfferBonusValidDate.setText(CommonMethods.convertDateToMonthDateYearFormat(listResponsesList.get(position).getOfferStartDate()));
            } else if (!isStartDateSet && isEndDateSet) {
                ((OfferViewHolder) holder).mTVOfferBonusValidFrom.setText(context.getResources().getString(2131755769));
                ((OfferViewHolder) holder).mTVOfferBonusValidDate.setText(CommonMethods.convertDateToMonthDateYearFormat(listResponsesList.get(position).getOfferEndDate()));
            } else if (isStartDateSet && isEndDateSet) {
                ((OfferViewHolder) holder).mTVOfferBonusValidFrom.setText(context.getResources().getString(2131755769));
                ((OfferViewHolder) holder).mTVOfferBonusValidDate.setText(CommonMethods.convertDateToMonthDateYearFormat(listResponsesList.get(position).getOfferEndDate()));
            }

            // imageUrl stays null unless the details entry at this position exists and has a URL;
            // Glide then shows the drawable given to placeholder and error.
            String imageUrl = null;
            if (offerDetailsResponses != null || offerDetailsResponses.size() != 0) {
                // This bounds check lets a details list shorter than the offer list fall back to
                // the placeholder instead of indexing past its end.
                if (position < offerDetailsResponses.size()) {
                    if (offerDetailsResponses.get(position) != null && offerDetailsResponses.get(position).getImageUrl() != null) {
                        imageUrl = offerDetailsResponses.get(position).getImageUrl();
                    }
                }
            }

            // Both the disk cache and the memory cache are turned off, so the image is fetched
            // again on every bind; it fades in with a cross-fade.
            Glide.with(context).load(imageUrl)
                    .placeholder(2131231086)
                    .error(2131231086)
                    .fitCenter().transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(((OfferViewHolder) holder).mIVOfferImage);

            ((OfferViewHolder) holder).mTVOfferBonusViewOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound and includes the header slot,
                    // so the first offer reports 1. true marks the view action and false the
                    // activate action.
                    offerItemOnItemClickListener.onItemClick(position, true);
                }
            });

            ((OfferViewHolder) holder).mTVOfferBonusActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activate button reports false, the same as the activate container below.
                    offerItemOnItemClickListener.onItemClick(position, false);
                }
            });

            ((OfferViewHolder) holder).mLLOfferButtonViewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view container reports true, the same as the view button, so both areas
                    // trigger the view action.
                    offerItemOnItemClickListener.onItemClick(position, true);
                }
            });

            ((OfferViewHolder) holder).mLLOfferButtonActivateContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activate container reports false, the same as the activate button.
                    offerItemOnItemClickListener.onItemClick(position, false);
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is treated as the header, whatever the list holds.
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Holds the two header views that are switched by visibility in onBindViewHolder.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLLNoOfferOfferCointainer;
        TriangleAdvanceTextView mTVOfferTitle;

        public HeaderViewHolder(View view) {
            super(view);
            mLLNoOfferOfferCointainer = (LinearLayout) view.findViewById(R.id.NO_OFFERS_CONTAINER);
            mTVOfferTitle = (TriangleAdvanceTextView) view.findViewById(R.id.OFFER_TITLE);
        }
    }

    /**
     * Looks up each card view once when the holder is created, so binding only sets values on
     * views already found.
     */
    class OfferViewHolder extends RecyclerView.ViewHolder {

        TriangleAdvanceTextView mTVOfferBonusTitle;
        TriangleAdvanceTextView mTVOfferBonusValidFrom;
        TriangleAdvanceTextView mTVOfferBonusValidDate;
        TriangleAdvanceTextView mTVOfferBonusViewOffer;
        TriangleAdvanceTextView mTVOfferBonusActivate;
        View mOfferBonus;
        ImageView mIVOfferSave;
        ImageView mIVOfferImage;
        private LinearLayout mLLOfferButtonCointainer;
        LinearLayout mLLOfferButtonViewContainer;
        LinearLayout mLLOfferButtonActivateContainer;
        private ImageView mIVHomeLogo;

        OfferViewHolder(View view) {
            super(view);
            mTVOfferBonusTitle = (TriangleAdvanceTextView) view.findViewById(R.id.OFFER_BONUS_TITLE);
            mTVOfferBonusValidFrom = (TriangleAdvanceTextView) view.findViewById(R.id.OFFER_BONUS_VALID_FROM);
            mTVOfferBonusValidDate = (TriangleAdvanceTextView) view.findViewById(R.id.OFFER_BONUS_VALID_DATE);
            mTVOfferBonusViewOffer = (TriangleAdvanceTextView) view.findViewById(R.id.OFFER_BONUS_VIEW);
            mTVOfferBonusActivate = (TriangleAdvanceTextView) view.findViewById(R.id.OFFER_BONUS_ACTIVATE);
            mOfferBonus = view.findViewById(R.id.OFFER_BONUS);
            mIVHomeLogo = (ImageView) view.findViewById(R.id.OFFER_HOME_BUTTON_LOGO_DEFAULT);
            mIVOfferImage = (ImageView) view.findViewById(R.id.OFFER_HOME_BUTTON_LOGO);
            mIVOfferSave = (ImageView) view.findViewById(R.id.OFFER_HOME_BUTTON_SAVE);
            mLLOfferButtonCointainer = (LinearLayout) view.findViewById(R.id.OFFER_BUTTON_CONTAINER);
            mLLOfferButtonViewContainer = (LinearLayout) view.findViewById(R.id.OFFER_BUTTON_VIEW);
            mLLOfferButtonActivateContainer = (LinearLayout) view.findViewById(R.id.OFFER_BUTTON_ACTIVATE);
        }
    }
}
