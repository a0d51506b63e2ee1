package app.offers2;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.NetworkCallback;
import app.offers.model.CustomerOffersRequest;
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
  public final MutableLiveData<List<Offer>> offersLiveData;

  /**
   * Receives the first offer's code from OfferErrorCallback.
   */
  public final MutableLiveData<String> messageLiveData;

  /**
   * OfferErrorCallback sets this to false once its request ends.
   */
  public final MutableLiveData<Boolean> loadingLiveData;

  /** "true" if loading the offers failed. */
  public final MutableLiveData<Boolean> errorLiveData;

  public OffersViewModel(@NonNull OffersOdpConfig repository, @NonNull AppPreferences preferences) {
    this.repository = repository;
    this.preferences = preferences;

    offersLiveData = new MutableLiveData<>();
    messageLiveData = new MutableLiveData<>();
    loadingLiveData = new MutableLiveData<>();
    errorLiveData = new MutableLiveData<>();
  }

  /**
   * Each call builds its own callback, so every load keeps its own cached list. The request is
   * enqueued, and results arrive later through OffersLoadCallback.
   */
  public final void loadOffers() {
    OffersLoadCallback callback = new OffersLoadCallback(this);
    NetworkCallback networkCallback = new NetworkCallback<>(callback);
    // The request carries the current language from LocaleHelper.
    String language = repository.getAppSettings().getLanguage();
    CustomerOffersRequest request = new CustomerOffersRequest(100, 1, language);
    repository.getOffersODPService().fetchOffers(request).enqueue(networkCallback);
  }

  /** Loads the offers again (after an activation answered). */
  public final void refresh() {
    loadOffers();
  }
}
