/*
 * Feeds an ExpandableListView of cards split into groups: the title list gives the group order,
 * and each title keys its card list in the map. Group 0 is drawn in silver as saved cards, and
 * every later group is drawn in misty white. An empty group still reports one child, for which
 * getChild returns null and getChildView shows a message row instead of a card. Tapping a card
 * passes its type, its resolved name text and its positions to the callback. Selection is only
 * read from each TourCardSelectionData, so isAlreadySelected must change in the data and the list
 * be redrawn for a new tick to show.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TourCardSelectionData;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import java.util.LinkedHashMap;
import java.util.List;

public class TriangleTourCardSelectionListAdapter extends BaseExpandableListAdapter {

    Context context;
    private List<String> mTourCardSelectionExpandableListTitle;
    private LinkedHashMap<String, List<TourCardSelectionData>> mTourCardSelectionDataDataList;
    /**
     * Must not be null, because each card click calls it directly.
     */
    CrimsonCardSelectionCallBack crimsonCardSelectionCallBack;

    /**
     * Hold the views of the row built most recently; every getChildView call overwrites them, so
     * they refer only to the last row, and each row's click listener uses its own captured data
     * rather than these fields.
     */
    private ImageView mIVTourCardSelectionTickIcon;
    private LinearLayout mLLTourCardSelectionBackGroundColor, mLLTourCardSelectionBackGroundColorContainer;

    /**
     * Keeps the caller's list and map by reference, so later changes to them show once the list is
     * redrawn; every title must be a key in the map.
     */
    public TriangleTourCardSelectionListAdapter(Context context, List<String> TourCardSelectionExpandableListTitle, LinkedHashMap<String, List<TourCardSelectionData>> TourCardSelectionExpandableListDetail, CrimsonCardSelectionCallBack crimsonCardSelectionCallBack) {

        this.context = context;
        this.mTourCardSelectionExpandableListTitle = TourCardSelectionExpandableListTitle;
        this.mTourCardSelectionDataDataList = TourCardSelectionExpandableListDetail;
        this.crimsonCardSelectionCallBack = crimsonCardSelectionCallBack;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row, so nothing from an earlier row carries into this one.
        View childView = null;

        // Null here means the group's card list is empty; getChildrenCount reports one child for
        // such a group so that this branch can show its message.
        if (getChild(groupPosition, childPosition) != null) {

            final TourCardSelectionData mTourCardSelectionChildDataList = (TourCardSelectionData) getChild(groupPosition, childPosition);

            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            childView = layoutInflater.inflate(R.layout.row_tour_crimson_card_selection, null);

            mIVTourCardSelectionTickIcon = (ImageView) childView.findViewById(R.id.iv_tour_crimson_card_selection_tick_icon);
            mLLTourCardSelectionBackGroundColorContainer = (LinearLayout) childView.findViewById(R.id.ll_tour_crimson_card_selection_card_selection_background_color_container);

            ImageView mIVTourCardSelectionCardImage = (ImageView) childView.findViewById(R.id.iv_tour_crimson_card_selection_card);
            mLLTourCardSelectionBackGroundColor = (LinearLayout) childView.findViewById(R.id.ll_tour_crimson_card_selection_card_selection_background_color);
            TriangleAdvanceTextView mTATourCardSelectionCardName = (TriangleAdvanceTextView) childView.findViewById(R.id.ta_tour_crimson_card_selection_card_name);

            // SET DEFAULT TICK AND COLORS BEFORE SETTING THE CONTENT.
            mIVTourCardSelectionTickIcon.setImageDrawable(context.getDrawable(R.drawable.untick_icon_white_circle_with_transparent_background));
            mLLTourCardSelectionBackGroundColor.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTriangleWhite));

            // IF THE CARD IS ALREADY SELECTED THEN DISPLAY THE RESPECTIVE TICK MARK AND BACKGROUND COLOR.
            if (mTourCardSelectionChildDataList.isAlreadySelected()) {
                mIVTourCardSelectionTickIcon.setImageDrawable(context.getDrawable(R.drawable.tick_icon_white_circle_with_transparent_background));
                mLLTourCardSelectionBackGroundColor.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTriangleRed));
            } else {
                mIVTourCardSelectionTickIcon.setImageDrawable(context.getDrawable(R.drawable.tick_icon_red_circle_with_transparent_background));
                mLLTourCardSelectionBackGroundColor.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTriangleWhite));
            }

            // SET CARD IMAGE AND CARD NAME.
            mIVTourCardSelectionCardImage.setImageResource(mTourCardSelectionChildDataList.getCardImage());
            mTATourCardSelectionCardName.setText(mTourCardSelectionChildDataList.getCardName());

            /*
              ON CLICK OF CARD - PASS THE CARD TYPE, NAME AND POSITION TO THE CALL BACK.
             */
            mLLTourCardSelectionBackGroundColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getCardName holds a string resource id, so it is resolved to text here;
                    // groupPosition and childPosition are the values captured from this call.
                    crimsonCardSelectionCallBack.onClickItem(mTourCardSelectionChildDataList.getCardType(), context.getString(mTourCardSelectionChildDataList.getCardName()), groupPosition, childPosition);
                }
            });

            // The container colour follows the group in the same way as the header in
            // getGroupView: group 0 is silver and any other group is misty white.
            if (groupPosition == 0) {
                //FOR ALL SAVED CARDS
                mLLTourCardSelectionBackGroundColorContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTriangleSilver));
            } else {
                //FOR ALL CARDS
                mLLTourCardSelectionBackGroundColorContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTriangleMistyWhite));
            }

        } else {
            // IF THERE ARE NO CARDS IN THE GROUP THEN SET THE EMPTY VIEW.
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            childView = layoutInflater.inflate(R.layout.row_empty_list, null);
            TextView textView = (TextView) childView.findViewById(R.id.tv_empty_list);
            if (groupPosition == 0) {
                //FOR ALL SAVED CARDS
                textView.setText(R.string.you_currently_have_no_cards);
            } else {
                //FOR ALL CARDS
                textView.setText(R.string.there_are_no_trangle_cards_to_link);
            }
        }
        return childView;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String mExpandedListText = (String) getGroup(listPosition);
        // The header is inflated once and reused; the title and colour are set on every call, so a
        // recycled header shows its new group.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_tour_crimson_card_selection_group_header, null);
        }

        TriangleAdvanceTextView mTATourCardSelectionCardTitle = (TriangleAdvanceTextView) convertView.findViewById(R.id.ta_tour_crimson_card_selection_card_type_title);
        LinearLayout mLLTourCardSelectionTitleBackGroundColor = (LinearLayout) convertView.findViewById(R.id.ll_tour_crimson_card_selection_card_title);

        if (listPosition == 0) {
            //FOR ALL SAVED CARDS
            mLLTourCardSelectionTitleBackGroundColor.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTriangleSilver));
        } else {
            //FOR ALL CARDS
            mLLTourCardSelectionTitleBackGroundColor.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTriangleMistyWhite));
        }

        mTATourCardSelectionCardTitle.setText(mExpandedListText);
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mTourCardSelectionExpandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only an empty list gives null; for a non-empty list, childPosition stays within its size
        // because the list asks only for positions below getChildrenCount.
        if (mTourCardSelectionDataDataList.get(mTourCardSelectionExpandableListTitle.get(groupPosition)).size() != 0) {
            return this.mTourCardSelectionDataDataList.get(this.mTourCardSelectionExpandableListTitle.get(groupPosition)).get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id changes whenever groups or
        // cards move.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty group counts as one child so the placeholder row appears; for example, card
        // lists of sizes 3 and 0 give counts of 3 and 1.
        if (mTourCardSelectionDataDataList.get(mTourCardSelectionExpandableListTitle.get(groupPosition)).size() != 0) {
            return this.mTourCardSelectionDataDataList.get(this.mTourCardSelectionExpandableListTitle.get(groupPosition)).size();
        }
        return 1;
    }

    @Override
    public int getGroupCount() {
        return this.mTourCardSelectionExpandableListTitle.size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns true even for the placeholder row; taps on cards are handled by the strip's own
        // listener, not through this.
        return true;
    }

    /**
     * Reports a tapped card: its type, its name text, and the group and child positions of its
     * row.
     */
    public interface CrimsonCardSelectionCallBack {
        void onClickItem(String cardType, String cardName, int groupPosition, int childPosition);
    }

}
