/*
 * Click handler for the main area of a message row. It sends the group index and the row's index
 * within that group, both captured when the row view is built, to the adapter's callback as a
 * request for message details.
 */
package com.dratabex.triangle.triangleAdapter;

import android.view.View;

class TriangleMessageCenterExpandableListAdapter$1 implements View.OnClickListener {
   final TriangleMessageCenterExpandableListAdapter adapter;
   final int groupPosition;
   final int childPosition;

   TriangleMessageCenterExpandableListAdapter$1(TriangleMessageCenterExpandableListAdapter adapter, int groupPosition, int childPosition) {
      this.adapter = adapter;
      this.groupPosition = groupPosition;
      this.childPosition = childPosition;
   }

   public void onClick(View v) {
      this.adapter.mCallBack.onMessageDetailsClicked(this.groupPosition, this.childPosition);
   }
}
