/*
 * Consumes Braze content cards and loads the URL of the one whose id matches the fragment's
 * selected inbox id into the fragment's web view. Any other card is ignored.
 */
package inbox;

import android.webkit.WebView;

import ca.renlerix.retail.inbox.detail.InboxMessageDetailFragment;

import com.braze.models.cards.Card;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.util.Objects;
import java.util.function.Consumer;

public final class CardUrlConsumer implements Consumer {
    public final InboxMessageDetailFragment fragment;
    public CardUrlConsumer(InboxMessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object item) {
        Card card = (Card) item;
        InboxMessageDetailFragment fragment = this.fragment;
        // Objects.equals treats two nulls as equal, so a card without an id matches when no inbox
        // id is selected.
        if (Objects.equals(card.getId(), fragment.selectedInboxId)) {
            WebView webView = fragment.binding.webView;
            String url = card.getUrl();
            // The instrumentation callback is notified just before loadUrl, with the same web
            // view.
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(url);
        }
    }
}
