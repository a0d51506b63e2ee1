/*
 * Click handler for a navigation drawer row. At click time it reads the label at the captured
 * position from the adapter's list and passes the position and label to the drawer callback.
 */
package com.dratabex.triangle.triangleAdapter;

import android.view.View;

class TriangleNavigationDrawerListAdapter$1 implements View.OnClickListener {
   final TriangleNavigationDrawerListAdapter adapter;
   final int position;

   TriangleNavigationDrawerListAdapter$1(TriangleNavigationDrawerListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public void onClick(View v) {
      this.adapter.crimsonNavigationDrawerCallBack.onClickItem(this.position, this.adapter.mNavigationList.get(this.position));
   }
}
