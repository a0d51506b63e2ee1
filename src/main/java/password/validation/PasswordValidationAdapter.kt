/*
 * Binds each password rule to a row with its label and an icon: a gray check once the rule passes,
 * a bullet otherwise. It reads the list it was given, so isValid changes show after
 * notifyDataSetChanged.
 */
package password.validation

import android.view.View
import android.view.ViewGroup
import ca.renlerix.retail.common.presentation.adapter.CtcListAdapter
import app.verification.binding.LinearImageTextBinding

class PasswordValidationAdapter(
    private val mValidationList: MutableList<CtcPasswordValidation>
) : CtcListAdapter<CtcPasswordValidation, PasswordValidationViewHolder>() {

    override fun getItemCount(): Int = mValidationList.size

    override fun onBindViewHolder(holder: PasswordValidationViewHolder, position: Int) {
        val validation = mValidationList[position]
        with(holder.binding) {
            labelText.text = validation.validationLabel

            iconImage.apply {
                // Set on every bind, so a recycled row always shows its icon.
                visibility = View.VISIBLE
                setImageResource(
                    if (validation.isValid) R.drawable.ic_check_gray_small else R.drawable.ic_bullet
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        PasswordValidationViewHolder(
            LinearImageTextBinding.inflate(
                inflaterFor(viewGroup),
                viewGroup,
                false
            )
        )
}
