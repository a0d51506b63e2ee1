/*
 * Collects the content and options of an OfferSource dialog in public fields. show then packs them
 * into the dialog's argument Bundle and displays the dialog. Set the fields before calling show,
 * because each call reads their current values once. The returned dialog holds the listener that
 * the click listeners consult.
 */
package app.dialog9;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CtcDialogBuilder {
    public String buttonText;
    public String dialogClickableText;
    public int dialogClickableId;
    public String dialogDescription;
    public String dialogHeading;
    public String dialogSubHeading;
    public boolean isCloseButtonShow;
    public boolean isDialogPhoneRedirectDisabled;
    public DialogActionListener listener;
    public int imageUrl;
    public int layoutId;

    public CtcDialogBuilder() {
        this.isDialogPhoneRedirectDisabled = false;
        this.isCloseButtonShow = false;
    }

    public final OfferSource show(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // getClass() here only forces a NullPointerException if no fragment manager is returned,
        // before any transaction is begun.
        supportFragmentManager.getClass();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        OfferSource offerSource = new OfferSource();
        // Adding the transaction to the back stack lets a back action pop this dialog's
        // transaction.
        transaction.addToBackStack(null);
        Bundle bundle = new Bundle();
        bundle.putString("buttonText", buttonText);
        bundle.putInt("layoutID", layoutId);
        bundle.putString("dialogDescription", dialogDescription);
        bundle.putString("dialogHeading", dialogHeading);
        bundle.putString("dialogSubHeading", dialogSubHeading);
        bundle.putInt("dialogClickableID", dialogClickableId);
        bundle.putString("dialogClickableText", dialogClickableText);
        // This builder always writes screenTag as null.
        bundle.putString("screenTag", null);
        bundle.putInt("imageUrl", imageUrl);
        bundle.putBoolean("isCloseButtonShow", isCloseButtonShow);
        bundle.putBoolean("isDialogPhoneRedirectDisabled", isDialogPhoneRedirectDisabled);
        // The arguments are attached before show so the fragment already has them when it is
        // created and displayed.
        offerSource.setArguments(bundle);
        DialogActionListener dialogActionListener = this.listener;
        if (dialogActionListener != null) {
            // A null builder listener leaves the dialog's own listener untouched.
            offerSource.listener = dialogActionListener;
        }
        offerSource.show(transaction, "CtcDialogFragment");
        return offerSource;
    }
}
