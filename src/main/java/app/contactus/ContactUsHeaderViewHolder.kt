/*
 * Holds a LinearTextBinding row for ContactItem data and has no click handling.
 */
package app.contactus

import contactus2.ContactItem
import app.ui.binding3.LinearTextBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class ContactUsHeaderViewHolder(@JvmField val binding: LinearTextBinding) : BindingViewHolder<ContactItem>(binding)
