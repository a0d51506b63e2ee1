/*
 * Shows a Compose screen for the first collection offer in the fragment arguments and starts
 * loading that offer's data. onCreate reads the offer list. onViewCreated then uses the first
 * offer's transientReferenceId to request account payment info through the view model's repository
 * and payment promises through its network client, and registers observers on the view model's
 * LiveData. showConfirmDialog leads to navigateToPayment, which stores the offer in preferences
 * and navigates to the payment destination. Back presses are swallowed while this fragment is
 * active.
 */
package ca.renlerix.bank.brilanix.collection_offer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewModelFragment
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navController
import app.offers.model2.OfferDetails
import app.prefs.AppPreferences
import app.brilanix.offer.BankInfoCallback
import app.brilanix.offer.BankPaymentInfoListener
import app.brilanix.offer.GartaZaBooleanObserver
import app.brilanix.offer.GartaZaComposable
import app.brilanix.offer.GartaZaErrorObserver
import app.gartaza.GartaZaViewModel
import app.brilanix.offer.OfferStatusObserver
import app.brilanix.offer.PaymentPromisesCallback
import app.brilanix.offer.PaymentPromisesListener
import ca.renlerix.app.SharedPreferencesHelper
import ca.renlerix.bank.brilanix.R
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.google.gson.Gson
import dialog.DialogHelper
import org.json.JSONException
import org.json.JSONObject

class GartaZaFragment : BaseViewModelFragment<GartaZaViewModel>(GartaZaViewModel::class.java) {
    /**
     * Null when no arguments were given. Only index 0 is ever read, so a non-null list must be
     * non-empty or get(0) throws IndexOutOfBoundsException.
     */
    var collectionOffers: List<GartaZaModel?>? = null
    var paymentPromises :PaymentPromisesDto? = null
    /**
     * Passed on as "paymentCardModel" by navigateToPayment; it stays null if nothing assigns it
     * first.
     */
    var paymentInfo: BankPaymentInfo? = null

    /**
     * Must be assigned before navigateToPayment runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var cttUserSettings: AppPreferences

    /**
     * Kept as fields so onDestroyView can hand removeObserver the same instances that
     * onViewCreated registered.
     */
    val offerObserver = GartaZaErrorObserver(this)
    val errorObserver = OfferStatusObserver(this)
    val promiseObserver = GartaZaBooleanObserver(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start and tied to this fragment as lifecycle owner. It
        // consumes back presses only while the fragment is at least started, and it is dropped
        // when the fragment is destroyed.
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
        arguments?.let {
            collectionOffers = it.getParcelableArrayList<GartaZaModel?>("bank_dashboard_coll_offer_list")
        }


    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                GartaZaComposable(
                    this@GartaZaFragment
                )
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.errorCode.removeObserver(offerObserver)
        viewModel.success.removeObserver(promiseObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Skipped entirely when collectionOffers or its first element is null. The !! throws
        // NullPointerException if that offer has no transientReferenceId.
        collectionOffers?.get(0)?.let { offer ->
            val transientReference = offer.transientReferenceId!!
            // Inside run, this is the view model, so BankInfoCallback and PaymentPromisesCallback
            // receive the view model rather than the fragment.
            viewModel.run {
                bankAccountRepository!!.fetchAccount(
                    transientReference,
                    CallbackFactory.combine(
                        CallbackFactory.loadingCallback<BankPaymentInfo>(viewModel.loadingSource),
                        BankInfoCallback(this)
                    ) as ResultCallback<BankPaymentInfo>
                )

                loading.value = true

                brilaNixNetworkClient.retrievePaymentPromises(
                    transientReference,
                    PaymentPromisesCallback(this)
                )
            }
        }
        //Observe payment promises

        viewModel.paymentPromises.observe(viewLifecycleOwner, PaymentPromisesListener(this))

        // All five observers are bound to viewLifecycleOwner, so LiveData detaches them when the
        // view is destroyed; onDestroyView also removes two of them explicitly.
        viewModel.errorCode.observe(viewLifecycleOwner, offerObserver)

        viewModel.bankInfo.observe(viewLifecycleOwner, BankPaymentInfoListener(this))

        viewModel.updateResult.observe(viewLifecycleOwner, errorObserver)

        viewModel.success.observe(viewLifecycleOwner, promiseObserver)

    }

    companion object {
        @JvmStatic
        fun buildPaymentJson(
            transientReference: String,
            offerType: String,
            offerResponse: String,
            offerAmt: String,
            dueDate: String,
            offerCode: String
        ): JSONObject {
            val offerInfo = OfferDetails().apply {
                setTransientReference(transientReference)
                setOfferType(offerType)
                setOfferResponse(offerResponse)
                this.offerAmt = offerAmt
                this.dueDate = dueDate
                setOfferCode(offerCode)
            }

            val gson = Gson()
            // Gson serializes OfferDetails, and the string is reparsed into an org.json object. If
            // parsing throws, the empty JSONObject created just below is returned.
            val paymentJSON: String = gson.toJson(offerInfo)
            var paymentJSONObject = JSONObject()
            try {
                paymentJSONObject = JSONObject(paymentJSON)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return paymentJSONObject
        }
    }
    fun navigateToPayment() {
        SharedPreferencesHelper.putString(
            cttUserSettings.preferences,
            "bank_dashboard_commitment_banner_type",
            "Collection_Offer_Banner"
        )

        // Null when no offer is loaded; SharedPreferences.Editor.putString with a null value
        // removes the key, and apply writes asynchronously.
        val transientRefId = collectionOffers?.get(0)?.transientReferenceId
        cttUserSettings.preferences.edit().putString("transientReferenceId",transientRefId).apply()


        Bundle().apply {
            putParcelable("paymentCardModel", paymentInfo)
            putParcelable("collectionInfo", collectionOffers?.get(0))
            // this@GartaZaFragment is required because inside apply this is the Bundle being
            // filled.
            navController(this@GartaZaFragment).navigate(R.id.paymentFragment, this)
        }
    }

    fun showConfirmDialog() {
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.coll_offer_accept_title),
            getString(R.string.coll_offer_accept_message),
            getString(R.string.coll_offer_agree),
            "",
            R.drawable.img_offer_accept,
            true,
            false,
            {
                // The first action lambda leads to payment; the second does nothing.
                navigateToPayment()
            },
            {}
        )
    }
}
