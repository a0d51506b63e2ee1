/*
 * Click handler for the label text of a navigation drawer row. At click time it reads the label at
 * the captured position and passes the position and label to the drawer callback, the same as a
 * tap on the row.
 */
package com.dratabex.triangle.triangleAdapter;

import android.view.View;

class TriangleNavigationDrawerListAdapter$2 implements View.OnClickListener {
   final TriangleNavigationDrawerListAdapter adapter;
   final int position;

   TriangleNavigationDrawerListAdapter$2(TriangleNavigationDrawerListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public void onClick(View v) {
      this.adapter.crimsonNavigationDrawerCallBack.onClickItem(this.position, this.adapter.mNavigationList.get(this.position));
   }
}
