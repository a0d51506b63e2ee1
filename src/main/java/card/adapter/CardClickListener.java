/*
 * Handles a tap on one inbox row. In selection mode the tap only selects the row. Otherwise it
 * posts an analytics event, logs a Braze click, has the adapter redraw the row, routes the card's
 * URL to one of three targets, and then asks Braze to refresh content cards.
 */
package card.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import ca.renlerix.app.HomeDeepLinkConsumer;
import ca.renlerix.retail.analytics.event.dratabex.InboxMessageEvent;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;

import com.braze.Braze;
import com.braze.models.cards.Card;

public final class CardClickListener implements View.OnClickListener {

    public final InboxAdapter adapter;
    public final int position;

    public CardClickListener(InboxAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        final InboxMessagesFragment fragment = this.adapter.fragment;
        // inSelectionMode is switched on by the long-click listener.
        if (this.adapter.inSelectionMode) {
            fragment.selectItem(position);
        } else {
            fragment.viewModel.analyticsEventBus.post(new InboxMessageEvent());
            Card cttInAppMessage = fragment.cards.get(position);
            // After logClick the list is resubmitted and the row notified, so onBindViewHolder
            // redraws it from the card's isClicked state.
            cttInAppMessage.logClick();
            fragment.cards.set(position, cttInAppMessage);
            fragment.adapter.submitList(fragment.cards);
            fragment.adapter.notifyItemChanged(position);
            // A null or empty URL skips all navigation, but the refresh at the end still runs.
            if (!TextUtils.isEmpty(cttInAppMessage.getUrl())
                    && cttInAppMessage.getUrl() != null
                    && !cttInAppMessage.getUrl().isEmpty()) {
                // URLs containing either offers deep-link string go to every entry of the current
                // back stack. Web-view cards navigate to a fixed destination, with their id under
                // selected_inbox_id. Any other URL opens through an ACTION_VIEW intent.
                if (cttInAppMessage.getUrl().contains("cantiretriangle://deeplink/offersweekly")
                        || cttInAppMessage.getUrl().contains("cantiretriangle://deeplink/offerswap")) {
                    fragment.getNavController().getCurrentBackStack().getValue().forEach(new HomeDeepLinkConsumer(cttInAppMessage.getUrl()));
                } else if (cttInAppMessage.getOpenUriInWebView()) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("selected_inbox_id", cttInAppMessage.getId());
                    fragment.getNavController().navigate(2131363668, bundle);
                } else {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(cttInAppMessage.getUrl()));
                    fragment.startActivity(intent);
                }
            }
            Braze.getInstance(fragment.requireContext()).requestContentCardsRefresh(false);
        }
    }
}
