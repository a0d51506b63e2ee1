/*
 * Shows where a balance falls among the 100, 200 and 350 bands, using three colored segments,
 * their icons and a final triangle icon next to the numeric balance. The constructor inflates
 * ctc_progress_widget, checks each required child and builds TriangleBalanceProgressBinding from
 * the root and a subset of those children. setTriangleBonusProgress is the entry point: it writes
 * the balance and, from the band the balance falls in, calls the three segment setters and the
 * triangle setter. Each setter sets a filled or unfilled drawable, and the segment setters also
 * set a red or gray color. Window callbacks drive the lifecycle registry: attach creates,
 * visibility starts or stops, focus resumes or pauses, and detach destroys and drops it.
 */
package ca.renlerix.retail.loyalty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import bindings.TriangleBalanceProgressBinding;

import androidx.viewbinding.ViewBindings;

/**
 * View to show the progress of the Triangle bonus balance.
 */
public class TriangleBalanceProgressWidget extends FrameLayout implements LifecycleOwner {

    public final TriangleBalanceProgressBinding binding;
    /**
     * Nulled by onDetachedFromWindow and rebuilt on the next attach.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public TriangleBalanceProgressWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        View root = LayoutInflater.from(context).inflate(R.layout.ctc_progress_widget, this, false);
        addView(root);

        int id;
        // id is assigned before each search, so a break leaves it on the first missing view, which
        // the exception names.
        lookup: {
            TextView segment1 = (TextView) ViewBindings.findChildViewById(root, id = R.id.segment1);
            if (segment1 == null) break lookup;
            TextView segment2 = (TextView) ViewBindings.findChildViewById(root, id = R.id.segment2);
            if (segment2 == null) break lookup;
            TextView segment3 = (TextView) ViewBindings.findChildViewById(root, id = R.id.segment3);
            if (segment3 == null) break lookup;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(root, id = R.id.icon1);
            if (icon1 == null) break lookup;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(root, id = R.id.icon2);
            if (icon2 == null) break lookup;
            ImageView icon3 = (ImageView) ViewBindings.findChildViewById(root, id = R.id.icon3);
            if (icon3 == null) break lookup;
            ImageView icon4 = (ImageView) ViewBindings.findChildViewById(root, id = R.id.triangle_3_50_icon);
            if (icon4 == null) break lookup;
            // The four labels, the 350 progress image, the division line and the bottom box are
            // checked for presence only; the binding receives the root and eight of the views.
            TextView label1 = (TextView) ViewBindings.findChildViewById(root, id = R.id.segment_label1);
            if (label1 == null) break lookup;
            TextView label2 = (TextView) ViewBindings.findChildViewById(root, id = R.id.segment_label2);
            if (label2 == null) break lookup;
            TextView label3 = (TextView) ViewBindings.findChildViewById(root, id = R.id.segment_label3);
            if (label3 == null) break lookup;
            TextView label4 = (TextView) ViewBindings.findChildViewById(root, id = R.id.triangle_ctc_label);
            if (label4 == null) break lookup;
            TextView gifcardtextbalance = (TextView) ViewBindings.findChildViewById(root, id = R.id.triangle_gift_card_text_balance);
            if (gifcardtextbalance == null) break lookup;
            ImageView triangle350 = (ImageView) ViewBindings.findChildViewById(root, id = R.id.triangle_350_progress_image);
            if (triangle350 == null) break lookup;
            LinearLayout line = (LinearLayout) ViewBindings.findChildViewById(root, id = R.id.division_line);
            if (line == null) break lookup;
            ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(root, id = R.id.triangle_50_box);
            if (footer == null) break lookup;
            // The root must be a ConstraintLayout, or this cast throws.
            binding = new TriangleBalanceProgressBinding(
                (ConstraintLayout) root,
                segment1,
                segment2,
                segment3,
                icon1,
                icon2,
                icon3,
                icon4,
                gifcardtextbalance
            );
            return;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setCtcProgressTriangle350(boolean isFilled) {
        TriangleBalanceProgressBinding b = binding;
        // Only the drawable changes here; unlike the segment setters, this method sets no color.
        int backgroundRes = isFilled ? R.drawable.ic_defaulticon_3_50_filled : R.drawable.ic_defaulticon_3_50_notfilled;
        b.triangleIcon.setBackgroundResource(backgroundRes);
    }

    public final void setSegmentOneActive(boolean active) {
        TriangleBalanceProgressBinding b = binding;
        // The icon always gets the filled drawable; only the bar color follows active, red when
        // true and gray when false.
        b.segmentOneIcon.setBackgroundResource(R.drawable.ic_defaulticon_3_50_filled);
        if (active)
            b.segmentOneColor.setBackgroundColor(getContext().getColor(R.color.trianglered));
        else
            b.segmentOneColor.setBackgroundColor(getContext().getColor(R.color.marsgray));
    }

    /**
     * The two flags are independent: for a balance of 150 the icon is filled but the bar stays
     * gray.
     */
    public final void setSegmentTwoActive(boolean isIconYellow, boolean isTextureRed) {
        TriangleBalanceProgressBinding b = binding;
        if (isIconYellow)
            b.segmentTwoIcon.setBackgroundResource(R.drawable.ic_defaulticon_3_50_filled);
        else
            b.segmentTwoIcon.setBackgroundResource(R.drawable.ic_defaulticon_3_50_notfilled);

        if (isTextureRed)
            b.segmentTwoColor.setBackgroundColor(getContext().getColor(R.color.trianglered));
        else
            b.segmentTwoColor.setBackgroundColor(getContext().getColor(R.color.marsgray));
    }

