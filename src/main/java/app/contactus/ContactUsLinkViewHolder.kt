package app.contactus

import contactus2.ContactItem
import app.ui.binding3.TextViewBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/**
 * A link row bound to ContactItem. No click listener is set here.
 */
class ContactUsLinkViewHolder(@JvmField val binding: TextViewBinding) : BindingViewHolder<ContactItem>(binding)
