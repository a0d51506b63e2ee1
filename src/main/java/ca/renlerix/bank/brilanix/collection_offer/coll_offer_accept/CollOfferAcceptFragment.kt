/*
 * Hosts the CollOfferAcceptContent Compose screen, handing it this fragment, with a
 * GartaZaViewModel supplied by the base class. Navigation arguments are parsed in onCreate, before
 * onCreateView builds the content, and back presses are consumed while the fragment is active.
 */
package ca.renlerix.bank.brilanix.collection_offer.coll_offer_accept

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewModelFragment
import app.gartaza.CollOfferAcceptContent
import app.gartaza.CollOfferAcceptFragmentArgs
import app.gartaza.GartaZaViewModel

class CollOfferAcceptFragment : BaseViewModelFragment<GartaZaViewModel>(GartaZaViewModel::class.java) {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: CollOfferAcceptFragmentArgs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press does nothing on this screen
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        args = CollOfferAcceptFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CollOfferAcceptContent(
                    this@CollOfferAcceptFragment
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
