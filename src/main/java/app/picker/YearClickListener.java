/*
 * Makes the clicked year the only selected entry. It clears the flag on every other item in the
 * adapter's shared list, sets the flag for this position, and then asks the adapter to rebind so
 * the highlight moves.
 */
package app.picker;

import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class YearClickListener implements View.OnClickListener {
    public final YearAdapter adapter;
    public final int position;

    public YearClickListener(YearAdapter yearAdapter, int position) {
        this.adapter = yearAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < this.adapter.years.size(); i++) {
            if (i == this.position) {
                this.adapter.years.get(i).selected = true;
            } else {
                this.adapter.years.get(i).selected = false;
            }
        }
        // A full refresh rebinds the visible rows, which repaints both the old and the new
        // selection; when the selected row is bound, the adapter reports its year to the dialog.
        this.adapter.notifyDataSetChanged();
    }
}
