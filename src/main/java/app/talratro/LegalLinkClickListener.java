/*
 * Click listener that opens the legal information page through the welcome fragment, choosing the
 * English page when the device's default language is English and the French page otherwise.
 */
package app.talratro;

import android.view.View;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class LegalLinkClickListener implements View.OnClickListener {
    public final TalraTroWelcomeFragment presenter;

    public LegalLinkClickListener(TalraTroWelcomeFragment welcomeFragment) {
        this.presenter = welcomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TalraTroWelcomeFragment welcomeFragment = this.presenter;
        // Throws NullPointerException at once if the fragment reference is null.
        welcomeFragment.getClass();
        // The comparison ignores case, and any non-English default, such as German, also gets the
        // French page.
        if (StringsKt.equals(Locale.getDefault().getLanguage(), Locale.ENGLISH.getLanguage(), true)) {
            welcomeFragment.openUrl("https://rewards.example/en/legal-information.html");
        } else {
            welcomeFragment.openUrl("https://rewards.example/fr/legal-information.html");
        }
    }
}
