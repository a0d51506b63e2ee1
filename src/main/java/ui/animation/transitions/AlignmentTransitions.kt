/*
 * Maps Adobe in-app message alignment settings to Compose alignments, split by axis.
 */
package ui.animation.transitions

import androidx.compose.ui.Alignment

import com.adobe.marketing.mobile.services.ui.message.InAppMessageSettings
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object AlignmentTransitions {
  /**
   * A lookup of a value not listed here, such as LEFT, returns null.
   */
  val verticalAlignmentMap = mapOf(
    InAppMessageSettings.MessageAlignment.TOP to Alignment.Top,
    InAppMessageSettings.MessageAlignment.BOTTOM to Alignment.Bottom,
    InAppMessageSettings.MessageAlignment.CENTER to Alignment.CenterVertically
  )

  /**
   * CENTER also appears in the vertical map, so it centers on whichever axis the chosen map
   * serves.
   */
  val horizontalAlignmentMap = mapOf(
    InAppMessageSettings.MessageAlignment.LEFT to Alignment.Start,
    InAppMessageSettings.MessageAlignment.RIGHT to Alignment.End,
    InAppMessageSettings.MessageAlignment.CENTER to Alignment.CenterHorizontally
  )
}
