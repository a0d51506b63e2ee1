/*
 * Touch handler that dismisses a SpotlightOverlayDialog on touches outside an anchor view and lets
 * touches inside pass on.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import ca.renlerix.retail.loyalty.card_transactions.DismissOverlayCallback;

import kotlin.Unit;

// Dismisses the dialog when a touch lands outside the anchor view's visible area
public final class OutsideTouchDismissListener implements View.OnTouchListener {
    public final View anchorView;
    public final SpotlightOverlayDialog dialog;

    public OutsideTouchDismissListener(View anchorView, SpotlightOverlayDialog dialog) {
        this.anchorView = anchorView;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Rect rect = new Rect();
        this.anchorView.getGlobalVisibleRect(rect);
        // Rect.contains excludes the right and bottom edges. With a rect of (0,100)-(200,300),
        // (50,150) is inside, but (200,150) is outside.
        boolean isInside = rect.contains((int) event.getRawX(), (int) event.getRawY());
        if (isInside) return false;
        this.dialog.dismiss();
        DismissOverlayCallback callback = this.dialog.dismissCallback;
        if (callback != null) callback.invoke(Unit.INSTANCE);
        // true consumes the outside touch after dismissing and notifying; the earlier false leaves
        // an inside touch for other handlers.
        return true;
    }
}
