/*
 * Opens an outside web page from the detail screen. A click builds a view intent for a fixed
 * address and starts it through the fragment, so the platform picks the app that handles the link.
 */
package app.benefits2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ca.renlerix.retail.benefits.external_benefits.PetroCanadaBenefitsDetailFragment;

/** The detail screen's button: opens the Petro-Canada partner page. */
public final class PetroCanadaLinkClickListener implements View.OnClickListener {
    public final PetroCanadaBenefitsDetailFragment fragment;

    public PetroCanadaLinkClickListener(PetroCanadaBenefitsDetailFragment petroCanadaBenefitsDetailFragment) {
        this.fragment = petroCanadaBenefitsDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // ACTION_VIEW with only data set lets the platform resolve the handler from the URI's
        // scheme. startActivity goes through the fragment, which must be attached to its host when
        // the click arrives.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://rewards.example/en/petro-canada-partner.html"));
        this.fragment.startActivity(intent);
    }
}
