/*
 * Holds the email, registration token and origin for the navigation action
 * R.id.action_create_id_to_verify_email. All three must be non-null at construction and are stored
 * in one HashMap under "email", "regToken" and "origin". Equality, hashing, toString and
 * getArguments work only from that map. getArguments builds a new Bundle on every call, so
 * changing a returned Bundle does not change this object.
 */
package createid;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import java.util.HashMap;

@Instrumented
public final class ActionCreateIdToVerifyEmail implements NavDirections {
    /**
     * Its key strings double as the Bundle keys read at the destination. Keep the two in step when
     * adding or renaming an argument.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_create_id_to_verify_email;
    }

    public ActionCreateIdToVerifyEmail(String email, String regToken, String origin) {
        // Checks run in the order email, regToken, origin, and the first null one decides the
        // error message. Each value is put into the map before the next check, but any failure
        // throws, so no instance escapes.
        if (email != null) {
            this.arguments.put("email", email);
            if (regToken != null) {
                this.arguments.put("regToken", regToken);
                if (origin != null) {
                    this.arguments.put("origin", origin);
                    return;
                }
                throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"regToken\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    @NonNull
    public final String getRegToken() {
        return (String) this.arguments.get("regToken");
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
        if (obj == null || ActionCreateIdToVerifyEmail.class != obj.getClass()) {
            return false;
        }
        ActionCreateIdToVerifyEmail actionCreateIdToVerifyEmail = (ActionCreateIdToVerifyEmail) obj;
        // For every key, presence must match first and then the value, with null matching only
        // null. This holds even if the public map is later changed from outside.
        if (this.arguments.containsKey("email") != actionCreateIdToVerifyEmail.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null) {
            if (!getEmail().equals(actionCreateIdToVerifyEmail.getEmail())) {
                return false;
            }
        } else if (actionCreateIdToVerifyEmail.getEmail() != null) {
            return false;
        }
        if (this.arguments.containsKey("regToken") != actionCreateIdToVerifyEmail.arguments.containsKey("regToken")) {
            return false;
        }
        if (getRegToken() != null) {
            if (!getRegToken().equals(actionCreateIdToVerifyEmail.getRegToken())) {
                return false;
            }
        } else if (actionCreateIdToVerifyEmail.getRegToken() != null) {
            return false;
        }
        if (this.arguments.containsKey("origin") != actionCreateIdToVerifyEmail.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null) {
            if (!getOrigin().equals(actionCreateIdToVerifyEmail.getOrigin())) {
                return false;
            }
        } else if (actionCreateIdToVerifyEmail.getOrigin() != null) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are copied, so a key removed from the public map is simply
        // absent from the Bundle rather than stored as null.
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }
        if (this.arguments.containsKey("regToken")) {
            bundle.putString("regToken", (String) this.arguments.get("regToken"));
        }
        if (this.arguments.containsKey("origin")) {
            bundle.putString("origin", (String) this.arguments.get("origin"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The first argument to HashCombiner.combine is ((emailHash + 31) * 31 + regTokenHash) *
        // 31. With hashes 1 and 2 that is ((1 + 31) * 31 + 2) * 31 = 994 * 31 = 30814. The origin
        // hash, 31 and the action ID follow. Null strings add 0.
        return HashCombiner.combine((((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31 + (getRegToken() != null ? getRegToken().hashCode() : 0)) * 31, getOrigin() != null ? getOrigin().hashCode() : 0, 31, R.id.action_create_id_to_verify_email);
    }

    @Override
    public final String toString() {
        return "ActionCreateIdToVerifyEmail(actionId=" + getActionId() + "){email=" + getEmail() + ", regToken=" + getRegToken() + ", origin=" + getOrigin() + "}";
    }
}
