/*
 * Shows the screen that follows a successful card activation. onCreate reads the navigation args,
 * and onCreateView inflates an ImageToolbarBinding and keeps it. onViewCreated then fills it in:
 * the toolbar title, a right-hand icon chosen from the args' product code, click listeners on the
 * back button, title and left icon, a Google Pay availability check whose two listeners both
 * receive the left icon, and one analytics event. The fragment lifecycle order guarantees that
 * args and binding are set before onViewCreated reads them.
 */
package ca.renlerix.bank.cardactivation.success

import analytics.events.BankCardActivateEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.security.HideImageOnFailureListener
import app.security.VisibilityChangeListener
import app.ui.base.BaseNavFragment
import app.ui.bindings.ImageToolbarBinding
import com.google.android.gms.pay.Pay
import com.newrelic.agent.android.instrumentation.Instrumented
import activation.CardActivationSuccessFragmentArgs
import app.connectivity.di.ConnectivityViewModel
import activation.TitleClickListener
import activation.ToolbarBackClickListener
import wallet.cardactivation.WalletLaunchClickListener
import product.ProductCode

@Instrumented
class BankCardActivationSuccessFragment : BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {

    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: CardActivationSuccessFragmentArgs


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments Bundle.
        args = CardActivationSuccessFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Inflates with attachToParent false because the fragment manager attaches the returned root
     * view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = (ImageToolbarBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root)

    /**
     * Each call to onCreateView replaces it, so it holds the most recently inflated view.
     */
    lateinit var binding: ImageToolbarBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(R.string.credit_card_activate_success))

        // A productCode that names no ProductCode constant falls to the else branch, like the
        // constants not listed here.
        val iconRightDrawable = when (ProductCode.values().firstOrNull { it.name == args.productCode }) {
            ProductCode.OMX, ProductCode.OMC, ProductCode.OMJ, ProductCode.OML, ProductCode.OMY -> R.drawable.master_card_coloured_icon
            ProductCode.OMZ -> R.drawable.set_up_services_icon_coloured
            ProductCode.OMP -> R.drawable.master_card_platinum_coloured_icon
            ProductCode.OMR -> R.drawable.bank_mast_card_platinum_masterpass_coloured_icon
            else -> R.drawable.virtual_card_coloured_icon
        }
        // For example, a productCode of "OMP" selects master_card_platinum_coloured_icon, while
        // "OMZ" selects set_up_services_icon_coloured.
        binding.iconRight.setImageResource(iconRightDrawable)

        binding.toolbar.setToolBarBackButtonClickListener(ToolbarBackClickListener(this))

        // The availability result arrives asynchronously after onViewCreated has returned, so
        // whichever listener runs sets the left icon's final state later.
        Pay.getClient(requireActivity())
            .getPayApiAvailabilityStatus(2)
            .addOnSuccessListener(VisibilityChangeListener(binding.iconLeft)::invoke)
            .addOnFailureListener(HideImageOnFailureListener(binding.iconLeft))

        // This runs on every view creation, so coming back to this fragment from the back stack
        // posts the event again.
        viewModel.analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_successful_android"))

        binding.titleText.setOnClickListener(TitleClickListener(this))
        binding.iconLeft.setOnClickListener(WalletLaunchClickListener(this))
    }

}
