/*
 * Keeps the create-profile form's observable state for its fragment: the form state, a link-card
 * result and the province list. The province list is read from the repository once, when the view
 * model is built.
 */
package app.profile

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.deferred.BirthYearValidator
import app.estatement.view.LocaleHelper
import app.instrumentation.InstrumentationMarker
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import createid.EventTracker
import form.ProfileFormState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.ProvinceDto
import net.dralafen.NetworkLiveData
import repository.ProvinceRepository

/** The create-profile form: its provinces, the form state, and the card to link once the form is valid. */
class CreateProfileViewModel(
    connectivityLiveData: NetworkLiveData,
    provinceRepository: ProvinceRepository,
    val ageValidator: BirthYearValidator,
    marker: InstrumentationMarker,
    val localeHelper: LocaleHelper,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData) {
    /**
     * Starts from a default ProfileFormState because the field handlers update it with
     * value?.copy, which would do nothing if this were null.
     */
    val profileState = MutableLiveData(ProfileFormState())
    val linkCardResult = MutableLiveData<LinkCardDto>()
    val provinces: StateFlow<List<ProvinceDto>> = MutableStateFlow(provinceRepository.getProvinceList())

    /**
     * Forwards the name to EventTracker with this view model's analytics bus.
     */
    fun trackEvent(name: String) {
        EventTracker.track(name, analyticsEventBus)
    }
}
