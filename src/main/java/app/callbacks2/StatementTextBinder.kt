/*
 * Writes the given text, even null, into the month field and enables that field through
 * setFieldEnabled.
 */
package app.callbacks2

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

class StatementTextBinder(val fragment: ViewStatementFragment) : (String?) -> Unit {

    override operator fun invoke(text: String?) {
        fragment.binding.details.monthText.setText(text)
        fragment.setFieldEnabled(fragment.binding.details.monthText, true)
    }
}
