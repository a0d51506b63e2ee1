/*
 * Runs the static DefaultInAppMessageViewWrapper.h() each time run() is called and carries no
 * state of its own.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class WrapperHideRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        DefaultInAppMessageViewWrapper.h();
    }
}
