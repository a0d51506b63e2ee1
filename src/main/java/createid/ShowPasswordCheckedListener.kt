/*
 * Records the checkbox's checked state as terms acceptance in the view model. Checking it also
 * swaps in the checked drawable and hides the terms error at once; unchecking changes only the
 * state here.
 */
package createid

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import androidx.core.content.ContextCompat

class ShowPasswordCheckedListener(
    private val fragment: CtcCreateIdFragment,
    private val checkBox: AppCompatCheckBox,
    private val context: Context
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(checkButtonBox: CompoundButton?, checked: Boolean) {
        val viewModel = fragment.viewModel as CreateIdViewModel

        with(viewModel) {
            mutableState.postValue(mutableState.value!!.copy(isTermsAccepted = checked))

            // The drawable and error are set directly rather than waiting for the posted state,
            // which postValue applies later on the main thread.
            if (checked) {
                checkBox.setButtonDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_checkbox_checked2
                    )
                )
                fragment.binding.termsErrorLayout.root.visibility = View.GONE

            }
        }
    }

}
