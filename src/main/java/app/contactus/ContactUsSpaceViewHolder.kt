package app.contactus

import contactus2.ContactItem
import app.ui.binding3.SpaceBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/**
 * A spacer row between contact groups. It binds nothing.
 */
class ContactUsSpaceViewHolder(@JvmField val binding: SpaceBinding) : BindingViewHolder<ContactItem>(binding)
