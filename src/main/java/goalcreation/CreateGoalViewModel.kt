package goalcreation

import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel

/**
 * Holds the goal amount typed on the create-goal screen and checks it against the member's CTM
 * amount: the form is valid only for an amount above 0 and not above [ctmAmount].
 */
class CreateGoalViewModel : BaseViewModel(null) {

    /** The amount's digits, as the amount field should show them. */
    val amountData = MutableLiveData<String>()

    /** The goal name's error text; "goal_name_empty" means no error. */
    val errorData = MutableLiveData<String>()

    /** Whether the amount makes the form valid. */
    val enabledData = MutableLiveData<Boolean>()

    /** Whether the amount field should take focus. */
    val focusData = MutableLiveData<Boolean>()

    var ctmAmount: Double = 0.0

    fun onAmountChanged(text: String) {
        val digits = text.filter { it.isDigit() }
        val amount = digits.toDoubleOrNull() ?: 0.0
        if (amountData.value != digits) {
            amountData.value = digits
        }
        enabledData.value = amount > 0 && amount <= ctmAmount
    }
}
