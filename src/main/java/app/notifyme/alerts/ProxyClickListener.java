/*
 * Forwards any click on the view it is attached to as a performClick on the binding's spinner, so
 * both respond alike.
 */
package app.notifyme.alerts;

import android.view.View;

import app.binding7.SettingsBinding;

public final class ProxyClickListener implements View.OnClickListener {
    public final SettingsBinding owner;

    public ProxyClickListener(SettingsBinding settingsBinding) {
        this.owner = settingsBinding;
    }

    @Override
    public final void onClick(View view) {
        this.owner.spinner.performClick();
    }
}
