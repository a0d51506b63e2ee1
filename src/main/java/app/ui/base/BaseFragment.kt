/*
 * Base fragment shared by the screens. onCreate builds the view model through the subclass,
 * onStart styles the status bar and sets or clears the secure window flag, and onResume reports a
 * screen event. Once the view exists, it observes the view model's loading flag and by default
 * shows a loading snackbar. Screen capture rules are inherited up the chain of parent fragments,
 * skipping navigation host fragments.
 */
package app.ui.base

import analytics2.AnalyticsEventBus
import analytics2.ScreenEvent
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.connectivity.BaseViewModel
import app.connectivity.InjectorFactory
import androidx.navigation.fragment.NavHostFragment as DetailContentRenderer
import app.util2.SnackbarHelper
import ca.renlerix.retail.common.presentation.fragment.CtcNavHostFragment
import injection.InjectableFragment
import logging.AppLogger

/**
 * Base Fragment holding the view model, the analytics bus and the screen security handling
 */
abstract class BaseFragment<V : BaseViewModel> : InjectableFragment() {

    // string resource of the message shown while loading
    protected val loadingMessageResId = 2132018913

    /**
     * Must be set before onCreate, since subclasses use it to build the view model.
     */
    lateinit var viewModelFactory: InjectorFactory

    /**
     * Must be set before the first onResume, when the screen event is sent.
     */
    lateinit var analyticsEventBus: AnalyticsEventBus

    lateinit var viewModel: V

    protected abstract fun createViewModel(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, so viewModel cannot be read before onCreate.
        viewModel = createViewModel()
        Log.d("Ctc_Fragment",this.javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reports it again.
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        activity?.window?.setStatusBarColor(
            requireContext().run {
                val typedValue = TypedValue()
                when {
                    // Uses the theme's statusBarColor when the attribute resolves, and falls back
                    // to plain red when it does not.
                    theme.resolveAttribute(android.R.attr.statusBarColor, typedValue, true) -> typedValue.data
                    else -> Color.RED
                }
            }
        )
        // The secure flag is updated only when isScreenCaptureOverridden returns false.
        if (!isScreenCaptureOverridden()) {
            AppLogger.d("Update security flag from %s: %s.",
                this.javaClass.canonicalName,
                allowsScreenCapture())
            // True clears FLAG_SECURE, so screenshots and recordings are allowed. False adds it,
            // which blocks them for the whole activity window.
            if (allowsScreenCapture()) {
               activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * A fragment nested under a BaseFragment takes that parent's answer, unless it overrides this
     * method. A fragment with no such parent allows capture.
     */
    protected open fun allowsScreenCapture(): Boolean {
        // use nested fragment's value as the parent's
        if (nonNavParentFragment is BaseFragment<*>) {
            return (nonNavParentFragment as BaseFragment<*>).allowsScreenCapture()
        }
        return true
    }

    protected fun isScreenCaptureOverridden() : Boolean {
        return if (nonNavParentFragment is BaseFragment<*>) {
            (nonNavParentFragment as BaseFragment<*>).isScreenCaptureOverridden()
        } else {
            false
        }
    }

    /**
     * When the direct parent is a navigation host, the host's parent is returned instead, so the
     * rules come from the screen that holds the host.
     */
    val nonNavParentFragment: Fragment?
        get() = when (parentFragment) {
            is CtcNavHostFragment, is DetailContentRenderer -> parentFragment?.parentFragment
            else -> parentFragment
        }

    protected open fun trackScreenView() {
        analyticsEventBus.dispatch(ScreenEvent(this.javaClass))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            onLoadingChanged(loading as Boolean?)
        }
    }

    /**
     * Only true shows the snackbar; false and null do nothing here.
     */
    protected open fun onLoadingChanged(loading: Boolean?) {
        // Default implementation shows the loading snackbar
        if (loading == true) {
            showSnackbar(loadingMessageResId, loadingView)
        }
    }

    protected open val loadingView: View?
        get() = null

    fun showSnackbar(@StringRes id: Int, view: View?) {
        val title = getString(id)
        context?.let {
            // The context is cast to Activity, and the snackbar is placed on the activity's
            // content view.
            val parentLayout = (it as Activity).findViewById<View>(android.R.id.content)
            val inflater = layoutInflater
            SnackbarHelper.showCustomSnackbar(inflater, parentLayout!!, title, R.layout.snackbar_layout, view)
        }
    }

    /**
     * Background color resolved against the current theme.
     */
    @ColorInt
    protected fun getBackgroundColor(): Int =
        resources.getColor(R.color.ctc_background_grey, context?.theme)

}
