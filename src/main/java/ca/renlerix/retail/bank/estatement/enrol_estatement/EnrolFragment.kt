/*
 * Runs an enrolment screen: onCreate reads the enrolment info, title and reference id from the
 * navigation arguments, onCreateView inflates the layout and binds it by hand, and onViewCreated
 * wires the click listeners and then starts observing and loading. The order matters because
 * onViewCreated reads the title set in onCreate and the binding set in onCreateView.
 * observeStateChanges subscribes the observer fields to view-model LiveData and starts a
 * cardholder request whose callback feeds the view model. onDestroyView removes those same
 * observer instances.
 */
package ca.renlerix.retail.bank.estatement.enrol_estatement

import app.ui.base.BaseNavFragment
import databinding.EnrolBinding
import app.screen.TermsBinding
import app.callbacks.CallbackFactory
import app.estatement.CardholderBundleListener
import app.estatement.CardholderCallback
import app.estatement.CardholderInfoObserver
import app.estatement.EnrolFragmentArgs
import app.estatement.EnrolObserver
import app.dialog9.OfferSource
import dialog.CtcDialogFragment
import app.estatement.EnrolResultObserver
import app.estatement.EnrolSubmitListener
import app.estatement.EnrolViewModel
import app.estatement.ErrorObserver
import app.estatement.LoadingObserver
import app.estatement.TermsCheckedListener
import app.util.date.DateFormatUtils
import helpers.ViewHelper
import product.ProductCode
import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo
import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

class EnrolFragment : BaseNavFragment<EnrolViewModel>(EnrolViewModel::class.java) {

