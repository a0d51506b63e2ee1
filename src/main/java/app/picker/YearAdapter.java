/*
 * Binds the year entries to a grid of text labels for the year picker. Each bind paints the
 * selected entry with a background resource and white text, and paints the others white with grey
 * text. It then attaches a click handler for that position. Binding a selected entry also pushes
 * its year to the dialog, so the displayed year follows the selected row that was bound last.
 */
package app.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

@Instrumented
public final class YearAdapter extends RecyclerView.Adapter {
    public final ArrayList<YearItem> years;
    public final AlertDialog dialog;
    public final Context context;

    public YearAdapter(Context context, ArrayList<YearItem> years, YearSelectionListener yearSelectionListener) {
        this.years = years;
        this.context = context;
        // The listener is stored cast to AlertDialog and cast back to YearSelectionListener before
        // each call. Only an object that is both types works; any other listener throws
        // ClassCastException here.
        this.dialog = (AlertDialog) yearSelectionListener;
    }

    @Override
    public final int getItemCount() {
        return this.years.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        // Selection is read from the shared list, which YearClickListener rewrites before it calls
        // notifyDataSetChanged.
        if (this.years.get(position).selected) {
            YearItem yearItem = this.years.get(position);
            ((YearSelectionListener) this.dialog).onYearSelected(yearItem);
            yearViewHolder.label.setBackgroundResource(2131231426);
            yearViewHolder.label.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // #ffffffff is opaque white written in ARGB form.
            yearViewHolder.label.setBackgroundColor(Color.parseColor("#ffffffff"));
            yearViewHolder.label.setTextColor(Color.parseColor("#7D8388"));
        }
        yearViewHolder.label.setText(this.years.get(position).year);
        // A fresh listener is made on each bind, so the position it captures matches the row now
        // shown after the view is recycled.
        yearViewHolder.label.setOnClickListener(new YearClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the view to the grid
        // itself.
        View view = LayoutInflater.from(this.context).inflate(2131558664, viewGroup, false);
        YearViewHolder yearViewHolder = new YearViewHolder(view);
        yearViewHolder.label = view.findViewById(2131365045);
        return yearViewHolder;
    }

    @Instrumented
    public final class YearViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public YearViewHolder(View view) {
            super(view);
        }
    }
}