    /**
     * Uses the same scheme as segment two; the third bar turns red only at 350 and above.
     */
    public final void setSegmentThreeActive(boolean isIconYellow, boolean isTextureRed) {
        TriangleBalanceProgressBinding b = binding;
        if (isIconYellow)
            b.segmentThreeIcon.setBackgroundResource(R.drawable.ic_defaulticon_3_50_filled);
        else
            b.segmentThreeIcon.setBackgroundResource(R.drawable.ic_defaulticon_3_50_notfilled);

        if (isTextureRed)
            b.segmentThreeColor.setBackgroundColor(getContext().getColor(R.color.trianglered));
        else
            b.segmentThreeColor.setBackgroundColor(getContext().getColor(R.color.marsgray));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the registry dropped at detach, so ON_CREATE has a target.
        if (null == lifecycleRegistry) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Observers see ON_DESTROY before the registry is released.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // handleLifecycleEvent jumps to the event's target state, so focus moves the state between
        // RESUMED and STARTED and visibility moves it between STARTED and CREATED, whatever the
        // prior state.
        if (hasWindowFocus) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Bands are checked from the top: 350 and up, 200 to 349, 100 to 199, and everything else,
     * negative values included.
     */
    public void setTriangleBonusProgress(int balance) {
        // Shows the raw integer, so 250 reads "250" with no formatting.
        binding.balanceText.setText(String.valueOf(balance));

        // At 350 or more, every segment is red with a filled icon and the triangle is filled.
        if (balance == 350 || (balance > 350)) {
            setSegmentOneActive(true);
            setSegmentTwoActive(true, true);
            setSegmentThreeActive(true, true);
            setCtcProgressTriangle350(true);
        } else if (balance == 200 ||
            (balance > 200 && balance < 350)) {
            setSegmentOneActive(true);
            setSegmentTwoActive(true, true);
            // For 250, segments one and two turn red, segment three gets a filled icon on a gray
            // bar, and the triangle stays unfilled.
            setSegmentThreeActive(true, false);
            setCtcProgressTriangle350(false);
        } else if (balance == 100 ||
            (balance > 100 && balance < 200)) {
            setSegmentOneActive(true);
            // For 150, segment one is red, segment two has a filled icon on a gray bar, and
            // segment three is unfilled and gray.
            setSegmentTwoActive(true, false);
            setSegmentThreeActive(false, false);
            setCtcProgressTriangle350(false);
        } else {
            // Below 100, every bar is gray and icons two and three are unfilled; icon one is still
            // filled because setSegmentOneActive always sets it that way.
            setSegmentOneActive(false);
            setSegmentTwoActive(false, false);
            setSegmentThreeActive(false, false);
            setCtcProgressTriangle350(false);
        }
    }

}
