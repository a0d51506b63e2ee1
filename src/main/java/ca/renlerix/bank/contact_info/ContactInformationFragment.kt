/*
 * Shows the cardholder's contact details in three sections (top, body and footer) under a toolbar
 * and a loader, all bound by hand from looked-up child views in onCreateView. onCreate reads the
 * navigation arguments and subscribes two observers to the view model's step-up LiveData for the
 * fragment's whole life. onViewCreated starts the cardholder load and subscribes more observers
 * for the view's life. onDestroy and onDestroyView remove the named observer fields again. Phone
 * and address text is formatted by showSinglePhone, showPhonePair and formatAddress, and the
 * dialog callbacks onPositive and onNegative close the step-up error dialog.
 */
package ca.renlerix.bank.contact_info

import app.dialog8.AlertDialogHandler
import app.ui.base.BaseNavFragment
import app.screens2.BodySectionBinding
import app.screens2.FooterSectionBinding
import app.screens2.LottieToolbarSectionsBinding
import app.screens2.TextDividerBinding
import app.callbacks.CallbackFactory
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragmentObserver
import app.contactinfo.CancelChangeClickListener
import app.contactinfo.CardholderInfoObserver
import app.contactinfo.CardholderResultCallback
import app.contactinfo.ConfirmChangeClickListener
import app.contactinfo.ContactInfoErrorObserver
import app.contactinfo.ContactInfoViewModel
import app.contactinfo.DialogErrorObserver
import app.contactinfo.DismissAndNavigateCallback
import app.contactinfo.PendingChangeClickListener
import app.contactinfo.ShowLoadingDialogAction
import app.dialog9.CtcDialogBuilder
import app.dialog9.OfferSource
import dialog.CtcDialogFragment
import helpers.ViewHelper
import androidx.navigation.NavController
import bank.pin.FragmentEventObserver
import bank.pin.FragmentResultObserver
import bank.pin.FragmentResultObserver2
import bank.pin.FragmentStateObserver
import bank.pin.FragmentStateObserver2
import app.prefs.AppPreferences
import app.stepup.StepUpAuthErrorDialog
import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

import java.util.ArrayList

/**
 * Fragment for the contact information screen; it is its own AlertDialogHandler, so the step-up
 * error dialog reports button presses to onPositive and onNegative here.
 */
