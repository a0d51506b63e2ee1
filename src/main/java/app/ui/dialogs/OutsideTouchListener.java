/*
 * Turns touches outside a dialog's content view into outside-touch events for that dialog. At
 * construction it stores the dialog, the rectangle's left and top insets, and the window touch
 * slop. On each touch it rebuilds the content bounds from the content view plus those insets and
 * leaves touches inside unhandled. For any other touch it copies the event, relabels it, and
 * returns whatever the dialog's onTouchEvent returns.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OutsideTouchListener implements View.OnTouchListener {
    @NonNull
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // Read once here; before API 28 it pushes the synthetic down event just past the window's
        // corner.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
        // Looks up the content view under the touched view by ID; its position and size plus the
        // stored insets define the inside area.
        View contentView = view.findViewById(16908290);
        int insetLeft = this.left;
        int left = contentView.getLeft() + insetLeft;
        // Example: insets 16 and 24 with the content at 0,0 and size 300x200 give bounds from
        // (16,24) to (316,224), so a touch at (10,50) counts as outside.
        int right = contentView.getWidth() + left;
        int insetTop = this.top;
        int top = contentView.getTop() + insetTop;
        // Touches inside the dialog content are left to the normal handling
        if (new RectF((float) left, (float) top, (float) right, (float) (contentView.getHeight() + top)).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Copies the event, so the relabelling below never alters the event passed to onTouch.
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        // Only a lift becomes ACTION_OUTSIDE; on API 28 and later every other action keeps its own
        // type.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before API 28, send a down event placed outside the window bounds
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // On older versions this replaces any action set above, including ACTION_OUTSIDE, so
            // every outside touch arrives as a down event.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int slop = this.touchSlop;
            // With a slop of 8, the location becomes (-9,-9), one pixel beyond the slop past the
            // top-left corner.
            outsideEvent.setLocation((float) ((-slop) - 1), (float) ((-slop) - 1));
        }
        // performClick runs for every outside touch, whatever its action, before the dialog
        // receives the copy.
        view.performClick();
        // The touch counts as consumed only when the dialog reports that it handled the copied
        // event.
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
