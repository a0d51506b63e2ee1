/*
 * Window-insets listener for the authorization activity. It reads the insets selected by a fixed
 * type mask, then applies their top value both as the root view's top padding and as the header's
 * height, leaving the other padding sides as they were. It returns the consumed marker.
 */
package app.ui.authorization;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ca.renlerix.retail.authorization.AuthorizationActivity;

import androidx.core.graphics.Insets;

public final class ActivityInsetsListener implements OnApplyWindowInsetsListener {

    public final AuthorizationActivity activity;

    public ActivityInsetsListener(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(647);
        AuthorizationActivity authActivity = this.activity;
        // Moves the content below the top inset and sizes the header to cover it
        authActivity.binding.root.setPadding(authActivity.binding.root.getPaddingLeft(), systemBars.top, authActivity.binding.root.getPaddingRight(), authActivity.binding.root.getPaddingBottom());
        // The header height is overwritten rather than added to, so a top inset of 48 px makes the
        // header exactly 48 px tall whatever its layout height was before.
        ViewGroup.LayoutParams params = authActivity.binding.header.getLayoutParams();
        params.height = systemBars.top;
        authActivity.binding.header.setLayoutParams(params);
        // Returning CONSUMED means the insets are not passed on to the child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
