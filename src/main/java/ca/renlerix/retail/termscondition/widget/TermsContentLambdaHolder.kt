/*
 * Holds one shared composable lambda that calls PreviewComposable, created when the object is
 * first accessed.
 */
package ca.renlerix.retail.termscondition.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object TermsContentLambdaHolder {
    val termsContentLambda = composableLambdaInstance(1514698712, false, @Composable {
        PreviewComposable()
    })

}
