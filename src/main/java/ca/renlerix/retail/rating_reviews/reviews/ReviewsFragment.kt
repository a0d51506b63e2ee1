/*
 * Builds the product reviews screen from three RecyclerViews (reviewFilterList, recyclerView and
 * photosList). Each is backed by an adapter created once per fragment instance and given this
 * fragment. onViewCreated attaches the adapters, sets the footer and summary label clicks, and
 * subscribes five observers to the view model's live data. onDestroyView removes those observers
 * and adapters before dropping the binding. As the ReviewSectionListener, the fragment turns a
 * review tap into navigation to review details, and a load of review images into navigation to the
 * images destination.
 */
package ca.renlerix.retail.rating_reviews.reviews

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.ecom.presentation.pdp.PdpImageBundle
import ca.renlerix.retail.rating_reviews.R
import ca.renlerix.retail.rating_reviews.reviews.section.Review
import Nc.ReviewsScreenBinding
import app.util2.LocaleHelper
import reviews.adapter.ReviewFilterChipAdapter
import reviews.ReviewsAdapter as ReviewFilterAdapter
import app.reviews.ReviewsAdapter
import app.links.ReviewSectionListener

open class ReviewsFragment : BaseNavFragment<ReviewsBaseHolder>(ReviewsBaseHolder::class.java), ReviewSectionListener{
    /**
     * internal and nullable: it is non-null only while the view exists, so other code reading it
     * must allow for null.
     */
    internal var binding:ReviewsScreenBinding? = null
    internal val sectionListener = ReviewsAdapter(this)
    internal val filterListener = ReviewFilterAdapter(this)
    internal val imageListener = ReviewFilterChipAdapter(this)
    /**
     * The observers are kept as fields so that the same instances can be removed in onDestroyView.
     */
    private val paginationObserver = ReviewsPagingDataObserver(this)
    private val imageObserver = PhotosPagingObserver(this)
    private val ratingObserver = RatingSummaryObserver(this)
    private val filterObserver = ReviewFiltersObserver(this)
    private val countObserver = ReviewsCountObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        ReviewsScreenBinding.inflate(inflater,container,false).run {
            binding = this
            val context = requireActivity()
            LocaleHelper.getSavedLanguage(context)
            return binding!!.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resources.getDimensionPixelSize(R.dimen.review_filter_chip_spacing)
        resources.getStringArray(R.array.review_sort_values)
        binding!!.run {
            reviewFilterList.adapter = filterListener
            recyclerView.adapter = sectionListener
            photosList.adapter = imageListener

            // Both click listeners take this fragment, not the binding, so they reach the view
            // only through this fragment.
            footer.messageText.setOnClickListener (ReviewsFragmentClickListener(this@ReviewsFragment))

            summarySection.labelText.setOnClickListener(ReviewsFragmentOtherClickListener(this@ReviewsFragment))

        }
        viewModel.run {
            reviews.observe(viewLifecycleOwner,paginationObserver)
            imagesState.observe(viewLifecycleOwner,imageObserver)
            ratingSummary.observe(viewLifecycleOwner,ratingObserver)
            filterState.observe(viewLifecycleOwner,filterObserver)
            reviewsCountState.observe(viewLifecycleOwner,countObserver)
        }
    }

    override fun onDestroyView() {
        viewModel.run {
            reviews.removeObserver(paginationObserver)
            imagesState.removeObserver(imageObserver)
            ratingSummary.removeObserver(ratingObserver)
            filterState.removeObserver(filterObserver)
            reviewsCountState.removeObserver(countObserver)
        }
        // Safe calls let teardown run even if onCreateView never assigned a binding.
        binding?.run {
            reviewFilterList.adapter = null
            recyclerView.adapter = null
            photosList.adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * position must be a valid index into images, or imageString[position] throws
     * IndexOutOfBoundsException; for example, three images and position 1 send the second URI
     * string along with the review.
     */
    override fun onReviewClicked(images:ArrayList<Uri>,position: Int, review: Review) {
        val imageString:List<String> = images.map { it.toString() }
        val imageUriString = imageString[position]
        val bundle: Bundle = Bundle().apply{
            // The details destination must read the parcelable back under this same key.
            putParcelable("reviewDetails", ReviewDetailsBundle(imageUriString,review))
        }
        navController.navigate(R.id.review_details_destination,bundle)
    }

    override fun onReviewsLoaded(resultSize: Int, imageUris: List<Uri>) {
        val bundle: Bundle = Bundle().apply{
            val imageString:List<String> = imageUris.map { it.toString() }
            // The URIs become strings copied into a new ArrayList, and resultSize is passed
            // separately; for example, resultSize 12 with three URIs sends 12 and three strings
            // under "productImage".
            putParcelable("productImage", PdpImageBundle(resultSize, ArrayList(imageString)))
        }
        navController.navigate(R.id.pdp_images_destination, bundle)
    }

}
