/*
 * Global layout callback that checks whether the soft keyboard still covers the window around the
 * search field. When the keyboard is down and the field still has text, it calls
 * controller.onClear and removes focus from the field.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.ui.binding4.SearchResultsBinding;

import app.callback.TextListener;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextListener controller;
    public final SearchResultsBinding binding;

    public KeyboardVisibilityListener(final PostedTransactionsHolder postedTransactionsHolder, final SearchResultsBinding binding, final TextListener controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public final void onGlobalLayout() {
        final EditText searchInput;
        final View rootView = (searchInput = this.binding.searchInput).getRootView();
        final Rect rect = new Rect();
        // rect receives the visible part of the window, and the gap between the root's bottom and
        // rect.bottom is the covered height.
        rootView.getWindowVisibleDisplayFrame(rect);
        // Keyboard counts as hidden when less than 100dp of the window is covered
        if (rootView.getBottom() - rect.bottom <= rootView.getResources().getDisplayMetrics().density * 100.0f && !TextUtils.isEmpty((CharSequence)searchInput.getText())) {
            // Example at density 2.0: the threshold is 200px. A 600px gap means the keyboard is up
            // and nothing happens, while a 0px gap with text in the field clears it.
            this.controller.onClear();
            // Focus is dropped after the clear, so the field is left empty and unfocused.
            searchInput.clearFocus();
        }
    }
}
