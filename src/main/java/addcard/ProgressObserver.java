/*
 * Shows the loader view while the observed loading flag is true and removes it from layout with
 * GONE otherwise.
 */
package addcard;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

public final class ProgressObserver implements Observer {

    public final AddCardFragment fragment;

    public ProgressObserver(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object aBoolean) {
        // The cast unboxes the value, so a null emission throws NullPointerException. The source
        // must emit only true or false.
        fragment.binding.loaderView.setVisibility(
                ((boolean) aBoolean) ? View.VISIBLE : View.GONE
        );
    }
}
