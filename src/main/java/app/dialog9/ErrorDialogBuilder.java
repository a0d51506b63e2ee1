/*
 * Shows an OfferSource as an error dialog. The caller supplies only the button text, heading,
 * description and an optional listener. Layout and image are fixed resource ids, and the
 * subheading and clickable parts are set to null or zero.
 */
package app.dialog9;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ErrorDialogBuilder {
    public String buttonText;
    public String heading;
    public String description;
    public DialogActionListener listener;

    public final OfferSource show(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        OfferSource DeleteFileTask = new OfferSource();
        transaction.addToBackStack(null);
        Bundle bundle = new Bundle();
        // These keys are the same ones CtcDialogBuilder writes for OfferSource. This bundle,
        // however, has no isCloseButtonShow or isDialogPhoneRedirectDisabled entries.
        bundle.putString("buttonText", buttonText);
        bundle.putInt("layoutID", 2131558654);
        bundle.putString("dialogDescription", description);
        bundle.putString("dialogHeading", heading);
        bundle.putString("dialogSubHeading", null);
        bundle.putInt("dialogClickableID", 0);
        bundle.putString("dialogClickableText", null);
        bundle.putString("screenTag", null);
        bundle.putInt("imageUrl", 2131231456);
        DeleteFileTask.setArguments(bundle);
        DialogActionListener dialogActionListener = this.listener;
        if (dialogActionListener != null) {
            DeleteFileTask.listener = dialogActionListener;
        }
        // The "ErrorDialogFragment" tag lets callers find this dialog through the fragment
        // manager.
        DeleteFileTask.show(transaction, "ErrorDialogFragment");
        return DeleteFileTask;
    }
}
