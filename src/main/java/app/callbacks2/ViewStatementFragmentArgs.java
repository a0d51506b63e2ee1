/*
 * Carries the two navigation arguments for the statement screen in a map keyed by argument name:
 * an enrolment info object and a card name-and-number string. fromBundle reads and checks both
 * from a Bundle and is the only code here that fills the map. The getters read the map back, and
 * equals, hashCode and toString work on the two entries by value.
 */
package app.callbacks2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ViewStatementFragmentArgs implements NavArgs {
    /**
     * The map is empty for an instance created with new, so both getters return null until
     * fromBundle fills it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ViewStatementFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ViewStatementFragmentArgs viewStatementFragmentArgs = new ViewStatementFragmentArgs();
        // Both arguments are required with no default. A missing key or a null value throws
        // IllegalArgumentException, so an instance returned from here always has both entries
        // non-null.
        if (!NavArgsHelper.hasArgument(bundle, ViewStatementFragmentArgs.class, "eStatementEnrolInfoResponse")) {
            throw new IllegalArgumentException("Required argument \"eStatementEnrolInfoResponse\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the EStatementEnrolInfo class, not on the bundle. If the
        // class is neither Parcelable nor Serializable, the method throws
        // UnsupportedOperationException before reading any value.
        if (Parcelable.class.isAssignableFrom(EStatementEnrolInfo.class) || Serializable.class.isAssignableFrom(EStatementEnrolInfo.class)) {
            EStatementEnrolInfo eStatementEnrolInfo = (EStatementEnrolInfo) bundle.get("eStatementEnrolInfoResponse");
            if (eStatementEnrolInfo != null) {
                viewStatementFragmentArgs.arguments.put("eStatementEnrolInfoResponse", eStatementEnrolInfo);
                // containsKey separates an absent key from a key stored with null, so each case
                // throws with its own message.
                if (bundle.containsKey("cardNameAndNumber")) {
                    String cardNameAndNumber = bundle.getString("cardNameAndNumber");
                    if (cardNameAndNumber != null) {
                        viewStatementFragmentArgs.arguments.put("cardNameAndNumber", cardNameAndNumber);
                    } else {
                        throw new IllegalArgumentException("Argument \"cardNameAndNumber\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"cardNameAndNumber\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Argument \"eStatementEnrolInfoResponse\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(EStatementEnrolInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return viewStatementFragmentArgs;
    }

    @NonNull
    public String getCardNameAndNumber() {
        return (String) this.arguments.get("cardNameAndNumber");
    }

    @NonNull
    public EStatementEnrolInfo getEStatementEnrolInfoResponse() {
        return (EStatementEnrolInfo) this.arguments.get("eStatementEnrolInfoResponse");
    }

    @Override
    public boolean equals(Object obj) {
        boolean sameCardNameAndNumber;
        if (this == obj) {
            return true;
        }
        if (obj == null || ViewStatementFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ViewStatementFragmentArgs viewStatementFragmentArgs = (ViewStatementFragmentArgs) obj;
        // Key presence is compared before the values. An instance whose key maps to null is
        // therefore not equal to one without the key, even though both getters return null.
        if (this.arguments.containsKey("eStatementEnrolInfoResponse") != viewStatementFragmentArgs.arguments.containsKey("eStatementEnrolInfoResponse")) {
            return false;
        }
        if (getEStatementEnrolInfoResponse() != null ? !getEStatementEnrolInfoResponse().equals(viewStatementFragmentArgs.getEStatementEnrolInfoResponse()) : viewStatementFragmentArgs.getEStatementEnrolInfoResponse() != null) {
            return false;
        }
        if (this.arguments.containsKey("cardNameAndNumber") != viewStatementFragmentArgs.arguments.containsKey("cardNameAndNumber")) {
            return false;
        }
        if (getCardNameAndNumber() != null) {
            sameCardNameAndNumber = getCardNameAndNumber().equals(viewStatementFragmentArgs.getCardNameAndNumber());
        } else if (viewStatementFragmentArgs.getCardNameAndNumber() == null) {
            sameCardNameAndNumber = true;
        } else {
            sameCardNameAndNumber = false;
        }
        if (sameCardNameAndNumber) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int enrolInfoHash;
        if (getEStatementEnrolInfoResponse() != null) {
            enrolInfoHash = getEStatementEnrolInfoResponse().hashCode();
        } else {
            enrolInfoHash = 0;
        }
        // With both values null the hash is (0 + 31) * 31 + 0 = 961. Both entries are hashed
        // exactly as equals compares them, so equal instances give equal hashes.
        return ((enrolInfoHash + 31) * 31) + (getCardNameAndNumber() != null ? getCardNameAndNumber().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ViewStatementFragmentArgs{eStatementEnrolInfoResponse=" + getEStatementEnrolInfoResponse() + ", cardNameAndNumber=" + getCardNameAndNumber() + "}";
    }
}
