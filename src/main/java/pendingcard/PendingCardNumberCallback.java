/*
 * Picker callback that stores the picked value as the fragment's pendingCount and echoes it in the
 * input field.
 */
package pendingcard;

import app.picker.YearPickedListener;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

public final class PendingCardNumberCallback implements YearPickedListener {
    public final PendingCardFragment fragment;

    public PendingCardNumberCallback(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onYearPicked(String str) {
        PendingCardFragment pendingCardFragment = this.fragment;
        pendingCardFragment.getClass();
        // parseInt throws NumberFormatException on non-numeric text; echoing the parsed int
        // changes the display, e.g. "07" shows as "7".
        int parseInt = Integer.parseInt(str);
        pendingCardFragment.pendingCount = parseInt;
        pendingCardFragment.binding.inputField.setText(String.valueOf(parseInt));
    }
}
