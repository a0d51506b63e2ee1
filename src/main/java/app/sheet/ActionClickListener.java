/*
 * Click listener that hands a view click to the owning sheet fragment's action callback, reading
 * the callback at click time rather than at construction.
 */
package app.sheet;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final InfoSheetFragment owner;

    public ActionClickListener(InfoSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Runs the fragment's action callback, if one is set
        ActionCallback callback = owner.getCallback();
        if (callback != null) {
            callback.perform();
        }
    }
}
