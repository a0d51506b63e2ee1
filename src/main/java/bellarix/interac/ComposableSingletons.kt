/*
 * Holds eight composable lambdas that are created once, when the object is first used. Callers
 * share one instance of each instead of building a new lambda on every composition.
 */
package bellarix.interac

internal object ComposableSingletons {
    /**
     * Each entry pairs a fixed integer key with tracking turned off and wraps one content object.
     */
    val `lambda-1` =
        androidx.compose.runtime.internal
            .composableLambdaInstance(325125312, false, SingletonContent(0))
    val `lambda-2` =
        androidx.compose.runtime.internal
            .composableLambdaInstance(356567394, false, AlertSettingsViewModel())
    val `lambda-3` =
        androidx.compose.runtime.internal
            .composableLambdaInstance(1669585066, false, CryptoException())
    val `lambda-4` =
        androidx.compose.runtime.internal
            .composableLambdaInstance(-1979416754, false, BankCredentialType())
    val `lambda-5` =
        androidx.compose.runtime.internal
            .composableLambdaInstance(1238449389, false, DateValidityObserver())
    val `lambda-6` =
        androidx.compose.runtime.internal
            .composableLambdaInstance(-1377982155, false, DialogButtonListener())
    val `lambda-7` =
        androidx.compose.runtime.internal
            .composableLambdaInstance(148250099, false, AccountViewModel())
    val `lambda-8` =
        androidx.compose.runtime.internal
            .composableLambdaInstance(-624660019, false, ContactInfoViewModel())
}
