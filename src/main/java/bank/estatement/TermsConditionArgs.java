/*
 * Reads the one required navigation argument, an EStatementEnrolInfo stored under the key
 * "eStatementEnrolInfoResponse", from a Bundle into a map and exposes it with value-based
 * equality. fromBundle fills the map. An instance made with the default constructor has an empty
 * map, so its getter returns null. equals, hashCode and toString all read the value through the
 * getter.
 */
package bank.estatement;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class TermsConditionArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle puts at most the one entry, which the getter, equals and
     * hashCode read.
     */
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static TermsConditionArgs fromBundle(@NonNull Bundle bundle) {
        String str = "eStatementEnrolInfoResponse";
        TermsConditionArgs termsConditionArgs = new TermsConditionArgs();
        // Checks run in order: key present, then the type is Parcelable or Serializable, then the
        // value is non-null. The first failing check throws, so an instance returned from here
        // always holds a non-null value.
        if (NavArgsHelper.hasArgument(bundle, TermsConditionArgs.class, str)) {
            // Both sides are fixed classes, so this test gives the same answer on every call and
            // does not depend on the bundle's contents.
            if (Parcelable.class.isAssignableFrom(EStatementEnrolInfo.class) || Serializable.class.isAssignableFrom(EStatementEnrolInfo.class)) {
                // bundle.get returns whatever is stored under the key, so a value of another type
                // would throw ClassCastException at this cast.
                EStatementEnrolInfo eStatementEnrolInfo = (EStatementEnrolInfo) bundle.get(str);
                if (eStatementEnrolInfo != null) {
                    termsConditionArgs.arguments.put(str, eStatementEnrolInfo);
                } else {
                    StringBuilder sb = new StringBuilder("Argument \"");
                    sb.append(str);
                    sb.append("\" is marked as non-null but was passed a null value.");
                    throw new IllegalArgumentException(sb.toString());
                }
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(EStatementEnrolInfo.class.getName());
                sb2.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(sb2.toString());
            }
        } else {
            StringBuilder sb3 = new StringBuilder("Required argument \"");
            sb3.append(str);
            sb3.append("\" is missing and does not have an android:defaultValue");
            throw new IllegalArgumentException(sb3.toString());
        }
        return termsConditionArgs;
    }

    @NonNull
    public final EStatementEnrolInfo getEStatementEnrolInfoResponse() {
        return (EStatementEnrolInfo) this.arguments.get("eStatementEnrolInfoResponse");
    }

    @Override
    public final int hashCode() {
        // With one field the result is 31 plus the value's hash, or 31 when absent; for example, a
        // value hashing to 5 gives 36.
        return 31 + (getEStatementEnrolInfoResponse() != null ? getEStatementEnrolInfoResponse().hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TermsConditionEStatementFragmentArgs{eStatementEnrolInfoResponse=");
        sb.append(getEStatementEnrolInfoResponse());
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        String str = "eStatementEnrolInfoResponse";
        if (this == obj) {
            return true;
        }
        if (obj == null || TermsConditionArgs.class != obj.getClass()) {
            return false;
        }
        TermsConditionArgs termsConditionArgs = (TermsConditionArgs) obj;
        // Key presence is compared before the values, so an instance holding the key with a null
        // value differs from one lacking the key, even though both getters return null.
        if (this.arguments.containsKey(str) != termsConditionArgs.arguments.containsKey(str)) {
            return false;
        }
        return getEStatementEnrolInfoResponse() == null ? termsConditionArgs.getEStatementEnrolInfoResponse() == null : getEStatementEnrolInfoResponse().equals(termsConditionArgs.getEStatementEnrolInfoResponse());
    }
}
