/*
 * Mirrors a Boolean progress flag onto the screen. True shows the loader and makes the activity
 * window ignore touches, and false hides the loader and restores touch input.
 */
package app.card.observers;

import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class ProgressFlagObserver implements Observer {

    public final MasterCardFragment fragment;

    public ProgressFlagObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        this.fragment.binding.loaderView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        if (bool.booleanValue()) {
            // FLAG_NOT_TOUCHABLE blocks input for the whole window, so every true must later be
            // followed by a false, or the screen stays unresponsive.
            this.fragment.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            this.fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
