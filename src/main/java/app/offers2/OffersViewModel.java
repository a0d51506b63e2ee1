package app.offers2;

import androidx.annotation.NonNull;
import androidx.lifecycle.L_2;

import app.callbacks.NetworkCallback;
import app.estatement.view.LocaleHelper;
import app.offers.model.OffersRequest;
import app.prefs.AppPreferences;

import ca.renlerix.retail.cttoffers.core.model.Offer;

import java.util.List;

import offers.service.OffersOdpConfig;

/** Loads offers and exposes them, together with the loading and error state, as live data. */
public final class OffersViewModel {

  /** Fetches offers from service */
  public final OffersOdpConfig repository;

  @NonNull public final AppPreferences preferences;

  /** Loaded offers, filtered by their activation status. */
  public final L_2<List<Offer>> offersLiveData;

  /**
   * Receives the first offer's code from OfferErrorCallback.
   */
  public final L_2<String> messageLiveData;

  /**
   * OfferErrorCallback sets this to false once its request ends.
   */
  public final L_2<Boolean> loadingLiveData;

  /** "true" if loading the offers failed. */
  public final L_2<Boolean> errorLiveData;

  public OffersViewModel(@NonNull OffersOdpConfig repository, @NonNull AppPreferences preferences) {
    this.repository = repository;
    this.preferences = preferences;

    offersLiveData = new L_2<>();
    messageLiveData = new L_2<>();
    loadingLiveData = new L_2<>();
    errorLiveData = new L_2<>();
  }

  /**
   * Each call builds its own callback, so every load keeps its own cached list. The request is
   * enqueued, and results arrive later through OffersLoadCallback.
   */
  public final void loadOffers() {
    OffersLoadCallback callback = new OffersLoadCallback(this);
    NetworkCallback networkCallback = new NetworkCallback<>(callback);
    // The request carries the current language from LocaleHelper.
    String language = LocaleHelper.getLanguage();
    OffersRequest request = new OffersRequest(language);
    repository.api.getOffers(request).enqueue(networkCallback);
  }
}
