/*
 * Keeps onboarding state in LiveData and advances pages on request. On completion it looks up a
 * store by location or IP, toggles the shared loading flag, then marks onboarding complete.
 */
package ca.renlerix.retail.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.connectivity.BaseViewModel
import analytics2.AnalyticsEventBus
import ca.renlerix.retail.flyers.domain.usecase.GetStoreUseCase
import kotlinx.coroutines.launch
import net.dralafen.NetworkLiveData
import results.Result
import results.SearchMode

class OnboardingViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    private val getStoreUseCase: GetStoreUseCase
) : BaseViewModel(connectivityLiveData) {

    private val _uiState = MutableLiveData(OnboardingUiState())
    val onboardingUiState = _uiState
    /**
     * Exposes only the page index, which the pager screen collects to drive scrolling.
     */
    val uiState = onboardingUiState.map { it.currentPage }

    fun updateCurrentPage(page: Int) {
        // Does nothing while the state is null.
        _uiState.value = _uiState.value?.copy(currentPage = page)
    }

    fun goToNextPage() {
        // Falls back to a default state, so from null this yields page 1.
        val state = _uiState.value ?: OnboardingUiState()
        _uiState.value = state.copy(currentPage = state.currentPage + 1)
    }

    fun completeOnboarding(isGranted: Boolean) {
        viewModelScope.launch {
            loading.value = true
            // Searches by location only when permission was granted, otherwise by IP.
            val searchMode = if (isGranted) SearchMode.ByLocation else SearchMode.ByIP
            when (val result = getStoreUseCase(searchMode)) {
                is Result.Success<*> -> {
                    _uiState.value = _uiState.value?.copy(isOnboardingComplete = true)
                    loading.value = false
                }

                is Result.Error -> {
                    _uiState.value = _uiState.value?.copy(isOnboardingComplete = true)
                    loading.value = false
                }
            }
        }
    }

}
