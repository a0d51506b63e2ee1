/*
 * Navigation action that carries two bundle-data objects to a confirm-email destination under a
 * fixed action id. The constructor stores both under their argument names in the values map, even
 * when they are null. getArguments writes them into a Bundle as Parcelable or Serializable, and
 * equals, hashCode and toString read them back through the typed getters.
 */
package app.raldatec;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

@Instrumented
public final class NorteToConfirmEmailAction implements NavDirections {
    /**
     * Keyed by argument name. The containsKey checks on this map tell an absent argument apart
     * from one present with a null value.
     */
    public final HashMap values = new HashMap();

    public NorteToConfirmEmailAction(NorteToBundleData norteToBundleData, NorteToCreateLoginBundleData norteToCreateLoginBundleData) {
        this.values.put("norteToBundleInfo", norteToBundleData);
        this.values.put("norteToCreateLoginBundleInfo", norteToCreateLoginBundleData);
    }

    /**
     * Returns the same constant that hashCode and toString use.
     */
    @Override
    public final int getActionId() {
        return 2131362778;
    }

    @Nullable
    public final NorteToBundleData getNorteToBundleInfo() {
        return (NorteToBundleData) this.values.get("norteToBundleInfo");
    }

    @Nullable
    public final NorteToCreateLoginBundleData getNorteToCreateLoginBundleInfo() {
        return (NorteToCreateLoginBundleData) this.values.get("norteToCreateLoginBundleInfo");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (NorteToConfirmEmailAction.class == cls) {
                NorteToConfirmEmailAction norteToConfirmEmailAction = (NorteToConfirmEmailAction) obj;
                // For each of the two arguments in turn, key presence is compared first and then
                // the value, with a null-safe equals.
                if (this.values.containsKey("norteToBundleInfo") != norteToConfirmEmailAction.values.containsKey("norteToBundleInfo")) {
                    return false;
                }
                if (getNorteToBundleInfo() == null ? norteToConfirmEmailAction.getNorteToBundleInfo() != null : !getNorteToBundleInfo().equals(norteToConfirmEmailAction.getNorteToBundleInfo())) {
                    return false;
                }
                if (this.values.containsKey("norteToCreateLoginBundleInfo") != norteToConfirmEmailAction.values.containsKey("norteToCreateLoginBundleInfo")) {
                    return false;
                }
                return getNorteToCreateLoginBundleInfo() == null ? norteToConfirmEmailAction.getNorteToCreateLoginBundleInfo() == null : getNorteToCreateLoginBundleInfo().equals(norteToConfirmEmailAction.getNorteToCreateLoginBundleInfo());
            }
        }
        return false;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("norteToBundleInfo")) {
            NorteToBundleData parcelable = (NorteToBundleData) this.values.get("norteToBundleInfo");
            // A null value goes through putParcelable whatever the class implements, so a null
            // argument is still written under its key.
            if (Parcelable.class.isAssignableFrom(NorteToBundleData.class) || parcelable == null) {
                bundle.putParcelable("norteToBundleInfo", Parcelable.class.cast(parcelable));
            } else if (Serializable.class.isAssignableFrom(NorteToBundleData.class)) {
                bundle.putSerializable("norteToBundleInfo", Serializable.class.cast(parcelable));
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(NorteToBundleData.class.getName());
                sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                // Reached only when NorteToBundleData is neither Parcelable nor Serializable. The
                // check is made on the declared class, not on the instance.
                throw new UnsupportedOperationException(sb.toString());
            }
        }
        if (this.values.containsKey("norteToCreateLoginBundleInfo")) {
            NorteToCreateLoginBundleData parcelable2 = (NorteToCreateLoginBundleData) this.values.get("norteToCreateLoginBundleInfo");
            // Same choice as above with the test inverted: Serializable is used only for a
            // non-null value whose class is not Parcelable, and everything else goes to
            // putParcelable.
            if (!Parcelable.class.isAssignableFrom(NorteToCreateLoginBundleData.class) && parcelable2 != null) {
                if (Serializable.class.isAssignableFrom(NorteToCreateLoginBundleData.class)) {
                    bundle.putSerializable("norteToCreateLoginBundleInfo", Serializable.class.cast(parcelable2));
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(NorteToCreateLoginBundleData.class.getName());
                    sb2.append(" must implement Parcelable or Serializable or must be an Enum.");
                    throw new UnsupportedOperationException(sb2.toString());
                }
            } else {
                bundle.putParcelable("norteToCreateLoginBundleInfo", Parcelable.class.cast(parcelable2));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds the first argument's hash (0 for null) as (h + 31) * 31, then passes it to
        // HashCombiner.combine with the second hash (0 for null), 31 and the action id. Equal
        // actions give equal inputs here because both methods read the same getters.
        return HashCombiner.combine(((getNorteToBundleInfo() != null ? getNorteToBundleInfo().hashCode() : 0) + 31) * 31, getNorteToCreateLoginBundleInfo() != null ? getNorteToCreateLoginBundleInfo().hashCode() : 0, 31, 2131362778);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // This label text, not the class name, is what logs show for this action.
        sb.append("CtbNorteToConfirmEmailFragmentAction(actionId=");
        sb.append(2131362778);
        sb.append("){norteToBundleInfo=");
        sb.append(getNorteToBundleInfo());
        sb.append(", norteToCreateLoginBundleInfo=");
        sb.append(getNorteToCreateLoginBundleInfo());
        sb.append("}");
        return sb.toString();
    }
}
