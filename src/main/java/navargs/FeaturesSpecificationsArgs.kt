package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import ca.renlerix.retail.ecom.presentation.features_specifications.FeatureSpecificationBundleModel

/**
 * Navigation arguments of the features and specifications screen: the title and content it shows.
 */
class FeaturesSpecificationsArgs(val model: FeatureSpecificationBundleModel?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeaturesSpecificationsArgs {
            bundle.classLoader = FeatureSpecificationBundleModel::class.java.classLoader
            @Suppress("DEPRECATION")
            return FeaturesSpecificationsArgs(bundle.getParcelable("model"))
        }
    }
}
