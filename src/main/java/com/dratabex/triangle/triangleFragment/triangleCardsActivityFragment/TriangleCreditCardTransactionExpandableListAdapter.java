/*
 * Supplies the rows of an expandable list of credit-card transactions, where each group title is
 * the key to that group's transaction list in the detail map. getChildrenCount and getChild work
 * as a pair: an empty group reports one child, and getChild returns null for it, which makes
 * getChildView inflate a placeholder row instead of a transaction row. Group 0 is drawn on a rose
 * background in both group and child views, and its first child carries a pending-credit note
 * whose link text opens a dialog through clickableString and openCustomDialog. Child rows are
 * inflated fresh on every call, while group rows reuse convertView.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.DateUtility;
import com.dratabex.trianglelib.util.Utility;

import java.util.HashMap;
import java.util.List;

public class TriangleCreditCardTransactionExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group titles in display order; each title is also the lookup key into
     * creditCardExpandableListDetail.
     */
    private List<String> creditCardExpandableListTitle;
    /**
     * Every title must map to a non-null list, because getChild and getChildrenCount call size()
     * on the lookup result directly.
     */
    private HashMap<String, List<CreditCardTransactionHistoryServerData>> creditCardExpandableListDetail;
    /**
     * Holds the dialog from the latest openCustomDialog call so that its button listeners can
     * dismiss it; each call replaces it.
     */
    Dialog mOpenDialog;

    public TriangleCreditCardTransactionExpandableListAdapter(Context context, List<String> creditCardExpandableListTitle,
                                                              HashMap<String, List<CreditCardTransactionHistoryServerData>> creditCardExpandableListDetail) {
        this.context = context;
        this.creditCardExpandableListTitle = creditCardExpandableListTitle;
        this.creditCardExpandableListDetail = creditCardExpandableListDetail;
    }

    /**
     * Returns null when the group's list is empty, so with getChildrenCount reporting 1 the only
     * position, 0, becomes the placeholder. For a non-empty list, the position must be below the
     * list size, or List.get throws.
     */
    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        if(creditCardExpandableListDetail.get(this.creditCardExpandableListTitle.get(listPosition)).size() != 0){
            return this.creditCardExpandableListDetail.get(this.creditCardExpandableListTitle.get(listPosition)).get(expandedListPosition);
        }
        return null;
    }

    /**
     * The id is only the position within its group, so ids repeat across groups; hasStableIds
     * returns false accordingly.
     */
    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    /**
     * convertView is never reused: each call inflates list_item for a real transaction or
     * empty_list_title_item for the placeholder. Any view property the code leaves unset keeps the
     * layout's default.
     */
    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View itemRootView;
        if(getChild(listPosition,  expandedListPosition) != null) {
            final CreditCardTransactionHistoryServerData expandedListText = (CreditCardTransactionHistoryServerData) getChild(listPosition, expandedListPosition);

            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            itemRootView = inflater.inflate(R.layout.list_item, null);
            View clickableLayout;
            TriangleAdvanceTextView clickableText;
            // Only the first row of group 0 shows the pending-credit note, whether that row is a
            // transaction or the placeholder.
            if(listPosition == 0 && expandedListPosition == 0) {
                clickableLayout = itemRootView.findViewById(R.id.include_pending);
                clickableLayout.setVisibility(View.VISIBLE);
                clickableText = (TriangleAdvanceTextView) clickableLayout.findViewById(R.id.pending_text);
                // The pending_credit string is turned into the red clickable part of the
                // pending_credit_msg_behind sentence, so the first must appear inside the second.
                clickableString(context, clickableText, this.context.getString(R.string.pending_credit_msg_behind), this.context.getString(R.string.pending_credit), Color.RED);
            }
            LinearLayout cardListItemRowbg = (LinearLayout) itemRootView.findViewById(R.id.cardListItemRowbg);
            TriangleAdvanceTextView merchantName = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.merchant);
            TriangleAdvanceTextView type = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.date);
            TriangleAdvanceTextView amount = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.cardTransactionPrice);
            View imageview = itemRootView.findViewById(R.id.imageView);
            // The background rule matches getGroupView, so group 0's header and rows share the
            // dirty_rose color.
            if (listPosition == 0) {
                cardListItemRowbg.setBackgroundColor(context.getResources().getColor(R.color.dirty_rose));
            } else {
                cardListItemRowbg.setBackgroundColor(context.getResources().getColor(R.color.tw__composer_white));
            }
            merchantName.setText(expandedListText.getMerchant());
            String mAmount = expandedListText.getAmount();
            // A "-" anywhere in the amount marks it as negative. Example: "-25.00" of type PAYMENT
            // turns pacific blue and shows imageView, while a negative row of any other type keeps
            // the layout's text color. "25.00" turns pine green.
            if (mAmount.contains("-")) {
                amount.setText(Html.fromHtml(Utility.getFormatedMoney(mAmount, true)));
                if (expandedListText.getType().equals("PAYMENT")) {
                    amount.setTextColor(context.getResources().getColor(R.color.pacific_blue));
                    imageview.setVisibility(View.VISIBLE);
                }
            } else {
                amount.setText(Html.fromHtml(Utility.getFormatedMoney(mAmount, true)));
                amount.setTextColor(context.getResources().getColor(R.color.pine_green));

            }

            // The conversion below expects the parsed value in dd-MM-yyyy hh:mm:ss form, with a
            // 12-hour hour field, and shows only the month name and day.
            String mDate = CommonMethods.parsePendingRecentIndividualTransactionDate(expandedListText.getTranDate());

            type.setText(DateUtility.convertDateTime(mDate, "dd-MM-yyyy hh:mm:ss", "MMMM dd"));
        } else{

            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            itemRootView = inflater.inflate(R.layout.empty_list_title_item, null);
            View clickableLayout;
            TriangleAdvanceTextView clickableText;
            if(listPosition == 0 && expandedListPosition == 0) {
                clickableLayout = itemRootView.findViewById(R.id.include_pending);
                clickableLayout.setVisibility(View.VISIBLE);
                clickableText = (TriangleAdvanceTextView) clickableLayout.findViewById(R.id.pending_text);
                clickableString(context, clickableText, this.context.getString(R.string.pending_credit_msg_behind), this.context.getString(R.string.pending_credit), Color.RED);
            }
            TriangleAdvanceTextView emptyListTitle = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.EmptyListTitle);
            LinearLayout cardListItemRowbg = (LinearLayout) itemRootView.findViewById(R.id.cardListItemTitleRowbg);
            // The placeholder in group 0 shows the recent_heading text; in every other group it
            // shows empty_list on white.
            if (listPosition == 0) {
                emptyListTitle.setText(context.getString(R.string.recent_heading));
                cardListItemRowbg.setBackgroundColor(context.getResources().getColor(R.color.dirty_rose));
            }  else {
                emptyListTitle.setText(context.getString(R.string.empty_list));
                cardListItemRowbg.setBackgroundColor(context.getResources().getColor(R.color.tw__composer_white));
            }
        }

        return itemRootView;
    }

    /**
     * Must agree with getChild: a list of 3 transactions gives positions 0 to 2, each backed by an
     * item, while an empty list gives 1 and yields a null child.
     */
    @Override
    public int getChildrenCount(int listPosition) {
        if(creditCardExpandableListDetail.get(this.creditCardExpandableListTitle.get(listPosition)).size() != 0){
            return this.creditCardExpandableListDetail.get(this.creditCardExpandableListTitle.get(listPosition)).size();
        }
        // an empty group still shows one placeholder row
        return 1;
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.creditCardExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.creditCardExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    /**
     * Reuses convertView when it is given, so the title and the background are set on every call
     * to overwrite what a recycled row held.
     */
    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);

        View itemRootView = convertView;
        if (itemRootView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            itemRootView = inflater.inflate(R.layout.list_group, null);
        }
        TriangleAdvanceTextView listTitleTextView = (TriangleAdvanceTextView) itemRootView.findViewById(R.id.listTitle);
        LinearLayout cardListrowTbg = (LinearLayout) itemRootView.findViewById(R.id.cardListTitleRowbg);
        listTitleTextView.setText(listTitle);
        if (listPosition == 0) {
            cardListrowTbg.setBackgroundColor(context.getResources().getColor(R.color.dirty_rose));
        }  else {
            cardListrowTbg.setBackgroundColor(context.getResources().getColor(R.color.tw__composer_white));
        }
        return itemRootView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    /**
     * Makes the first occurrence of hyperLinkText inside text a colored link that opens the
     * pending-credit dialog. Example: with text "Pending credits may take time" and link "Pending
     * credits", indexOf gives 0 and the end is 0 + 15 = 15, so characters 0 to 14 are clickable.
     * hyperLinkText must occur in text for these bounds to be valid.
     */
    private void clickableString(Context context, TextView textView, String text, String hyperLinkText, final int color) {
        int startIndexOfLink = text.indexOf(hyperLinkText);
       int endIndexOfLink = startIndexOfLink+hyperLinkText.length();
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type makes getText return a Spannable, which the cast on the next
        // lines relies on.
        textView.setText(text, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(Color.RED);
        Spannable spans =  (Spannable) textView.getText();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link outside the
        // span.
        spans.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                openCustomDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The superclass call applies the standard link styling first; only the color is
                // then replaced with the caller's color.
                ds.setColor(color);
            }
        }, startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds a new dialog from pending_credit_dailog on each call and stretches it to full width.
     * Both the OK button and the cross image dismiss the dialog held in mOpenDialog.
     */
    final void openCustomDialog() {
        mOpenDialog = new Dialog(context);
        mOpenDialog.setContentView(R.layout.pending_credit_dailog);
        mOpenDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        Button button_pendingOkActionButton = (Button) mOpenDialog.findViewById(R.id.button_pending_okay);
        ImageView button_pendingCrossActionButton = (ImageView) mOpenDialog.findViewById(R.id.button_pending_cross);
        button_pendingOkActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
            }
        });

        button_pendingCrossActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
            }
        });

        mOpenDialog.show();
    }

}
