/*
 * Shows the join-or-link choice screen and routes its clicks. The view is inflated from the
 * join-or-link layout and bound through ListItemBinding. onViewCreated gives the action button,
 * both cards and the title text listeners that each hold this fragment, and makes back press pop
 * the parent back stack. onWelreVexClicked either shows JoinOrLinkDialog or starts authorization
 * through widgetContract, so widgetContract must be assigned before the view is created.
 */
package ca.renlerix.retail.simplifiedregistration.join_or_link

import analytics2.ScreenEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import ca.renlerix.retail.simplifiedregistration.R
import signup.WidgetContract
import app.binding4.ListItemBinding
import dialogs.JoinOrLinkDialog
import registration.joinlink.FragmentCallClickListener
import joinlink.JoinOrLinkDialogListener
import registration.joinlink.WelreVexState
import registration.joinlink.JoinProgramClickListener
import registration.joinlink.LinkRewardCardClickListener
import app.employment.NextButtonClickListener
import app.welrevex.WelreVexCallback

internal class CtcWelreVexFragment: BaseNavFragment<WelreVexState>(WelreVexState::class.java) {

    private lateinit var binding: ListItemBinding
    lateinit var widgetContract: WidgetContract;

    /**
     * Computed by WelreVexCallback on first read, which happens in onWelreVexClicked, then
     * cached for the life of the fragment.
     */
    private val showConfirmDialog: Boolean by lazy { WelreVexCallback(this, 1).invoke() as Boolean }

    /**
     * Dispatches one ScreenEvent tagged with this class and the account-linking analytics string.
     */
    override fun trackScreenView() {
        analyticsEventBus.dispatch(
            ScreenEvent(
                CtcWelreVexFragment::class.java,
                getString(R.string.analytics_account_setup_account_linking)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself; container
        // only supplies layout parameters.
        val view = inflater.inflate(R.layout.fragment_rewards_join_or_link, container, false)
        val viewBinding = ListItemBinding.bind(view)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(FragmentCallClickListener(this))
        binding.firstCard.setOnClickListener(JoinProgramClickListener(this))
        binding.secondCard.setOnClickListener(LinkRewardCardClickListener(this))
        // Back press pops the parent fragment manager's back stack instead of using the default
        // handling.
        addBackPressCallback { parentFragmentManager.popBackStack() }
        val footer = binding.footer
        // Reading widgetContract throws while it is not set yet.
        widgetContract
        footer.visibility = View.GONE
        // Setting the paint's underline flag underlines the whole title, which is also given a
        // click listener below.
        binding.titleText.paint.isUnderlineText = true
        binding.titleText.setOnClickListener(NextButtonClickListener(this, 1))
    }

    fun onWelreVexClicked() {
        // Both conditions must hold for the dialog. Because of short-circuiting, the view model
        // flag is read only when showConfirmDialog is true, and any other combination goes
        // straight to authorization.
        if (showConfirmDialog && viewModel.config.dialogFlag.isEnabled()) {
            JoinOrLinkDialog().apply {
                callback = JoinOrLinkDialogListener(fragment = this@CtcWelreVexFragment, dialog = this)
                show(this@CtcWelreVexFragment.parentFragmentManager, "")
            }
        } else {
            arguments?.getString("origin")
            widgetContract.launchAuthorization(
                requireActivity()
            )
        }
    }
}
