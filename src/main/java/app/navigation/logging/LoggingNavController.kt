/*
 * Extends NavHostController so navigation runs through New Relic's NavigationController
 * instrumentation and failures are reported before being rethrown. The shorter navigate overloads
 * fill missing parts with null and hand off to that helper. The four-argument navigate and
 * navigateUp first ask the registered interceptors and can drop the call. Failures in navigate,
 * navigateUp, the pops, restoreState and setGraph are described with the current destination and
 * back stack. That description is sent to Crashlytics and the app logger, and then the original
 * exception is thrown again.
 */
package app.navigation.logging

import android.content.Context
import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import logging.AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

@Suppress("TooManyFunctions", "SwallowedException")
class LoggingNavController(context: Context) : NavHostController(context) {

    /**
     * Asked in list order, and the first interceptor that blocks ends the check. The list is
     * public and mutable, so callers add and remove entries directly.
     */
    val interceptors = arrayListOf<NavigationInterceptor>()

    init {
        // Set in init because NavController expects its ViewModelStore before a graph is set and
        // entries exist.
        setViewModelStore(ViewModelStore())
    }

    /**
     * Lets outside code veto navigation; returning true makes the matching call a no-op.
     */
    interface NavigationInterceptor {
        fun blocksNavigateUp(): Boolean
        fun blocksNavigate(): Boolean
    }

    override fun navigate(destId: Int) {
        NavigationController.navigate(this, destId, null, null, null)
    }

    override fun navigate(destId: Int, args: Bundle?) {
        NavigationController.navigate(this, destId, args, null, null)
    }

    override fun navigate(destination: Int, args: Bundle?, navOptions: NavOptions?) {
        NavigationController.navigate(this, destination, args, navOptions, null)
    }

    /**
     * A blocked call returns silently, with no log and no exception, so the caller cannot tell it
     * was dropped.
     */
    override fun navigate(destination: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        interceptors.forEach {
            if (it.blocksNavigate()) return
        }

        try {
            super.navigate(destination, args, navOptions, navigatorExtras)
        } catch (e: IllegalArgumentException) {
            val destinationInfo = currentDestination

            // currentDestination is read after the failure, so it names the screen the user is
            // still on, not the target.
            logNavigationFailure(this, NAVIGATE, destination, args, navOptions, navigatorExtras, null, destinationInfo?.label, e)
            // Rethrown so callers see the same failure; the logging only adds context.
            throw e
        }
    }

    override fun navigate(navDirections: NavDirections, navOptions: NavOptions?) {

        // The directions object is split into its action id and arguments before the hand-off.
        NavigationController.navigate(this, navDirections.actionId, navDirections.arguments, navOptions, null)
    }

    override fun navigate(navDirections: NavDirections) {

        NavigationController.navigate(this, navDirections.actionId, navDirections.arguments, null, null)
    }

    override fun navigateUp(): Boolean {
        interceptors.forEach {
            // Returns false, like an unsuccessful navigateUp, so callers treat a blocked move as
            // not handled.
            if (it.blocksNavigateUp()) return false
        }

        try {
            return super.navigateUp()
        } catch (e: IllegalArgumentException) {
            val destinationInfo = currentDestination

            logNavigationFailure(this, NAVIGATE_UP, destinationInfo = destinationInfo?.label, e = e)
            throw e
        }
    }

    /**
     * Unlike navigate and navigateUp, the pops ask no interceptors.
     */
    override fun popBackStack(): Boolean {
        try {
            return super.popBackStack()
        } catch (e: IllegalArgumentException) {
            val destinationInfo = currentDestination

            logNavigationFailure(this, POP_BACK_STACK, destinationInfo = destinationInfo?.label, e = e)
            throw e
        }
    }

