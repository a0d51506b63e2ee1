/*
 * Fills credit-card transaction rows from a list of server records, showing merchant, signed
 * amount and date. On each call getView first resets the amount color and hides the divider, so a
 * reused row starts clean. It then chooses the styling from the amount string. An amount
 * containing a minus sign keeps the default color unless the type is exactly "PAYMENT". Any other
 * amount is shown in red. The date goes through a helper in CommonMethods before it is
 * reformatted.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.CreditCardTransactionHistoryServerData;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.DateUtility;
import com.dratabex.trianglelib.util.Utility;

import java.util.List;

public class CustomIndividualTransactionHistoryListAdapter extends BaseAdapter {
    private Context context;
    private List<CreditCardTransactionHistoryServerData> creditDetails;
    private LayoutInflater inflater = null;

    public CustomIndividualTransactionHistoryListAdapter(Context context, List<CreditCardTransactionHistoryServerData> creditDetails) {
        this.context = context;
        this.creditDetails = creditDetails;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return creditDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View statementListRow = convertView;
        if (convertView == null)
            statementListRow = inflater.inflate(R.layout.credit_sr_transactions_history_row, null);
        LinearLayout statementHistoryItem = (LinearLayout) statementListRow.findViewById(R.id.csr_history_item);
        TriangleAdvanceTextView place = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.place);
        TriangleAdvanceTextView date = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.date);
        TriangleAdvanceTextView amount = (TriangleAdvanceTextView) statementListRow.findViewById(R.id.amount);
        // Sets the default color on every bind, so a reused row does not keep the green or red
        // from its last use.
        amount.setTextColor(this.context.getResources().getColor(R.color.transactionItemColor));
        View divider = statementListRow.findViewById(R.id.divider_view);
        // Hidden by default, and shown again below only for payments.
        divider.setVisibility(View.INVISIBLE);
        place.setText(creditDetails.get(position).getMerchant());

        String amountStr = creditDetails.get(position).getAmount();
        // The amount must be non-null. Both branches format it the same way and differ only in
        // color. "-25.00" with type PAYMENT is green with a divider, "-25.00" with another type
        // keeps the default color, and "25.00" is red.
        if (amountStr.contains("-")) {
            amount.setText(Html.fromHtml(Utility.getFormatedMoney(amountStr, true)));
            // Payments are shown in green with a divider
            if (creditDetails.get(position).getType().equals("PAYMENT")) {
                amount.setTextColor(this.context.getResources().getColor(R.color.colorGreen));
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            amount.setText(Html.fromHtml(Utility.getFormatedMoney(amountStr, true)));
            amount.setTextColor(this.context.getResources().getColor(R.color.colorRed));
        }


        // The helper's output must match "dd-MM-yyyy hh:mm:ss" for conversion to a month name and
        // day. Note that hh is the 12-hour field.
        date.setText(DateUtility.convertDateTime(CommonMethods.parsePendingRecentIndividualTransactionDate(creditDetails.get(position).getTranDate()), "dd-MM-yyyy hh:mm:ss", "MMMM dd"));

        return statementListRow;
    }


}
