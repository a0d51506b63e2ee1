package app.benefits2;

import android.view.View;

import ca.renlerix.retail.benefits.external_benefits.ExternalBenefitsDetailFragment;

public final class BenefitsDetailClickListener implements View.OnClickListener {
    public final ExternalBenefitsDetailFragment fragment;

    public BenefitsDetailClickListener(ExternalBenefitsDetailFragment externalBenefitsDetailFragment) {
        this.fragment = externalBenefitsDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ExternalBenefitsDetailFragment externalBenefitsDetailFragment = this.fragment;
        Number number = externalBenefitsDetailFragment.getSelectedLogo();
        // A null selectedLogo makes the click a no-op. Any non-null id opens the benefits website,
        // whether or not it equals details_link.
        if (number != null) {
            if (number.intValue() == R.string.details_link) {
                externalBenefitsDetailFragment.openBenefitsWebsite();
                return;
            }
            externalBenefitsDetailFragment.openBenefitsWebsite();
        }
    }
}
