/*
 * Turns an error code from the merge request into a UI response. The submit button is re-enabled
 * first, because SubmitClickListener disables it while the request runs. Each code then logs its
 * own analytics event through the view model. One code marks the input as invalid and shows an
 * inline toolbar message. The others show the fragment's dialog with a message chosen for that
 * code.
 */
package app.dalvizo;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

public final class MergeErrorCodeObserver implements Observer<String> {

    public final DalviZoFragment fragment;

    public MergeErrorCodeObserver(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String code) {
        fragment.binding.submitButton.setEnabled(true);
        switch (code) {
            // Only this code keeps the user on the form. It changes the input background and shows
            // the inline message, so the number can be corrected and submitted again without a
            // dialog.
            case "00007":
                fragment.getViewModel().trackEvent("invalid_card");
                fragment.binding.prefixInput.setBackgroundResource(2131231976);
                fragment.binding.toolbarBinding.rootView.setVisibility(View.VISIBLE);
                fragment.binding.toolbarBinding.messageView.setText(fragment.getString(2132020408));
                break;
            case "00011":
                fragment.getViewModel().trackEvent("merge_cancelled_card");
                // All dialog branches share the same heading string and differ only in the message
                // and the event name.
                fragment.showSuccessDialog(fragment.getString(2132020401),
                        fragment.getString(2132020399));
                break;
            case "00013":
                fragment.getViewModel().trackEvent("card_already_linked");
                fragment.showSuccessDialog(fragment.getString(2132020401),
                        fragment.getString(2132020397));
                break;
            case "00014":
                fragment.getViewModel().trackEvent("balance_greater_than_100");
                fragment.showSuccessDialog(fragment.getString(2132020401),
                        fragment.getString(2132020406));

                break;
            case "00086":
                fragment.getViewModel().trackEvent("merge_card_select_error");
                fragment.showSuccessDialog(fragment.getString(2132020401),
                        fragment.getString(2132020398));
                break;
            // Any code not listed, including one added later on the server, falls back to the
            // generic event and message.
            default:
                fragment.getViewModel().trackEvent("merge_active_card");
                fragment.showSuccessDialog(fragment.getString(2132020401),
                        fragment.getString(2132020400));

                break;
        }
    }

}
