/*
 * Holds one shared composable wrapper per lambda class. Each is built once, when the object is
 * first accessed, and every reader of a property gets that same instance.
 */
package bellarix.interac

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletons2 {
    val `firstLambda` = composableLambdaInstance(-1451035183, false, PaymentCompleteHeadline())
    val `secondLambda` = composableLambdaInstance(-1510236010, false, PaymentCompleteTopBar())
    val `lazyItemLambda` = composableLambdaInstance(-1980139174, false, BodyLazyItemLambda())
    val `labelTextLambda` = composableLambdaInstance(462699931, false, LabelTextLambda())
    val `redTextLambda` = composableLambdaInstance(-742477052, false, RedTextLambda())
}
