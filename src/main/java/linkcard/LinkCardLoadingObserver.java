/*
 * Switches the fragment's action button between two looks each time an observed Boolean changes.
 * True hides the button icon and applies one background resource; false shows the icon and applies
 * the other. The button text is reset to the same string resource in both cases. A null or
 * non-Boolean value throws at the cast or the unboxing.
 */
package linkcard;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.core.linkcard.CoreLinkCardFormFragment;

public final class LinkCardLoadingObserver implements Observer {
    public final CoreLinkCardFormFragment fragment;

    public LinkCardLoadingObserver(CoreLinkCardFormFragment coreLinkCardFormFragment) {
        this.fragment = coreLinkCardFormFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.fragment.getBinding().actionButton.buttonIcon.setVisibility(booleanValue ? View.GONE : View.VISIBLE);
        this.fragment.getBinding().buttonContainer.setBackgroundResource(booleanValue ? 2131231550 : 2131231549);
        this.fragment.getBinding().actionButton.buttonText.setText(fragment.getString(2132019159));
    }
}
