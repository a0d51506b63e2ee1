/*
 * Finds navigation controllers held by resumed Compose views whenever page instrumentation ends
 * successfully, and attaches one shared destination listener to each controller not seen before.
 * Each destination change is turned into a cleaned route name and stored. The first change
 * schedules one delayed task, which reports the name that is current when it runs, and only while
 * a session is active.
 */
package com.lanvotro.instrument.internal

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.WeakHashMap

/**
 * Tracks Compose navigation pages by registering a listener on the androidx.navigation.NavController instances
 * found in the Compose slot table (directly or through saved state value providers)
 * and reporting their routes as page names.
 */
@Instrumented
class ComposePageTracker(
    private val stateHelper: ComposeStateHelper,
    private val viewProvider: ResumedViewTracker,
    private val viewUtils: ComposeViewLookup,
    private val tracker: Agent,
    stateDispatcher: StateDispatcher
) {

    /**
     * Serves as a set of controllers that already carry the listener, so repeated scans never
     * attach twice; weak keys let discarded controllers be collected, and values are always null.
     */
    private val observedFragments = WeakHashMap<NavController, Void?>()

    // Route callbacks are ignored while this is set, e.g. while listeners are being attached.
    private var suppressed = true

    /**
     * Written by the listener and read later by the delayed task, so the report carries the most
     * recent route.
     */
    @Volatile
    private var pageName: String = ""

    init {
        // If the agent is not configured or compose navigation is off, no listener is added and
        // the tracker never scans.
        if (tracker.isConfigured() && tracker.configuration().composeNavigationEnabled) {
            stateDispatcher.addListener { event -> onPageEvent(event) }
        }
    }

    /**
     * True from the moment a report is scheduled until it runs, so further route changes only
     * update pageName.
     */
    @Volatile
    private var pendingFragmentChange = false

    private fun finishPendingPage() {
        // Cleared before reporting so the next route change schedules a new report.
        pendingFragmentChange = false
        if (tracker.isSessionActive()) {
            tracker.pageTracker().onPageNameChanged(pageName)
        }
    }

    private fun onPageEvent(event: StateDispatcher.LifecycleEvent) {
        if (event != StateDispatcher.LifecycleEvent.PAGE_INSTRUMENTATION_SUCCESSFUL_END)
            return

        val sanitizedViews = viewProvider.resumedViews
            .mapNotNull(viewUtils::findComposition)

        // Controllers are first taken directly from the slot table; only when none are found does
        // the chain look inside SaveableStateRegistry value providers. An exception at any step
        // ends work on that composition and clears suppressed.
        sanitizedViews.forEach { composition ->
            runCatching {
                composition.slotTable
            }.mapCatching { slots ->
                slots?.c?.asSequence()
                    ?.filterIsInstance<NavController>()
                    ?.toSet().orEmpty()
            }
                .mapCatching { navigators ->
                    navigators.takeIf { it.isNotEmpty() }
                        ?: composition.slotTable
                            ?.c?.asSequence()
                            ?.filterIsInstance<SaveableStateRegistry>()
                            ?.mapNotNull(stateHelper::getValueProviders)
                            ?.flatten()
                            ?.filterIsInstance<List<*>>()
                            ?.flatten()
                            ?.map(stateHelper::getValueFromProvider)
                            ?.filterIsInstance<NavController>()
                            ?.toSet().orEmpty()
                }
                .mapCatching { navigators ->
                    navigators.filterNot { observedFragments.containsKey(it) }
                        .takeIf { it.isNotEmpty() }
                        ?.let { new ->
                            suppressed = true
                            // Each controller is recorded before its listener is added, and
                            // callbacks raised during this loop are dropped because suppressed is
                            // set.
                            new.forEach { nav ->
                                observedFragments[nav] = null
                                nav.a(callback)
                            }
                            suppressed = false
                        }
                }
                .onFailure { suppressed = false }
        }
    }

    private fun onFragmentStateChanged(navigator: NavController, backStackEntry: NavDestination, savedInstanceState: Bundle?) {
        // Example: a route of detail/{id}?tab={tab} loses its query to give detail/{id}, then its
        // braces to give detail/id. On NoSuchMethodError the other accessors are tried.
        val route = (try {
            backStackEntry.b.f
        } catch (e: NoSuchMethodError) {
            backStackEntry.d?.toString()
        } ?: backStackEntry.k())
            .substringBefore("?")
            .replace("{", "")
            .replace("}", "")

        if (suppressed || route.isEmpty()) return
        pageName = route
        // Reports only the latest route within a short delay.
        if (!pendingFragmentChange) {
            pendingFragmentChange = true
            // Example: routes A then B arriving within 100 ms produce a single report, of B.
            TaskScheduler.runDelayed({
                finishPendingPage()
            }, 100)
        }
    }

    @SuppressLint("RestrictedApi")
    private val callback = NavController.b_2 { navigator, backStackEntry, savedInstanceState ->
        onFragmentStateChanged(navigator, backStackEntry, savedInstanceState)
    }
}
