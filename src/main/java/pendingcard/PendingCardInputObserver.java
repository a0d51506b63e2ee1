/*
 * Observer that shows the second input field as valid or invalid according to the Boolean it
 * receives.
 */
package pendingcard;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

public final class PendingCardInputObserver implements Observer {
    public final PendingCardFragment fragment;

    public PendingCardInputObserver(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = (Boolean) obj;
        PendingCardFragment pendingCardFragment = this.fragment;
        // true gives the valid background and hides the error layout; false gives the error
        // background, shows the error layout and sets its message.
        pendingCardFragment.binding.secondInputField.setBackgroundResource(booleanValue ? 2131231550 : 2131231549);
        pendingCardFragment.binding.errorLayout.setVisibility(booleanValue ? View.GONE : View.VISIBLE);
        // Only the button's style changes; its enabled state stays as it was, and a later true
        // value does not restore the style.
        if (!booleanValue) {
            pendingCardFragment.binding.actionButton.setEnabledStyle(false);
            pendingCardFragment.binding.errorLayout.setError(pendingCardFragment.getString(2132020368));
        }
    }
}
