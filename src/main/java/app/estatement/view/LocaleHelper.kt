package app.estatement.view

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
interface LocaleHelper {
    companion object {
        @JvmStatic
        fun currentLanguage(): String {
            // Read on each call, so a changed default locale shows up.
            return Locale.getDefault().language
        }
    }
}
