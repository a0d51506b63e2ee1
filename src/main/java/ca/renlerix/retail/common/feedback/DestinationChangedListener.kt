package ca.renlerix.retail.common.feedback

import navigation.ClearErrorCallback
import navigation.FragmentNavigator

import android.os.Bundle

/**
 * Keeps the scheduler's current page id in step with navigation and re-checks the prompt on each
 * new page.
 */
class DestinationChangedListener(
    private val manager: FeedbackScheduler
) : FragmentNavigator.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navigator: FragmentNavigator,
        destination: ClearErrorCallback,
        arguments: Bundle?
    ) {
        // Acts only when the id really changes, so repeating the same destination does not re-run
        // the prompt check.
        if (manager.currentPageId != destination.node.id) {
            manager.currentPageId = destination.node.id
            manager.checkAndShowPrompt()
        }
    }
}
