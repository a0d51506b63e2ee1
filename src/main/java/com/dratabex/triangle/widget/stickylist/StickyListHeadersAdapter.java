package com.dratabex.triangle.widget.stickylist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * An adapter that works like the BaseAdapter but with the addition of section
 * headers.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * Get a header view for a given position. This behaves very similarly to
     * {@link android.widget.BaseAdapter#getView(int, View, ViewGroup)} and {@link android.widget.BaseAdapter#getDropDownView(int, View, ViewGroup)}. You
     * might find that your implementation for convertView has to be a little
     * different to normal. This is because there are two types of convertView,
     * those that were inflated by you and those that were inflated from the
     * android framework. The latter happens if there is no View to recycle.
     * Here is some skeleton code that should work in most cases:
     * <p>
     * <pre class="prettyprint">
     * &#064;Override
     * public View getHeaderView(int position, View convertView, ViewGroup parent) {
     *     View v;
     *     if (convertView == null || convertView.getId() == android.R.id.text1) {
     *         v = getLayoutInflater().inflate(R.layout.your_layout, parent, false);
     *     } else {
     *         v = convertView;
     *     }
     *     ((TextView) v.findViewById(R.id.text_view)).setText(&quot;hello world&quot;);
     *     return v;
     * }
     * </pre>
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * get header ID for a given position. rows that have the same header ID
     * will be grouped together.
     */
    long getHeaderId(int position);

}
