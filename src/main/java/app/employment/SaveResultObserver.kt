/*
 * Reacts to the save result of the employment info, branching on outcome and on the fragment's
 * toolbar title. A success on the cards tab accepts the card offer through a network post. A
 * success on the account tab shows a success toast and the form again. Other outcomes show a
 * dialog on the cards tab or an error toast elsewhere.
 */
package app.employment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.network.response.PassThroughCallback
import app.offers.model2.OfferDetails
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.retail.analytics.event.dratabex.BankFinancialInfoEvent
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import org.json.JSONException
import org.json.JSONObject

/**
 * Observer for save employment info result.
 */
class SaveResultObserver(private val f: EmploymentInfoFragment) : Observer<Boolean?> {
    /**
     * Only true counts as success; null and false both take the final branch.
     */
    override fun onChanged(isSuccess: Boolean?) {
        if (isSuccess == true && f.toolBarTitle.equals("CardsTab", ignoreCase = false)) {
            // The offer is marked ACCEPT with type NBO, using the fragment's transient reference,
            // card reference and card argument.
            val offerDetails = OfferDetails()
            offerDetails.setTransientReference(f.transientReferenceId)
            offerDetails.setOfferType("NBO")
            offerDetails.setPromoCode(f.cardReference)
            offerDetails.setOfferCode(f.cardArgument)
            offerDetails.setOfferResponse("ACCEPT")
            // The object is serialized with Gson and reparsed into a JSONObject because the post
            // takes a JSON body.
            val json = GsonInstrumentation.toJson(Gson(), offerDetails)
            var jsonBody: JSONObject? = null
            try {
                // If parsing fails, the trace is printed, jsonBody stays null and no request is
                // sent.
                jsonBody = JSONObject(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (jsonBody != null) {
                val viewModel = f.viewModel
                // The response goes to a LoanOfferCallback on the same view model, wrapped in a
                // PassThroughCallback.
                viewModel.bankOfferNetworkClient.config.post(
                    PassThroughCallback(
                        LoanOfferCallback(viewModel)
                    ),
                    "mobile/v2/offers/updateOffer",
                    jsonBody)
            }
        } else if (isSuccess == true && f.toolBarTitle.equals("AccountTab", ignoreCase = false)) {
            f.showRemainingCardDialogs()
            val analyticsEventBus = f.viewModel.analyticsEventBus
            analyticsEventBus.post(BankFinancialInfoEvent("Triangle_FinInfoPage_ChangesSaved"))
            // skipWarning is set after a successful save.
            f.skipWarning = true
            val msgInfo = f.getString(R.string.success_text)
            val activity = f.requireActivity()
            // The toast uses an inflated custom view with no parent and text set on its TextView,
            // stretched across the screen and centred vertically.
            val view = LayoutInflater.from(activity).inflate(2131558556, null)
            view.findViewById<TextView>(2131363438).text = msgInfo
            val toast = Toast(activity)
            toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
            toast.duration = Toast.LENGTH_LONG
            toast.view = view
            toast.show()
            // Hides the header section and shows the scroll view again.
            f.binding.headerSection.rootLayout.visibility = View.GONE
            f.binding.scrollView.visibility = View.VISIBLE
        } else {
            // This branch runs on a false or null result, and also on a true result when the title
            // is neither tab; only the cards tab uses the confirmation dialog.
            if (f.toolBarTitle.equals("CardsTab", ignoreCase = false)) {
                val activity = f.requireActivity()
                val message = f.getString(R.string.receipt_agree_save_details_info_success_msg)
                ConfirmationDialogHelper.show(activity, message)
            } else {
                val errorMessage = f.getString(2132017589)
                val activity = f.requireActivity()
                val view = LayoutInflater.from(activity).inflate(2131558553, null)
                view.findViewById<TextView>(2131363438).text = errorMessage
                val toast = Toast(activity)
                toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
                toast.duration = Toast.LENGTH_LONG
                toast.view = view
                toast.show()
            }
        }
    }
}
