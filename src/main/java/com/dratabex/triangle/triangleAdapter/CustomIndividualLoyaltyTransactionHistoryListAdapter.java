/*
 * Turns a list of loyalty Transaction objects into statement rows for a list view. getCount
 * reports the list size, and getView inflates a row only when no recycled view is given. It then
 * styles the row in one of three ways: "Redeem", "Purchase" (both matched ignoring case), or any
 * other type. Each branch sets the background, the icon's visibility, the transaction-amount block
 * and the total-points block, so a recycled row does not keep styling from the row it showed
 * before. The type label's default colors are kept as a view tag on first inflation, so the
 * Purchase branch can restore them after the fallback branch has recolored that view.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.Transaction;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.DateUtility;
import com.dratabex.trianglelib.util.Utility;

import java.util.List;

public class CustomIndividualLoyaltyTransactionHistoryListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list reference passed in is stored as is, and getView reads it by position on each call,
     * so its size must match what getCount last reported.
     */
    private List<Transaction> loyaltyCardTransactionsHistories;
    private LayoutInflater inflater = null;

    public CustomIndividualLoyaltyTransactionHistoryListAdapter(Context context, List<Transaction> loyaltyCardTransactionsHistories) {
        this.context = context;
        this.loyaltyCardTransactionsHistories = loyaltyCardTransactionsHistories;

        // The inflater is looked up once here from the given context and reused for every row.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return loyaltyCardTransactionsHistories.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the Transaction, so callers that need the data must
        // index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View statementListRow = convertView;
        // Inflated with no parent root, so the layout_* attributes on the XML root are not
        // resolved against the list.
        if (convertView == null)
            statementListRow = inflater.inflate(R.layout.loyalty_statement_row, null);

        TriangleAdvanceTextView dateTextView = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.loyalty_statement_date);
        TriangleAdvanceTextView placeTextView = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.loyalty_statement_place);
        TriangleAdvanceTextView pointsAmountTextView = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.amount);
        TriangleAdvanceTextView pointsAmountIsTextView = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.points_amount_is);
        LinearLayout layout = (LinearLayout) statementListRow.findViewById(R.id.lsr_history_item);
        ImageView transactionTypeImageView = (ImageView) statementListRow.findViewById(R.id.transaction_type_icon);

        LinearLayout transactionAmountLinearLayout = (LinearLayout) statementListRow.findViewById(R.id.transaction_amount_ll);
        TriangleAdvanceTextView transactionTypeTriangleAdvanceTextView = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.transaction_type_tv);
        // The tag is set only on fresh inflation, before any branch recolors the view, so it holds
        // the layout's default ColorStateList. A recycled row already carries it. Without it, the
        // Purchase branch would read a null tag.
        if (convertView == null)
            transactionTypeTriangleAdvanceTextView.setTag(R.id.transaction_type_tv, transactionTypeTriangleAdvanceTextView.getTextColors());
        TriangleAdvanceTextView transactionAmountTriangleAdvanceTextView = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.loyalty_statement_transaction_amount);

        LinearLayout totalPointsLinearLayout = (LinearLayout) statementListRow.findViewById(R.id.total_points_ll);
        TriangleAdvanceTextView totalPointsHeadingTriangleAdvanceTextView = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.total_points_tx);
        TriangleAdvanceTextView totalPointsAmountTriangleAdvanceTextView = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.total_points_amount_tx);


        // The stored date is parsed as MMddyyyy and shown as month name and day. For example,
        // "03152021" becomes "March 15" in an English locale.
        dateTextView.setText(DateUtility.convertDateTime(loyaltyCardTransactionsHistories.get(position).getTransactionDate(), "MMddyyyy", "MMMM dd"));
        placeTextView.setText(loyaltyCardTransactionsHistories.get(position).getStoreName());
        String basePoints = loyaltyCardTransactionsHistories.get(position).getBasePoints();
        String totalPoints = loyaltyCardTransactionsHistories.get(position).getTotalPoints();

        String transactionAmount = loyaltyCardTransactionsHistories.get(position).getTransactionAmount();
        // The getDollars value fills the total-points amount in all three branches, under a
        // heading and color that depend on the type.
        String dollarsEqualsPoints = loyaltyCardTransactionsHistories.get(position).getDollars();

        // Expects a non-null transaction type. The match ignores case, so "REDEEM" and "redeem"
        // both take this branch.
        if (loyaltyCardTransactionsHistories.get(position).getTransactionType().equalsIgnoreCase("Redeem")) {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.TransLayoutBackgroundColor));
            // Only redeem rows show the type icon and use this background. The other branches hide
            // the icon and reset the background, which undoes this styling when a view is reused.
            transactionTypeImageView.setVisibility(View.VISIBLE);

            // Redeem rows never show the transaction-amount block. Only the redeemed value
            // appears, in the total-points block.
            transactionAmountLinearLayout.setVisibility(View.GONE);

            totalPointsLinearLayout.setVisibility(View.VISIBLE);
            totalPointsHeadingTriangleAdvanceTextView.setText(this.context.getResources().getString(R.string.amount_redeemed));
            totalPointsHeadingTriangleAdvanceTextView.setTextColor(ContextCompat.getColor(context, R.color.TransLayoutBackgroundColor));
            // getFormatedMoney's output is rendered as HTML, so any markup in it shows as styling
            // rather than as text.
            totalPointsAmountTriangleAdvanceTextView.setText(Html.fromHtml(Utility.getFormatedMoney(dollarsEqualsPoints, true)));
            totalPointsAmountTriangleAdvanceTextView.setTextColor(ContextCompat.getColor(context, R.color.TransLayoutBackgroundColor));

        } else if (loyaltyCardTransactionsHistories.get(position).getTransactionType().equalsIgnoreCase("Purchase")) {

            // Only a null amount hides the block. An empty string still shows it and is passed to
            // the formatter.
            if (transactionAmount == null) {
                transactionAmountLinearLayout.setVisibility(View.GONE);
            } else {
                transactionAmountLinearLayout.setVisibility(View.VISIBLE);
                transactionTypeTriangleAdvanceTextView.setText(this.context.getResources().getString(R.string.transaction_amount));
                // Restores the default colors saved at inflation, because the fallback branch may
                // have recolored this same view on an earlier use.
                transactionTypeTriangleAdvanceTextView.setTextColor((ColorStateList) transactionTypeTriangleAdvanceTextView.getTag(R.id.transaction_type_tv));
                transactionAmountTriangleAdvanceTextView.setText(Html.fromHtml(Utility.getFormatedMoney(transactionAmount, true)));
            }
            totalPointsLinearLayout.setVisibility(View.VISIBLE);
            totalPointsHeadingTriangleAdvanceTextView.setText(this.context.getResources().getString(R.string.amount_purchase));
            totalPointsHeadingTriangleAdvanceTextView.setTextColor(ContextCompat.getColor(context, R.color.HistoryItemColor));
            totalPointsAmountTriangleAdvanceTextView.setText(Html.fromHtml(Utility.getFormatedMoney(dollarsEqualsPoints, true)));
            totalPointsAmountTriangleAdvanceTextView.setTextColor(ContextCompat.getColor(context, R.color.HistoryItemColor));
            // These two lines reset the background and icon that a redeem row may have left on
            // this recycled view.
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.TransLayoutFrameBackgroundColor));
            transactionTypeImageView.setVisibility(View.GONE);
        } else {
            // Any type other than Redeem or Purchase lands here, including unexpected or
            // misspelled values.
            if (transactionAmount == null) {
                transactionAmountLinearLayout.setVisibility(View.GONE);
            } else {
                transactionAmountLinearLayout.setVisibility(View.VISIBLE);
                transactionTypeTriangleAdvanceTextView.setText(this.context.getResources().getString(R.string.total_points));
                // Recolors the type label. This is why the Purchase branch must restore the saved
                // default colors.
                transactionTypeTriangleAdvanceTextView.setTextColor(ContextCompat.getColor(context, R.color.bulls_eye_pointsLayoutBackgroundColor));
                transactionAmountTriangleAdvanceTextView.setText(Html.fromHtml(Utility.getFormatedMoney(transactionAmount, true)));
            }
            totalPointsLinearLayout.setVisibility(View.VISIBLE);
            totalPointsHeadingTriangleAdvanceTextView.setText(this.context.getResources().getString(R.string.amount_given));
            totalPointsHeadingTriangleAdvanceTextView.setTextColor(ContextCompat.getColor(context, R.color.TransactionLayoutBackgroundColor));
            totalPointsAmountTriangleAdvanceTextView.setText(Html.fromHtml(Utility.getFormatedMoney(dollarsEqualsPoints, true)));
            totalPointsAmountTriangleAdvanceTextView.setTextColor(ContextCompat.getColor(context, R.color.TransactionLayoutBackgroundColor));
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.TransLayoutFrameBackgroundColor));
            transactionTypeImageView.setVisibility(View.GONE);
        }

        return statementListRow;
    }


}
