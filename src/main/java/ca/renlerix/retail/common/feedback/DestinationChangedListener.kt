/*
 * Stores each new navigation page ID on the feedback manager and rechecks whether the prompt may
 * appear. Repeat events for the same destination are ignored, so the check runs once per real page
 * change.
 */
package ca.renlerix.retail.common.feedback

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import android.os.Bundle

class DestinationChangedListener(
    private val manager: FeedbackTriangleApp
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (manager.currentPageId != destination.id) {
            manager.currentPageId = destination.id
            manager.checkAndShowPrompt()
        }
    }
}
