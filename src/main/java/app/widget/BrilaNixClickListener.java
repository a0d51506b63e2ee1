/*
 * Click listener that keeps, in a final field, a reference to the BrilaNixBannerView given at
 * construction.
 */
package app.widget;

import android.view.View;

import ca.renlerix.retail.loyalty.widget.BrilaNixBannerView;

public final class BrilaNixClickListener implements View.OnClickListener {
    public final BrilaNixBannerView view;

    public BrilaNixClickListener(BrilaNixBannerView brilaNixBannerView) {
        this.view = brilaNixBannerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int unset = BrilaNixBannerView.UNSET;
        throw null;
    }
}
