/*
 * Navigation action with two string arguments: origin from the caller, and email, which the
 * constructor sets to the empty string. LinkRewardCardClickListener builds it with origin
 * "LinkRewardsCard" or "LinkRewardsCardForCreateOnlineAccount". The arguments map is the single
 * store, and getArguments, the getters, equals, hashCode and toString all read from it.
 */
package registration.joinlink;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.renlerix.retail.simplifiedregistration.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionRegisterLinkRewardCard implements NavDirections {
    /**
     * The map is public and mutable, so email or origin can be replaced from outside before
     * navigation.
     */
    public final HashMap arguments = new HashMap();

    public ActionRegisterLinkRewardCard(String origin) {
        this.arguments.put("origin", origin);
        // Email starts as an empty string, not a missing key, so the bundle gets an email entry
        // unless the key is later removed.
        this.arguments.put("email", "");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Origin is written first, then email, each only when its key is present. A fresh instance
        // with origin "LinkRewardsCard" gives a bundle with that origin and email "".
        if (this.arguments.containsKey("origin")) {
            bundle.putString("origin", (String) this.arguments.get("origin"));
        }
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_registerLinkRewardCard;
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    @NonNull
    public String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ActionRegisterLinkRewardCard that = (ActionRegisterLinkRewardCard) o;
        // Origin is compared before email: first key presence, then equal values or both null. A
        // different origin returns false without looking at email.
        if (this.arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
            return false;
        } else {
            if (this.getOrigin() != null) {
                if (!this.getOrigin().equals(that.getOrigin())) {
                    return false;
                }
            } else if (that.getOrigin() != null) {
                return false;
            }

            // Reached only when origin matched. For example, equal origins with emails "" and "x"
            // return false here.
            if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            } else {
                if (this.getEmail() != null) {
                    if (!this.getEmail().equals(that.getEmail())) {
                        return false;
                    }
                } else if (that.getEmail() != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public String toString() {
        return "ActionRegisterLinkRewardCard(actionId=" + getActionId() + "){origin=" + getOrigin() + ", email=" + getEmail() + "}";
    }

    @Override
    public int hashCode() {
        // For origin h and empty email, the result is 961 * (31 + h.hashCode()) + getActionId(), because ""
        // hashes to 0.
        int result = 1;
        result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }
}
