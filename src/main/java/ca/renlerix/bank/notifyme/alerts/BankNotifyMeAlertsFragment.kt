/*
 * Shows and edits a customer's notify-me alert preferences. When the view is created it does three
 * things: it attaches observers to the view model's LiveData, blocks touches while a loader is
 * shown, and starts one request for alert contacts and one for alert preferences. Clicks on the
 * save button, the banner and the links are passed to small listener objects that hold this
 * fragment. On back, each preference in retrieveAlertPreferenceLocal is compared with the
 * adapter's current response, and the result picks either a discard dialog or a return home.
 * Channel toggles from the adapter send analytics events, and numeric error codes are mapped to
 * one of three dialogs.
 */
package ca.renlerix.bank.notifyme.alerts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.net.toUri
import app.binding7.LottieToolbarBinding
import app.dialog11.DialogHelper
import app.callbacks.CallbackFactory
import app.callbacks.CallbackFactory.combine
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import callbacks.loadingCallback
import app.listener.ListenerCallbacks
import app.navigation.logging.BackPressHandler
import app.navigation2.DelegatingObserver
import app.navigation2.FragmentAction
import app.navigation2.PinStateObserver
import app.navigation2.UnitSwitchAction3
import app.phone.format.AlertType
import app.brarodex.ResultObserver
import app.terms4.TermsPage
import app.ui.base.BaseNavFragment
import app.util.date.SpannableLinks
import unnamed.ToastHelper
import ca.renlerix.bank.notifyme.R
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.MaintainAlertPreferencesDto
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.PreferencesItem
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal.AlertDetailsItemLocal
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal.ChannelsItemLocal
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal.PreferencesItemLocal
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal.RetrieveAlertPreferenceLocal
import ca.renlerix.bank.notifyme.network.model.retrievealertpref.RetrieveAlertPreferenceResponse
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale
import app.notifyme.alerts.AccountSettingsNavArgs
import app.notifyme.alerts.AlertPreferencesObserver
import app.notifyme.alerts.ContactInfoEntryPointArgs
import app.notifyme.alerts.DismissBannerClickListener
import app.notifyme.alerts.EditCommunicationClickListener
import app.notifyme.alerts.EnrolmentClickListener
import app.notifyme.alerts.EnrolmentDisabledObserver
import app.notifyme.alerts.LoadingStateObserver
import app.notifyme.alerts.NoOpFunction
import app.notifyme.alerts.NoOpSupplier
import app.notifyme.alerts.NotifyMeAlertsViewModel
import app.notifyme.alerts.ReloadAlertsAction
import app.notifyme.alerts.RefreshAlertsAction
import app.notifyme.alerts.ResumeAlertsAction
import app.notifyme.alerts.RetrieveAlertContactsCallback
import app.notifyme.alerts.SaveAlertsClickListener
import app.notifyme.alerts.ShowDialogAction
import app.notifyme.alerts.ToolbarBackListener
import app.notifyme.alerts.UpdateStatusObserver
import app.notifyme.alerts.VerifyMobileClickListener
import androidx.navigation.NavOptions

/**
 * The onRefresh, onRetry, onDismiss, onBackPressed and two channel-toggle overrides below come
 * from the interfaces listed here. The view model type is passed to BaseNavFragment as a class
 * object, and viewModel and navController are used through that base class.
 */
@Instrumented
class BankNotifyMeAlertsFragment : BaseNavFragment<NotifyMeAlertsViewModel>(NotifyMeAlertsViewModel::class.java), ListenerCallbacks, BackPressHandler, AlertPreferencesAdapter.AlertChangeListener {
    //region PROPERTIES

