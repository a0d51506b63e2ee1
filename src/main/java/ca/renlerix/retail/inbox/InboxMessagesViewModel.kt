/*
 * Holds the inbox card list and manages the card subscription that fills it. subscribeToBraze
 * restarts a 10-second timer that clears the list. It also replaces the card manager with one
 * whose callback is InboxCardsReceiver. The receiver cancels that timer on the first update and
 * filters the cards into inboxMessages. onCleared unsubscribes the manager.
 */
package ca.renlerix.retail.inbox

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.connectivity.BaseViewModel
import app.prefs.AppPreferences
import analytics2.AnalyticsEventBus
import ca.renlerix.retail.braze.contentcard.BannerType
import ca.renlerix.retail.braze.contentcard.ContentCardManager
import com.braze.models.cards.Card
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.dralafen.NetworkLiveData

class InboxMessagesViewModel(
    connectivityLiveData: NetworkLiveData,
    val context: Context,
    @JvmField val analyticsEventBus: AnalyticsEventBus,
    val cttUserSettings: AppPreferences
) : BaseViewModel(connectivityLiveData) {

    /**
     * This is null until subscribeToBraze runs, and each call replaces it.
     */
    private var contentCardManager: ContentCardManager? = null
    @JvmField val inboxMessages: MutableLiveData<List<Card>> = MutableLiveData()
    /**
     * This is public so InboxCardsReceiver can cancel the timer once cards arrive.
     */
    var subscriptionJob: Job? = null

    fun dismissCard(id: String) {
        // Only the first card with a matching id is flagged. The call does nothing if the list is
        // null or has no such id. The value is not reassigned, so observers are not notified.
        inboxMessages.value?.find { it.id == id }?.isDismissed = true
    }

    fun subscribeToBraze() {
        subscriptionJob?.cancel()
        // Clears the messages when no cards arrive within 10 seconds
        subscriptionJob = viewModelScope.launch {
            delay(10000)
            inboxMessages.value = null
        }

        // The previous manager is unsubscribed first, so only one callback writes to
        // inboxMessages.
        contentCardManager?.unsubscribe()
        contentCardManager = ContentCardManager(context = context, callback = InboxCardsReceiver(this), cardType = BannerType.ShortNewsBanner)
    }

    override fun onCleared() {
        super.onCleared()
        // The pending timer needs no cancelling here, because viewModelScope is cancelled when the
        // view model is cleared.
        contentCardManager?.unsubscribe()
    }
}
