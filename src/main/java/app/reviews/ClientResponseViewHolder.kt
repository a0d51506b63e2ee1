/*
 * View holder for client response rows in the reviews list; it only keeps the inflated binding.
 */
package app.reviews

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import Nc.TextConstraintBinding
import section.ClientResponse

class ClientResponseViewHolder(
        val binding: TextConstraintBinding
) : BindingViewHolder<ClientResponse>(binding)