    @JvmField var transientReferenceId: String? = null
    /**
     * Read from the arguments in onCreate and only used to build the ContactInfoEntryPointArgs in
     * onRefresh.
     */
    @JvmField var notifyMeEnrolmentState : String? = null
    @JvmField var pageLabel : String? = null
    /**
     * Assigned in onCreateView, so any code that touches binding must run after that point in the
     * lifecycle.
     */
    lateinit var binding: LottieToolbarBinding
    private lateinit var toolbar: CttCenteredBackClickListenerToolbar
    /**
     * Checked with ::notifyMeAlertsAdapter.isInitialized in onBackPressed before hasUnsavedChanges
     * reads its response. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notifyMeAlertsAdapter : AlertPreferencesAdapter
    lateinit var retrieveAlertPreferenceResponse: RetrieveAlertPreferenceResponse
    var maintainAlertPreferencesDto : MaintainAlertPreferencesDto?=null
    var retrieveAlertPreferenceLocal: RetrieveAlertPreferenceLocal?=null
    lateinit var preferencesItems : ArrayList<PreferencesItem?>
    lateinit var preferencesItemsLocal : ArrayList<PreferencesItemLocal>
    lateinit var alertDetailsItemsLocal : ArrayList<AlertDetailsItemLocal>
    lateinit var channelsItemLocal : ChannelsItemLocal
    var paymentDueItem : PreferencesItem?=null
    var maintainPinItem : PreferencesItem?=null
    var personalInfoItem : PreferencesItem?=null
    var paymentProcessedItem : PreferencesItem?=null
    var onlinePurchaseItem : PreferencesItem?=null
    var cashPurchaseItem : PreferencesItem?=null
    var selectedAlertCount : Int =0
    @JvmField var pendingMessage: String? = ""
    var emailAlertsEnabled: Boolean? = false
    var smsAlertsEnabled: Boolean? = true
    //endregion

    //region OBSERVERS

    private val alertsStateObserver = LoadingStateObserver(this)
    private val errorObserver =  ResultObserver(this, 1)
    private val enrolmentObserver =  UpdateStatusObserver(this)
    private val loadingObserver = AlertPreferencesObserver(this)
    private val saveObserver =  EnrolmentDisabledObserver(this)
    /**
     * Unlike the others, this observer is added in onCreate with the fragment as lifecycle owner
     * and is not removed in onDestroyView, so it lasts for the life of the fragment rather than
     * the view.
     */
    private val alertsListObserver = PinStateObserver(this, 1)
    private val channelObserver =  DelegatingObserver(this, 1)
    private val detailsObserver =  app.navigation2.LoadingStateObserver(this, 1)

    //endregion

    //region EVENT_HANDLERS

