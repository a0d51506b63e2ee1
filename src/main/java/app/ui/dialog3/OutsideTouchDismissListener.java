/*
 * Treats any touch outside the anchor view's on-screen bounds as a confirmation: it runs onConfirm
 * and then dismisses the dialog.
 */
package app.ui.dialog3;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public final class OutsideTouchDismissListener implements View.OnTouchListener {
    public final View anchorView;
    public final ConfirmationDialog dialog;

    public OutsideTouchDismissListener(View view, ConfirmationDialog confirmationDialog) {
        this.anchorView = view;
        this.dialog = confirmationDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Rect rect = new Rect();
        this.anchorView.getGlobalVisibleRect(rect);
        // Raw coordinates are measured on the screen, the same space as the global visible rect. A
        // touch inside returns false, so normal handling goes on.
        if (rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
            return false;
        }
        this.dialog.onConfirm.invoke();
        this.dialog.dismiss();
        // Returning true consumes the outside touch, so no other handler receives it.
        return true;
    }
}
