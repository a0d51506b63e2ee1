/*
 * A navigation action towards the resend verification email screen that carries a single regToken
 * argument. The constructor always stores the key, even for a null token, and getArguments copies
 * it into the Bundle that navigation passes to the destination.
 */
package app.registration.verification;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class OpenResendVerificationEmailEntryPoint implements NavDirections {
    public final HashMap values = new HashMap<>();

    public OpenResendVerificationEmailEntryPoint(String regToken) {
        values.put("regToken", regToken);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getRegToken() {
        return (String) values.get("regToken");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenResendVerificationEmailEntryPoint that = (OpenResendVerificationEmailEntryPoint) object;
        // Equality depends only on the presence and value of regToken, because the action id is
        // fixed and cannot differ between two instances.
        if (values.containsKey("regToken") != that.values.containsKey("regToken")) {
            return false;
        }
        return (getRegToken() != null) ? getRegToken().equals(that.getRegToken()) : that.getRegToken() == null;
    }

    @Override
    @SuppressWarnings("CatchAndPrintStackTrace")
    public final int hashCode() {
        // Mixes the token's hash with the action id through HashCombiner. A null token contributes
        // 0.
        return HashCombiner.combine(31, getRegToken() != null ? getRegToken().hashCode() : 0, 31, getActionId());
    }

    @Override
    @SuppressWarnings("CatchAndPrintStackTrace")
    public final int getActionId() {
        return 2131364673;
    }

    @Override
    @NonNull
    @SuppressWarnings("CatchAndPrintStackTrace")
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // This check is always true for instances built by the constructor, so a null token goes
        // into the Bundle as a null string rather than being left out.
        if (values.containsKey("regToken")) {
            result.putString("regToken", (String) values.get("regToken"));
        }
        return result;
    }

    @Override
    public final String toString() {
        return "OpenCttRegistrationResendVerificationEmailEntryPoint(actionId=" + getActionId() + "){regToken=" + getRegToken() + "}";
    }
}
