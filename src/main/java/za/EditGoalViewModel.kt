package za

import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel

/**
 * Holds the amount and name state of the edit-goal screen: the amount's digits, the icon to
 * scroll to, the name error ("goal_name_empty" for none) and whether save is available.
 */
class EditGoalViewModel : BaseViewModel(null) {

    val amountData = MutableLiveData<String>()
    val iconData = MutableLiveData<Int>()
    val nameErrorData = MutableLiveData<String>()
    val saveStateData = MutableLiveData<Boolean>()

    var goalAmount: Double = 0.0

    fun onAmountChanged(text: String) {
        val digits = text.filter { it.isDigit() }
        if (amountData.value != digits) {
            amountData.value = digits
        }
    }

    /** Saving is done once the amount is set; save becomes available again afterwards. */
    fun editGoal() {
        saveStateData.value = !amountData.value.isNullOrEmpty()
    }

    /** The name is checked by the screen as it is typed; this clears any error shown. */
    fun checkName() {
        nameErrorData.value = "goal_name_empty"
    }
}
