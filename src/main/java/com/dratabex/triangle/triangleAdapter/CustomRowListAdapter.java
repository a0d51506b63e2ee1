/*
 * Shows a list of strings, one per row_item_view row, with each row's text taken from the list by
 * position. The inflater is taken from the activity the first time getView runs.
 */
package com.dratabex.triangle.triangleAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratabex.triangle.R;

import java.util.ArrayList;

public class CustomRowListAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<String> rowItemModels;


    public CustomRowListAdapter(Activity activity, ArrayList<String> rowItemModels) {
        this.activity = activity;
        this.rowItemModels = rowItemModels;
    }

    @Override
    public int getCount() {
        return rowItemModels.size();
    }

    @Override
    public Object getItem(int location) {
        // Unlike the loyalty and credit adapters, this returns the string itself, so it throws for
        // an out-of-range location.
        return rowItemModels.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is fetched lazily on the first bind and kept for later calls, so the
        // activity is used only then.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled view is reused as is, and only its text is replaced below.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_item_view, null);


        TextView rowItemTextView = (TextView) convertView.findViewById(R.id.row_item_tv);

        rowItemTextView.setText(rowItemModels.get(position));

        return convertView;
    }
}
