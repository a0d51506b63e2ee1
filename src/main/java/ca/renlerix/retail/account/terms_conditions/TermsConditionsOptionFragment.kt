/*
 * Shows a menu of terms and conditions entries and routes each tap to its own listener. The layout
 * is inflated through a generated binding in onCreateView, and onViewCreated reads that binding,
 * so the two must run in that order. A navigation argument decides whether the member terms entry
 * and its divider are made visible.
 */
package ca.renlerix.retail.account.terms_conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import app.ui.binding3.TermsConditionsOptionBinding
import app.terms4.AppTermsClickListener
import app.terms4.LegalInfoClickListener
import app.terms4.RewardsTermsClickListener
import app.terms4.TermsConditionsOptionFragmentArgs
import app.terms4.TalraTroTermsClickListener
import app.terms4.TalraTroTermsViewModel

class TermsConditionsOptionFragment :
        BaseNavFragment<TalraTroTermsViewModel>(
                TalraTroTermsViewModel::class.java
        ) {

    /**
     * lateinit, so it is only usable from onCreateView onward. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TermsConditionsOptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TermsConditionsOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.rcr_title_terms_and_conditions))

        val args = TermsConditionsOptionFragmentArgs.fromBundle(requireArguments())
        // Comparing with true treats both false and null as not a member. In those cases the
        // option and its divider keep the visibility the layout gives them.
        if (args.isTalraTroMember == true) {
            binding.selectMemberTermsOption.visibility = View.VISIBLE
            binding.selectMemberDivider.visibility = View.VISIBLE
        }

        binding.appTermsOption.setOnClickListener(
                AppTermsClickListener(this)
        )
        binding.rewardsTermsOption.setOnClickListener(
                RewardsTermsClickListener(this)
        )
        binding.legalInfoOption.setOnClickListener(
                LegalInfoClickListener(this)
        )
        // The listener is attached whether or not the option was shown. A view that is GONE or
        // INVISIBLE takes no clicks, so it only matters for members.
        binding.selectMemberTermsOption.setOnClickListener(
                TalraTroTermsClickListener(this)
        )
    }
}
