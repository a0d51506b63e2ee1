/*
 * Lets the user pick one year from a given list in a three-column grid, reusing the month picker
 * layout. The selected-year text holds the choice. onCreate sets it to the list's last entry, each
 * tap replaces it through onYearSelected, and confirm hands that text to the listener before
 * dismissing. Cancel dismisses without calling the listener.
 */
package app.registration.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.StatementFragmentRef;
import app.picker.YearAdapter;
import app.picker.YearItem;
import app.picker.YearPickedListener;
import app.picker.YearSelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the given years (the years that have statements), the last one preselected, like
 * MonthPickerDialog picks a month; OK reports the shown year to listener.
 */
public final class YearPickerDialog extends AlertDialog implements YearSelectionListener {
    public final Context context;
    public final YearPickedListener listener;
    public final List<String> yearList;
    /**
     * Assigned in onCreate; onYearSelected writes to it, so a selection arriving before creation
     * would throw NullPointerException.
     */
    public TextView selectedYearText;

    public YearPickerDialog(Context context, YearPickedListener listener, StatementFragmentRef fragmentRef,
            List<String> years) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.yearList = years;
    }

    @Override
    public void onYearSelected(YearItem yearItem) {
        selectedYearText.setText(yearItem.year);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.month_picker_layout);
        RecyclerView recycler = findViewById(R.id.month_picker_recycler);
        ((TextView) findViewById(R.id.month_picker_title)).setText(context.getString(R.string.select_year_text));
        selectedYearText = findViewById(R.id.month_picker_month_year);
        ArrayList<YearItem> items = new ArrayList<>();
        for (int i = 0; i < yearList.size(); i++) {
            YearItem item = new YearItem(yearList.get(i));
            // Marks only the last year selected, to match the preset text; for years 2021, 2022,
            // 2023 the grid highlights 2023.
            item.selected = i == yearList.size() - 1;
            items.add(item);
        }
        // With no years, nothing is preselected and the text starts blank.
        selectedYearText.setText(yearList.isEmpty() ? "" : yearList.get(yearList.size() - 1));
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        recycler.setAdapter(new YearAdapter(context, items, this));
        ((Button) findViewById(R.id.month_picker_confirm_btn)).setOnClickListener(v -> {
            // Sends the displayed text, not a position, so the listener receives the year string
            // exactly as it was in the list.
            listener.onYearPicked(selectedYearText.getText().toString());
            dismiss();
        });
        ((Button) findViewById(R.id.month_picker_cancel_btn)).setOnClickListener(v -> dismiss());
    }
}
