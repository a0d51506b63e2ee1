/*
 * Click handler shared by two buttons, with mode choosing the behaviour. Mode 0 treats the target
 * as a FilterFragment, passes its filter models to the onApply callback and dismisses it; any
 * other mode just dismisses the target, allowing state loss.
 */
package ca.renlerix.retail.bank.card.transactions.filter;

import android.view.View;

import androidx.fragment.app.DialogFragment;


public final class FilterDialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogFragment target;

    public FilterDialogButtonClickListener(final DialogFragment target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 must be paired with a FilterFragment, or this cast throws
                // ClassCastException.
                FilterFragment fragment = (FilterFragment) this.target;
                fragment.getOnApply().invoke(fragment.getFilterDataModels());
                fragment.dismiss();
                return;
            }
            default: {
                // Unlike dismiss, this does not throw when the fragment's state has already been
                // saved.
                this.target.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
