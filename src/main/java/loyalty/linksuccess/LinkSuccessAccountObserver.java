/*
 * Observes a Boolean outcome from the link step. On true, it signs out an anonymous account, sets
 * DateFormatUtils.loginStatus to ProductCode.CTT and navigates to the loyalty cards main screen.
 * On false, it shows an error dialog with a call link and keeps it in fragment.errorDialog so
 * LinkSuccessDialogCallback can dismiss it. A null value throws NullPointerException when unboxed.
 */
package loyalty.linksuccess;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavOptions;

import account.auth.AccountRepository;

import androidx.lifecycle.Observer;

import account.CustomerType;

import app.dialog9.CtcDialogBuilder;

import app.util.date.DateFormatUtils;

import product.ProductCode;

import ca.renlerix.retail.common.domain.model.Account;
import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment;

public final class LinkSuccessAccountObserver implements Observer {
    public final LoyaltyCardLinkSuccessFragment fragment;

    public LinkSuccessAccountObserver(LoyaltyCardLinkSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        boolean success = (Boolean) value;
        if (success) {

            AccountRepository accountRepository = fragment.viewModel.accountRepository;
            Account account = accountRepository.getAccount();
            // Only an existing account whose role is ANONYMOUS is signed out; a null account skips
            // this step.
            if (account != null && account.getUserRole() == CustomerType.ANONYMOUS) {
                accountRepository.signOut(false);
            }

            DateFormatUtils.loginStatus = ProductCode.CTT;

            // Pops the back stack up to and including loyaltyCardsMainFragment before navigating,
            // not singleTop, with -1 for all four animations, meaning none.
            NavOptions options = new NavOptions(false, false, R.id.loyaltyCardsMainFragment, true, false, -1, -1, -1, -1);
            fragment.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_loyaltyCardLinkSuccessFragment_to_loyaltyCardsMainFragment2), options);
        } else {

            CtcDialogBuilder build = new CtcDialogBuilder();
            build.layoutId = R.layout.ctc_common_dialog;
            build.dialogHeading = fragment.getString(R.string.account_no_existing_profile_heading);
            build.dialogSubHeading = fragment.getString(R.string.link_account_failure_description);
            // A non-zero clickable id makes the dialog show the call text below, which can be
            // tapped.
            build.dialogClickableId = R.id.tv_card_title;
            build.dialogClickableText = fragment.getString(R.string.overdraft_protection_call_text);
            build.imageUrl = R.drawable.help_bubble;
            build.buttonText = fragment.getString(R.string.ctc_common_ok_text);
            build.dialogDescription = fragment.getString(R.string.link_support);
            build.listener = new LinkSuccessDialogCallback(fragment);
            // Stored so LinkSuccessDialogCallback.onConfirm can dismiss this dialog later.
            fragment.errorDialog = build.show(fragment.requireActivity());
        }
    }
}