@Instrumented
class ContactInformationFragment :
    BaseNavFragment<ContactInfoViewModel>(ContactInfoViewModel::class.java), AlertDialogHandler {

    /**
     * Assigned in onCreateView before it returns; onViewCreated and the phone methods read it, so
     * calling them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LottieToolbarSectionsBinding

    /**
     * Dismissed by both onPositive and onNegative, so it must be assigned before either dialog
     * callback runs.
     */
    lateinit var stepUpAuthGenericErrorDialog: StepUpAuthErrorDialog
    /**
     * Holds what CtcDialogBuilder.show returned for the latest showErrorDialog call; each call
     * replaces it.
     */
    var dialog: OfferSource? = null

    /**
     * Read from the "transientReferenceId" argument and passed as a string to the cardholder load
     * in onViewCreated, where a null value becomes the text "null" through toString.
     */
    var transientReferenceId: String? = null
    var notifyMeEnrolmentState: String? = null
    var paramsHolder: AppPreferences? = null
    var retrieveCardholderDto: RetrieveCardholderDto? = null
    var cardholderAddress: CardholderAddressDto? = null
    var telephoneDto1: CardHolderTelephoneDto? = null
    var telephoneDto2: CardHolderTelephoneDto? = null
    var telephoneDto3: CardHolderTelephoneDto? = null
    var telephoneDto4: CardHolderTelephoneDto? = null
    /**
     * Names the section whose change just succeeded; onViewCreated chooses its load path from it
     * and then sets it to "", so a later onViewCreated takes the default path.
     */
    var contactInformationSuccessFrom: String? = null
    var helper: CtcDialogFragment? = null
    var contactType = ""
    /**
     * Set in onViewCreated to the matched section name; it stays as it was when the default path
     * runs.
     */
    var selectedSection = ""
    /**
     * Set from the arguments in onCreate and again in onViewCreated, where a stored preference
     * takes precedence; it becomes null when the fragment has no arguments and no preference is
     * readable.
     */
    var isPrimaryCardHolder: Boolean? = false
    val telephones: ArrayList<CardHolderTelephoneDto> = ArrayList()
    val maxDigits = 12
    val bankLoginKey = "isBankLogin"

    /**
     * Builds and shows a retry dialog whose description is the given message and whose listener is
     * a DismissAndNavigateCallback bound to this fragment. The heading, sub-heading, link and
     * button texts come from the passed activity's string resources.
     */
    fun showErrorDialog(activity: FragmentActivity, errorMessage: String) {
        dialog = CtcDialogBuilder().apply {
            layoutId = 2131558654
            dialogHeading = activity.getString(R.string.txt_oops)
            dialogSubHeading = activity.getString(R.string.txt_retry)
            dialogClickableId = R.id.triangle_link_phone
            isDialogPhoneRedirectDisabled = true
            dialogClickableText = activity.getString(R.string.dialog_retry_phone_num)
            imageUrl = R.drawable.illus_red_failed
            buttonText = activity.getString(R.string.dialog_retry_button)
            dialogDescription = errorMessage
            listener = DismissAndNavigateCallback(this@ContactInformationFragment)
        }.show(activity)
    }

    /**
     * Arguments are copied into fields before any observer is attached, so the observers and
     * onViewCreated see the values passed in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            transientReferenceId = bundle.getString("transientReferenceId")
            // The success marker is removed from the bundle after it is copied, so reading the
            // same arguments again does not repeat the section-specific load.
            if (bundle.getString("contactInformationSuccessFrom") != null) {
                contactInformationSuccessFrom =
                    bundle.getString("contactInformationSuccessFrom")
                bundle.remove("contactInformationSuccessFrom")
            }
            notifyMeEnrolmentState = bundle.getString("notifyMeEnrolmentState")
            bundle.getBoolean("isPrimaryCardHolder")
            isPrimaryCardHolder = bundle.getBoolean("isPrimaryCardHolder")
        }

        // These two observers use the fragment itself as owner, so they stay active while no view
        // exists; onDestroy removes the same instances.
        viewModel.stepUpErrorCode.observe(this, errorDialogListener)
        viewModel.stepUpFailed.observe(this, cardholderListener)
    }

    /**
     * Builds the binding by hand: each required child is found under its parent, and a missing one
     * throws a NullPointerException naming its resource. Lookups whose result is discarded only
     * check that the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558529, container, false)

        // Every required child is looked up by id; a missing one fails with its resource name
        fun missingView(parent: View, id: Int): NullPointerException =
            NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )

        ViewBindings.findChildViewById<AppBarLayout>(view, 2131363424)
            ?: throw missingView(view, 2131363424)
        val toolbarContainer = ViewBindings.findChildViewById<View>(view, 2131363652)
            ?: throw missingView(view, 2131363652)
        ViewHelper.setup(toolbarContainer)

        // Top section: its title, action link and divider are searched only under this section's
        // root.
        val topRoot = ViewBindings.findChildViewById<View>(view, 2131364093)
            ?: throw missingView(view, 2131364093)
        val topActionLink = ViewBindings.findChildViewById<TextView>(topRoot, 2131362391)
            ?: throw missingView(topRoot, 2131362391)
        val topText = ViewBindings.findChildViewById<TextView>(topRoot, 2131362412)
            ?: throw missingView(topRoot, 2131362412)
        // The divider and constraint-layout ids repeat in each section; because each lookup
        // searches under that section's own root, every section binds its own divider.
        val topDivider = ViewBindings.findChildViewById<View>(topRoot, 2131363423)
            ?: throw missingView(topRoot, 2131363423)
        ViewBindings.findChildViewById<ConstraintLayout>(topRoot, 2131363480)
            ?: throw missingView(topRoot, 2131363480)
        // The cast throws ClassCastException if the section root is not a ConstraintLayout; the
        // same holds for the body and footer roots.
        val topSection =
            TextDividerBinding(topRoot as ConstraintLayout, topActionLink, topText, topDivider)

        // Body section: five groups, an action link, three bound texts and a divider go into
        // BodySectionBinding in constructor order.
        val bodyRoot = ViewBindings.findChildViewById<View>(view, 2131364459)
            ?: throw missingView(view, 2131364459)
        val bodyFirstGroup = ViewBindings.findChildViewById<LinearLayout>(bodyRoot, 2131362400)
            ?: throw missingView(bodyRoot, 2131362400)
        val bodySecondGroup = ViewBindings.findChildViewById<LinearLayout>(bodyRoot, 2131362421)
            ?: throw missingView(bodyRoot, 2131362421)
        val bodyThirdGroup = ViewBindings.findChildViewById<LinearLayout>(bodyRoot, 2131362431)
            ?: throw missingView(bodyRoot, 2131362431)
        val bodyActionLink = ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362446)
            ?: throw missingView(bodyRoot, 2131362446)
        val bodyFirstText = ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362716)
            ?: throw missingView(bodyRoot, 2131362716)
        ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362717)
            ?: throw missingView(bodyRoot, 2131362717)
        val bodySecondText = ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362732)
            ?: throw missingView(bodyRoot, 2131362732)
        ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362738)
            ?: throw missingView(bodyRoot, 2131362738)
        ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362739)
            ?: throw missingView(bodyRoot, 2131362739)
        val bodyThirdText = ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362751)
            ?: throw missingView(bodyRoot, 2131362751)
        ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362752)
            ?: throw missingView(bodyRoot, 2131362752)
        ViewBindings.findChildViewById<TextView>(bodyRoot, 2131362753)
            ?: throw missingView(bodyRoot, 2131362753)
        val bodyFourthGroup = ViewBindings.findChildViewById<LinearLayout>(bodyRoot, 2131362835)
            ?: throw missingView(bodyRoot, 2131362835)
        val bodyFifthGroup = ViewBindings.findChildViewById<LinearLayout>(bodyRoot, 2131362927)
            ?: throw missingView(bodyRoot, 2131362927)
        val bodyDivider = ViewBindings.findChildViewById<View>(bodyRoot, 2131363423)
            ?: throw missingView(bodyRoot, 2131363423)
        ViewBindings.findChildViewById<ConstraintLayout>(bodyRoot, 2131363480)
            ?: throw missingView(bodyRoot, 2131363480)
        val bodySection = BodySectionBinding(
            bodyRoot as ConstraintLayout,
            bodyFirstGroup, bodySecondGroup, bodyThirdGroup, bodyActionLink, bodyFirstText,
            bodySecondText, bodyThirdText, bodyFourthGroup, bodyFifthGroup, bodyDivider
        )

        // Footer section: two phone rows, each a number and a type text, plus an action link and a
        // divider; showSinglePhone and showPhonePair write to these.
        val footerRoot = ViewBindings.findChildViewById<View>(view, 2131364755)
            ?: throw missingView(view, 2131364755)
        val primaryPhoneNumber = ViewBindings.findChildViewById<TextView>(footerRoot, 2131362430)
            ?: throw missingView(footerRoot, 2131362430)
        val secondaryPhoneNumber = ViewBindings.findChildViewById<TextView>(footerRoot, 2131362433)
            ?: throw missingView(footerRoot, 2131362433)
        val primaryPhoneType = ViewBindings.findChildViewById<TextView>(footerRoot, 2131362437)
            ?: throw missingView(footerRoot, 2131362437)
        val secondaryPhoneType = ViewBindings.findChildViewById<TextView>(footerRoot, 2131362439)
            ?: throw missingView(footerRoot, 2131362439)
        val footerActionLink = ViewBindings.findChildViewById<TextView>(footerRoot, 2131362453)
            ?: throw missingView(footerRoot, 2131362453)
        ViewBindings.findChildViewById<TextView>(footerRoot, 2131362454)
            ?: throw missingView(footerRoot, 2131362454)
        val footerDivider = ViewBindings.findChildViewById<View>(footerRoot, 2131363423)
            ?: throw missingView(footerRoot, 2131363423)
        ViewBindings.findChildViewById<ConstraintLayout>(footerRoot, 2131363480)
            ?: throw missingView(footerRoot, 2131363480)
        val footerSection = FooterSectionBinding(
            footerRoot as ConstraintLayout,
            primaryPhoneNumber, secondaryPhoneNumber, primaryPhoneType, secondaryPhoneType,
            footerActionLink, footerDivider
        )

        val loader = ViewBindings.findChildViewById<CTCLottieLoaderView>(view, 2131364781)
            ?: throw missingView(view, 2131364781)
        val toolbar = ViewBindings.findChildViewById<MainScreenCenteredToolbar>(view, 2131365102)
            ?: throw missingView(view, 2131365102)

        // The inflated view itself must be a ConstraintLayout; it becomes the binding root and is
        // returned as the fragment's view.
        val root = view as ConstraintLayout
        binding = LottieToolbarSectionsBinding(
            root, topSection, bodySection, footerSection, loader, toolbar
        )
        return root
    }

    /**
     * Removes the two step-up observers added in onCreate, matching their fragment-long lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.stepUpErrorCode.removeObserver(errorDialogListener)
        viewModel.stepUpFailed.removeObserver(cardholderListener)
    }

    /**
     * Detaches the view-lifetime observers added in onViewCreated, using the same field instances,
     * before the base class tears down the view.
     */
    override fun onDestroyView() {
        viewModel.cardholderData.removeObserver(stateObserver)
        viewModel.cardholderLoaded.removeObserver(dataObserver)
        viewModel.cardholderLoading.removeObserver(emailObserver)
        viewModel.eStatementLoading.removeObserver(mailingObserver)
        viewModel.eStatementNumber.removeObserver(telephoneObserver)
        viewModel.eStatementEnrolFailed.removeObserver(addressObserver)
        viewModel.stepUpState.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.primary_contact_info_screen_title))

        // The loader is shown before the request starts, so the screen shows progress until the
        // load reports back.
        binding.loader.visibility = View.VISIBLE

        // equals with ignoreCase false is case-sensitive and accepts a null receiver; each of the
        // three known markers records the section and calls loadCardholder, and any other value,
        // including null, "" or "Email", goes to the default branch.
        when {
            contactInformationSuccessFrom.equals(
                "personalInformation",
                false
            ) -> {
                selectedSection = "personalInformation"
                viewModel.loadCardholder(transientReferenceId.toString())
            }
            contactInformationSuccessFrom.equals("email", false) -> {
                selectedSection = "email"
                viewModel.loadCardholder(transientReferenceId.toString())
            }
            contactInformationSuccessFrom.equals(
                "mailingAddress",
                false
            ) -> {
                selectedSection = "mailingAddress"
                viewModel.loadCardholder(transientReferenceId.toString())
            }
            else -> {
                // The default branch calls the repository directly with a combined callback: a
                // loading callback on model.loading plus a CardholderResultCallback, so one
                // request drives both the loading state and the result handling. The cast names
                // the combined callback's result type as RetrieveCardholderDto.
                val model = viewModel
                val referenceId = transientReferenceId.toString()
                model.cardholderRepository.retrieveCardholder(
                    referenceId,
                    CallbackFactory.combine(
                        CallbackFactory.loadingCallback<Any>(model.loading),
                        CardholderResultCallback(model)
                    ) as CallbackFactory.CompositeCallback<RetrieveCardholderDto>
                )
            }
        }
        // Cleared after the branch, so a second onViewCreated on this instance, such as after
        // returning to it, uses the default path.
        contactInformationSuccessFrom = ""

        // All these use viewLifecycleOwner, so they stop delivering when the view is destroyed;
        // stepUpState gets a new observer object on each call.
        viewModel.cardholderData.observe(viewLifecycleOwner, stateObserver)
        viewModel.cardholderLoaded.observe(viewLifecycleOwner, dataObserver)
        viewModel.cardholderLoading.observe(viewLifecycleOwner, emailObserver)
        viewModel.eStatementLoading.observe(viewLifecycleOwner, mailingObserver)
        viewModel.eStatementNumber.observe(viewLifecycleOwner, telephoneObserver)
        viewModel.eStatementEnrolFailed.observe(viewLifecycleOwner, addressObserver)
        viewModel.stepUpState.observe(viewLifecycleOwner, CtcCreateIdFragmentObserver(ShowLoadingDialogAction(this)))

        // getBoolean gives a non-null Boolean whenever paramsHolder and its preferences exist, so
        // the let branch runs then and the argument is read only when either is null; a stored
        // false therefore overrides an argument of true.
        paramsHolder?.preferences?.getBoolean("paramIsPrimaryCardHolder", false)
            ?.let {
                isPrimaryCardHolder = paramsHolder?.preferences?.getBoolean(
                    "paramIsPrimaryCardHolder",
                    false
                )
            } ?: run {
            isPrimaryCardHolder = arguments?.getBoolean("isPrimaryCardHolder")
        }

        // Each of the three section links gets a listener object bound to this fragment.
        binding.topSection.title.setOnClickListener(
            PendingChangeClickListener(this)
        )
        binding.bodySection.actionLink.setOnClickListener(
            CancelChangeClickListener(this)
        )
        binding.footerSection.actionLink.setOnClickListener(
            ConfirmChangeClickListener(this)
        )

    }

    /**
     * Created once with the fragment, so onViewCreated and onDestroyView pass the same instance to
     * observe and removeObserver.
     */
    val stateObserver =
        CardholderInfoObserver(this)

    val dataObserver =
        ContactInfoErrorObserver(this)

    /**
     * Changes the loader and setWindowFlagEnabled together with the same flag, so both always
     * match.
     */
    fun setProgressVisible(visible: Boolean) {
        binding.loader.isVisible = visible
        setWindowFlagEnabled(visible)
    }

    // Formats the digits as "(xxx) xxx-xxxx" and shows only the first phone row
    fun showSinglePhone(phoneNumber: String, type: String) {
        // Each insert runs only when the string is long enough, and earlier inserts shift later
        // indexes by one. For example, "1234567890" becomes "(1234567890", "(123)4567890", "(123)
        // 4567890" and then "(123) 456-7890". Shorter input stops early, as "12" gives "(12", and
        // digits past ten stay after the last group.
        var number = phoneNumber
        var str: String
        if (number.length >= 1) {
            str = StringBuilder(number).insert(0, "(").toString()
            number = str
        }
        if (number.length >= 5) {
            str = StringBuilder(number).insert(4, ")").toString()
            number = str
        }
        if (number.length >= 6) {
            str = StringBuilder(number).insert(5, " ").toString()
            number = str
        }
        if (number.length >= 10) {
            str = StringBuilder(number).insert(9, "-").toString()
            number = str
        }
        // Type matching is exact and case-sensitive; any other value, such as "mobile", leaves the
        // label empty.
        var phoneType : String = ""
        when {
            type.equals("LANDLINE") -> {
                phoneType = getString(R.string.Landline_Label)
            }
            type.equals("MOBILE") -> {
                phoneType = getString(R.string.Mobile_Label)
            }
            type.equals("UNKNOWN") -> {
                phoneType = getString(R.string.Unknown_Label)
            }
        }

        // Only the first row is written; the second row is hidden but not cleared.
        binding.footerSection.primaryPhoneNumber.text = number
        binding.footerSection.primaryPhoneType.text = phoneType
        binding.footerSection.primaryPhoneNumber.visibility = View.VISIBLE
        binding.footerSection.primaryPhoneType.visibility = View.VISIBLE
        binding.footerSection.secondaryPhoneNumber.visibility = View.GONE
        binding.footerSection.secondaryPhoneType.visibility = View.GONE
    }

    // Formats the digits as "(xxx) xxx-xxxx" into the second phone row and shows both rows
    fun showPhonePair(phoneNumber: String, type: String) {
        // Same formatting as showSinglePhone, step for step, so "1234567890" again becomes "(123)
        // 456-7890".
        var number = phoneNumber
        var str: String
        if (number.length >= 1) {
            str = StringBuilder(number).insert(0, "(").toString()
            number = str
        }
        if (number.length >= 5) {
            str = StringBuilder(number).insert(4, ")").toString()
            number = str
        }
        if (number.length >= 6) {
            str = StringBuilder(number).insert(5, " ").toString()
            number = str
        }
        if (number.length >= 10) {
            str = StringBuilder(number).insert(9, "-").toString()
            number = str
        }

        // Same exact type matching as showSinglePhone; an unmatched type leaves the label empty.
        var phoneType : String = ""
        when {
            type.equals("LANDLINE") -> {
                phoneType = getString(R.string.Landline_Label)
            }
            type.equals("MOBILE") -> {
                phoneType = getString(R.string.Mobile_Label)
            }
            type.equals("UNKNOWN") -> {
                phoneType = getString(R.string.Unknown_Label)
            }
        }

        // Writes only the second row but shows both, so the first row keeps whatever text
        // showSinglePhone last set.
        binding.footerSection.secondaryPhoneNumber.text = number
        binding.footerSection.secondaryPhoneType.text = phoneType
        binding.footerSection.primaryPhoneNumber.visibility = View.VISIBLE
        binding.footerSection.primaryPhoneType.visibility = View.VISIBLE
        binding.footerSection.secondaryPhoneNumber.visibility = View.VISIBLE
        binding.footerSection.secondaryPhoneType.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Callable from Java as a static method of the fragment class.
         */
        @JvmStatic
        fun formatAddress(
            addressLine1: String,
            addressLine2: String,
            city: String,
            stateOrProvince: String,
            country: String,
            postalZipCode: String
        ): String {
            // Each part is skipped when empty or equal to "null", and country also when it is
            // "NULL". For example, "1 Main St", "", "Springfield", "ON", "CA", "A1A 1A1" gives "1
            // Main St, \nSpringfield, \nON, CA, \nA1A 1A1". With every part skipped the result is
            // "".
            var address = ""

            // Nothing precedes the first line, so skipping it and keeping the current value both
            // give "".
            address =
                if (addressLine1.isEmpty() || addressLine1.equals("null")) {
                    ""
                } else address + "$addressLine1, "

            address =
                if (addressLine2.isEmpty() || addressLine2.equals("null")) {
                    address
                } else address + "$addressLine2, "

            // City and province each start a new line, and each ends with ", ".
            address =
                if (city.isEmpty() || city.equals("null")) {
                    address
                } else address + "\n$city, "

            address =
                if (stateOrProvince.isEmpty() || stateOrProvince.equals("null")) {
                    address
                } else address + "\n$stateOrProvince, "

            // Country has no leading line break, so it follows the province, or whatever came
            // before, on the same line.
            address =
                if (country.isEmpty() || country.equals("null") || country.equals("NULL")) {
                    address
                } else address + "$country, "

            // The postal code goes on its own last line with no trailing separator.
            address =
                if (postalZipCode.isEmpty() || postalZipCode.equals("null")) {
                    address
                } else address + "\n$postalZipCode"

            return address
        }

    }

    /**
     * Created once with the fragment, so onCreate and onDestroy pass the same instance to observe
     * and removeObserver.
     */
    val errorDialogListener =
        FragmentEventObserver(this, 1)

    val cardholderListener =
        FragmentResultObserver(this, 1)

    /**
     * Attached to cardholderLoading in onViewCreated and removed in onDestroyView.
     */
    val emailObserver =
        FragmentStateObserver(this, 1)

    val mailingObserver =
        FragmentResultObserver2(this, 1)

    val telephoneObserver =
        FragmentStateObserver2(this, 1)

    /**
     * Attached to eStatementEnrolFailed in onViewCreated and removed in onDestroyView.
     */
    val addressObserver =
        DialogErrorObserver(this)


    /**
     * Inflates the custom toast layout without a parent, sets its message, and shows it at the top
     * of the screen, stretched to full width, for the long duration.
     */
    fun showToast(activity: Activity, message: String) {
        val layout = LayoutInflater.from(activity).inflate(R.layout.toast_layout, null)
        layout.findViewById<TextView>(R.id.toastMessage).text = message
        Toast(activity).apply {
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            duration = Toast.LENGTH_LONG
            view = layout
            show()
        }
    }

    /**
     * Closes the step-up dialog, then pops one back-stack entry, leaving this screen.
     */
    override fun onPositive(dialog: AlertDialog?) {
        stepUpAuthGenericErrorDialog.dismiss()

        val navController = navController
        // A NavController controller is popped through the New Relic NavigationController
        // wrapper; any other controller pops directly.
        when (navController) {
            is NavController -> NavigationController.popBackStack(navController)
            else -> navController.popBackStack()
        }
    }

    /**
     * Only closes the dialog; the screen stays on the back stack.
     */
    override fun onNegative(dialog: AlertDialog?) {
        stepUpAuthGenericErrorDialog.dismiss()
    }


}
