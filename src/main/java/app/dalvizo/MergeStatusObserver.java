/*
 * Acts on the account category fetched after submit. The first category continues the merge using
 * the number typed by the user. The next two navigate to the merge status error dialog. Every
 * other category shows the generic dialog.
 */
package app.dalvizo;

import android.text.Editable;

import androidx.lifecycle.Observer;

import account.AccountCategory;
import androidx.navigation.NavController;
import ca.renlerix.retail.analytics.event.dratabex.MergeLoyaltyCardEvent;
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

import java.util.Objects;

public final class MergeStatusObserver implements Observer<AccountCategory> {

    public final DalviZoFragment fragment;

    public MergeStatusObserver(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(AccountCategory status) {
        if (status == null) {
            return;
        }
        // Branches on the enum's ordinal position, so reordering the AccountCategory constants
        // would change which category merges.
        switch (status.ordinal()) {
            case 0: {
                String prefix = fragment.getString(2132019147);
                Editable text = fragment.binding.prefixInput.getText();
                Objects.requireNonNull(text);
                // Strips the " - " separators and adds the fixed prefix string in front. For
                // example, text "1234 - 5678 - 9012" becomes prefix + "123456789012". The result
                // is kept on the fragment and sent to dalviZo.
                fragment.loyaltyCardNumber = prefix + text.toString().replaceAll(" - ", "");
                fragment.getViewModel().dalviZo(fragment.loyaltyCardNumber);
                fragment.getViewModel().analytics.dispatch(new MergeLoyaltyCardEvent("merge_card_number_submitted", null));
                break;
            }
            case 1:
            case 2: {
                // Submit is re-enabled only on the branches that stop here. The merge branch
                // leaves it disabled until one of the result or error observers enables it again.
                fragment.binding.submitButton.setEnabled(true);
                NavController navigator = fragment.getNavController();
                navigator.navigate(new ShowMergeErrorDialogDirections(
                        MergeStatusErrorDialog.Source.MERGE_CARD.name(), status.name()));
                break;
            }
            default:
                fragment.binding.submitButton.setEnabled(true);
                fragment.showSuccessDialog(fragment.getString(2132020401),
                        fragment.getString(2132020400));
                break;
        }
    }
}
