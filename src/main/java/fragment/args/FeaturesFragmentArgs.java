/*
 * Holds the single required navigation argument, data, for a fragment; fromBundle reads it from a
 * Bundle and keeps it in the arguments map. fromBundle checks, in order, that the key is present,
 * that the model type is Parcelable or Serializable, and that the value is non-null, throwing on
 * the first check that fails. equals, hashCode and toString all read the value through getData.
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
public final class FeaturesFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; within this class, only the data key is ever put here.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static FeaturesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FeaturesFragmentArgs featuresFragmentArgs = new FeaturesFragmentArgs();
        if (NavArgsHelper.hasArgument(bundle, FeaturesFragmentArgs.class, "data")) {
            if (Parcelable.class.isAssignableFrom(FeatureSpecificationBundleModel.class) || Serializable.class.isAssignableFrom(FeatureSpecificationBundleModel.class)) {
                // A stored value of another type throws ClassCastException here instead of
                // reaching the checks below.
                FeatureSpecificationBundleModel featureSpecificationBundleModel = (FeatureSpecificationBundleModel) bundle.get("data");
                if (featureSpecificationBundleModel != null) {
                    featuresFragmentArgs.arguments.put("data", featureSpecificationBundleModel);
                    return featuresFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(FeatureSpecificationBundleModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public FeatureSpecificationBundleModel getData() {
        // Returns null when the map lacks data, as on an instance not built by fromBundle.
        return (FeatureSpecificationBundleModel) this.arguments.get("data");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FeaturesFragmentArgs.class != obj.getClass()) {
            return false;
        }
        FeaturesFragmentArgs featuresFragmentArgs = (FeaturesFragmentArgs) obj;
        // Two instances differ if only one holds the key, even when getData returns null for both.
        if (this.arguments.containsKey("data") != featuresFragmentArgs.arguments.containsKey("data")) {
            return false;
        }
        return getData() == null ? featuresFragmentArgs.getData() == null : getData().equals(featuresFragmentArgs.getData());
    }

    @Override
    public int hashCode() {
        // 31 times an initial 1 plus the data hash, so an instance without data hashes to 31.
        return 31 + (getData() != null ? getData().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FeaturesFragmentArgs{data=" + getData() + "}";
    }
}
