/*
 * RecyclerView adapter that shows grid items as cells with a label and an image. It inflates one
 * cell layout per view holder and passes the item at each position to the holder's bind. The item
 * click listener lives in a package-level field that the cells' click handlers read when a cell is
 * tapped. The item list is kept by reference, so later changes to it show up in getItemCount and
 * bind.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.TriangleJobAndJoysOnItemClickListener;

import java.util.List;

public class TriangleJobsAndJoysGridAdapter extends RecyclerView.Adapter<TriangleJobsAndJoysGridAdapter$GridViewHolder> {

    /**
     * Package-private, not private, because the cell click handler class reads it directly.
     */
    TriangleJobAndJoysOnItemClickListener mClickListener;
    private List<TriangleJoysAndJoyGridItem> mItems;
    private LayoutInflater mLayoutInflater;

    public TriangleJobsAndJoysGridAdapter(Context context, List<TriangleJoysAndJoyGridItem> items,
                                          TriangleJobAndJoysOnItemClickListener clickListener) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = items;
        this.mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public TriangleJobsAndJoysGridAdapter$GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; parent only supplies
        // the layout params.
        View view = mLayoutInflater.inflate(R.layout.triangle_jobs_and_joys_grid_cell, parent, false);
        return new TriangleJobsAndJoysGridAdapter$GridViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(TriangleJobsAndJoysGridAdapter$GridViewHolder holder, int position) {
        // The position is passed on along with the item so the click handler can report it.
        holder.bind(mItems.get(position), position);
    }
}
