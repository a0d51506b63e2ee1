/*
 * Inflates the landing layout and checks in a fixed order that five required child views exist. It
 * then builds the binding from the root and the three button containers. In onViewCreated it gives
 * each of the three buttons its own click listener, each built with this fragment. onCreateView
 * must complete before onViewCreated, because the latter reads the binding it sets.
 */
package ca.renlerix.retail.landing

import D4.LandingBackClickListener
import D4.LandingSecondClickListener
import D4.LandingThirdClickListener
import S8.LandingPageBinding
import androidx.viewbinding.ViewBindings as ViewBindingHelper
import app.ui.base.BaseNavFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class LandingPageFragment : BaseNavFragment<LandingViewModel>(LandingViewModel::class.java) {
    /**
     * Assigned only when every required view is found in onCreateView; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var landingFragmentLayoutBinding: LandingPageBinding

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.landing_page, container, false)
        // Tracks the view that is looked up, for the error message when it is missing
        var id = R.id.landingTitle
        // Each lookup is nested in the one before it, so the first missing view falls through to
        // the throw with id still holding its id. For example, if landingTitle is found but
        // inBtnLogInTitle is not, the message names inBtnLogInTitle.
        if (ViewBindingHelper.findChildViewById<TextView>(root, id) != null) {
            id = R.id.inBtnLogInTitle
            val btnBack = ViewBindingHelper.findChildViewById<RelativeLayout>(root, id)
            if (btnBack != null) {
                id = R.id.inBtnContinueAsGuest
                val btnCaptureReceipt = ViewBindingHelper.findChildViewById<RelativeLayout>(root, id)
                if (btnCaptureReceipt != null) {
                    id = R.id.inBtnJoinTitle
                    val btnCreateAccount = ViewBindingHelper.findChildViewById<RelativeLayout>(root, id)
                    if (btnCreateAccount != null) {
                        id = R.id.landingSubtitle
                        if (ViewBindingHelper.findChildViewById<TextView>(root, id) != null) {
                            // The two text views are only checked for presence and are not stored
                            // in the binding. The layout root must be a ConstraintLayout, or the
                            // cast throws ClassCastException.
                            landingFragmentLayoutBinding = LandingPageBinding(
                                root as ConstraintLayout,
                                btnBack,
                                btnCaptureReceipt,
                                btnCreateAccount,
                            )

                            return root
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // the exact missing view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, and relies on the binding having been set in
        // onCreateView.
        landingFragmentLayoutBinding.inBtnLogInTitle.setOnClickListener (LandingBackClickListener(this))
        landingFragmentLayoutBinding.inBtnContinueAsGuest.setOnClickListener(LandingSecondClickListener(this))
        landingFragmentLayoutBinding.inBtnJoinTitle.setOnClickListener (LandingThirdClickListener(this))
    }
}
