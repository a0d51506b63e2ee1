/*
 * Shows a year wheel in a dialog and reports the chosen year to a caller-set listener when OK is
 * pressed. onCreateDialog puts a NumberPicker spanning 100 to the current calendar year into an
 * AlertDialog, and Cancel just closes it.
 */
package com.dratabex.triangle.triangleUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.widget.NumberPicker;

import com.dratabex.triangle.R;

import java.util.Calendar;

public class YearPickerAboveSeventeenDialog extends DialogFragment {

    /**
     * Set by setValueChangeListener and read only when OK is pressed. It is not kept in the saved
     * instance state, so a recreated fragment needs it set again.
     */
    NumberPicker.OnValueChangeListener valueChangeListener;



    @Override
    public
    Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker picker = new NumberPicker(getActivity());
        int year = Calendar.getInstance().get(Calendar.YEAR);

            picker.setMinValue(100);
            picker.setMaxValue(year);
            // If the current year is Y, the wheel opens on Y-40 within the range 100 to Y.
            picker.setValue(year-40);

        // Scrolling stops at either end instead of wrapping from Y back to 100.
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.select_year_text));
        alertDialogBuilder.setPositiveButton(getString(R.string.ok_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If no listener is set, the pick is not passed on. The old and new values passed are
                // both the picked year.
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChange(picker, picker.getValue(), picker.getValue());
                }
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        alertDialogBuilder.setView(picker);
        AlertDialog alert = alertDialogBuilder.create();
        return alert;
    }

    public void setValueChangeListener(NumberPicker.OnValueChangeListener listener) {
        this.valueChangeListener = listener;

    }
}
