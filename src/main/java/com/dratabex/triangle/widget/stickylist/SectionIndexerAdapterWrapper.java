/*
 * Makes a sticky-header adapter usable as a SectionIndexer: each of the three index lookups is
 * forwarded unchanged to the wrapped adapter.
 */
package com.dratabex.triangle.widget.stickylist;

import android.content.Context;
import android.widget.SectionIndexer;

class SectionIndexerAdapterWrapper extends AdapterWrapper implements SectionIndexer {

    final SectionIndexer mSectionIndexerDelegate;

    SectionIndexerAdapterWrapper(Context context, StickyListHeadersAdapter adapter) {
        super(context, adapter);
        // The cast fails with ClassCastException at construction unless the adapter also
        // implements SectionIndexer.
        mSectionIndexerDelegate = (SectionIndexer) adapter;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return mSectionIndexerDelegate.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mSectionIndexerDelegate.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return mSectionIndexerDelegate.getSections();
    }
}