    /**
     * Assigned only in onCreateView once every required view is found, so reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EnrolBinding
    private lateinit var args: EnrolFragmentArgs
    private var enrolInfo : EStatementEnrolInfo?= null
    private var title: String? = null
    var accountId : String? = null
    var cardholder: RetrieveCardholderDto? = null

    val defaultProvince = "QC"
    val provinceKey = "provinceCode"

    var isFirstLoad = true
    var eStatementVersion:String?= null

    @JvmField var dialogFragment: OfferSource? = null
    lateinit var errorDialogFragment: CtcDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = EnrolFragmentArgs.fromBundle(requireArguments())
        enrolInfo = args.eStatementEnrolInfo
        // The `!!` throws a NullPointerException if the arguments carry no enrol info; the
        // destination email becomes the text shown in titleText.
        title = enrolInfo!!.destinationEmail
        // May be null here, but observeStateChanges applies `!!` to it, so a missing reference id
        // fails when the view is created rather than now.
        accountId = args.transientReferenceId
        // Reads the remote config value under this key, so viewModel must already be usable inside
        // onCreate.
        eStatementVersion = viewModel.applicationSettings.remoteConfig.getString("eStatement_Version")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false so the fragment manager can attach the returned root
        // itself.
        val view: View = inflater.inflate(R.layout.enrol_estatement, container, false)

        // missingId, and missingTermsId inside terms, are set to each id just before its lookup,
        // so a failing lookup falls through to a throw that names that view. For example, if
        // enrol_button is absent, missingTermsId holds R.id.enrol_button when the throw at the end
        // of the terms branch runs.
        var missingId = R.id.terms
        val termsView: View? = ViewBindings.findChildViewById(view, R.id.terms)
        if (termsView != null) {
            var missingTermsId = R.id.enrol_email
            val titleText = ViewBindings.findChildViewById(termsView, R.id.enrol_email) as TextView?
            if (titleText != null) {
                missingTermsId = R.id.enrol_button
                val submitButton = ViewBindings.findChildViewById(termsView, R.id.enrol_button) as CttButton?
                if (submitButton != null) {
                    missingTermsId = R.id.enrol_description
                    val descriptionText = ViewBindings.findChildViewById(termsView, R.id.enrol_description) as TextView?
                    if (descriptionText != null) {
                        missingTermsId = R.id.enrol_info_container
                        val infoContainer = ViewBindings.findChildViewById(termsView, R.id.enrol_info_container) as LinearLayoutCompat?
                        if (infoContainer != null) {
                            missingTermsId = R.id.enrol_info_text
                            val infoText = ViewBindings.findChildViewById(termsView, R.id.enrol_info_text) as TextView?
                            if (infoText != null) {
                                missingTermsId = R.id.enrol_terms_checkbox
                                val checkBox = ViewBindings.findChildViewById(termsView, R.id.enrol_terms_checkbox) as AppCompatCheckBox?
                                if (checkBox != null) {
                                    missingTermsId = R.id.enrol_terms_error
                                    val errorLayout = ViewBindings.findChildViewById(termsView, R.id.enrol_terms_error) as GenericErrorLayoutColor?
                                    if (errorLayout != null) {
                                        missingTermsId = R.id.enrol_terms_label
                                        // The terms label is only checked for presence and is not
                                        // passed into TermsBinding.
                                        if ((ViewBindings.findChildViewById(termsView, R.id.enrol_terms_label) as TextView?) != null) {
                                            missingTermsId = R.id.enrol_terms_link
                                            val hintText = ViewBindings.findChildViewById(termsView, R.id.enrol_terms_link) as TextView?
                                            if (hintText != null) {
                                                // The cast needs the root of the terms view to be a
                                                // LinearLayout, otherwise a ClassCastException is
                                                // thrown.
                                                val terms = TermsBinding(
                                                    termsView as LinearLayout,
                                                    titleText,
                                                    submitButton,
                                                    descriptionText,
                                                    infoContainer,
                                                    infoText,
                                                    checkBox,
                                                    errorLayout,
                                                    hintText
                                                )
                                                missingId = R.id.loader
                                                val loader = ViewBindings.findChildViewById(view, R.id.loader) as CTCLottieLoaderView?
                                                if (loader != null) {
                                                    missingId = R.id.container_loader
                                                    val containerLoader = ViewBindings.findChildViewById<View>(view, R.id.container_loader)
                                                    if (containerLoader != null) {
                                                        // Runs on container_loader as soon as it is found,
                                                        // before the toolbar lookup that may still fail.
                                                        ViewHelper.setup(containerLoader)
                                                        missingId = R.id.toolbar
                                                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MainScreenCenteredToolbar?
                                                        if (toolbar != null) {
                                                            val root = view as ConstraintLayout
                                                            binding = EnrolBinding(root, terms, loader, toolbar)
                                                            return root
                                                        }
                                                    }
                                                }
                                                // Reached when loader, container_loader or toolbar
                                                // is missing; missingId names whichever lookup
                                                // failed.
                                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any child inside the terms view is missing, so the name comes from
            // missingTermsId.
            throw NullPointerException("Missing required view with ID: " + termsView.resources.getResourceName(missingTermsId))
        }
        // Reached only when the terms view itself is absent, so missingId still holds R.id.terms.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Removes the same instances that observeStateChanges registered, because removeObserver
        // matches by identity.
        viewModel.cardholderData.removeObserver(cardholderInfoObserver)
        viewModel.cardholderLoaded.removeObserver(toggleObserver)
        viewModel.statementEnrolled.removeObserver(termsObserver)
        viewModel.loadingState.removeObserver(loadingObserver)
        viewModel.errorEvent.removeObserver(errorObserver)

        if (DateFormatUtils.loginStatus != ProductCode.CTT) {
            viewModel.errorEvent.removeObserver(errorObserver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding.terms was built in onCreateView from the views found inside the terms layout.
        val terms: TermsBinding = binding.terms

        val button: CttButton = terms.submitButton

        // The submit button starts with its enabled style, so it does not wait for the checkbox.
        button.setEnabledStyle(true)
        terms.titleText.text = title
        // Each listener is given this fragment.
        button.setOnClickListener(EnrolSubmitListener(this))
        terms.checkBox.setOnClickListener(TermsCheckedListener(this))
        val textView = terms.hintText
        textView.setOnClickListener(CardholderBundleListener(this))

        // Called last, after the listeners are attached, so a result that arrives at once finds
        // the views ready.
        observeStateChanges()
    }

    private fun observeStateChanges() {
        viewModel.cardholderData.observe(viewLifecycleOwner, cardholderInfoObserver)
        viewModel.cardholderLoaded.observe(viewLifecycleOwner, toggleObserver)
        viewModel.statementEnrolled.observe(viewLifecycleOwner, termsObserver)
        // All of them use viewLifecycleOwner, so LiveData drops them automatically once the view is
        // destroyed.
        viewModel.errorEvent.observe(viewLifecycleOwner, errorObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, loadingObserver)

        // Local copy passed with `!!`; a null accountId throws a NullPointerException here.
        val id: String? = accountId
        // The loader is shown before the request starts.
        binding.loader.visibility = View.VISIBLE
        // The combined callback passes the request to a loading callback backed by
        // viewModel.loadingState and to a CardholderCallback that holds the view model; the cast
        // to CompositeCallback<RetrieveCardholderDto> is not checked at runtime.
        viewModel.employmentInfoNetworkClient.retrieveCardholder(
            id!!,
            CallbackFactory.combine(
                CallbackFactory.loadingCallback<Any?>(viewModel.loadingState),
                CardholderCallback(viewModel)
            ) as CallbackFactory.CompositeCallback<RetrieveCardholderDto>
        )
    }

    /**
     * Property initializers run when the fragment is constructed, before onCreate, so these single
     * instances already exist when they are observed and later removed.
     */
    private val cardholderInfoObserver = CardholderInfoObserver(this)
    private val errorObserver = EnrolObserver(this)
    private val loadingObserver = LoadingObserver(this)
    private val termsObserver = EnrolResultObserver(this)
    private val toggleObserver = ErrorObserver(this)

}
