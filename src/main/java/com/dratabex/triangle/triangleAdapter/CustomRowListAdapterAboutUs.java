/*
 * Shows a list of strings in the about screen's row layout. It works like CustomRowListAdapter,
 * but it inflates row_item_view_about and binds the text through a TriangleAdvanceTextView. The
 * inflater is fetched lazily from the activity on the first bind.
 */
package com.dratabex.triangle.triangleAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dratabex.triangle.R;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import java.util.ArrayList;

public class CustomRowListAdapterAboutUs extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<String> rowItemModels;


    public CustomRowListAdapterAboutUs(Activity activity, ArrayList<String> rowItemModels) {
        this.activity = activity;
        this.rowItemModels = rowItemModels;
    }

    @Override
    public int getCount() {
        return rowItemModels.size();
    }

    @Override
    public Object getItem(int location) {
        // Returns the string at that location, so an index outside the list throws.
        return rowItemModels.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is created on the first call and reused afterwards.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // New views come from row_item_view_about. A view handed back by the list is reused
        // without inflating again.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_item_view_about, null);

        // The about layout's row_item_tv must be a TriangleAdvanceTextView, or this cast throws a
        // ClassCastException.
        TriangleAdvanceTextView rowItemTriangleAdvanceTextView = (TriangleAdvanceTextView) convertView.findViewById(R.id.row_item_tv);

        rowItemTriangleAdvanceTextView.setText(rowItemModels.get(position));

        return convertView;
    }
}
