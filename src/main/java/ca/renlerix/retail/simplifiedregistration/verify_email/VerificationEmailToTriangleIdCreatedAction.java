/*
 * Navigation directions with one optional string argument, origin. The constructor stores origin
 * even when it is null, so the key is always present. getArguments copies it into a Bundle, and
 * equals, hashCode and toString compare or print that single value.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class VerificationEmailToTriangleIdCreatedAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public VerificationEmailToTriangleIdCreatedAction(@Nullable String origin) {
        // There is no null check: a null origin is kept as a mapped null, and getArguments then
        // puts a null string into the Bundle.
        this.arguments.put("origin", origin);
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        // Fixed action id for the navigation framework, also used by hashCode and toString.
        return 2131361903;
    }

    @Nullable
    public final String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerificationEmailToTriangleIdCreatedAction.class != obj.getClass()) {
            return false;
        }
        VerificationEmailToTriangleIdCreatedAction verificationEmailToTriangleIdCreatedAction = (VerificationEmailToTriangleIdCreatedAction) obj;
        // Both maps hold the key after construction, so this test only differs if an entry was
        // removed through the public map.
        if (this.arguments.containsKey("origin") != verificationEmailToTriangleIdCreatedAction.arguments.containsKey("origin")) {
            return false;
        }
        return getOrigin() == null ? verificationEmailToTriangleIdCreatedAction.getOrigin() == null : getOrigin().equals(verificationEmailToTriangleIdCreatedAction.getOrigin());
    }

    @Override // navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("origin")) {
            bundle.putString("origin", (String) hashMap.get("origin"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 and passes origin's hash, 0 when null, together with 31 and the action
        // id, to HashCombiner.combine.
        return HashCombiner.combine(31, getOrigin() != null ? getOrigin().hashCode() : 0, 31, 2131361903);
    }

    @Override
    public final String toString() {
        return "ActionVerificationEmailToTriangleIdCreated(actionId=2131361903){origin=" + getOrigin() + "}";
    }
}
