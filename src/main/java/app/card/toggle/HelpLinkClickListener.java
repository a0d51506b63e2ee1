/*
 * On click, passes a fixed number and the default locale's language code to the host's
 * formatStringOf, parses the result as a URI, and starts an ACTION_VIEW activity from the host's
 * itemContext.
 */
package app.card.toggle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Locale;

public final class HelpLinkClickListener implements View.OnClickListener {
    public final BooleanItemHolder host;

    public HelpLinkClickListener(BooleanItemHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(host.formatStringOf(2132017449, Locale.getDefault().getLanguage())));
        host.itemContext().startActivity(intent);
    }
}
