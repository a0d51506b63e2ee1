/*
 * Shows a dialog grid of month entries and reports the chosen month together with the year given
 * at construction. In onCreate the month list becomes YearItem entries, with the last one
 * preselected. A YearAdapter shows them three per row and is given this dialog as its
 * YearSelectionListener. onYearSelected rebuilds a date from an entry and the year and writes it
 * as full month and year text. The confirm button hands that text to the MonthSelectionListener
 * before dismissing.
 */
package app.registration.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.MonthSelectionListener;
import app.picker.YearAdapter;
import app.picker.YearItem;
import app.picker.YearSelectionListener;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@Instrumented
public final class MonthPickerDialog extends AlertDialog
        implements YearSelectionListener {

    /**
     * These view fields are set in onCreate and are null before it runs.
     */
    public Button cancelButton;
    public Button confirmButton;
    public final Context context;
    public final MonthSelectionListener handler;
    /**
     * Filled from monthCodes in onCreate and handed to the adapter.
     */
    public final ArrayList<YearItem> months;
    public final ArrayList<String> monthCodes;
    public RecyclerView monthsRecycler;
    public TextView selectedMonthText;
    public TextView titleText;
    /**
     * Year text appended after the month when a pick is parsed, as in MMM-yyyy.
     */
    public final String year;

    public MonthPickerDialog(
            final Context context,
            final MonthSelectionListener handler,
            final ArrayList monthsList,
            final String year) {
        super(context);
        this.months = new ArrayList<>();
        this.context = context;
        this.handler = handler;
        this.monthCodes = monthsList;
        this.year = year;
    }

    @Override
    public final void onYearSelected(final YearItem yearItem) {
        // Example: item text Mar with year 1990 becomes Mar-1990, which is parsed by MMM-yyyy in
        // the default locale and then shown as March, 1990.
        final Date date = DateParser.parseDate(
                yearItem.year + "-" + this.year,
                "MMM-yyyy",
                Locale.getDefault());
        // If parsing fails, the text is set to null, which clears it, so confirm would then pass
        // an empty string.
        this.selectedMonthText.setText(
                date != null ? new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(date) : null);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.month_picker_layout);
        this.monthsRecycler = (RecyclerView) this.findViewById(R.id.month_picker_recycler);
        this.titleText = (TextView) this.findViewById(R.id.month_picker_title);
        this.selectedMonthText = (TextView) this
                .findViewById(R.id.month_picker_month_year);
        this.cancelButton = (Button) this.findViewById(R.id.month_picker_cancel_btn);
        this.confirmButton = (Button) this.findViewById(R.id.month_picker_confirm_btn);
        this.titleText
                .setText(this.context.getString(R.string.select_date_of_birth));
        int i = 0;
        // Runs once per month code; an empty list adds nothing and leaves no entry selected.
        while (i <= this.monthCodes.size() - 1) {
            // the last entry starts out selected
            if (i == this.monthCodes.size() - 1) {
                final YearItem yearItem = new YearItem(this.monthCodes.get(i));
                yearItem.selected = true;
                this.months.add(yearItem);
            } else {
                this.months.add(new YearItem(this.monthCodes.get(i)));
            }
            ++i;
        }
        final YearAdapter yearAdapter = new YearAdapter(this.context, this.months, this);
        this.monthsRecycler.setLayoutManager(new GridLayoutManager(this.context, 3));
        this.monthsRecycler.setAdapter(yearAdapter);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View view) {
                final MonthPickerDialog dialog = MonthPickerDialog.this;
                // Sends whatever the text view shows, as last filled by onYearSelected, and only
                // then closes the dialog.
                dialog.handler.onMonthSelected(dialog.selectedMonthText.getText().toString());
                dialog.dismiss();
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View view) {
                MonthPickerDialog.this.dismiss();
            }
        });
    }
}
