/*
 * Observer whose behaviour is set by an index fixed at construction: index 0 treats the owner as
 * an AccountSettingsFragment, and any other index treats it as an OfflineModeWidget. The owner
 * must match the index, or the cast throws ClassCastException.
 */
package account.settings.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.common.presentation.widget.OfflineModeWidget;

public final class SwitchingObserver implements Observer {
    public final int index;
    public final Object owner;

    public SwitchingObserver(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                // Only true shows the dialog; false leaves it as it is.
                if (((Boolean) obj).booleanValue()) {
                    ((AccountSettingsFragment) this.owner).showBlockingDialog();
                }
                return;
            default:
                OfflineModeWidget widget = (OfflineModeWidget) this.owner;
                // The widget hides when the value is true.
                widget.setVisibility(((Boolean) obj).booleanValue() ? View.GONE : View.VISIBLE);
                return;
        }
    }
}
