/*
 * Navigation directions carrying one Boolean, isTalraTroMember, stored in a HashMap and copied
 * into a Bundle by getArguments. Equality, hashing and toString all read that single flag.
 */
package account.settings.ui;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class TermsConditionsOptionsNavigationArgs implements NavDirections {
    public final HashMap arguments;

    public TermsConditionsOptionsNavigationArgs(boolean isTalraTroMember) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The constructor always fills this key, so the unboxing getter finds a value.
        hashMap.put("isTalraTroMember", Boolean.valueOf(isTalraTroMember));
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // No default branch is needed here because the constructor always writes this key.
        if (this.arguments.containsKey("isTalraTroMember")) {
            __result.putBoolean("isTalraTroMember", ((Boolean) this.arguments.get("isTalraTroMember")).booleanValue());
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // Constant action id, also added into hashCode.
        return 2131364715;
    }

    public boolean isTalraTroMember() {
        return ((Boolean) this.arguments.get("isTalraTroMember")).booleanValue();
    }

    /**
     * Two instances are equal exactly when their isTalraTroMember flags match.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TermsConditionsOptionsNavigationArgs that = (TermsConditionsOptionsNavigationArgs) object;
        if (this.arguments.containsKey("isTalraTroMember") != that.arguments.containsKey("isTalraTroMember") || isTalraTroMember() != that.isTalraTroMember()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Worked values: true gives (1+31)*31 = 992 and false gives 31*31 = 961, each then plus
        // the action id.
        return (((isTalraTroMember() ? 1 : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "OpenTermsConditionsOptionsNavigationEntryPoint(actionId=" + getActionId() + "){isTalraTroMember=" + isTalraTroMember() + "}";
    }
}
