/*
 * Base fragment that builds its view model from its own ViewModelStore and the injected factory.
 * It turns off fitting of the window to system bars before creation, then attaches the model to
 * the fragment.
 */
package app.ui.base

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.connectivity.BaseViewModel
import dagger.android.AndroidInjector

/**
 * Base Fragment to be extended by all fragments that _DO_ need viewModel
 *
 * It ensures viewModel has a matching lifecycle
 */
abstract class BaseViewModelFragment<T : BaseViewModel>(private val viewModelClass: Class<out T>) : BaseFragment<T>() {

    lateinit var childFragmentInjector: AndroidInjector<Any>

    final override fun createViewModel(): T {
        // The store is this fragment's own, so the model lasts across configuration changes and is
        // cleared when the fragment is finally destroyed.
        val viewModelProvider = ViewModelProvider(
            this.viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )
        return viewModelProvider[viewModelClass.kotlin]
    }

    final override fun injector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.window?.let {
            // Set before super.onCreate, so the window already draws behind the system bars when
            // the view is built.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        super.onCreate(savedInstanceState)
        // This must follow super.onCreate, which creates viewModel.
        viewModel.attachTo(this)
    }

}
