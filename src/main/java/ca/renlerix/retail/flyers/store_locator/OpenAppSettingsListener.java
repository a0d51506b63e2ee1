/*
 * Dialog button handler that opens the system app-details settings screen for this app's own
 * package.
 */
package ca.renlerix.retail.flyers.store_locator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    public final StoreLocatorFragment fragment;

    public OpenAppSettingsListener(StoreLocatorFragment storeLocatorFragment) {
        this.fragment = storeLocatorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Fragment storeLocatorFragment = this.fragment;
        // fromParts builds a "package:" URI naming this app, which the settings action uses to
        // select the app. requireContext throws if the fragment is not attached.
        intent.setData(Uri.fromParts("package", storeLocatorFragment.requireContext().getPackageName(), null));
        // Request code 3 is what the fragment's onActivityResult receives when the user comes
        // back.
        storeLocatorFragment.startActivityForResult(intent, 3);
    }
}
