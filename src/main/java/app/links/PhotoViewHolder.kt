/*
 * Binding holder for one gallery image that also carries the shared Uri list and click listener as
 * plain JVM fields.
 */
package app.links

import Nc.TwoImageBinding
import android.net.Uri
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class PhotoViewHolder(
    val binding: TwoImageBinding,
    @JvmField val uriList: ArrayList<Uri>,
    @JvmField val clickListener: ReviewSectionListener
) : BindingViewHolder<Uri>(binding)
