/*
 * Base fragment for screens inside a navigation graph. It builds the view model through an
 * overridable provider and attaches the model to the fragment in onCreate. After the view is
 * created it looks up the NavController and hooks every RecyclerView in the layout so its adapter
 * is dropped on detach.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.connectivity.BaseViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.android.AndroidInjector

/**
 * Base Fragment to be extended by all fragments that _DO_ need viewModel
 *
 * It ensures viewModel has a matching lifecycle
 */
abstract class BaseNavFragment<T : BaseViewModel>(private val viewModelClass: Class<out T>) : BaseFragment<T>() {

    lateinit var childFragmentInjector: AndroidInjector<Any>

    lateinit var navController: NavController

    /**
     * Goes through createViewModelProvider, so a subclass can change the scope. The default scopes
     * the model to this fragment.
     */
    final override fun createViewModel(): T {
        val provider = createViewModelProvider(viewModelFactory, viewModelClass)
        return provider[viewModelClass.kotlin]
    }

    final override fun injector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must follow super.onCreate, which assigns viewModel.
        viewModel.attachTo(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController can be used only after onViewCreated. It is found by walking up from this
        // fragment's view.
        navController = Navigation.findNavController(requireView())

        // Clear RecyclerView adapters once their views detach
        RecyclerListenerAttacher.attachRecyclerListeners(this.view)
    }

    open fun createViewModelProvider(factory: ViewModelProvider.Factory, viewModelClass: Class<out ViewModel>): ViewModelProvider {
        return ViewModelProvider(this, factory)
    }

    /**
     * Nulls the adapter when its RecyclerView leaves the window, then removes itself, so it acts
     * only once per view.
     */
    internal class RecyclerDetachCleaner : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            (v as RecyclerView).adapter = null
            v.removeOnAttachStateChangeListener(this)
        }
    }

    object RecyclerListenerAttacher {

        /**
         * Walks the tree depth first. A RecyclerView gets a listener and its children are not
         * visited.
         */
        fun attachRecyclerListeners(view: View?) {
            if (view is RecyclerView) {
                view.addOnAttachStateChangeListener(RecyclerDetachCleaner())
            } else if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    this.attachRecyclerListeners(view.getChildAt(i))
                }
            }
        }
    }

    /**
     * Checks only whether the activity's package name starts with either of two fixed prefixes.
     */
    fun isMainAppPackage() : Boolean {
        val packageName = requireActivity().packageName!!
        return packageName.startsWith("com.dratabex.triangle") || packageName.startsWith("ca.dratabex.triangle.ng")
    }

    /**
     * Passing true sets FLAG_NOT_TOUCHABLE, so the window ignores touches until this is called
     * with false.
     */
    fun setWindowFlagEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

}
