/*
 * Shows a screen with a toolbar and a tappable logo image, and asks the Pay API about its
 * availability as soon as the fragment is created. onCreate builds the PayClient and routes the
 * asynchronous availability result to a success observer or a failure listener, both given this
 * fragment. onCreateView inflates the layout and fills binding, which onViewCreated then uses to
 * set the title, the image and the tap handler. binding is assigned only in onCreateView, so
 * onViewCreated relies on the fragment lifecycle calling it after that method has returned a view.
 */
package ca.renlerix.bank.addtowallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.base.BaseNavFragment
import app.binding2.MainScreenBinding
import layouts.IncludedLayoutBinding
import androidx.viewbinding.ViewBindings
import app.wallet.AddToWalletClickListener
import app.wallet.AddToWalletFailureListener
import app.wallet.ConnectivityAnalyticsViewModel
import app.wallet.LoadingVisibilityObserver

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BankAddToGoogleWalletFragment :
    BaseNavFragment<ConnectivityAnalyticsViewModel>(ConnectivityAnalyticsViewModel::class.java) {


    /**
     * Assigned in onCreate; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payClient: PayClient

    /**
     * Assigned only when onCreateView finds every required child; if any lookup fails that method
     * throws instead, and binding stays unset.
     */
    lateinit var binding: MainScreenBinding
    val walletPackageName = "com.google.android.apps.walletnfcrel"
    val walletStoreUrl = "https://play.google.com/store/apps/details?id=com.google.android.apps.walletnfcrel&hl=en&gl"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = Pay.getClient(requireActivity())
        payClient = client
        // The status arrives later on one of the two listeners, not during this call, so onCreate
        // returns before either listener runs.
        client.getPayApiAvailabilityStatus(2).addOnSuccessListener(
            LoadingVisibilityObserver(this)::invoke
        )
            .addOnFailureListener(AddToWalletFailureListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.main_screen, container, false)

        // Each required child is looked up in turn; on a miss, id holds the missing view's id
        var id = 2131362333
        // Only this image view and the toolbar are kept for the binding; the other children are
        // checked for presence alone.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362333)
        if (imageView != null) {
            id = 2131362334
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362334) != null) {
                id = 2131362335
                if (ViewBindings.findChildViewById<TextView>(view, 2131362335) != null) {
                    id = 2131363652
                    val includedView = ViewBindings.findChildViewById<View>(view, 2131363652)
                    if (includedView != null) {
                        IncludedLayoutBinding.bind(includedView)
                        id = 2131365102
                        val toolbar = ViewBindings.findChildViewById<MainScreenCenteredToolbar>(view, 2131365102)
                        if (toolbar != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root is
                            // another type throws ClassCastException here.
                            val binding1 = MainScreenBinding(view as ConstraintLayout, imageView, toolbar)
                            this.binding = binding1
                            return binding1.root
                        }
                    }
                }
            }
        }
        // Reached from whichever lookup failed first; id still holds the id last tried, so a
        // missing toolbar, for example, reports the toolbar's resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView returned a view, so binding has been assigned by
        // this point.
        binding.toolbar.title = getString(
            R.string.connect_your_payment_route_cif
        )
        binding.imageView.setImageResource(
            R.drawable.google_logo_full
        )
        // Tap handling is delegated to AddToWalletClickListener, which receives this fragment.
        binding.imageView.setOnClickListener(
            AddToWalletClickListener(
                this
            )
        )
    }


}
