/*
 * Carries only an email to the email verification destination as navigation directions. The
 * constructor stores regToken as null, so every instance has a null token. Values sit in one
 * HashMap, and getArguments, equals, hashCode and toString read them through the getters, so two
 * instances are equal exactly when their emails are equal or both null.
 */
package app.createid.ui;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class EmailVerificationEntryArgs implements NavDirections {

    /**
     * After construction this map holds both keys, and regToken maps to null.
     */
    public final HashMap arguments;

    public EmailVerificationEntryArgs(final String email) {
        super();
        final HashMap args = this.arguments = new HashMap();
        // The key is put with a null value so that getArguments still writes a regToken entry, as
        // null, into the Bundle.
        args.put("regToken", null);
        args.put("email", email);
    }

    @Override
    public final int getActionId() {
        return R.id.openCttRegistrationEmailVerificationScreenEntryPoint;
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
            if (EmailVerificationEntryArgs.class == o.getClass()) {
                final EmailVerificationEntryArgs that = (EmailVerificationEntryArgs) o;
                // Between two instances these key and token checks always pass, since both have
                // the regToken key with a null value; only the email comparison below can tell
                // them apart.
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
        // regToken is always null here, so n is always (31 + 0) * 31 = 961 before the email hash
        // and getActionId() are combined.
        n = (n + (this.getRegToken() != null ? this.getRegToken().hashCode() : 0)) * 31;
        if (this.getEmail() != null) {
            n2 = this.getEmail().hashCode();
        }
        // Only n2 differs between instances. For email "a", n2 is 97 while n stays 961.
        return HashCombiner.combine(n, n2, 31, this.getActionId());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // A null email prints as the text null after email=.
        sb.append("OpenCttRegistrationEmailVerificationScreenEntryPoint(actionId=");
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
