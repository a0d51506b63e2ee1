/*
 * Holds a SecondaryTextPairBinding row for ContactItem data and has no click handling.
 */
package app.contactus

import contactus2.ContactItem
import app.ui.binding3.SecondaryTextPairBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class ContactUsFooterViewHolder(@JvmField val binding: SecondaryTextPairBinding) : BindingViewHolder<ContactItem>(binding)
