/*
 * Parses and holds the required data navigation argument for a fragment, with the same checks and
 * exceptions as FeaturesFragmentArgs. fromBundle fails first with IllegalArgumentException if the
 * key is absent, then with UnsupportedOperationException if the model type is neither Parcelable
 * nor Serializable, then with IllegalArgumentException if the value is null. Otherwise it returns
 * an instance whose map holds the value. getData feeds equals, hashCode and toString.
 */
package fragment.args;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.ecom.presentation.features_specifications.FeatureSpecificationBundleModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cardactivation.NavArgsHelper;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class SpecificationsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static SpecificationsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SpecificationsFragmentArgs specificationsFragmentArgs = new SpecificationsFragmentArgs();
        if (NavArgsHelper.hasArgument(bundle, SpecificationsFragmentArgs.class, "data")) {
            // The type check does not depend on the bundle, so within one build it either always
            // passes or always throws.
            if (Parcelable.class.isAssignableFrom(FeatureSpecificationBundleModel.class) || Serializable.class.isAssignableFrom(FeatureSpecificationBundleModel.class)) {
                // bundle.get returns null for a missing key or a null value; a value of another
                // type fails the cast with ClassCastException.
                FeatureSpecificationBundleModel featureSpecificationBundleModel = (FeatureSpecificationBundleModel) bundle.get("data");
                if (featureSpecificationBundleModel != null) {
                    specificationsFragmentArgs.arguments.put("data", featureSpecificationBundleModel);
                    return specificationsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(FeatureSpecificationBundleModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public FeatureSpecificationBundleModel getData() {
        return (FeatureSpecificationBundleModel) this.arguments.get("data");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SpecificationsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SpecificationsFragmentArgs specificationsFragmentArgs = (SpecificationsFragmentArgs) obj;
        if (this.arguments.containsKey("data") != specificationsFragmentArgs.arguments.containsKey("data")) {
            return false;
        }
        // Null-safe comparison of the two data values, reached only once both sides agree on
        // whether the key exists.
        return getData() == null ? specificationsFragmentArgs.getData() == null : getData().equals(specificationsFragmentArgs.getData());
    }

    @Override
    public int hashCode() {
        // For data whose hash is 5, this gives 31 + 5 = 36.
        return 31 + (getData() != null ? getData().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SpecificationsFragmentArgs{data=" + getData() + "}";
    }
}
