/*
 * Describes a navigation step toward email verification that takes only a regToken, with email
 * always starting as null. The constructor seeds the map, and getArguments turns that map into the
 * Bundle passed to the destination. equals, hashCode and toString read the same map, so two
 * instances match when their regToken and email match.
 */
package app.consent;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

/**
 * Navigation action carrying regToken and email. The id returned by getActionId() is also printed by
 * toString and mixed into hashCode.
 */
@Instrumented
public final class EmailVerificationEntryPoint implements NavDirections {
    /**
     * Both keys are present from construction on, so the containsKey checks in getArguments and
     * equals always pass for instances made here.
     */
    public final HashMap values = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return 2131364692;
    }

    public EmailVerificationEntryPoint(String regToken) {
        this.values.put("regToken", regToken);
        // Storing null keeps the "email" key present, so getArguments writes an explicit null
        // entry for it. A receiver that tests with containsKey, such as
        // EmailConsentFragmentArgs.fromBundle, then accepts the bundle instead of throwing.
        this.values.put("email", null);
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("regToken")) {
            bundle.putString("regToken", (String) this.values.get("regToken"));
        }
        if (this.values.containsKey("email")) {
            bundle.putString("email", (String) this.values.get("email"));
        }
        return bundle;
    }

    @Nullable
    public final String getRegToken() {
        return (String) this.values.get("regToken");
    }

    @Nullable
    public final String getEmail() {
        return (String) this.values.get("email");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EmailVerificationEntryPoint emailVerificationEntryPoint = (EmailVerificationEntryPoint) obj;
        if (this.values.containsKey("regToken") != emailVerificationEntryPoint.values.containsKey("regToken")) {
            return false;
        }
        if (getRegToken() == null ? emailVerificationEntryPoint.getRegToken() != null : !getRegToken().equals(emailVerificationEntryPoint.getRegToken())) {
            return false;
        }
        if (this.values.containsKey("email") != emailVerificationEntryPoint.values.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? emailVerificationEntryPoint.getEmail() != null : !getEmail().equals(emailVerificationEntryPoint.getEmail())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The regToken part is seeded as (hash + 31) * 31, which is 961 for a null regToken. It is
        // then passed to HashCombiner.combine along with the email hash, 31 and the action id.
        return HashCombiner.combine(((getRegToken() != null ? getRegToken().hashCode() : 0) + 31) * 31, getEmail() != null ? getEmail().hashCode() : 0, 31, 2131364692);
    }

    @Override
    public final String toString() {
        return "OpenRegistrationEmailVerificationEntryPoint(actionId=2131364692){regToken=" + getRegToken() + ", email=" + getEmail() + "}";
    }
}
