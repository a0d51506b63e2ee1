/*
 * Implements the create-ID registration step on top of CoreCreateIdFragment, using the GalmeTix
 * view model. Creating the fragment sends the sign-up step 1 analytics event. The view is inflated
 * and its toolbar and loader are bound in onCreateView; toolbarBinding is set there and read by
 * the later callbacks. onNextClicked either moves on in-app or opens the create-ID web page,
 * depending on a config flag. Finished sign-in is reported back to the hosting activity as an OK
 * result.
 */
package ca.renlerix.retail.authorization.registration.create_id

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import analytics.benefits.LoyaltyAnalyticsId
import ca.renlerix.retail.analytics.event.dratabex.SignInEvent
import ca.renlerix.retail.authorization.R
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar
import androidx.viewbinding.ViewBindings
import app.elvaren.CenteredToolbarLottieBinding
import galmetix.GalmeTixViewModel as RegistrationViewModel
import galmetix.GalmeTixNavigation as WebviewNavigation
import java.util.Locale

open class CreateIdFragment : CoreCreateIdFragment<RegistrationViewModel>(RegistrationViewModel::class.java) {
    lateinit var toolbarBinding: CenteredToolbarLottieBinding

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.cttRepository.track(
            SignInEvent(LoyaltyAnalyticsId.LOYALTY_TRIANGLE_ID_SIGNUP_STEP1.analyticsName)
        )
    }
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_id, container, false)
        // Required views are looked up one by one; the id of the first missing one goes into the error.
        var missingId = 2131364013
        run bindViews@{
            val toolbar = ViewBindings.findChildViewById<CttCenteredBackClickListenerToolbar>(view, 2131364013) ?: return@bindViews
            missingId = 2131364446
            val loader = ViewBindings.findChildViewById<CTCLottieLoaderView>(view, 2131364446) ?: return@bindViews
            // The layout root has to be a CoordinatorLayout; any other root makes this cast throw.
            val layout = view as CoordinatorLayout
            with(CenteredToolbarLottieBinding(layout, toolbar, loader)) {
                toolbarBinding = this
                // This returns from onCreateView itself, so a successful bind never reaches the
                // throw below.
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBinding.toolbar.setTitle(getString(R.string.create_id_title))

        toolbarBinding.toolbar.setToolBarBackButtonClickListener {
            // popBackStack returns false when there is nothing to go back to inside this graph,
            // and then the whole activity is closed.
            if (!navController.popBackStack()) {
                activity!!.finish()
            }
        }
    }


    final override fun onNextClicked() {
        // When the config flag is on, the name and date-of-birth screen follows in-app; otherwise
        // the create-ID web page opens.
        if (viewModel.configProvider.isEnabled) {
            navController.navigate(R.id.action_nav_auth_to_nav_name_dob)
        } else {
            // The address is the base URL followed by the query parameter template filled with the
            // device language code, so a French locale puts "fr" into it.
            val cttUrl = getString(R.string.triangle_id_create_url)
            val uri: Uri =
                Uri.parse(
                    cttUrl
                        .plus(
                            getString(
                                R.string.create_id_query_param,
                                Locale.getDefault().language
                            )
                        )
                )
            navController.navigate(
                WebviewNavigation(uri).apply {
                    // The web view destination reads this argument to decide whether to show its
                    // loader.
                    arguments.put("shouldShowCTTLoader", true)
                }
            )
        }
    }

    final override fun onSignInCompleted() {
        // The activity is only used while the fragment is still attached.
        if(activity != null) {
            val returnIntent = Intent()
            // The type marks the returned intent as a sign-in result for whoever started the
            // activity.
            returnIntent.type = "SignIn"
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        }
    }

    final override fun setProgressVisible(isVisible: Boolean) {
        // Progress is shown through the toolbar's loader view.
        toolbarBinding.loader.isVisible = isVisible
    }
}
