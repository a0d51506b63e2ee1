/*
 * Click handler for a captioned image top banner. It flags the click in a mutable Compose state,
 * stores a pair of true and the card id in the user settings preferences, and logs the click on
 * the card.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import android.util.Pair;

import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function0;

import app.prefs.AppPreferences;

public final class TopBannerCardClick implements Function0 {
    public final androidx.compose.runtime.MutableState clickedState;
    public final TriangleDashBoardViewModel viewModel;
    public final CaptionedImageCard card;

    public TopBannerCardClick(androidx.compose.runtime.MutableState clickedState, TriangleDashBoardViewModel triangleDashBoardViewModel, CaptionedImageCard captionedImageCard) {
        this.clickedState = clickedState;
        this.viewModel = triangleDashBoardViewModel;
        this.card = captionedImageCard;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        // The state is set first, so readers of clickedState see true even if a later step throws.
        this.clickedState.setValue(bool);
        Card card = this.card;
        // The card id is read before the preference write, which stores it in the second slot of
        // the pair.
        String id = card.getId();
        AppPreferences appPreferences = this.viewModel.getCttUserSettings();
        // Remember which card was clicked
        appPreferences.lastLoginPair = new Pair<>(bool, id);
        // The click is logged only after the preference write completes.
        card.logClick();
        return kotlin.Unit.INSTANCE;
    }
}
