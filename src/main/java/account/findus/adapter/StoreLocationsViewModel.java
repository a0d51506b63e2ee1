/*
 * Holds the fixed set of Find Us rows as LiveData. The constructor seeds an empty list right away,
 * then posts the nine FindUsItem entries, which observers receive later on the main thread.
 */
package account.findus.adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.connectivity.BaseViewModel;
import app.storelocator.FindUsItem;
import app.storelocator.FindUsListItem;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Instrumented
public final class StoreLocationsViewModel extends BaseViewModel {
    @NonNull
    public final MutableLiveData<List<FindUsListItem>> storeLocations;

    public StoreLocationsViewModel(@NonNull NetworkLiveData networkLiveData) {
        super(networkLiveData);
        List list = Collections.EMPTY_LIST;
        MutableLiveData<List<FindUsListItem>> liveData = new MutableLiveData<>();
        // setValue gives observers that attach before the post an empty list instead of no value.
        // It has to run on the main thread.
        liveData.setValue(list);
        this.storeLocations = liveData;
        ArrayList<FindUsListItem> locations = new ArrayList<>();
        locations.add(FindUsItem.FIND_US_A_STORE_NEAR_YOU);
        locations.add(FindUsItem.LET_US_SHOW_YOU_THE_WAY);
        locations.add(FindUsItem.CANADIAN_TIRE);
        locations.add(FindUsItem.MARKS);
        locations.add(FindUsItem.LEQUIPEUR);
        locations.add(FindUsItem.SPORT_CHECK);
        locations.add(FindUsItem.ATMOSPHERE);
        locations.add(FindUsItem.CANADIAN_TIRE_GAS_PLUS);
        locations.add(FindUsItem.SPACE_SECTION);
        // The list is posted in the same order as the add calls, with SPACE_SECTION last.
        this.storeLocations.postValue(locations);
    }
}
