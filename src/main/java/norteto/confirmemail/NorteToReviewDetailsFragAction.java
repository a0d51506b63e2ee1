/*
 * Describes one navigation action: a fixed destination action id plus two argument objects kept in
 * a map under their argument names. Navigation calls getActionId and getArguments, and
 * getArguments turns the map into a Bundle, choosing Parcelable or Serializable storage for each
 * value. The typed getters read the same map. equals compares argument presence and values through
 * those getters, and hashCode mixes their hashes with the action id.
 */
package norteto.confirmemail;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class NorteToReviewDetailsFragAction implements NavDirections {
    /**
     * Raw, public and mutable. The constructor always puts both keys, so the containsKey tests in
     * getArguments and equals only matter if a caller removes a key afterwards.
     */
    public final HashMap bundleValues;

    @Override
    public int getActionId() {
        return R.id.action_navigation_norteToReviewDetailsFrag;
    }

    /**
     * Both keys are stored even when an argument is null, so a null argument still yields a Bundle
     * entry.
     */
    public NorteToReviewDetailsFragAction(NorteToBundleData norteToBundleInfo, NorteToCreateLoginBundleData norteToCreateLoginBundleInfo) {
        HashMap hashMap = new HashMap();
        this.bundleValues = hashMap;
        hashMap.put("norteToBundleInfo", norteToBundleInfo);
        hashMap.put("norteToCreateLoginBundleInfo", norteToCreateLoginBundleInfo);
    }

    @Nullable
    public NorteToBundleData getNorteToBundleInfo() {
        return (NorteToBundleData) this.bundleValues.get("norteToBundleInfo");
    }

    @Nullable
    public NorteToCreateLoginBundleData getNorteToCreateLoginBundleInfo() {
        return (NorteToCreateLoginBundleData) this.bundleValues.get("norteToCreateLoginBundleInfo");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.bundleValues.containsKey("norteToBundleInfo")) {
            NorteToBundleData norteToBundleInfo = (NorteToBundleData) this.bundleValues.get("norteToBundleInfo");
            // The test is on the declared class, not the runtime object, so the same branch is
            // chosen on every call. A null value takes the Parcelable branch and is stored as a
            // null entry, since Class.cast passes null through.
            if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) || norteToBundleInfo == null) {
                __result.putParcelable("norteToBundleInfo", Parcelable.class.cast(norteToBundleInfo));
            } else if (Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
                __result.putSerializable("norteToBundleInfo", Serializable.class.cast(norteToBundleInfo));
            } else {
                // Reached only when the declared type is neither Parcelable nor Serializable and
                // the value is non-null.
                throw new UnsupportedOperationException(NorteToBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.bundleValues.containsKey("norteToCreateLoginBundleInfo")) {
            NorteToCreateLoginBundleData norteToCreateLoginBundleInfo = (NorteToCreateLoginBundleData) this.bundleValues.get("norteToCreateLoginBundleInfo");
            if (Parcelable.class.isAssignableFrom(NorteToCreateLoginBundleData.class) || norteToCreateLoginBundleInfo == null) {
                __result.putParcelable("norteToCreateLoginBundleInfo", Parcelable.class.cast(norteToCreateLoginBundleInfo));
            } else if (Serializable.class.isAssignableFrom(NorteToCreateLoginBundleData.class)) {
                __result.putSerializable("norteToCreateLoginBundleInfo", Serializable.class.cast(norteToCreateLoginBundleInfo));
            } else {
                throw new UnsupportedOperationException(NorteToCreateLoginBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            NorteToReviewDetailsFragAction that = (NorteToReviewDetailsFragAction) object;
            // Key presence is compared before values, so an action missing a key differs from one
            // holding a null under that key.
            if (this.bundleValues.containsKey("norteToBundleInfo") != that.bundleValues.containsKey("norteToBundleInfo")) {
                return false;
            }
            // Null-safe comparison: the values match if both are null or if this value's equals
            // accepts the other.
            if (getNorteToBundleInfo() != null) {
                if (!getNorteToBundleInfo().equals(that.getNorteToBundleInfo())) {
                    return false;
                }
            } else if (that.getNorteToBundleInfo() != null) {
                return false;
            }
            if (this.bundleValues.containsKey("norteToCreateLoginBundleInfo") != that.bundleValues.containsKey("norteToCreateLoginBundleInfo")) {
                return false;
            }
            if (getNorteToCreateLoginBundleInfo() != null) {
                if (!getNorteToCreateLoginBundleInfo().equals(that.getNorteToCreateLoginBundleInfo())) {
                    return false;
                }
            } else if (that.getNorteToCreateLoginBundleInfo() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The first argument's hash (0 when null) is offset and scaled before combining; for a
        // null first argument that term is (0 + 31) * 31 = 961. The second argument's hash (0 when
        // null), 31 and the action id are the remaining inputs.
        return HashCombiner.combine(((getNorteToBundleInfo() != null ? getNorteToBundleInfo().hashCode() : 0) + 31) * 31, getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().hashCode() : 0, 31, R.id.action_navigation_norteToReviewDetailsFrag);
    }

    public String toString() {
        // Each argument is printed through string concatenation, so a null value appears as the
        // text null.
        return "CtbNorteToReviewDetailsFragAction(actionId=2131362802){norteToBundleInfo=" + getNorteToBundleInfo() + ", norteToCreateLoginBundleInfo=" + getNorteToCreateLoginBundleInfo() + "}";
    }
}
