/*
 * Holds the label and image views of one grid cell and fills them from a grid item. The adapter
 * creates one holder per inflated cell and calls bind every time the holder is reused. Each bind
 * installs a new click handler, so a tap reports the item and position from the latest bind.
 */
package com.dratabex.triangle.triangleAdapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratabex.triangle.R;

class TriangleJobsAndJoysGridAdapter$GridViewHolder extends RecyclerView.ViewHolder {
   final TriangleJobsAndJoysGridAdapter adapter;
    TextView mJobsAndJoysText;
    ImageView mJobsAndJoysImage;

    TriangleJobsAndJoysGridAdapter$GridViewHolder(TriangleJobsAndJoysGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The views are looked up once per holder, so bind, which runs on every reuse, only sets
        // values.
        mJobsAndJoysText = (TextView)itemView.findViewById(R.id.textJobsAndJoysGrid_cell);
        mJobsAndJoysImage = (ImageView)itemView.findViewById(R.id.imageJobsAndJoysgrid_cell);
    }

    public void bind(TriangleJoysAndJoyGridItem item, int position) {
        mJobsAndJoysText.setText(item.getLabel());
        // getImageViewId is used as a resource id and goes straight to setImageResource.
        mJobsAndJoysImage.setImageResource(item.getImageViewId());
        itemView.setOnClickListener(new TriangleJobsAndJoysGridAdapter$GridViewHolder$1(this, item, position));
    }
}
