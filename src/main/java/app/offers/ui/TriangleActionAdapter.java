/*
 * Lays out a RecyclerView in up to three sections: a banner row when showBanner is set, then the
 * pending actions, then the completed ones. Every position is mapped to a section by subtracting
 * the earlier sections' sizes, in both getItemViewType and onBindViewHolder, so the two must stay
 * in step. Pending and completed rows share one layout and differ only in the item source and
 * status text. Banner and row clicks go to the listener, and closing the banner also drops the row
 * here.
 */
package app.offers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList;


import java.util.Collections;
import java.util.List;

import listener.TriangleActionListener;

/**
 * The earn-actions list: an optional banner with the member's triangle balance, then the pending
 * actions, then the completed ones. Its owner sets the fields and calls notifyDataSetChanged.
 */
public final class TriangleActionAdapter extends RecyclerView.Adapter<TriangleActionAdapter.Holder> {

    /**
     * View types: only BANNER gets its own layout; PENDING and COMPLETE inflate the same row
     * layout.
     */
    private static final int BANNER = 0;
    private static final int PENDING = 1;
    private static final int COMPLETE = 2;

    public final TriangleActionListener listener;
    public boolean showBanner;
    /** The member's triangle balance, shown in the banner. */
    public int tabIndex;
    /**
     * Both lists start empty, and the counts also treat null as an empty list.
     */
    public List<TriangleActionList> pendingActions = Collections.emptyList();
    public List<TriangleActionList> actions = Collections.emptyList();

    public TriangleActionAdapter(TriangleActionListener listener) {
        this.listener = listener;
    }

    /**
     * The banner's row count, which is also the position of the first action row.
     */
    private int bannerCount() {
        return showBanner ? 1 : 0;
    }

    private int pendingCount() {
        return pendingActions == null ? 0 : pendingActions.size();
    }

    @Override
    public int getItemCount() {
        // Example: banner shown, 2 pending and 3 completed gives 1 + 2 + 3 = 6 rows.
        return bannerCount() + pendingCount() + (actions == null ? 0 : actions.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < bannerCount()) {
            return BANNER;
        }
        // Example: banner shown and 2 pending: position 0 is BANNER, positions 1 and 2 are
        // PENDING, and position 3 onward is COMPLETE.
        return position - bannerCount() < pendingCount() ? PENDING : COMPLETE;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == BANNER ? R.layout.item_triangle_action_banner : R.layout.item_triangle_action;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == BANNER) {
            ((TextView) view.findViewById(R.id.triangle_balance)).setText(
                    view.getContext().getString(R.string.triangle_action_balance, tabIndex));
            view.findViewById(R.id.banner_learn_more).setOnClickListener(v -> listener.showDialog());
            // Closing tells the listener and then removes the banner row locally.
            view.findViewById(R.id.banner_close).setOnClickListener(v -> {
                listener.hideBanner();
                showBanner = false;
                // Every later row moves up one position, so a full refresh is used rather than a
                // single-item change.
                notifyDataSetChanged();
            });
            return;
        }
        // Example: banner shown and 2 pending: position 4 gives index 3, which is not pending, so
        // it reads actions.get(1).
        int index = position - bannerCount();
        boolean pending = index < pendingCount();
        TriangleActionList item = pending ? pendingActions.get(index) : actions.get(index - pendingCount());
        ((TextView) view.findViewById(R.id.action_name)).setText(item.getActionName());
        ((TextView) view.findViewById(R.id.action_value)).setText(
                view.getContext().getString(R.string.triangle_offers_bonus_card_hero_offer, item.getTriangleValue()));
        ((TextView) view.findViewById(R.id.action_description)).setText(item.getActionMarketingDescription());
        ((TextView) view.findViewById(R.id.action_status)).setText(
                pending ? R.string.triangle_action_pending : R.string.triangle_action_complete);
        // Set again on each bind because holders are recycled; the lambda captures the item bound
        // at this position.
        view.setOnClickListener(v -> listener.trackClick(item.getActionType()));
    }

    /**
     * Caches no child views, so each bind looks them up with findViewById.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
