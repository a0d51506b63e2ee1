package results

import com.newrelic.agent.android.instrumentation.Instrumented

// Mode of searching: by location and by IP
@Instrumented
sealed class SearchMode {
    /**
     * Neither mode carries data, and a when over the sealed class stays exhaustive.
     */
    data object ByIP : SearchMode()
    data object ByLocation : SearchMode()
}
