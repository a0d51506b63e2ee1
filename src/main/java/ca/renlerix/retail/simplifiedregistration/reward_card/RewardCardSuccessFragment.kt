/*
 * Shows the success screen after a reward card is added: it hands the card number from the
 * navigation args to the view model and starts a wallet load. It greets the user by name and shows
 * whatever the view model's statusText emits. An error event only hides the loading layout. The
 * button leaves the screen through the back stack or, failing that, through sign-in completion.
 */
package ca.renlerix.retail.simplifiedregistration.reward_card

import androidx.navigation.NavArgsLazy
import app.binding4.ConstraintButtonBinding
import app.reward.args.RewardCardSuccessFragmentArgs
import app.reward.args.RewardCardSuccessViewModel
import app.ui.base.BaseNavFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.simplifiedregistration.R
import com.newrelic.agent.android.instrumentation.Instrumented
import signin.finishSignIn

@Instrumented
class RewardCardSuccessFragment : BaseNavFragment<RewardCardSuccessViewModel>(RewardCardSuccessViewModel::class.java) {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConstraintButtonBinding
    /**
     * NavArgsLazy parses the fragment's arguments on first access of args, which here is
     * onViewCreated.
     */
    private val args: RewardCardSuccessFragmentArgs by NavArgsLazy(RewardCardSuccessFragmentArgs::class) {
        // A fragment started without an arguments bundle fails here, not with a null card number
        // or name.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConstraintButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this screen sets the number and reloads
        // the wallet data again.
        viewModel().apply {
            setRewardNumber(args.cardNumber)
            loadWalletData()
        }

        // The name from the args is formatted into the success message string.
        binding.firstText.text = getString(R.string.add_reward_card_success_message, args.name)
        viewModel().statusText.observe(viewLifecycleOwner) { cardNumber ->
            binding.secondText.text = cardNumber
        }
        // The error payload is ignored; no message is shown here.
        viewModel().errorEvent.observe(viewLifecycleOwner) {
            binding.loadingLayout.isVisible = false
        }
        binding.button.setOnClickListener {
            // With inclusive false, this returns to rewardCardMainFragment and keeps it on the
            // stack, dropping every screen above it. A registration or sign-in's card linking (no
            // rewardCardMainFragment below) ends as a linked card's sign-in does: on the dashboard.
            if (!findNavController().popBackStack(R.id.rewardCardMainFragment, false)) {
                finishSignIn(requireActivity(), Intent().setType("DASHBOARD"))
            }
        }
    }

    private fun viewModel() = viewModel
}
