/*
 * Holds one shared composable lambda that wraps the outlined button label content.
 */
package ca.renlerix.retail.termscondition.widget

import androidx.compose.runtime.internal.composableLambdaInstance

internal object OutlinedButtonLambdaHolder {
    val outlinedButtonLabelLambda = composableLambdaInstance(-817749641, false, outlinedButtonLabelContent())
}
