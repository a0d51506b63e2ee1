package bellarix.interac

import kotlin.jvm.functions.FunctionN

class PaymentBackAction(
    private val data: Any?,
    private val selector: Int,
) : () -> Any? {
    // 0 runs the back action stored in the map; any other value hands the string to Braze.
    override operator fun invoke(): Any? =
        when (selector) {
            // The map must hold "make_payment_back_action"; if the key is missing, the !! throws.
            0 -> {
                ((data as Map<*, *>)["make_payment_back_action"]!! as Function1<Array<Any?>, *>)(arrayOf())
                // The action's own result is dropped and Unit is returned.
                Unit
            }
            else -> com.braze.configuration.e_2.a(data as String)
        }
}
