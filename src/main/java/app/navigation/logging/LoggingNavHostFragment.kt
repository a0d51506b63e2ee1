/*
 * Acts as a navigation host whose controller is a LoggingNavController. It reads the graph id from
 * the navGraph attribute at inflation and wires the controller to this fragment's lifecycle, back
 * dispatcher and view model store. It registers dialog and fragment navigators on the child
 * fragment manager, restores saved state and sets the graph. Its container view carries the
 * controller so lookups from views find it.
 */
package app.navigation.logging

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavHost
import androidx.navigation.Navigation
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The nav host of the main screen. It works as NavHostFragment does, but its controller is a
 * [LoggingNavController], which the main activity casts the found controller to.
 */
class LoggingNavHostFragment : Fragment(), NavHost {
    /**
     * Lazy because requireContext only works once attached; onCreate is the first to touch it.
     */
    private val controller by lazy { LoggingNavController(requireContext()) }
    /**
     * Zero means no graph; only onInflate sets it, so a host built in code rather than from a
     * layout sets no graph in onCreate.
     */
    private var graphId = 0

    override val navController: NavController get() = controller

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val values = context.obtainStyledAttributes(attrs, androidx.navigation.R.styleable.NavHost)
        graphId = values.getResourceId(androidx.navigation.R.styleable.NavHost_navGraph, 0)
        // The TypedArray must be recycled once the id is read.
        values.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Wiring and navigators come before the restore and setGraph below, which need them to
        // rebuild the back stack.
        controller.setLifecycleOwner(this)
        controller.setOnBackPressedDispatcher(requireActivity().onBackPressedDispatcher)
        controller.setViewModelStore(viewModelStore)
        controller.navigatorProvider.addNavigator(DialogFragmentNavigator(requireContext(), childFragmentManager))
        // FragmentNavigator places fragments in the container whose id is this fragment's id, and
        // onCreateView gives the container view that id.
        controller.navigatorProvider.addNavigator(FragmentNavigator(requireContext(), childFragmentManager, id))
        super.onCreate(savedInstanceState)
        // Restoring before setGraph lets setGraph rebuild the saved back stack instead of starting
        // again at the start destination.
        savedInstanceState?.getBundle(KEY_STATE)?.let(controller::restoreState)
        if (savedInstanceState == null) {
            // This runs only on first creation, since after recreation the fragment manager
            // restores the primary navigation fragment itself; being primary routes back presses
            // to this host.
            parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        }
        if (graphId != 0) controller.setGraph(graphId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).also { it.id = id }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tagging the root lets Navigation.findNavController on any child view reach this
        // controller.
        Navigation.setViewNavController(view, controller)
        // The container view of the activity carries the same id, so the activity finds it too.
        (view.parent as? View)?.takeIf { it.id == view.id }?.let { Navigation.setViewNavController(it, controller) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // saveState returns null when there is nothing to save, and then no bundle is stored.
        controller.saveState()?.let { outState.putBundle(KEY_STATE, it) }
    }

    private companion object {
        const val KEY_STATE = "android-support-nav:fragment:navControllerState"
    }
}
