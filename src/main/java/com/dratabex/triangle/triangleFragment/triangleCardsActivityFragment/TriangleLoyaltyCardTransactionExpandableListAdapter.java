/*
 * Supplies the rows of an expandable list of loyalty-card transactions, where each group title
 * keys a list of Transaction objects in the detail map. As in the credit-card adapter, an empty
 * group reports one child and getChild returns null for it, which makes getChildView draw an
 * empty-list row. A real row's layout and colors depend on the transaction type: Redeem, Purchase,
 * or any other type, shown as a rebate. Child rows are inflated fresh each time, while group rows
 * reuse convertView and set only the title.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.Transaction;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.DateUtility;
import com.dratabex.trianglelib.util.Utility;

import java.util.HashMap;
import java.util.List;

public class TriangleLoyaltyCardTransactionExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group titles in display order, each also used as the key into
     * loyaltyCardExpandableListDetail.
     */
    private List<String> loyaltyCardExpandableListTitle;
    /**
     * Each title must map to a non-null list, since size() is called on the lookup result without
     * a check.
     */
    private HashMap<String, List<Transaction>> loyaltyCardExpandableListDetail;

    public TriangleLoyaltyCardTransactionExpandableListAdapter(Context context, List<String> loyaltyCardExpandableListTitle,
                                                               HashMap<String, List<Transaction>> loyaltyCardExpandableListDetail) {
        this.context = context;
        this.loyaltyCardExpandableListTitle = loyaltyCardExpandableListTitle;
        this.loyaltyCardExpandableListDetail = loyaltyCardExpandableListDetail;
    }

    /**
     * Returns null for an empty group, which pairs with getChildrenCount returning 1 to produce
     * the placeholder row at position 0.
     */
    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        if(loyaltyCardExpandableListDetail.get(this.loyaltyCardExpandableListTitle.get(listPosition)).size() != 0) {
            return this.loyaltyCardExpandableListDetail.get(this.loyaltyCardExpandableListTitle.get(listPosition)).get(expandedListPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    /**
     * Inflates a new row on every call and ignores convertView, so visibility and colors the code
     * does not set keep the layout defaults rather than values from an earlier row.
     */
    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View itemRootView;

         if(getChild(listPosition, expandedListPosition) != null) {
            final Transaction expandedListText = (Transaction) getChild(listPosition, expandedListPosition);
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            itemRootView = inflater.inflate(R.layout.loyalty_card_expandablelist_item, null);

            TriangleAdvanceTextView date = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.loyalty_cardTransaction_date);
            TriangleAdvanceTextView storeName = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.store_name);
            TriangleAdvanceTextView basePoints = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.cardTransactionPrice);
            TriangleAdvanceTextView totalPoints = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.txt_totalpoints);
            LinearLayout expandable_listItemRowbg = (LinearLayout) itemRootView.findViewById(R.id.expandable_listItemRowbg);
            ImageView imageView = (ImageView) itemRootView.findViewById(R.id.redeem_icon);

            LinearLayout priceTLinearParent = (LinearLayout) itemRootView.findViewById(R.id.priceTLinearParent);
            TriangleAdvanceTextView t_title = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.t_title);
            TriangleAdvanceTextView t_amount = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.t_amount);
            LinearLayout dollarsLinearParent = (LinearLayout) itemRootView.findViewById(R.id.dollarsLinearParent);
            TriangleAdvanceTextView dollars = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.dollar_title);
            TriangleAdvanceTextView amount = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.dollar_amount);

            // Transaction dates arrive as MMddyyyy and are shown as the month name followed by the
            // day.
            date.setText(DateUtility.convertDateTime(expandedListText.getTransactionDate(), "MMddyyyy", "MMMM dd"));
            storeName.setText(expandedListText.getStoreName());
            String basePointsstr = expandedListText.getBasePoints();
            String totalPointsstr = expandedListText.getTotalPoints();
            String mTAmount = expandedListText.getTransactionAmount();
            String mAmount = expandedListText.getDollars();

            // The type is matched without regard to case. A Redeem row hides the
            // transaction-amount block, shows the redeem icon, and colors its dollar line pale
            // violet.
            if (expandedListText.getTransactionType().equalsIgnoreCase("Redeem")) {
                expandable_listItemRowbg.setBackgroundColor(ContextCompat.getColor(context, R.color.pale_violet));
                imageView.setVisibility(View.VISIBLE);
                priceTLinearParent.setVisibility(View.GONE);
                dollarsLinearParent.setVisibility(View.VISIBLE);

                dollars.setText(context.getResources().getString(R.string.title_insufficient_dollar));
                dollars.setTextColor(ContextCompat.getColor(context, R.color.pale_violet));
                amount.setText(Html.fromHtml(Utility.getFormatedMoney(mAmount, true)));
                amount.setTextColor(ContextCompat.getColor(context, R.color.pale_violet));
            } else if (expandedListText.getTransactionType().equalsIgnoreCase("Purchase")){
                // Only a null transaction amount hides this block; any other value, including an
                // empty string, is formatted and shown.
                if (mTAmount == null) {
                    priceTLinearParent.setVisibility(View.GONE);
                } else {
                    priceTLinearParent.setVisibility(View.VISIBLE);
                    t_title.setText(context.getResources().getString(R.string.title_t_amount));
                    t_amount.setText(Html.fromHtml(Utility.getFormatedMoney(mTAmount, true)));
                }
                dollarsLinearParent.setVisibility(View.VISIBLE);
                // Purchase rows label the dollar line with dollar_points in athens gray on a
                // lavender background, with the icon hidden.
                dollars.setText(context.getResources().getString(R.string.dollar_points));
                dollars.setTextColor(ContextCompat.getColor(context, R.color.athens_gray));
                amount.setText(Html.fromHtml(Utility.getFormatedMoney(mAmount, true)));
                amount.setTextColor(ContextCompat.getColor(context, R.color.athens_gray));
                expandable_listItemRowbg.setBackgroundColor(ContextCompat.getColor(context, R.color.lavender));
                imageView.setVisibility(View.GONE);
            }
            else {
                if (mTAmount == null) {
                    priceTLinearParent.setVisibility(View.GONE);
                } else {
                    priceTLinearParent.setVisibility(View.VISIBLE);
                    t_title.setText(context.getResources().getString(R.string.title_rebate));
                    t_title.setTextColor(ContextCompat.getColor(context, R.color.geosphere));
                    t_amount.setText(Html.fromHtml(Utility.getFormatedMoney(mTAmount, true)));
                }
                dollarsLinearParent.setVisibility(View.VISIBLE);
                dollars.setText(context.getResources().getString(R.string.pointsearned_dollar));
                dollars.setTextColor(ContextCompat.getColor(context, R.color.mariner));
                amount.setText(Html.fromHtml(Utility.getFormatedMoney(mAmount, true)));
                amount.setTextColor(ContextCompat.getColor(context, R.color.mariner));
                expandable_listItemRowbg.setBackgroundColor(ContextCompat.getColor(context, R.color.lavender));
                imageView.setVisibility(View.GONE);
            }
        } else {
             // The placeholder row shows the same empty_list text for every group.
             LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
             itemRootView = inflater.inflate(R.layout.empty_loyalty_list_item, null);
             TriangleAdvanceTextView emptyListTitle = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.loyalty_emptyListTitle);
             emptyListTitle.setText(R.string.empty_list);
         }

        return itemRootView;
    }

    /**
     * For example, a group with 4 transactions reports 4 rows, matching positions 0 to 3 in
     * getChild.
     */
    @Override
    public int getChildrenCount(int listPosition) {
        if(loyaltyCardExpandableListDetail.get(this.loyaltyCardExpandableListTitle.get(listPosition)).size() != 0) {
            return this.loyaltyCardExpandableListDetail.get(this.loyaltyCardExpandableListTitle.get(listPosition)).size();
        }
        // an empty group still shows one placeholder row
        return 1;
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.loyaltyCardExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.loyaltyCardExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    /**
     * A recycled convertView keeps its layout, so only the title text is refreshed; group rows
     * here get no per-position background.
     */
    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.loyalty_card_expandablelistgrouprow, null);
        }
        TriangleAdvanceTextView listTitleTextView = (TriangleAdvanceTextView) convertView.findViewById(R.id.loyalty_listTitle);
        listTitleTextView.setText(listTitle);
        return convertView;
    }


    /**
     * Ids are plain positions that repeat across groups and shift when the data changes, so they
     * are reported as unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
