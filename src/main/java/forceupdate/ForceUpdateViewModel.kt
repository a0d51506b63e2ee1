package forceupdate

import app.connectivity.BaseViewModel
import app.prefs.AppPreferences
import app.storage.ApplicationSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import net.dralafen.NetworkLiveData

/**
 * Holds what the force update screen says: the remote config gives the texts as JSON under
 * triangleAppUpdateMessage_Android, and a missing or broken value leaves them empty.
 */
class ForceUpdateViewModel(
    connectivityLiveData: NetworkLiveData,
    settings: ApplicationSettings,
    val remoteConfig: AppPreferences,
) : BaseViewModel(connectivityLiveData) {

    val messages: ForceUpdateMessages = try {
        Gson().fromJson(settings.remoteConfig.getString("triangleAppUpdateMessage_Android"), ForceUpdateMessages::class.java)
            ?: ForceUpdateMessages()
    } catch (e: JsonSyntaxException) {
        ForceUpdateMessages()
    }
}
