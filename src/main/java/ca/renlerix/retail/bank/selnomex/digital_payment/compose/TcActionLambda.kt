/*
 * Runs the digital_payment_tc_action entry with no arguments; the map must hold that key.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

class TcActionLambda(val actions: Map<String, Function1<Array<Any>, Unit>>) : Function0<Unit> {
    override fun invoke() {
        val action = actions["digital_payment_tc_action"]!!

        action(arrayOf<Any>())
    }
}
