/*
 * Row holder exposing the label-and-icon binding so the adapter can fill both views.
 */
package password.validation

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import app.verification.binding.LinearImageTextBinding

class PasswordValidationViewHolder(
    val binding: LinearImageTextBinding
) : BindingViewHolder<CtcPasswordValidation>(binding)
