/*
 * Lists billing-date strings and reports row taps by position to a callback given at construction.
 * Each time getView binds a row, it sets the date text and attaches a new click listener to
 * main_linearlayout. The listener captures the current position, so a recycled view reports the
 * row it now shows, not the one it was built for. The host can turn that position back into the
 * date string through getItem.
 */
package com.dratabex.triangle.triangleAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.R;

import java.util.ArrayList;

public class CustomTransactionHistoryListAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<String> billingDatesInfoArrayList;
    /**
     * The callback is package-private and called from each row's click listener. It must be
     * non-null, or a tap throws.
     */
    TransactionHistoryClickCallBack transactionHistoryClickCallBack;


    public CustomTransactionHistoryListAdapter(Activity activity, ArrayList<String> billingDatesInfoArrayList, TransactionHistoryClickCallBack transactionHistoryClickCallBack) {
        this.activity = activity;
        this.billingDatesInfoArrayList = billingDatesInfoArrayList;
        this.transactionHistoryClickCallBack = transactionHistoryClickCallBack;
    }

    @Override
    public int getCount() {
        return billingDatesInfoArrayList.size();
    }

    @Override
    public Object getItem(int location) {
        // Returns the date string itself, the same value shown in the row.
        return billingDatesInfoArrayList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final so the anonymous listener below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (inflater == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.transactions_history_list_item, null);
        }


        TextView transactionDateTextView = (TextView) convertView.findViewById(R.id.row_item_tv);
        LinearLayout upperLinearLayout = (LinearLayout) convertView.findViewById(R.id.upper_linearlayout);
        LinearLayout mainLinearLayout = (LinearLayout) convertView.findViewById(R.id.main_linearlayout);

        transactionDateTextView.setText(billingDatesInfoArrayList.get(position));

        // Replaces any listener from the view's earlier use, so a reused row never reports a stale
        // position. Taps are caught on this inner layout, not through the list's own item-click
        // handling.
        mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transactionHistoryClickCallBack.transactionClick(position);
            }
        });

        return convertView;
    }

    /**
     * Implemented by the host. transactionClick receives the adapter position of the tapped row.
     */
    public interface TransactionHistoryClickCallBack {
        void transactionClick(int position);
    }

}
