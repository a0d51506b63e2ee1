/*
 * Carries a registration token and an email to the email consent entry destination as navigation
 * directions. Both values live in one HashMap under the keys regToken and email. The getters read
 * them back and getArguments copies them into a Bundle. equals, hashCode and toString are all
 * built from the same getters, so the map is the single source for each of them.
 */
package app.createid.ui;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

/**
 * These are navigation arguments for the email consent entry action. equals compares only the two
 * stored values, while hashCode also folds in the action id from getActionId(). That id is the same for
 * every instance, so the two stay consistent.
 */
@Instrumented
public final class EmailConsentEntryArgs implements NavDirections {

    /**
     * The constructor puts both keys, so containsKey is true for each key on every instance, and a
     * null value is stored rather than left out.
     */
    public final HashMap arguments;

    public EmailConsentEntryArgs(final String regToken, final String email) {
        super();
        final HashMap args = this.arguments = new HashMap();
        args.put("regToken", regToken);
        args.put("email", email);
    }

    @Override
    public final int getActionId() {
        return R.id.openCttRegistrationEmailConsentEntryPoint;
    }

    @Nullable
    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Nullable
    public final String getRegToken() {
        return (String) this.arguments.get("regToken");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (EmailConsentEntryArgs.class == o.getClass()) {
                final EmailConsentEntryArgs that = (EmailConsentEntryArgs) o;
                // Both keys are put by the constructor, so these key checks always agree between
                // two instances, and the result rests on the null-safe value comparisons that
                // follow. Two nulls count as equal.
                if (this.arguments.containsKey("regToken") != that.arguments.containsKey("regToken")) {
                    return false;
                }
                if (this.getRegToken() != null) {
                    if (!this.getRegToken().equals(that.getRegToken())) {
                        return false;
                    }
                } else if (that.getRegToken() != null) {
                    return false;
                }
                if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                    return false;
                }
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
        return false;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The key is present on every instance, so a null token is still written into the Bundle
        // as a null string entry.
        if (this.arguments.containsKey("regToken")) {
            bundle.putString("regToken", (String) this.arguments.get("regToken"));
        }
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        int n = 31;
        int n2 = 0;
        // A null token contributes 0, giving (31 + 0) * 31 = 961. The email hash and getActionId() are then
        // passed to HashCombiner with that result.
        n = (n + (this.getRegToken() != null ? this.getRegToken().hashCode() : 0)) * 31;
        if (this.getEmail() != null) {
            n2 = this.getEmail().hashCode();
        }
        return HashCombiner.combine(n, n2, 31, this.getActionId());
    }

    @Override
    public final String toString() {
        // Values are printed through the getters, so a null shows as the text null, as in
        // OpenCttRegistrationEmailConsentEntryPoint(actionId=<id>){regToken=null, email=null}.
        final StringBuilder sb = new StringBuilder();
        sb.append("OpenCttRegistrationEmailConsentEntryPoint(actionId=");
        sb.append(this.getActionId());
        sb.append("){");
        sb.append("regToken=");
        sb.append(this.getRegToken());
        sb.append(", ");
        sb.append("email=");
        sb.append(this.getEmail());
        sb.append("}");
        return sb.toString();
    }
}
