package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.offers.model.ActivatedOfferDto;

import ca.renlerix.retail.cttoffers.v2.weekly.detail.OffersDetailFragment;

/**
 * An activation answer for the shown offer: once activated ("Y"), the screen shows the activated
 * status the way it shows an offer that arrives activated.
 */
public final class OfferObserver implements Observer<ActivatedOfferDto> {
    public final OffersDetailFragment fragment;
    public final int kind;

    public OfferObserver(OffersDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(ActivatedOfferDto activated) {
        if (activated == null || !"Y".equals(activated.activated)) {
            return;
        }
        fragment.binding.statusIndicator.setVisibility(View.VISIBLE);
        fragment.binding.statusIndicatorText.setText(2132020246);
        fragment.binding.activateButton.setVisibility(View.GONE);
        fragment.setStatusIcon(2131231933);
        fragment.binding.statusIcon.setEnabled(false);
    }
}
