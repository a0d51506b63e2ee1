/*
 * Handles general errors from the merge flow. It re-enables submit, then chooses by code which
 * event to log and which dialog to show. One code gets a custom dialog built here; the others use
 * the fragment's shared dialog helper.
 */
package app.dalvizo;

import androidx.lifecycle.Observer;

import app.dialog2.DialogBuilder;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

public final class MergeGeneralErrorObserver implements Observer<String> {

    public final DalviZoFragment fragment;

    public MergeGeneralErrorObserver(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String code) {
        fragment.binding.submitButton.setEnabled(true);
        switch (code) {
            // Three codes share one branch, so they produce the same event and the same dialog.
            case "00011":
            case "00015":
            case "00016":
                fragment.getViewModel().trackEvent("card_linked_to_credit_card");
                fragment.showSuccessDialog(fragment.getString(2132020403),
                        fragment.getString(2132020404));
                break;
            case "00010":
                // This code builds a richer dialog with a clickable link, an image and a
                // description. The result is stored in fragment.dialog so that
                // DismissDialogCallback can close it when its button is pressed.
                DialogBuilder builder = new DialogBuilder();
                builder.setLayoutId(2131558653);
                builder.setHeading(fragment.getString(2132020401));
                builder.setDialogSubHeading(fragment.getString(2132019875));
                builder.setClickableId(2131363070);
                builder.setClickableText(fragment.getString(2132020416));
                builder.setImageUrl(2131231546);
                builder.setButtonText(fragment.getString(2132018860));
                builder.setDescription(fragment.getString(2132020405));
                builder.setListener(new DismissDialogCallback(fragment));
                fragment.dialog = builder.show(fragment.requireActivity());
                break;
            // Unlisted codes get the generic event and the generic message.
            default:
                fragment.getViewModel().trackEvent("general_error");
                fragment.showSuccessDialog(fragment.getString(2132020401),
                        fragment.getString(2132020400));
                break;
        }
    }

}