    override fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
        try {
            return super.popBackStack(destinationId, inclusive)
        } catch (e: IllegalArgumentException) {
            val destinationInfo = currentDestination

            logNavigationFailure(this, POP_BACK_STACK_DEST, destinationId = destinationId, inclusive = inclusive, e = e, destinationInfo = destinationInfo?.label)
            throw e
        }
    }

    override fun restoreState(navState: Bundle?) {
        try {
            super.restoreState(navState)
        } catch (e: Exception) {
            val destinationInfo = currentDestination

            logNavigationFailure(this, RESTORE_STATE, args = navState, e = e, destinationInfo = destinationInfo?.label)
            throw e
        }
    }

    override fun setGraph(@NavigationRes graphResId: Int, startDestinationArgs: Bundle?) {
        try {
            super.setGraph(graphResId, startDestinationArgs)
        } catch (e: Exception) {
            val graphId = graphResId

            val destinationInfo = currentDestination

            // The graph resource id is passed as destinationId so the log can resolve its resource
            // name.
            logNavigationFailure(this, SET_GRAPH_ID, destinationId = graphId, args = startDestinationArgs, e = e, destinationInfo = destinationInfo?.label)
            throw e
        }
    }

    /**
     * The constants tag each failure, both in the message prefix and in the failed_nav_type key.
     */
    private companion object {
        const val NAVIGATE = "NAVIGATE"
        const val NAVIGATE_UP = "NAVIGATE_UP"
        const val POP_BACK_STACK = "POP_BACK_STACK"
        const val POP_BACK_STACK_DEST = "POP_BACK_STACK_DEST"
        const val RESTORE_STATE = "RESTORE_STATE"
        const val SET_GRAPH_ID = "SET_GRAPH_ID"

        fun logNavigationFailure(
            controller: LoggingNavController,
            source: String,
            destinationId: Int? = null,
            args: Bundle? = null,
            navOptions: NavOptions? = null,
            navigatorExtras: Navigator.Extras? = null,
            inclusive: Boolean? = null,
            destinationInfo: CharSequence? = null,
            e: Exception,
        ) {
            // A null id, as with navigateUp and the pops, gives Unknown_ID. An id without a
            // resource entry gives Unknown_ID_ followed by the number, for example Unknown_ID_42.
            val resourceName = when (destinationId) {
                null -> "Unknown_ID"
                else -> try {
                    controller.context.resources.getResourceEntryName(destinationId)
                } catch (e: Exception) {
                    "Unknown_ID_$destinationId"
                }
            }

            // Only bundle keys are logged, not their values; for example, a bundle holding
            // paymentAmountData gives Args=[paymentAmountData].
            val bundleInfo = args?.keySet()?.joinToString(", ") ?: "None"
            val navOptionsInfo = navOptions?.toString() ?: "None"
            val navigatorExtrasInfo = navigatorExtras?.javaClass?.simpleName ?: "None"
            val inclusiveInfo = inclusive?.toString() ?: "N/A"
            val destInfo = destinationInfo ?: "Unknown"
            // Each entry is labeled by NavigationEntryLabeler, as in (home: Home) -> (amount:
            // NoLabel). Any error while reading the stack is logged in its place, so building the
            // report does not throw.
            val backStackInfo = try {
                controller.currentBackStack.value.joinToString(" -> ") { NavigationEntryLabeler(controller).invoke(it) }
            } catch (backStackError: Exception) {
                "BackStack data restricted or unavailable: ${backStackError.message}"
            }

            val navLogMessage = buildString {
                append(source)
                append(" - Failure: ")
                append("Source=$resourceName, ")
                append("Args=[$bundleInfo], ")
                append("Options=[$navOptionsInfo], ")
                append("Extras=$navigatorExtrasInfo, ")
                append("Inclusive=$inclusiveInfo, ")
                append("Destination=$destInfo, ")
                append("BackStack={$backStackInfo}, Cause=${e.message}")
            }

            // Hands over both the assembled message and each piece separately so they can become
            // individual report fields.
            logNavigationError(navLogMessage, source, resourceName, bundleInfo, navOptionsInfo, navigatorExtrasInfo, inclusiveInfo, destInfo, backStackInfo, e)
        }

        private fun logNavigationError(
            message: String,
            source: String,
            resourceName: String,
            bundleInfo: String,
            navOptionsInfo: String,
            navigatorExtrasInfo: String,
            inclusiveInfo: String,
            destInfo: CharSequence,
            backStackInfo: String,
            e: Exception,
        ) {
            // The message becomes a Crashlytics log line, and the custom keys attach to the
            // exception recorded just after, so reports can be filtered by nav type, destination
            // and back stack.
            FirebaseCrashlytics.getInstance().apply {
                log(message)
                setCustomKey("failed_nav_type", source)
                setCustomKey("source", resourceName)
                setCustomKey("args", bundleInfo)
                setCustomKey("options", navOptionsInfo)
                setCustomKey("extras_type", navigatorExtrasInfo)
                setCustomKey("inclusive", inclusiveInfo)
                setCustomKey("destination", destInfo.toString())
                setCustomKey("back_stack", backStackInfo)
                recordException(e)
            }

            // Also writes the exception to the app logger at error level and the message at
            // warning level.
            AppLogger.e(exception = e)
            AppLogger.w(message)
        }
    }
}
