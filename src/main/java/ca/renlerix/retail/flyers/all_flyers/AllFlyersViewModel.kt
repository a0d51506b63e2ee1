/*
 * Holds the flyer list and the loading state for the flyer screen and fills them from
 * GetFlyersUseCase in viewModelScope. The flag in hasLocationPermission is read when loadFlyers
 * launches, so callers set it first.
 */
package ca.renlerix.retail.flyers.all_flyers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.connectivity.BaseViewModel
import ca.renlerix.retail.flyers.domain.usecase.GetFlyersUseCase
import com.tortano.android.bellatec.Publication
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.dralafen.NetworkLiveData
import results.Result

class AllFlyersViewModel @Inject constructor(
    connectivityLiveData: NetworkLiveData,
    val getFlyersUseCase: GetFlyersUseCase
) : BaseViewModel(connectivityLiveData) {

    var hasLocationPermission = false

    private val mutableFlyers: MutableLiveData<List<Publication.Attributes>> =
        MutableLiveData(emptyList())

    val flyers: LiveData<List<Publication.Attributes>> = mutableFlyers

    init {
        // Loading starts as true, so the screen shows as loading before loadFlyers is first
        // called. Both result branches clear this inherited flag.
        loading.value = true
    }

    fun isLoading(): LiveData<Boolean> = loading

    fun loadFlyers() {
        viewModelScope.launch {
            when (val result = getFlyersUseCase(hasLocationPermission)) {
                is Result.Success -> {
                    val data = result.data
                    loading.value = false
                    if (data.isEmpty()) {
                        mutableFlyers.value = emptyList()
                    } else {
                        mutableFlyers.value = data
                    }
                }

                is Result.Error -> {
                    // On failure the list is reset to empty, so a reload that fails also clears
                    // flyers shown earlier.
                    loading.value = false
                    mutableFlyers.value = emptyList()
                }
            }
        }
    }

}
