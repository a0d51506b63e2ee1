/*
 * Holds the email and origin strings for the navigation action
 * R.id.action_create_id_to_reset_password. The constructor checks both values and stores them in a
 * HashMap under "email" and "origin". The getters, equals, hashCode, toString and getArguments all
 * read from that map, and getArguments copies it into a new Bundle for the destination.
 */
package createid;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import java.util.HashMap;

@Instrumented
public final class ActionCreateIdToResetPassword implements NavDirections {
    /**
     * Keyed by argument name. The same strings are used as Bundle keys, so renaming a key here
     * changes what the destination receives.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_create_id_to_reset_password;
    }

    public ActionCreateIdToResetPassword(String email, String origin) {
        // Email is checked before origin, so when both are null the error names email. Because the
        // constructor throws, a half-filled instance is never returned.
        if (email != null) {
            this.arguments.put("email", email);
            if (origin != null) {
                this.arguments.put("origin", origin);
                return;
            }
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    @NonNull
    public final String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionCreateIdToResetPassword.class != obj.getClass()) {
            return false;
        }
        ActionCreateIdToResetPassword actionCreateIdToResetPassword = (ActionCreateIdToResetPassword) obj;
        // Each key is compared first by whether it is present, then by value, with null matching
        // only null. The action ID needs no comparison because the class check fixes it.
        if (this.arguments.containsKey("email") != actionCreateIdToResetPassword.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null) {
            if (!getEmail().equals(actionCreateIdToResetPassword.getEmail())) {
                return false;
            }
        } else if (actionCreateIdToResetPassword.getEmail() != null) {
            return false;
        }
        if (this.arguments.containsKey("origin") != actionCreateIdToResetPassword.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null) {
            if (!getOrigin().equals(actionCreateIdToResetPassword.getOrigin())) {
                return false;
            }
        } else if (actionCreateIdToResetPassword.getOrigin() != null) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }
        if (this.arguments.containsKey("origin")) {
            bundle.putString("origin", (String) this.arguments.get("origin"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes HashCombiner.combine the running value (emailHash + 31) * 31, the origin hash, 31
        // and the action ID. For an email hash of 1, the first argument is (1 + 31) * 31 = 992. A
        // null string counts as 0.
        return HashCombiner.combine(((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31, getOrigin() != null ? getOrigin().hashCode() : 0, 31, R.id.action_create_id_to_reset_password);
    }

    @Override
    public final String toString() {
        return "ActionCreateIdToResetPassword(actionId=" + getActionId() + "){email=" + getEmail() + ", origin=" + getOrigin() + "}";
    }
}
