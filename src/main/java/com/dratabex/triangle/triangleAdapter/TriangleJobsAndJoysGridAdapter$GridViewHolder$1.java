/*
 * Click handler for one grid cell: on a tap it passes the bound item, its position and the
 * opposite of the item's current selected flag to the adapter's item click listener.
 */
package com.dratabex.triangle.triangleAdapter;

import android.view.View;

class TriangleJobsAndJoysGridAdapter$GridViewHolder$1 implements View.OnClickListener {
   final TriangleJobsAndJoysGridAdapter$GridViewHolder holder;
   final TriangleJoysAndJoyGridItem item;
   final int position;

   TriangleJobsAndJoysGridAdapter$GridViewHolder$1(TriangleJobsAndJoysGridAdapter$GridViewHolder holder, TriangleJoysAndJoyGridItem item, int position) {
      this.holder = holder;
      this.item = item;
      this.position = position;
   }

   public void onClick(View v) {
      // The item is not changed here, so isSelected keeps its old value unless the listener
      // updates it.
      this.holder.adapter.mClickListener.onItemClick(this.item, this.position, !this.item.isSelected());
   }
}
