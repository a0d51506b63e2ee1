/*
 * Lookup tables from Adobe in-app message animation and gesture settings to Compose enter and exit
 * transitions, each running for 300 ms through tween. The enter and exit tables share keys, so one
 * setting yields a matching pair, and the swipe table picks an exit that follows the gesture's
 * direction. A setting absent from a map looks up as null.
 */
package ui.animation.transitions

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

import com.adobe.marketing.mobile.services.ui.message.InAppMessageSettings
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object SlideTransitionSpecs {
  /**
   * The lambda maps the full size to a start offset: -it starts one full width or height past the
   * left or top edge, it past the right or bottom. For example, a 400 px wide message under LEFT
   * starts at x = -400.
   */
  val enterTransitions = mapOf(
    InAppMessageSettings.MessageAnimation.LEFT to slideInHorizontally(tween(300)) { -it },
    InAppMessageSettings.MessageAnimation.RIGHT to slideInHorizontally(tween(300)) { it },
    InAppMessageSettings.MessageAnimation.TOP to slideInVertically(tween(300)) { -it },
    InAppMessageSettings.MessageAnimation.BOTTOM to slideInVertically(tween(300)) { it },
    InAppMessageSettings.MessageAnimation.FADE to fadeIn(tween(300))
  )

  /**
   * Here the lambda gives the end offset, with the same sign rules as the enter table.
   */
  val exitTransitions = mapOf(
    InAppMessageSettings.MessageAnimation.LEFT to slideOutHorizontally(tween(300)) { -it },
    InAppMessageSettings.MessageAnimation.RIGHT to slideOutHorizontally(tween(300)) { it },
    InAppMessageSettings.MessageAnimation.TOP to slideOutVertically(tween(300)) { -it },
    InAppMessageSettings.MessageAnimation.BOTTOM to slideOutVertically(tween(300)) { it },
    InAppMessageSettings.MessageAnimation.FADE to fadeOut(tween(300))
  )

  /**
   * Each swipe slides out toward its own direction, e.g. SWIPE_UP ends one full height above.
   * TAP_BACKGROUND fades out instead.
   */
  val swipeTransitions = mapOf(
    InAppMessageSettings.MessageGesture.SWIPE_UP to slideOutVertically(tween(300)) { -it },
    InAppMessageSettings.MessageGesture.SWIPE_DOWN to slideOutVertically(tween(300)) { it },
    InAppMessageSettings.MessageGesture.SWIPE_LEFT to slideOutHorizontally(tween(300)) { -it },
    InAppMessageSettings.MessageGesture.SWIPE_RIGHT to slideOutHorizontally(tween(300)) { it },
    InAppMessageSettings.MessageGesture.TAP_BACKGROUND to fadeOut(tween(300))
  )
}
