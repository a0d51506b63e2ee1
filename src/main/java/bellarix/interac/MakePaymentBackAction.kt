/*
 * Calls the actions map's "make_payment_back_action" entry with an empty array; a missing entry
 * throws NullPointerException.
 */
package bellarix.interac

internal class MakePaymentBackAction(
  private val actions: Map<String, Any>
) : Function0<Unit> {
  public override fun invoke() {
    val action = actions["make_payment_back_action"]!! as Function1<Array<Any>, Unit>
    action.invoke(arrayOf())
  }
}
