/*
 * Forwards every click on the view it is attached to straight to onSubmitCard on the fragment
 * given at construction.
 */
package app.linkcard.listeners;

import android.view.View;

import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;

public final class LinkCardClickListener implements View.OnClickListener {

    public final LinkCardFragment fragment;

    public LinkCardClickListener(LinkCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubmitCard();
    }

}
