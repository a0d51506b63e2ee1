/*
 * Keeps only content cards flagged as a scheduled bank-login outage for the device language: "fr"
 * reads the French extras key, and every other language reads the English one.
 */
package app.bank.signin;

import app.prefs.AppPreferences;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

import com.braze.models.cards.Card;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public final class OutageScheduledPredicate implements Predicate<Card> {
    public final BankSignInFragment fragment;

    public OutageScheduledPredicate(BankSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Card card) {
        Map<String, String> extras = card.getExtras();
        // Objects.equals treats a missing key as false, and only the exact string "true" matches.
        return Objects.equals(extras.get(AppPreferences.getDeviceLanguage().equals("fr") ? "outage_scheduled_bank_login_fr"
                : "outage_scheduled_bank_login_en"), "true");
    }
}
