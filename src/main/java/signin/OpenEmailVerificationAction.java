/*
 * Navigation action that carries a single regToken string to an email-verification destination
 * under a fixed action id. The token is stored in the values map and copied into the Bundle by
 * getArguments. equals, hashCode and toString all read it through getRegToken.
 */
package signin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import java.util.HashMap;

import androidx.navigation.NavDirections;

@Instrumented
public final class OpenEmailVerificationAction implements NavDirections {
    public final HashMap values = new HashMap();

    public OpenEmailVerificationAction(String regToken) {
        this.values.put("regToken", regToken);
    }

    @Override
    public final int getActionId() {
        return 2131364681;
    }

    @Nullable
    public final String getRegToken() {
        return (String) this.values.get("regToken");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (OpenEmailVerificationAction.class == cls) {
                OpenEmailVerificationAction openEmailVerificationAction = (OpenEmailVerificationAction) obj;
                // Key presence is compared before the value, so two actions match only when both
                // have or both lack regToken and the tokens are equal or both null.
                if (this.values.containsKey("regToken") != openEmailVerificationAction.values.containsKey("regToken")) {
                    return false;
                }
                if (getRegToken() == null ? openEmailVerificationAction.getRegToken() == null : getRegToken().equals(openEmailVerificationAction.getRegToken())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("regToken")) {
            // Only key presence is checked, so a null token is still written under the key as a
            // null string.
            bundle.putString("regToken", (String) this.values.get("regToken"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes 31, the token's hash (0 for null), 31 and the action id to HashCombiner.combine.
        // It uses the same getter as equals, so equal actions hash alike.
        return HashCombiner.combine(31, getRegToken() != null ? getRegToken().hashCode() : 0, 31, 2131364681);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OpenEmailVerificationEntryPoint(actionId=");
        sb.append(2131364681);
        sb.append("){regToken=");
        sb.append(getRegToken());
        sb.append("}");
        return sb.toString();
    }
}
