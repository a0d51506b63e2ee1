/*
 * Forwards each click to the static DefaultInAppMessageViewWrapper.c, passing the clicked view.
 * The listener keeps no state of its own.
 */
package app.inappmessage.callbacks;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class ViewClickHandler implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DefaultInAppMessageViewWrapper.c(view);
    }
}