    fun isAlertChanged(
        preferencesItem: PreferencesItemLocal,
        preferencesItems: List<PreferencesItem?>,
        alertTypeName: String
    ): Boolean {
        // Finds the entry whose alert equals alertTypeName and returns true at the first
        // difference. Every alert compares the sms and email channels, and PAYMENT_DUE also
        // compares alertDetails[0].selectedValue. For example, a local PAYMENT_DUE with sms=true
        // against a server entry with sms=false gives true. If no entry has that name, the result
        // is false. A null entry falls into the else branch, where its !! throws, and PAYMENT_DUE
        // needs at least one alert detail on both sides.
        for (preferenceItem in preferencesItems) {
            // Handle PAYMENT_DUE specially (also compares the first alert detail value)
            if (preferenceItem?.alert == AlertType.PAYMENT_DUE.toString()) {
                if (alertTypeName == preferenceItem.alert &&
                    (preferencesItem.channels.sms != preferenceItem.channels.sms ||
                            preferencesItem.channels.email != preferenceItem.channels.email ||
                            preferencesItem.alertDetails[0].selectedValue != preferenceItem.alertDetails[0].selectedValue)
                ) {
                    return true
                }
            } else {
                // Handle other alerts - simple channel comparison
                if (alertTypeName == preferenceItem!!.alert &&
                    (preferencesItem.channels.sms != preferenceItem.channels.sms ||
                            preferencesItem.channels.email != preferenceItem.channels.email)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows the discard-changes dialog with "No" and "Yes" labels. The false argument sits in the
     * same place that showGenericError fills with isCancelable.
     */
    fun showDiscardDialog(){
        DialogHelper.show(requireActivity(),
            getString(R.string.notify_me_alert_discard_changes),
            getString(R.string.notify_me_alert_discard_changes_desc),
            getString(R.string.notify_me_alert_button_no),
            getString(R.string.notify_me_alert_button_yes),
            false,
            FragmentAction(this, 1),
            UnitSwitchAction3(1)
        )
    }
    /**
     * Navigates to the contact-info entry point and carries the reference id and enrolment state
     * as strings.
     */
    override fun onRefresh() {
        navController.navigate(ContactInfoEntryPointArgs(transientReferenceId.toString(),notifyMeEnrolmentState.toString()))
    }

    /**
     * Always returns true, so the back press is always consumed here. The lateinit check comes
     * first so that the adapter's own isInitialized flag and hasUnsavedChanges are never reached
     * before the adapter is assigned.
     */
    override fun onBackPressed(): Boolean {
        return if (::notifyMeAlertsAdapter.isInitialized && notifyMeAlertsAdapter.isInitialized && hasUnsavedChanges()) {
            showDiscardDialog()
            true
        }
        else {
            navigateToHome()
            true
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle skips this whole block and leaves transientReferenceId and
        // notifyMeEnrolmentState null.
        arguments?.let {
            transientReferenceId  = it.getString("transientReferenceId")
            notifyMeEnrolmentState  = it.getString("notifyMeEnrolmentState")
            // When the screen is reached from the confirm-communication page, a success toast is
            // shown once, at creation time.
            if (it.getString("NotifyMePageType") == "ConfirmCommunicationPage"){
                ToastHelper.showCustomToast(requireActivity(),getString(R.string.notify_me_alert_email_sent_success_toast))
            }
            if (it.getString("navigationFromWhichScreen") != null ){
                it.getString("navigationFromWhichScreen").toString().equals("NotifyMe Alerts Success")
            }
        }
        // This is registered against the fragment lifecycle, not viewLifecycleOwner, because it is
        // added before any view exists.
        viewModel.alertPreferencesFailure.observe(this,alertsListObserver)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = LottieToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    //endregion

    //region CORE
    override fun onDestroyView() {
        // Removes the same observer instances that onViewCreated added. combinedStatus is
        // nullable, so the safe call here matches the safe call used to register it.
        with(viewModel) {
            loading.removeObserver(alertsStateObserver)
            alertContactsResponseLiveData.removeObserver(errorObserver)
            combinedStatus?.removeObserver(enrolmentObserver)
            alertPreferenceResponseLiveData.removeObserver(loadingObserver)
            savePreferencesSuccess.removeObserver(saveObserver)
            errorCodeLiveData.removeObserver(detailsObserver)
            errorCodeResult.removeObserver(channelObserver)
        }
        // Clears the touch block that setLoading(true) sets. Without this, leaving the view while
        // a load is still running would leave the activity window unable to take touches.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set through this view found by id, while the back listener is attached
        // through binding.toolbar.
        toolbar = view.findViewById(R.id.notifyMeAlertsToolbar)
        binding.toolbar.setToolBarBackButtonClickListener(ToolbarBackListener(this))
        with(viewModel) {
            // Every stream here uses viewLifecycleOwner, so the observers stop when the view is
            // destroyed even before onDestroyView removes them.
            loading.observe(viewLifecycleOwner, alertsStateObserver)
            alertContactsResponseLiveData.observe(viewLifecycleOwner, errorObserver)
            combinedStatus?.observe(viewLifecycleOwner, enrolmentObserver)
            alertPreferenceResponseLiveData.observe(viewLifecycleOwner, loadingObserver)
            savePreferencesSuccess.observe(viewLifecycleOwner, saveObserver)
            errorCodeLiveData.observe(viewLifecycleOwner, detailsObserver)
            errorCodeResult.observe(viewLifecycleOwner, channelObserver)

            // The loader and touch block are switched on before the contacts request is sent, so
            // the user cannot interact while it runs.
            setLoading(true)
            // The callback passed here is a combination of a loading callback fed with
            // viewModel.loading and RetrieveAlertContactsCallback, and the result of combine is
            // cast to the composite type the client expects.
            bankNotifyMeNetworkClient.retrieveAlertContacts(transientReferenceId.toString(),combine(
                loadingCallback(viewModel.loading),
                RetrieveAlertContactsCallback(this)) as CallbackFactory.CompositeCallback<RetrieveAlertContactsResponse>
            )
        }
        // Called outside the with block, after the contacts request has been started, with the
        // same reference id as text.
        viewModel.retrieveAlertPreferences(transientReferenceId.toString())
        toolbar.setTitle(getString(R.string.notify_me_alert_toolbar_title))

        // Sets up the page caption with two link texts. The fragment itself is passed as the last
        // argument.
        SpannableLinks.setupTermsLinks(
            requireActivity(),
            getString(R.string.notify_me_alert_page_caption),
            getString(R.string.notify_me_alert_page_caption_link),
            getString(R.string.notify_me_alert_page_caption_second_link),
            binding.listLayoutSection.listLabel,
            this
        )

        // Makes the hyperlink part of the tips caption clickable using the ctt_link colour.
        SpannableLinks.setupClickableText(
            requireActivity(),
            getString(R.string.notify_me_alert_tips_caption),
            getString(R.string.notifyme_hyperlink),
            R.color.ctt_link,
            binding.instructionsSection.detailLayout.message,
            false
        )

        with(binding) {
            primaryCTA.apply {
                setEnabledStyle(true)
                setOnClickListener(SaveAlertsClickListener(this@BankNotifyMeAlertsFragment))
            }
            instructionsSection.apply {
                // The value and label start as "-" placeholders until other code fills them in.
                value.text = "-"
                label.text = "-"

                detailLayout.iconog.setOnClickListener(DismissBannerClickListener(this@BankNotifyMeAlertsFragment))

                // Inside instructionsSection.apply, names resolve against the innermost receiver
                // first. So this instructionsLabel belongs to instructionsSection, while the one
                // inside cardDetailSection.apply belongs to cardDetailSection.
                instructionsLabel.setOnClickListener(EditCommunicationClickListener(this@BankNotifyMeAlertsFragment))

                listLayoutSection.listMessage.setOnClickListener(EnrolmentClickListener(this@BankNotifyMeAlertsFragment))

                cardDetailSection.apply {
                    instructionsMessage.text = getString(R.string.notify_me_alert_missing_phone_caption)
                    instructionsLabel.setOnClickListener(VerifyMobileClickListener(this@BankNotifyMeAlertsFragment))
                }
            }
        }
    }

    override fun onRetry() {
        // Builds the terms-and-conditions URL for the device's default locale and turns it into a
        // Uri.
        val uri = Uri.parse(TermsPage.NOTIFY_ME_TERMS_CONDITIONS.getUrl(requireContext(), Locale.getDefault()).toString())
        val directions = AccountSettingsNavArgs(uri)
        // The shouldShowCTTLoader flag is added to the navigation arguments before navigating, so
        // the target screen receives it.
        directions.arguments.put("shouldShowCTTLoader", true)
        navController.navigate(directions)
    }

    /**
     * Returns false when retrieveAlertPreferenceLocal is null. Otherwise it checks each local
     * preference against the adapter's current response and stops at the first changed alert. Its
     * preferences list is read with !!, and the adapter must already be assigned, which
     * onBackPressed checks first. Both branches make the same isAlertChanged call. For example, a
     * local list of PAYMENT_DUE and MAINTAIN_PIN where only MAINTAIN_PIN's email flag differs
     * returns true on the second item.
     */
    fun hasUnsavedChanges(): Boolean {
        if(retrieveAlertPreferenceLocal!=null){
            for (preferenceItem in retrieveAlertPreferenceLocal?.preferences!!) {
                if (preferenceItem?.alert == AlertType.PAYMENT_DUE.toString()
                ) {
                    if (isAlertChanged(
                            preferenceItem,
                            notifyMeAlertsAdapter.response.preferences,
                            preferenceItem.alert
                        )
                    )
                        return true
                } else {
                    if (isAlertChanged(
                            preferenceItem!!,
                            notifyMeAlertsAdapter.response.preferences,
                            preferenceItem.alert
                        )
                    )
                        return true
                }
            }
        }

        return false
    }

    /**
     * With popUpTo set to fragment_home and inclusive false, the back stack is popped down to the
     * home destination and that destination is kept.
     */
    fun navigateToHome(){
        // Passes NavOptions that name fragment_home.
        navController.navigate(R.id.fragment_home, null,
            NavOptions.Builder().setPopUpTo(R.id.fragment_home, false).build())
    }

    //endregion

    //region UTILS

    fun showErrorDialog() {
        // Shows the generic alert error dialog as cancelable, with an empty second button label.
        // RefreshAlertsAction and NoOpFunction are the two action callbacks.
        DialogHelper.show(requireActivity(),
            getString(R.string.notify_me_alert_error_title),
            getString(R.string.notify_me_alert_error_message),
            getString(R.string.notify_me_alert_return_to_alerts_label),
            "",
            true,
            RefreshAlertsAction(this),
           NoOpFunction()
        )
    }
    /**
     * Channel one maps to the "_emailAlert_" events. Each known alert type sends
     * "<prefix>_emailAlert_on" or "<prefix>_emailAlert_off", depending on isEnabled. An alert name
     * that matches none of the six types sends no event.
     */
    override fun onChannelOneToggled(alertName: String, isEnabled: Boolean) {
        if (alertName == AlertType.PAYMENT_DUE.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("paymentDue_emailAlert_on")
            } else {
                viewModel.trackScreenEvent("paymentDue_emailAlert_off")
            }
        } else if (alertName == AlertType.MAINTAIN_PIN.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("pinChange_emailAlert_on")
            } else {
                viewModel.trackScreenEvent("pinChange_emailAlert_off")
            }
        } else if (alertName == AlertType.UPDATE_PERSONAL_INFO.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("personalInfoChange_emailAlert_on")
            } else {
                viewModel.trackScreenEvent("personalInfoChange_emailAlert_off")
            }
        } else if (alertName == AlertType.PAYMENT_PROCESSED.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("paymentRec_emailAlert_on")
            } else {
                viewModel.trackScreenEvent("paymentRec_emailAlert_off")
            }
        } else if (alertName == AlertType.ONLINE_PURCHASE.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("onlineTransactions_emailAlert_on")
            } else {
                viewModel.trackScreenEvent("onlineTransactions_emailAlert_off")
            }
        } else if (alertName == AlertType.CASH_PURCHASE.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("cashAdvance_emailAlert_on")
            } else {
                viewModel.trackScreenEvent("cashAdvance_emailAlert_off")
            }
        }
    }
    /**
     * FLAG_NOT_TOUCHABLE blocks touches on the whole activity window, not just this view. If the
     * fragment has no activity, only the loader's visibility changes.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loader.visibility = View.VISIBLE
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.loader.visibility = View.GONE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Shows the network error dialog with an empty second button label. The caller decides whether
     * it can be cancelled, and ResumeAlertsAction and NoOpSupplier are the action callbacks.
     */
    fun showGenericError(isCancelable: Boolean) {
        DialogHelper.show(requireActivity(),
            getString(R.string.notify_me_network_error_title),
            getString(R.string.notify_me_network_error_desc),
            getString(R.string.notify_me_alert_return_to_alerts_label),
            "",
            isCancelable,
            ResumeAlertsAction(this),
            NoOpSupplier()
        )
    }

