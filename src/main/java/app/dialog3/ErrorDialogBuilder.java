/*
 * Collects the dialog texts and a callback, then creates an ErrorDialogFragment. show packs the
 * texts and fixed layout, button and icon ids into the fragment's arguments, and shows it in a new
 * back-stack transaction on the activity's support FragmentManager. Each call builds a new
 * fragment from the current field values and returns it so the caller keeps a handle.
 */
package app.dialog3;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ErrorDialogBuilder {
    public String buttonText;

    public ErrorDialogCallback callback;
    public String dialogDescription;
    public String dialogHeading;
    public String dismissText;

    public final ErrorDialogFragment show(FragmentActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        // A null name puts the transaction on the back stack without a name.
        transaction.addToBackStack(null);
        Bundle bundle = new Bundle();
        bundle.putString("buttonText", this.buttonText);
        bundle.putInt("layoutID", R.layout.item_triangle_dialog);
        bundle.putString("dialogDescription", this.dialogDescription);
        bundle.putString("dialogHeading", this.dialogHeading);
        bundle.putInt("dialogClickableID", R.id.button);
        bundle.putString("screenTag", null);
        bundle.putInt("imageUrl", R.drawable.alert_icon);
        bundle.putString("dialogDismiss", this.dismissText);
        // Arguments are attached before show, so they are in place when the fragment is added;
        // null texts are stored as null under their keys.
        errorDialogFragment.setArguments(bundle);
        ErrorDialogCallback errorDialogCallback = this.callback;
        // Only a non-null callback is copied, so with none set the fragment keeps whatever
        // callback it starts with.
        if (errorDialogCallback != null) {
            errorDialogFragment.callback = errorDialogCallback;
        }
        errorDialogFragment.show(transaction, "ErrorDialogFragment");
        return errorDialogFragment;
    }
}
