/*
 * Logs a manage-account analytics event, then opens the account settings page in English or French
 * depending on the default locale.
 */
package talratro.benefits;

import android.view.View;

import analytics.benefits.TalraTroAnalyticsEvent;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class ManageAccountClickListener implements View.OnClickListener {

    public final BenefitsFragment2 fragment;

    public ManageAccountClickListener(final BenefitsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // The tracking call comes before openUrl, so the event is recorded even if opening the
        // page fails. The language check below sends every non-English locale to the French page.
        this.fragment.getViewModel().trackEvent(TalraTroAnalyticsEvent.TS_ACTIVE_MANAGE_SELECT_ACCOUNT);

        if (StringsKt.equals(Locale.getDefault().getLanguage(), Locale.ENGLISH.getLanguage(), true)) {
            this.fragment.openUrl("https://rewards.example/en/account/settings.html");
        } else {
            this.fragment.openUrl("https://rewards.example/fr/account/settings.html");
        }
    }
}