    override fun onDismiss() {
        // Builds the privacy-policy URL for the default locale and then opens it with ACTION_VIEW
        // in whichever app handles that URI.
        val page = Uri.parse(TermsPage.NOTIFY_ME_PRIVACY_POLICY.getUrl(requireContext(), Locale.getDefault()).toString())
            .toString()
        startActivity(Intent(Intent.ACTION_VIEW, page.toUri()))
    }

    /**
     * Maps server error codes to dialogs. 40008, 40102 and 40401 go to showErrorDialog. 40052
     * shows the update-alert message and cannot be cancelled. 40305 shows the same dialog with an
     * empty message. Any other code, for example 50000, gets the non-cancelable generic network
     * error.
     */
    fun handleErrorCode(errorCode: Int) {
        when (errorCode) {
            40008, 40102, 40401 -> showErrorDialog()
            40052 -> showErrorMessage(getString(R.string.notify_me_update_alert_error_desc), false)
            40305 -> showErrorMessage("", false)
            else -> showGenericError(isCancelable = false)
        }
    }
    /**
     * Channel two maps to the "_smsAlert_" events and uses the same alert prefixes as
     * onChannelOneToggled. Unknown alert names send nothing.
     */
    override fun onChannelTwoToggled(alertName: String, isEnabled: Boolean) {
        if (alertName == AlertType.PAYMENT_DUE.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("paymentDue_smsAlert_on")
            } else {
                viewModel.trackScreenEvent("paymentDue_smsAlert_off")
            }
        } else if (alertName == AlertType.MAINTAIN_PIN.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("pinChange_smsAlert_on")
            } else {
                viewModel.trackScreenEvent("pinChange_smsAlert_off")
            }
        } else if (alertName == AlertType.UPDATE_PERSONAL_INFO.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("personalInfoChange_smsAlert_on")
            } else {
                viewModel.trackScreenEvent("personalInfoChange_smsAlert_off")
            }
        } else if (alertName == AlertType.PAYMENT_PROCESSED.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("paymentRec_smsAlert_on")
            } else {
                viewModel.trackScreenEvent("paymentRec_smsAlert_off")
            }
        } else if (alertName == AlertType.ONLINE_PURCHASE.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("onlineTransactions_smsAlert_on")
            } else {
                viewModel.trackScreenEvent("onlineTransactions_smsAlert_off")
            }
        } else if (alertName == AlertType.CASH_PURCHASE.toString()) {
            if (isEnabled) {
                viewModel.trackScreenEvent("cashAdvance_smsAlert_on")
            } else {
                viewModel.trackScreenEvent("cashAdvance_smsAlert_off")
            }
        }
    }

    // region Error Handling
    fun showErrorMessage(message: String, isCancelable: Boolean) {
        // Shows the message under the alternate error title, with a "Learn more" second button.
        // ReloadAlertsAction is used for the first action and ShowDialogAction for the second.
        DialogHelper.show(
            requireActivity(),
            getString(R.string.notify_me_alert_error_title_another_way),
            message,
            getString(R.string.notify_me_alert_return_to_alerts_label),
            getString(R.string.notify_me_alert_error_learn_more_btn),
            isCancelable,
            ReloadAlertsAction(this),
            ShowDialogAction(this)
        )
    }
    //EndRegion

    //endregion

}
