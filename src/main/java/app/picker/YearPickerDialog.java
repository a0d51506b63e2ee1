/*
 * Dialog that lists years in a three-column grid for picking one. onCreate builds entries from 120
 * years before the current year up to the current year, marks the current year selected and
 * scrolls toward it. The adapter calls onYearSelected whenever it binds the selected entry, which
 * keeps the header text in step with the highlight. OK reads that header text, hands it to the
 * listener and dismisses; Cancel only dismisses.
 */
package app.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;

@Instrumented
public final class YearPickerDialog extends AlertDialog implements YearSelectionListener {
    public final Context context;
    public RecyclerView yearList;
    /**
     * Holds the year shown as chosen, and the OK button reads its text, so this label carries the
     * picked value.
     */
    public TextView selectedYearText;
    public ArrayList<YearItem> years;
    public final YearPickedListener listener;
    public TextView titleText;
    public Button okButton;
    public Button cancelButton;


    public YearPickerDialog(Context context, YearPickedListener yearPickedListener) {
        super(context);
        this.context = context;
        this.listener = yearPickedListener;
    }

    @Override
    public final void onYearSelected(YearItem yearItem) {
        // Called from the adapter during binding, so onCreate must have found this view before the
        // list binds.
        selectedYearText.setText(yearItem.year);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558663);
        // These lookups must run after setContentView, or findViewById returns null.
        yearList = findViewById(2131365313);
        titleText = findViewById(2131365314);
        selectedYearText = findViewById(2131365169);
        cancelButton = findViewById(2131362024);
        okButton = findViewById(2131362026);
        // Calendar.getInstance reads the current year in the device's default time zone and
        // locale.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Offers the last 120 years up to the current one, which starts out selected
        int y = year - 120;
        titleText.setText(context.getString(2132019585));
        years = new ArrayList<>();
        new ArrayList<YearItem>();
        // The bounds are inclusive, giving 121 entries: the current year minus 120 at index 0,
        // through the current year at index 120.
        while (y <= year) {
            if (y == year) {
                YearItem yearItem = new YearItem(Integer.toString(year));
                yearItem.selected = true;
                years.add(yearItem);
            } else {
                years.add(new YearItem(Integer.toString(y)));
            }
            y++;
        }
        // Set directly because the adapter has not bound yet; binding the selected entry later
        // writes the same text.
        selectedYearText.setText(Integer.toString(year));
        // The current year is the last entry, index 120, so the scroll aims at it.
        int scrollPosition = years.size() - 1;
        YearAdapter yearAdapter = new YearAdapter(context, years, this);
        // With three columns, the 121 entries fill 41 rows, and the last row holds a single entry.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        yearList.setLayoutManager(gridLayoutManager);
        yearList.setAdapter(yearAdapter);
        yearList.smoothScrollToPosition(scrollPosition);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The pick comes from the label text rather than from the list, so the listener
                // gets the year exactly as shown.
                String selectedYear = selectedYearText.getText().toString();
                listener.onYearPicked(selectedYear);
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
    }
}
