/*
 * Runnable that scrolls the given NestedScrollView to its bottom; 130 is View.FOCUS_DOWN.
 */
package registration.terms;

import androidx.core.widget.NestedScrollView;

public final class ScrollDownRunnable implements Runnable {
    public final NestedScrollView scrollView;

    public ScrollDownRunnable(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        this.scrollView.fullScroll(130);
    }
}
