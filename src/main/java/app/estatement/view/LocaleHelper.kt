package app.estatement.view

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
interface LocaleHelper {
    /** The app's language code, sent with the offers requests; the device's language unless an implementation overrides it. */
    fun getLanguage(): String = currentLanguage()

    companion object {
        @JvmStatic
        fun currentLanguage(): String {
            // Read on each call, so a changed default locale shows up.
            return Locale.getDefault().language
        }
    }
}
