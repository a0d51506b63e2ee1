/*
 * Handles the scan-card close button: when the fragment's origin equals "RewardCard", ignoring
 * case, it navigates to a fixed destination with isOpenRewardsCard set to true; any other origin,
 * including null, navigates up. Every path then calls adjustScreenBrightness(false).
 */
package app.scancard;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.retail.scancard.ScanCardFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class ScanCardCloseListener implements View.OnClickListener {
    public final ScanCardFragment fragment;

    public ScanCardCloseListener(ScanCardFragment scanCardFragment) {
        this.fragment = scanCardFragment;
    }

    @Override
    public final void onClick(View view) {
        // A null origin skips the equalsIgnoreCase call, which would otherwise throw
        // NullPointerException.
        if (this.fragment.origin != null) {
            if (this.fragment.origin.equalsIgnoreCase("RewardCard")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOpenRewardsCard", true);
                this.fragment.getNavController().navigate(2131363618, bundle);
                this.fragment.adjustScreenBrightness(false);
                return;
            }
            NavigationController.navigateUp(this.fragment.getNavController());
            this.fragment.adjustScreenBrightness(false);
            return;
        }
        NavigationController.navigateUp(this.fragment.getNavController());
        this.fragment.adjustScreenBrightness(false);
    }
}
