/*
 * Shows each Uri item as a centre-cropped image that Picasso loads, with the gallery icon as
 * placeholder and on error. onCreateViewHolder gives every holder the same uriList and
 * clickListener. onBindViewHolder attaches a UriClickListener built from the holder and its bound
 * uri.
 */
package app.links

import android.net.Uri
import android.view.ViewGroup
import Nc.TwoImageBinding
import ca.renlerix.retail.common.presentation.adapter.CtcListAdapter
import com.squareup.picasso.Picasso

class PhotoGalleryAdapter(
    private val uriList: ArrayList<Uri>,
    private val clickListener: ReviewSectionListener
) : CtcListAdapter<Uri, PhotoViewHolder>() {

	override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
		// Throws if getItem returns null for this position.
		val uri = getItem(position)!!
		Picasso.get().load(uri)
			.placeholder(android.R.drawable.ic_menu_gallery)
			.error(android.R.drawable.ic_menu_gallery)
			.fit()
			.centerCrop()
			.into(holder.binding.secondaryImage)
		with(holder) {
			binding.apply {
				// The listener is replaced on every bind, so a recycled holder reports the uri it
				// now shows.
				secondaryImage.setOnClickListener(UriClickListener(this@with, uri))
			}
		}
	}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = TwoImageBinding.inflate(inflaterFor(parent), parent, false)
        return PhotoViewHolder(binding, uriList, clickListener)
    }
}
