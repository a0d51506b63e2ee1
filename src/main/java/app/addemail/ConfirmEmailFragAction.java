/*
 * Describes the navigation action to the confirm-email destination and carries its two bundle-data
 * arguments in a map keyed by argument name. The constructor always stores both keys, even for
 * null values. getArguments, equals, hashCode and toString all read that same map. The navigation
 * library calls getArguments to turn the map into an Android Bundle, and it picks Parcelable or
 * Serializable storage from each argument's declared type.
 */
package app.addemail;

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
public final class ConfirmEmailFragAction implements NavDirections {

    /**
     * Raw map keyed by argument name. The getters cast on read, so a value of another type put
     * here would fail only at the getter, with ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are stored even when a value is null, so containsKey is true for each afterwards
     * and getArguments writes both entries.
     */
    public ConfirmEmailFragAction(NorteToBundleData norteToBundleData, NorteToCreateLoginBundleData norteToCreateLoginBundleData) {
        this.arguments.put("norteToBundleInfo", norteToBundleData);
        this.arguments.put("norteToCreateLoginBundleInfo", norteToCreateLoginBundleData);
    }

    @Override
    public final int getActionId() { return R.id.ctg_norteToConfirmEmailFrag_action; }

    @Nullable
    public final NorteToBundleData getNorteToBundleInfo() { return (NorteToBundleData) arguments.get("norteToBundleInfo"); }

    @Nullable
    public final NorteToCreateLoginBundleData getNorteToCreateLoginBundleInfo() { return (NorteToCreateLoginBundleData) arguments.get("norteToCreateLoginBundleInfo"); }

    /**
     * Two actions are equal when each key is present in both or in neither and the values match by
     * equals, with two nulls counting as equal. The action id is not compared, because equal
     * classes already return the same id.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConfirmEmailFragAction ctbNorteToConfirmEmailFragAction = (ConfirmEmailFragAction) object;
        // Presence is checked before the value because a missing key and a key mapped to null both
        // make the getter return null.
        if (arguments.containsKey("norteToBundleInfo") != ctbNorteToConfirmEmailFragAction.arguments.containsKey("norteToBundleInfo")) {
            return false;
        }
        if (getNorteToBundleInfo() != null ? !getNorteToBundleInfo().equals(ctbNorteToConfirmEmailFragAction.getNorteToBundleInfo()) : ctbNorteToConfirmEmailFragAction.getNorteToBundleInfo() != null) {
            return false;
        }
        if (arguments.containsKey("norteToCreateLoginBundleInfo") != ctbNorteToConfirmEmailFragAction.arguments.containsKey("norteToCreateLoginBundleInfo")) {
            return false;
        }
        return getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().equals(ctbNorteToConfirmEmailFragAction.getNorteToCreateLoginBundleInfo()) : ctbNorteToConfirmEmailFragAction.getNorteToCreateLoginBundleInfo() == null;
    }

    /**
     * Only keys present in the map are written, and the constructor always puts both.
     */
    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("norteToBundleInfo")) {
            NorteToBundleData norteToBundleData = (NorteToBundleData) arguments.get("norteToBundleInfo");
            // A null value takes the Parcelable branch, because casting null succeeds for any
            // type, so the bundle gets an explicit null under the key. The check uses the declared
            // class, not the runtime object, so every value of the type takes the same branch.
            if (norteToBundleData == null || Parcelable.class.isAssignableFrom(NorteToBundleData.class)) {
                bundle.putParcelable("norteToBundleInfo", Parcelable.class.cast(norteToBundleData));
            } else if (Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
                bundle.putSerializable("norteToBundleInfo", Serializable.class.cast(norteToBundleData));
            } else {
                // Reached only when the declared type is neither Parcelable nor Serializable. The
                // exception is thrown when the bundle is built, not at construction.
                throw new UnsupportedOperationException(NorteToBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("norteToCreateLoginBundleInfo")) {
            NorteToCreateLoginBundleData norteToCreateLoginBundleData = (NorteToCreateLoginBundleData) arguments.get("norteToCreateLoginBundleInfo");
            if (norteToCreateLoginBundleData == null || Parcelable.class.isAssignableFrom(NorteToCreateLoginBundleData.class)) {
                bundle.putParcelable("norteToCreateLoginBundleInfo", Parcelable.class.cast(norteToCreateLoginBundleData));
            } else if (Serializable.class.isAssignableFrom(NorteToCreateLoginBundleData.class)) {
                bundle.putSerializable("norteToCreateLoginBundleInfo", Serializable.class.cast(norteToCreateLoginBundleData));
            } else {
                throw new UnsupportedOperationException(NorteToCreateLoginBundleData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Hashes the first argument as (its hash, or 0 when null, plus 31) times 31. It passes
        // that value, the second argument's hash or 0, the multiplier 31 and the action id to
        // HashCombiner.combine, treating nulls the same way equals does.
        return HashCombiner.combine(((getNorteToBundleInfo() != null ? getNorteToBundleInfo().hashCode() : 0) + 31) * 31, getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().hashCode() : 0, 31, R.id.ctg_norteToConfirmEmailFrag_action);
    }

    @Override
    public final String toString() {
        // The label says CtbNorteToConfirmEmailFragAction rather than the class name.
        return "CtbNorteToConfirmEmailFragAction(actionId=" + R.id.ctg_norteToConfirmEmailFrag_action+"){norteToBundleInfo=" + getNorteToBundleInfo() + ", norteToCreateLoginBundleInfo=" + getNorteToCreateLoginBundleInfo() + "}";
    }
}
