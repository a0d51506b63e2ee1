/*
 * Holds the rewards screen's navigation arguments in a HashMap keyed by argument name, with
 * deepLinkUri as the only key read. fromBundle fills it from a Bundle, and equality, hashing and
 * the text form all derive from that one entry.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@Instrumented
public final class RewardsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static RewardsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RewardsFragmentArgs __result = new RewardsFragmentArgs();
        // fromBundle always stores the key, using null when the bundle lacks it, so instances
        // built here are equal exactly when their URI values match.
        if (NavArgsHelper.hasArgument(bundle, RewardsFragmentArgs.class, "deepLinkUri")) {
            String deepLinkUri;
            deepLinkUri = bundle.getString("deepLinkUri");
            __result.arguments.put("deepLinkUri", deepLinkUri);
        } else {
            __result.arguments.put("deepLinkUri", null);
        }
        return __result;
    }

    @Nullable
    public final String getDeepLinkUri() {
        return (String) arguments.get("deepLinkUri");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            RewardsFragmentArgs that = (RewardsFragmentArgs) object;
            // Presence of the key is compared apart from its value, so an instance made with the
            // bare constructor, which has no key, is unequal to one holding an explicit null, even
            // though both return null from getDeepLinkUri.
            if (arguments.containsKey("deepLinkUri") != that.arguments.containsKey("deepLinkUri")) {
                return false;
            }
            if (getDeepLinkUri() != null ? !getDeepLinkUri().equals(that.getDeepLinkUri()) : that.getDeepLinkUri() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Only the value is hashed, which stays consistent with equals because equal instances
        // hold equal values.
        result = 31 * result + (getDeepLinkUri() != null ? getDeepLinkUri().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "RewardsFragmentArgs{"
                + "deepLinkUri=" + getDeepLinkUri()
                + "}";
    }
}
