/*
 * Base fragment whose subclasses supply a binding inflater, so the layout is built and released
 * through a view binding.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.connectivity.BaseViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base Fragment that inflates its layout through a view binding
 */
abstract class BaseBindingFragment<B : ViewBinding, V : BaseViewModel> : BaseFragment<V>() {
    
    /**
     * Non-null only between onCreateView and onDestroyView, so reads outside that span get null.
     */
    var viewBinding: B? = null

    protected abstract fun getBindingInflater(): (
        inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean
    ) -> B

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = getBindingInflater()(inflater, container, false)
        return requireNotNull(viewBinding).root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
