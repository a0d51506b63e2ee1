/*
 * Handles the submit tap on the lost or stolen card screen. It runs both field validations, then
 * uses the fragment's flags to pick one of four outcomes. An already reported card only shows a
 * dialog. Otherwise an analytics event is dispatched, and the selected status chooses between the
 * temporary error screen, a temporary hold through lockCardClient, or a POST of a
 * LostStolenRequestDto. The fragment's selections, reference ids and flags must be set before the
 * tap, because each one is read only at click time.
 */
package app.account2

import android.os.Bundle
import android.view.View
import app.callbacks.CallbackFactory
import app.cardholder.update.LostStolenRequestDto
import app.ui.base.BaseNavFragment
import analytics.events.BankReportLostStolenCardStatusEvent
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import org.json.JSONObject

/**
 * kind 0 submits the lost or stolen report on ReportCardLostStolenFragment. Other kinds do nothing.
 */
class FragmentClickListener2(val fragment: BaseNavFragment<*>, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View): Unit {
        val kind = this.kind
        val obj = fragment
        when (kind) {
            0 -> {
                val frag = obj as ReportCardLostStolenFragment
                // Each validator gets its own separator and error views. Storing both results in
                // separate values means the status validator still runs when the reason fails,
                // instead of being skipped by a short-circuiting &&.
                val hasReason =
                    frag.viewModel.validateReasonField(
                        frag.selectedReason,
                        frag.binding.emptyState.separatorSecond,
                        frag.binding.emptyState.errorOne,
                        frag.requireActivity()
                    )
                val hasStatus =
                    frag.viewModel.validateStatusField(
                        frag.selectedStatus,
                        frag.binding.emptyState.separatorFirst,
                        frag.binding.emptyState.errorTwo,
                        frag.requireActivity()
                    )
                // If either field is invalid, nothing is dispatched, navigated or sent.
                if (!(hasStatus && hasReason)) {
                    return
                }
                // The comparison uses == false, so a null isAlreadyReported goes to the else
                // branch and shows the reported dialog, the same as true.
                if (frag.isAlreadyReported == false) {
                    frag.viewModel.analyticsBus
                        .dispatchToOthers(
                            BankReportLostStolenCardStatusEvent(
                                frag.selectedReason,
                                frag.selectedStatus
                            )
                        )
                    // A null isTemporaryBrilaTor counts as not true. selectedStatus is compared
                    // through a string template, so a null status becomes the text "null" before
                    // the comparison.
                    if (frag.isTemporaryBrilaTor == true &&
                        "${frag.selectedStatus}" == frag.getString(2132017631)
                    ) {
                        val bundle = Bundle()
                        // The bundle carries primaryTransientReference under the
                        // transientReferenceId key, which is a different source from the
                        // transientReferenceId field used elsewhere in this listener.
                        bundle.putString("reportLostCardErrorCode", "4001")
                        bundle.putString("transientReferenceId", frag.primaryTransientReference)
                        frag.navController.navigate(
                            R.id.link_to_fragment_temporary_error,
                            bundle
                        )
                    } else if ("${frag.selectedStatus}" == frag.getString(2132017631)) {
                        // The hold uses selectedReferenceId when isLoading is true. When isLoading
                        // is false or null, it uses transientReferenceId. A null id is sent as the
                        // text "null".
                        if (frag.isLoading == true) {
                            val viewModel = frag.viewModel
                            val referenceId: String = "${frag.selectedReferenceId}"
                            // Both hold branches pass a loading callback on viewModel.loading
                            // combined with a CardActionCallback, so only the reference id differs
                            // between them.
                            viewModel.lockCardClient.addTemporaryHold(
                                referenceId,
                                CallbackFactory.combine(
                                    CallbackFactory.loadingCallback<Any>(viewModel.loading),
                                    CardActionCallback(viewModel)
                                )
                            )
                        } else {
                            val viewModel = frag.viewModel
                            val referenceId: String = "${frag.transientReferenceId}"
                            viewModel.lockCardClient.addTemporaryHold(
                                referenceId,
                                CallbackFactory.combine(
                                    CallbackFactory.loadingCallback<Any>(viewModel.loading),
                                    CardActionCallback(viewModel)
                                )
                            )
                        }
                    } else {
                        // The reference ids come from two flags, and the reason code from
                        // mapReasonToCode is always the third argument. If isLoading and
                        // isPrimaryCardHolder are both true, the ids are (selectedReferenceId,
                        // ""). If isLoading is true but the holder is not primary, they are
                        // (transientReferenceId, selectedReferenceId). If isLoading is not true,
                        // they are (transientReferenceId, "").
                        val updateCardholder: LostStolenRequestDto
                        if (frag.isLoading == true) {
                            if (frag.isPrimaryCardHolder == true) {
                                updateCardholder =
                                    LostStolenRequestDto(
                                        "${frag.selectedReferenceId}",
                                        "",
                                        frag.viewModel.mapReasonToCode(
                                            frag.requireActivity(),
                                            frag.selectedReason
                                        )
                                    )
                            } else {
                                updateCardholder =
                                    LostStolenRequestDto(
                                        "${frag.transientReferenceId}",
                                        "${frag.selectedReferenceId}",
                                        frag.viewModel.mapReasonToCode(
                                            frag.requireActivity(),
                                            frag.selectedReason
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
                                        frag.selectedReason
                                    )
                                )
                        }
                        val viewModel = frag.viewModel
                        // This path combines the loading callback with ErrorHandlingCallback
                        // instead of the CardActionCallback used by the hold calls.
                        val callback = CallbackFactory.combine(
                            CallbackFactory.loadingCallback<Any>(viewModel.loading),
                            ErrorHandlingCallback(viewModel)
                        )
                        // The request is sent as a JSON body serialized with Gson
                        val json = GsonInstrumentation.toJson(Gson(), updateCardholder)
                        val body = JSONObject(json)
                        // The body is posted to the mobile/v1/account/reportLostStolen path
                        // through the employment repository chain on the view model.
                        viewModel.employmentInfoClient.employmentRepository.repository.post(
                            callback,
                            "mobile/v1/account/reportLostStolen",
                            body
                        )
                    }
                } else {
                    // This is reached when isAlreadyReported is true or null. No analytics event
                    // is dispatched and no request is made.
                    frag.showCardReportedDialog()
                }
            }
            // Kind 1 served another version of ManageEmailPreferencesFragment (members it lacks); this version
            // observes with observers of its own, and every screen here passes kind 0.
            else -> Unit
        }
    }
}
