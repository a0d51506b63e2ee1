/*
 * Click handler for the add-to-wallet screen. It sends an analytics event, then opens the wallet
 * app when its package has a launch intent. Otherwise it opens the fragment's wallet store URL
 * with a view intent.
 */
package app.wallet;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import analytics.events.BankAddToWalletEvents;
import ca.renlerix.bank.addtowallet.BankAddToGoogleWalletFragment;

public final class AddToWalletClickListener implements View.OnClickListener {
    public final BankAddToGoogleWalletFragment fragment;

    public AddToWalletClickListener(BankAddToGoogleWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BankAddToGoogleWalletFragment fragment = this.fragment;
        // The event is dispatched before any package lookup, so it is sent whether the wallet app
        // or the store ends up opening.
        fragment.getViewModel().getAnalyticsEventBus().dispatchToOthers(new BankAddToWalletEvents());
        String walletPkgName = fragment.getWalletPackageName();
        try {
            // lets the catch clause below compile
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, which sends the user to the store branch instead.
            if (fragment.requireActivity().getPackageManager().getLaunchIntentForPackage(walletPkgName) != null) {
                Intent launchIntent =
                        fragment.requireActivity().getPackageManager().getLaunchIntentForPackage(walletPkgName);
                if (launchIntent != null) {
                    fragment.startActivity(launchIntent);
                }
            } else {
                fragment.startActivity(
                        new Intent("android.intent.action.VIEW", Uri.parse(fragment.getWalletStoreUrl())));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
