/*
 * Copies the given text to the clipboard on click with an empty label and, on API 32 or lower,
 * confirms it with a custom snackbar: a transparent, content-wide bar at the bottom centre that
 * hosts an inflated card layout. The fragment supplies the context and the root view that the
 * snackbar attaches to.
 */
package app.scancard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import ca.renlerix.retail.scancard.ScanCardFragment;

import com.google.android.material.snackbar.Snackbar;

public final class CopyCardNumberListener implements View.OnClickListener {
    public final ScanCardFragment fragment;
    public final String text;

    public CopyCardNumberListener(ScanCardFragment scanCardFragment, String text) {
        this.fragment = scanCardFragment;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        ((ClipboardManager) this.fragment.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", this.text));
        // The custom confirmation snackbar is only shown up to API 32.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // Empty text with LENGTH_LONG: the visible content comes entirely from the card added
            // below.
            Snackbar snackbar = Snackbar.make(this.fragment.binding.rootView, "", Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            // Snackbar's root view is a SnackbarLayout, which lets the custom card be added to it
            // directly.
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarView;
            // Only the inflated card shows, not the snackbar's
            // own background.
            snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
            // This cast succeeds only when the snackbar is placed in a CoordinatorLayout, so the
            // fragment's root view must provide one.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
            // The bar takes the card's width instead of spanning the
            // screen.
            layoutParams.width = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            snackbarView.setLayoutParams(layoutParams);
            // Inflated with no parent, so the card carries no parent-derived layout params until
            // addView attaches it.
            View content = LayoutInflater.from(this.fragment.getContext()).inflate(2131558921, null, false);
            CardView card = (CardView) content;
            // The layout must contain this text view; if it is absent, the click fails with
            // NullPointerException naming the missing resource.
            if ((TextView) ViewBindings.findChildViewById(content, 2131363813) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(2131363813)));
            }
            snackbarLayout.addView(card);
            snackbar.show();
        }
    }
}
