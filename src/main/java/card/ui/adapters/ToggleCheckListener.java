/*
 * Handles a compound button's check change by reading the CardMenuItem stored as that button's
 * tag, not from any listener field.
 */
package card.ui.adapters;

import android.widget.CompoundButton;

import app.cardmenu.CardMenuItem;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        CardMenuItem item = (CardMenuItem) v.getTag();
        // Always throws a NullPointerException.
        throw null;
    }
}
