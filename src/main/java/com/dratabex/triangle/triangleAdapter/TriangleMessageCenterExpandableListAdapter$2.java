/*
 * Click handler for a message row's left button. It sends the group index and child index, both
 * captured when the row is built, to the adapter's callback as a request to save that message.
 */
package com.dratabex.triangle.triangleAdapter;

import android.view.View;

class TriangleMessageCenterExpandableListAdapter$2 implements View.OnClickListener {
    final TriangleMessageCenterExpandableListAdapter adapter;
    final int groupPosition;
    final int childPosition;

    TriangleMessageCenterExpandableListAdapter$2(TriangleMessageCenterExpandableListAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public void onClick(View v) {
        this.adapter.mCallBack.onSaveMessageClicked(this.groupPosition, this.childPosition);
    }
}
