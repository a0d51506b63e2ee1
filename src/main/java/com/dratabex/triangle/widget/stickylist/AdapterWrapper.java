/*
 * Adapts a StickyListHeadersAdapter to BaseAdapter by passing count, item, id and view calls
 * unchanged to the wrapped adapter. Positions are passed as given, with no header rows added or
 * removed.
 */
package com.dratabex.triangle.widget.stickylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter that hands every call on to the wrapped StickyListHeadersAdapter.
 */
class AdapterWrapper extends BaseAdapter {

    /**
     * Package-visible, so classes of the same package can read the wrapped adapter and the context
     * directly.
     */
    final StickyListHeadersAdapter mDelegate;
    final Context mContext;

    AdapterWrapper(Context context, StickyListHeadersAdapter delegate) {
        mContext = context;
        mDelegate = delegate;
    }

    @Override
    public int getCount() {
        return mDelegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDelegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDelegate.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mDelegate.getView(position, convertView, parent);
    }
}
