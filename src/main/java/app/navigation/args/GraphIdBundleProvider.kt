package app.navigation.args

import android.os.Bundle
import app.sdk.bundleOf
import app.viewtags.NavArgumentsHost

class GraphIdBundleProvider(val viewModel: DetailContentRenderer) :
    NavArgumentsHost.ArgumentsProvider {

    /**
     * A graphId of 0 counts as unset and yields an empty bundle instead of a zero entry under the
     * navigation key.
     */
    override fun provideArguments(): Bundle {
        return if (viewModel.graphId != 0) bundleOf(
            "android-support-nav:fragment:graphId" to viewModel.graphId
        ) else Bundle.EMPTY
    }
}
