/*
 * Listener for promiseDialog whose confirm action dismisses it, while cancel opens a web page in a
 * viewer activity. The address is built from two string resources, the second filled with the
 * device language code.
 */
package brilanix.listeners;

import android.content.Intent;
import android.net.Uri;

import app.dialog9.DialogActionListener;
import ca.renlerix.bank.brilanix.BrilaNixFragment;
import urls.UrlBuilder;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

@Instrumented
public final class LinkActionCallback extends DialogActionListener {
    public final BrilaNixFragment fragment;

    public LinkActionCallback(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        BrilaNixFragment fragment = this.fragment;
        fragment.promiseDialog.dismiss();
    }

    @Override
    public final void onCancel() {
        BrilaNixFragment context = fragment;
        // Cancel does not dismiss the dialog; the page opens over it. The language code is a value
        // such as "fr".
        String url = UrlBuilder.from(context.getString(2132018239))
                .append(context.getString(2132018243, Locale.getDefault().getLanguage())).toString();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
