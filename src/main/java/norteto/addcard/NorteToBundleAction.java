/*
 * Navigation action toward a fixed action id, carrying one NorteToBundleData under the key
 * norteToBundleInfo. getArguments packs the value as a Parcelable when the type is Parcelable or
 * the value is null, otherwise as a Serializable. It throws when the type is neither. equals
 * compares key presence and then the value; hashCode mixes the value's hash with the action id.
 */
package norteto.addcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class NorteToBundleAction implements androidx.navigation.NavDirections {
    /**
     * The constructor always puts the key, so for any instance built here containsKey is true and
     * only the value varies.
     */
    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131362796;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("norteToBundleInfo")) {
            Object obj = (NorteToBundleData) this.arguments.get("norteToBundleInfo");
            // A null value always takes the Parcelable path, since casting null succeeds for any
            // type.
            if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) || obj == null) {
                bundle.putParcelable("norteToBundleInfo", Parcelable.class.cast(obj));
            } else {
                if (!Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
                    // The type check happens when the arguments are built, not when the action is
                    // constructed.
                    throw new UnsupportedOperationException(NorteToBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("norteToBundleInfo", Serializable.class.cast(obj));
            }
        }
        return bundle;
    }

    @Nullable
    public NorteToBundleData getNorteToBundleInfo() {
        return (NorteToBundleData) this.arguments.get("norteToBundleInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NorteToBundleAction.class != obj.getClass()) {
            return false;
        }
        NorteToBundleAction norteToBundleAction = (NorteToBundleAction) obj;
        if (this.arguments.containsKey("norteToBundleInfo") != norteToBundleAction.arguments.containsKey("norteToBundleInfo")) {
            return false;
        }
        return getNorteToBundleInfo() == null ? norteToBundleAction.getNorteToBundleInfo() == null : getNorteToBundleInfo().equals(norteToBundleAction.getNorteToBundleInfo());
    }

    public int hashCode() {
        // A null value contributes 0; the action id is constant, so equal actions hash alike.
        return HashCombiner.combine(31, getNorteToBundleInfo() != null ? getNorteToBundleInfo().hashCode() : 0, 31, 2131362796);
    }

    public String toString() {
        return "CtbNorteToPinEntryFragmentAction(actionId=2131362796){norteToBundleInfo=" + getNorteToBundleInfo() + "}";
    }

    /**
     * Null is accepted and stored, and getArguments later writes it as a null Parcelable.
     */
    public NorteToBundleAction(NorteToBundleData norteToBundleData) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("norteToBundleInfo", norteToBundleData);
    }
}
