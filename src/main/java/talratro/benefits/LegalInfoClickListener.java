/*
 * Opens the legal information page in English or French, chosen from the device's default locale.
 */
package talratro.benefits;

import android.view.View;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class LegalInfoClickListener implements View.OnClickListener {

    public final BenefitsFragment2 fragment;

    public LegalInfoClickListener(final BenefitsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Only a language that matches en, ignoring case, selects the English page. Every other
        // language falls through to the French page.
        if (StringsKt.equals(Locale.getDefault().getLanguage(), Locale.ENGLISH.getLanguage(), true)) {
            this.fragment.openUrl("https://rewards.example/en/legal-information.html");
        } else {
            this.fragment.openUrl("https://rewards.example/fr/legal-information.html");
        }
    }
}
