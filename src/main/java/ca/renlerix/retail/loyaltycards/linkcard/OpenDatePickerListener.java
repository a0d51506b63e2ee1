/*
 * Click listener that opens a new YearPickerDialog on every click, using the fragment's current
 * context and a YearSelectionListener bound to the same LinkCardFormFragment.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import android.view.View;

import app.picker.YearPickerDialog;

public final class OpenDatePickerListener implements View.OnClickListener {
    public final LinkCardFormFragment fragment;

    public OpenDatePickerListener(LinkCardFormFragment linkCardFormFragment) {
        this.fragment = linkCardFormFragment;
    }

    @Override
    public final void onClick(View v) {
        new YearPickerDialog(fragment.getContext(), new YearSelectionListener(fragment)).show();
    }
}
