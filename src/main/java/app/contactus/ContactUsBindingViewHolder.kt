/*
 * Fixes the BindingViewHolder item type to ContactItem for any ViewBinding and adds nothing else.
 */
package app.contactus

import androidx.viewbinding.ViewBinding
import contactus2.ContactItem
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class ContactUsBindingViewHolder(binding: ViewBinding) : BindingViewHolder<ContactItem>(binding)
