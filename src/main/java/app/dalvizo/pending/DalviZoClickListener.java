/*
 * Click handler that first hides the soft keyboard from the fragment's view and then opens a
 * YearPickerDialog. The dialog reports back through a YearSelectedListener bound to the same
 * fragment.
 */
package app.dalvizo.pending;

import android.view.View;

import app.picker.YearPickerDialog;
import app.util2.KeyboardUtils;

import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment;

public final class DalviZoClickListener implements View.OnClickListener {
    public final MergePendingCardFragment fragment;

    public DalviZoClickListener(MergePendingCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MergePendingCardFragment mergePendingCardFragment = this.fragment;
        View rootView = mergePendingCardFragment.getView();
        // getView is null when the fragment has no view, and then only the keyboard step is
        // skipped while the dialog still opens.
        if (rootView != null) {
            KeyboardUtils.hideKeyboard(rootView);
        }
        new YearPickerDialog(mergePendingCardFragment.getContext(), new YearSelectedListener(mergePendingCardFragment)).show();
    }
}
