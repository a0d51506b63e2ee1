/*
 * Applies a non-null enabled flag to the submit button's style; a null flag throws at the !!.
 */
package app.callbacks2

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

class ButtonEnabledBinder(val fragment: ViewStatementFragment) : (Boolean?) -> Unit {

    override operator fun invoke(enabled: Boolean?) {
        fragment.binding.details.submitButton.setEnabledStyle(enabled!!)
    }
}
