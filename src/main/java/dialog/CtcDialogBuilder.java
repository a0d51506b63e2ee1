/*
 * Collects dialog settings in public fields, then show copies them into a Bundle under fixed keys
 * that CtcDialogFragment.onCreateView reads back. The listener is handed to the fragment directly,
 * and the fragment is shown through a transaction added to the back stack. Set every field before
 * calling show, because later changes do not reach a fragment already shown.
 */
package dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class CtcDialogBuilder {
    public String dialogHeading;
    public String dialogSubHeading;
    public String dialogDescription;
    public int layoutId;
    /**
     * Holds a drawable resource id that the fragment applies as the icon background; 0 means no
     * icon.
     */
    public int imageUrl;
    public String buttonText;
    public String dialogClickableText;
    /**
     * The fragment only checks this against zero: any non-zero value makes it show
     * dialogClickableText.
     */
    public int dialogClickableId;
    public DialogListener listener;
    public boolean isDialogPhoneRedirectDisabled = false;

    public final CtcDialogFragment show(FragmentActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        CtcDialogFragment appCompatDialogFragment = new CtcDialogFragment();
        // DialogFragment.show(transaction, tag) commits this transaction, so the dialog becomes
        // one back-stack entry tagged "CtcDialogFragment".
        transaction.addToBackStack(null);
        Bundle args = new Bundle();
        args.putString("buttonText", buttonText);
        args.putInt("layoutID", layoutId);
        args.putString("dialogDescription", dialogDescription);
        args.putString("dialogHeading", dialogHeading);
        args.putString("dialogSubHeading", dialogSubHeading);
        args.putInt("dialogClickableID", dialogClickableId);
        args.putString("dialogClickableText", dialogClickableText);
        args.putString("screenTag", null);
        args.putInt("imageUrl", imageUrl);
        args.putBoolean("isDialogPhoneRedirectDisabled", isDialogPhoneRedirectDisabled);
        appCompatDialogFragment.setArguments(args);
        // The listener goes on the fragment's field, not into the Bundle, which holds only plain
        // values.
        DialogListener listener = this.listener;
        if (listener != null) {
            appCompatDialogFragment.listener = listener;
        }
        appCompatDialogFragment.show(transaction, "CtcDialogFragment");
        return appCompatDialogFragment;
    }
}
