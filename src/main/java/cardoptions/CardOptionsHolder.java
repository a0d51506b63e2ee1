/*
 * Keeps one CardOptionsFragment, set once in the constructor and never reassigned; it has no other
 * behaviour.
 */
package cardoptions;

import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds a reference to a {@link CardOptionsFragment}.
 */
@Instrumented
public final class CardOptionsHolder {

    public final CardOptionsFragment fragment;

    public CardOptionsHolder(CardOptionsFragment fragment) {
        this.fragment = fragment;
    }

}
