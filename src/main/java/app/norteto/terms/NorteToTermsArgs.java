/*
 * Holds the two string navigation arguments of the terms screen in a map filled by fromBundle. It
 * gives value-based equality, hashing and a readable text form over them.
 */
package app.norteto.terms;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class NorteToTermsArgs implements NavArgs {
    /**
     * Public and raw, so callers can put any key or type here; the getters cast on read and throw
     * ClassCastException if a non-string value was stored.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public final String getCardholderProvince() {
        return (String) this.values.get("cardholderProvince");
    }

    @Nullable
    public final String getPreferredLanguage() {
        return (String) this.values.get("preferredLanguage");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if ((other == null || (Object) this.getClass() != (Object) other.getClass())) return false;
        NorteToTermsArgs that = (NorteToTermsArgs) other;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // are unequal even though both getters return null.
        if (this.values.containsKey("preferredLanguage") !=
                that.values.containsKey("preferredLanguage")) return false;
        if ((this.getPreferredLanguage() != null ?
                !this.getPreferredLanguage().equals(that.getPreferredLanguage())
                : that.getPreferredLanguage() != null)) return false;
        if ((this.values.containsKey("cardholderProvince") !=
                that.values.containsKey("cardholderProvince"))) return false;
        if ((this.getCardholderProvince() != null ?
                !this.getCardholderProvince().equals(that.getCardholderProvince())
                : that.getCardholderProvince() != null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with both values null the hash is 31 * (31 * 1 + 0) + 0 = 961; language is
        // folded in before province, so the order of the two terms matters.
        result = 31 * result +
                (this.getPreferredLanguage() != null ? this.getPreferredLanguage().hashCode() : 0);
        result = 31 * result +
                (this.getCardholderProvince() != null ? this.getCardholderProvince().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        String out = "NorteToTermsAndConditionsPagerFragmentArgs{";
        out += "preferredLanguage=" + this.getPreferredLanguage();
        out += ", ";
        out += "cardholderProvince=" + this.getCardholderProvince();
        out += "}";
        return out;
    }

    @NonNull
    public static NorteToTermsArgs fromBundle(@NonNull Bundle bundle) {
        NorteToTermsArgs result = new NorteToTermsArgs();
        // When the helper reports no language argument, the empty string is stored; when it
        // reports one, the bundle's value is stored as is, and that value may be null.
        if (NavArgsHelper.hasArgument(bundle, NorteToTermsArgs.class,"preferredLanguage")) {
            result.values.put("preferredLanguage", bundle.getString("preferredLanguage"));
        }
        else { result.values.put("preferredLanguage", ""); }

        // The province may be absent, which stores an empty string, but a present key must not map
        // to null, or IllegalArgumentException is thrown.
        if (bundle.containsKey("cardholderProvince")) {
            String cardholderProvince = bundle.getString("cardholderProvince");
            if (cardholderProvince == null) {
                throw (new IllegalArgumentException(
                        "Argument \"cardholderProvince\" is marked as non-null but was passed a null value.")
                );
            }
            else {
                result.values.put("cardholderProvince", cardholderProvince);
            }
        }
        else { result.values.put("cardholderProvince", ""); }

        return result;
    }
}
