/*
 * Holds the error view and a context. On a click, it reads the number shown in callTollFreeView
 * and opens the dialer with that number filled in.
 */
package errorview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ca.renlerix.retail.loyalty.widget.GenericErrorView;

/** The error panel's toll-free number: opens the dialer with it filled in. */
public final class CallTollFreeClickListener implements View.OnClickListener {
    public final GenericErrorView view;
    public final Context context;

    public CallTollFreeClickListener(GenericErrorView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View clicked) {
        // Keeps only digits and plus signs, so "(800) 555-0100" becomes "8005550100".
        String number = this.view.callTollFreeView.getText().toString().replaceAll("[^\\d+]", "");
        // ACTION_DIAL only fills in the dialer, and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets startActivity work even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
