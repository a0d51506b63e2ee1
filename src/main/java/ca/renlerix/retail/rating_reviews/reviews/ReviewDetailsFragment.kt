/*
 * Review details screen: it inflates the outer details layout and keeps only the binding of its
 * nested review details panel.
 */
package ca.renlerix.retail.rating_reviews.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import databinding.CtcReviewDetailsScreenBinding
import databinding.ReviewDetailsBinding

class ReviewDetailsFragment : BaseNavFragment<ReviewDetailsViewModel>(ReviewDetailsViewModel::class.java){
    /**
     * lateinit: it is assigned in onCreateView, so reading it any earlier throws.
     */
    private lateinit var binding:ReviewDetailsBinding
    private var mainPageAdapter = MainPageAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // The return inside run leaves onCreateView with the outer root, so the whole screen
        // becomes the fragment's view, not just the panel.
        CtcReviewDetailsScreenBinding.inflate(inflater,container,false).run{
            binding = reviewDetailsPanel
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainPageAdapter.run {
            viewModel.run {
            }
        }
    }

}
