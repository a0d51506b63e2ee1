/*
 * Shows the offers filter screen: the fragment copies its navigation arguments into the view
 * model's filters, hosts FilterScreenContent in a ComposeView, and routes key presses to
 * FilterBackKeyListener.
 */
package ca.renlerix.retail.loyalty.offers.v3.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseNavFragment
import app.offers.filter.FilterBackKeyListener
import app.offers.filter.FilterFragmentArgs
import app.offers.filter.FilterScreenContent
import app.offers.filter.OffersFilterViewModel

class FilterFragment : BaseNavFragment<OffersFilterViewModel>(
    OffersFilterViewModel::class.java
) {
    private val navArgs by navArgs<FilterFragmentArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before the Compose content is built, and again on every view creation, replacing any
        // filters the view model already holds.
        viewModel.mutableFilters.value = navArgs.getOfferArguments()

        return ComposeView(
            requireContext()
        ).apply {
            setContent {
                FilterScreenContent(this@FilterFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // below code intercepts back key pressed event .
        view.isFocusableInTouchMode = true
        // A view only gets key events while it has focus, so without focus the back key listener
        // would not fire.
        view.requestFocus()
        view.setOnKeyListener(FilterBackKeyListener(this))
    }
}
