/*
 * Forwards a checked event to the OfferSelectionUpdater with TRUE, but only when the button
 * becomes checked; unchecking calls nothing.
 */
package accounts;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final OfferSelectionUpdater updater;

    public CheckedChangeListener(OfferSelectionUpdater offerSelectionUpdater) {
        this.updater = offerSelectionUpdater;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            Boolean bool = Boolean.TRUE;
            updater.invoke(bool);
        }
    }
}
