/*
 * Saves the view model's graphId under the navigation support key when it is non-zero. A zero id
 * yields Bundle.EMPTY, so nothing is stored.
 */
package app.navigation.args

import android.os.Bundle
import app.sdk.bundleOf
import androidx.savedstate.SavedStateRegistry

class GraphIdBundleProvider(val viewModel: DetailContentRenderer) :
    SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle {
        return if (viewModel.graphId != 0) bundleOf(
            "android-support-nav:fragment:graphId" to viewModel.graphId
        ) else Bundle.EMPTY
    }
}
