/*
 * Shows a message banner with an optional underlined link, and serves as its own LifecycleOwner.
 * The constructor inflates barcode_footer and binds its two subtitle TextViews. Callers set
 * messageText, linkText and showLearnMore before the view is attached, because onAttachedToWindow
 * is where the texts are pushed into the views, the link's visibility and the message's alignment
 * are chosen, and the link's click listener is set. Window callbacks map attach, visibility, focus
 * and detach to lifecycle events. Detach drops the registry, so the next attach starts fresh and
 * applies the texts again.
 */
package ca.renlerix.retail.loyalty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.widget.BrilaNixClickListener;

import app.ui.barcode.BarcodeFooterBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Banner with a message and an optional underlined link.
 */
public class BrilaNixBannerView extends FrameLayout implements LifecycleOwner {

    public static final int UNSET = 0;
    public final BarcodeFooterBinding binding;
    /**
     * Empty by default, so a banner whose fields were never set shows blank text.
     */
    public String messageText = "";
    public String linkText = "";
    /**
     * Null counts as false: the link stays hidden unless this is Boolean.TRUE.
     */
    public Boolean showLearnMore;
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BrilaNixBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        View root = LayoutInflater.from(context).inflate(R.layout.barcode_footer, this, false);
        addView(root);
        int id;
        // id holds the ID being sought, so a break reports the first missing view.
        lookup: {
            TextView sub1 = (TextView) ViewBindings.findChildViewById(root, id = R.id.barcode_footer_alert_subtitle1);
            if (sub1 == null) break lookup;
            TextView sub2 = (TextView) ViewBindings.findChildViewById(root, id = R.id.barcode_footer_alert_subtitle2);
            if (sub2 == null) break lookup;

            binding = new BarcodeFooterBinding((ConstraintLayout) root, sub1, sub2);
            return;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setBrilaNixLearnMoreClickHandler(@Nullable BrilaNixLearnMoreClickHandler handler) {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on the first attach, while the registry is still INITIALIZED, and after a detach
        // nulled the registry; the texts and link state are applied here.
        if (null == lifecycleRegistry || lifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            if (null == lifecycleRegistry) lifecycleRegistry = new LifecycleRegistry(this);
            Boolean showLearnMore = this.showLearnMore;
            String messageText = this.messageText;
            String linkText = this.linkText;
            this.showLearnMore = showLearnMore;
            this.messageText = messageText;
            this.linkText = linkText;

            // The fields are read only here, so changing them while attached does not update the
            // views until a detach and a re-attach.
            TextView t = binding.secondText;
            TextView tl = binding.firstText;
            t.setText(messageText);
            tl.setText(linkText);
            if (Boolean.TRUE.equals(showLearnMore)) {
                // With the link shown, the message is left-aligned; with the link gone, the
                // message is centered.
                t.setGravity(Gravity.LEFT);
                tl.setVisibility(View.VISIBLE);
                tl.getPaint().setUnderlineText(true);
            } else {
                tl.setVisibility(View.GONE);
                t.setGravity(Gravity.CENTER);
            }
            // The listener is set in both branches; while the link is GONE it cannot receive taps.
            tl.setOnClickListener(new BrilaNixClickListener(this));
        }
        // Sent on every attach, including attaches that skipped the setup above.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The registry is destroyed first and then nulled, so the next attach builds a new one and
        // passes the null-or-INITIALIZED check again.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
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

    public interface BrilaNixLearnMoreClickHandler {
    }
}
