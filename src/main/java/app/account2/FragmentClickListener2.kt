package app.account2

import android.os.Bundle
import android.view.View
import app.callbacks.CallbackFactory
import app.cardholder.update.LostStolenRequestDto
import app.ui.base.BaseNavFragment
import analytics.events.BankReportLostStolenCardStatusEvent
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import cardrepository.CardResponseCallback
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import network.JsonResponseCallback
import org.json.JSONObject

/**
 * kind 0 submits the lost or stolen report on ReportCardLostStolenFragment. Any other kind handles
 * leaving ManageEmailPreferencesFragment.
 */
class FragmentClickListener2(val fragment: BaseNavFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View): Unit {
        val kind = this.kind
        val obj = fragment
        when (kind) {
            0 -> {
                val frag = obj as ReportCardLostStolenFragment
                // Both validators run before either result is checked, so each field shows its own
                // error even when the other field also fails.
                val hasReason =
                    frag.viewModel.validateReasonField(
                        frag.cardLostStatus,
                        frag.binding.emptyState.separatorSecond,
                        frag.binding.emptyState.errorOne,
                        frag.requireActivity()
                    )
                val hasStatus =
                    frag.viewModel.validateStatusField(
                        frag.fraudulentStatus,
                        frag.binding.emptyState.separatorFirst,
                        frag.binding.emptyState.errorTwo,
                        frag.requireActivity()
                    )
                if (!(hasStatus && hasReason)) {
                    return
                }
                // Only an explicit false proceeds; a null flag also falls through to the
                // already-reported dialog.
                if (frag.isAlreadyReported == false) {
                    // The status event is sent once validation passes, before any request,
                    // whichever branch follows.
                    frag.viewModel.analyticsBus
                        .dispatchToOthers(
                            BankReportLostStolenCardStatusEvent(
                                frag.cardLostStatus,
                                frag.fraudulentStatus
                            )
                        )
                    // A temporary hold with this status sends no request and opens the temporary
                    // error screen with code 4001.
                    if (frag.isTemporaryBrilaTor == true &&
                        "${frag.fraudulentStatus}" == frag.getString(2132017631)
                    ) {
                        val bundle = Bundle()
                        bundle.putString("reportLostCardErrorCode", "4001")
                        bundle.putString("transientReferenceId", frag.primaryTransientReference)
                        frag.navController.navigate(
                            R.id.link_to_fragment_temporary_error,
                            bundle
                        )
                    } else if ("${frag.fraudulentStatus}" == frag.getString(2132017631)) {
                        // isLoading picks the reference to lock: selectedReferenceId when true,
                        // otherwise transientReferenceId. Null counts as not true.
                        if (frag.isLoading == true) {
                            val viewModel = frag.viewModel
                            // A string template turns a null id into the text "null" instead of
                            // failing.
                            val referenceId: String = "${frag.selectedReferenceId}"
                            viewModel.cardLockRepository.lockCard(
                                referenceId,
                                CallbackFactory.wrap(
                                    CallbackFactory.of(viewModel.requestState),
                                    LockCardCallback(viewModel)
                                )
                            )
                        } else {
                            val viewModel = frag.viewModel
                            val referenceId: String = "${frag.transientReferenceId}"
                            viewModel.cardLockRepository.lockCard(
                                referenceId,
                                CallbackFactory.wrap(
                                    CallbackFactory.of(viewModel.requestState),
                                    LockCardCallback(viewModel)
                                )
                            )
                        }
                    } else {
                        // With isLoading true, a primary holder sends selectedReferenceId with an
                        // empty second field. Other holders send transientReferenceId first and
                        // selectedReferenceId second. With isLoading not true, only
                        // transientReferenceId is sent.
                        val updateCardholder: LostStolenRequestDto
                        if (frag.isLoading == true) {
                            if (frag.isPrimaryCardHolder == true) {
                                updateCardholder =
                                    LostStolenRequestDto(
                                        "${frag.selectedReferenceId}",
                                        "",
                                        frag.viewModel.mapReasonToCode(
                                            frag.requireActivity(),
                                            frag.cardLostStatus
                                        )
                                    )
                            } else {
                                updateCardholder =
                                    LostStolenRequestDto(
                                        "${frag.transientReferenceId}",
                                        "${frag.selectedReferenceId}",
                                        frag.viewModel.mapReasonToCode(
                                            frag.requireActivity(),
                                            frag.cardLostStatus
                                        )
                                    )
                            }
                        } else {
                            updateCardholder =
                                LostStolenRequestDto(
                                    "${frag.transientReferenceId}",
                                    "",
                                    frag.viewModel.mapReasonToCode(
                                        frag.requireActivity(),
                                        frag.cardLostStatus
                                    )
                                )
                        }
                        val viewModel = frag.viewModel
                        val repository = viewModel.reportLostStolenRepository
                        val callback = CallbackFactory.wrap(
                            CallbackFactory.of(viewModel.requestState),
                            ReportLostStolenCallback(viewModel)
                        )
                        val service = repository.service
                        // The request is sent as a JSON body serialized with Gson
                        val json = GsonInstrumentation.toJson(Gson(), updateCardholder)
                        // post is given a JSONObject, so the Gson output is parsed again into one.
                        val body = JSONObject(json)
                        val responseCallback = CardResponseCallback(callback)
                        service.client.post(
                            JsonResponseCallback(responseCallback),
                            "mobile/v1/account/reportLostStolen",
                            body
                        )
                    }
                } else {
                    frag.showCardReportedDialog()
                }
            }
            else -> {
                val frag = obj as ManageEmailPreferencesFragment
                // When toastPending is set, the cancel dialog asks first; otherwise the screen is
                // left at once.
                if (frag.toastPending) {
                    frag.mContactInfoCancelCTADialog.show()
                } else {
                    frag.requireActivity().onBackPressed()
                }
            }
        }
    }
}
