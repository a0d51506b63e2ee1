/*
 * Navigation directions that carry a preferred language and a cardholder province. The constructor
 * stores both in a map, and getArguments hands them to the navigation library as a Bundle.
 * getActionId always returns the same resource id, which also goes into hashCode and toString.
 * equals compares only the two arguments, so two actions built with the same strings are equal.
 */
package app.norteto.review;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.bank.createdigitalprofile.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import java.util.HashMap;

@Instrumented
public final class TcPagerFragmentAction implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor puts both keys, even for null values,
     * so the containsKey checks below hold for every instance built here unless the map is changed
     * from outside.
     */
    public final HashMap arguments;

    public TcPagerFragmentAction(String preferredLanguage, String cardholderProvince) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("preferredLanguage", preferredLanguage);
        hashMap.put("cardholderProvince", cardholderProvince);
    }

    @Override
    public final int getActionId() {
        return R.id.cdp_TC_PagerFragment;
    }

    @Nullable
    public final String getCardholderProvince() {
        return (String) this.arguments.get("cardholderProvince");
    }

    @Nullable
    public final String getPreferredLanguage() {
        return (String) this.arguments.get("preferredLanguage");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && TcPagerFragmentAction.class == obj.getClass()) {
                TcPagerFragmentAction tcPagerFragmentAction = (TcPagerFragmentAction) obj;
                // Key presence is compared before the value, which keeps an absent key apart from
                // one mapped to null.
                if (this.arguments.containsKey("preferredLanguage") != tcPagerFragmentAction.arguments.containsKey("preferredLanguage")) {
                    return false;
                }
                if (getPreferredLanguage() == null ? tcPagerFragmentAction.getPreferredLanguage() != null : !getPreferredLanguage().equals(tcPagerFragmentAction.getPreferredLanguage())) {
                    return false;
                }
                if (this.arguments.containsKey("cardholderProvince") != tcPagerFragmentAction.arguments.containsKey("cardholderProvince")) {
                    return false;
                }
                return getCardholderProvince() == null ? tcPagerFragmentAction.getCardholderProvince() == null : getCardholderProvince().equals(tcPagerFragmentAction.getCardholderProvince());
            }
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only when present, and a null value is still copied: ("en", null)
        // gives a Bundle whose cardholderProvince is null.
        if (this.arguments.containsKey("preferredLanguage")) {
            bundle.putString("preferredLanguage", (String) this.arguments.get("preferredLanguage"));
        }
        if (this.arguments.containsKey("cardholderProvince")) {
            bundle.putString("cardholderProvince", (String) this.arguments.get("cardholderProvince"));
        }
        return bundle;
    }

    public int hashCode() {
        // The language hash, or 0 for null, becomes (h + 31) * 31 before HashCombiner.combine
        // receives it together with the province hash, 31 and the action id; for a null language
        // that first value is 961.
        return HashCombiner.combine(((getPreferredLanguage() != null ? getPreferredLanguage().hashCode() : 0) + 31) * 31, getCardholderProvince() != null ? getCardholderProvince().hashCode() : 0, 31, R.id.cdp_TC_PagerFragment);
    }

    public String toString() {
        // Includes the action id and both values, with a null printed as null.
        return "CtbNorteToTcPagerFragAction(actionId=" + R.id.cdp_TC_PagerFragment
                + "){preferredLanguage=" + getPreferredLanguage()
                + ", cardholderProvince=" + getCardholderProvince() + "}";
    }
}
