/*
 * Startup task with priority 15 that binds the SDK to the application. It then initializes the
 * Account2 instance with the API key from resources and a fixed domain, and installs that instance
 * in GigyaClient so later calls skip the lazy fetch.
 */
package app.gigya

import ca.renlerix.app.R
import ca.renlerix.app.TriangleApplication
import com.gigya.android.sdk.Gigya
import com.newrelic.agent.android.instrumentation.Instrumented
import tasks.PrioritizedTask

@Instrumented
class GigyaInitializer(private val application: TriangleApplication, private val resources: TriangleApplication, private val client: GigyaClient) : PrioritizedTask {
    override fun priority(): Int {
        return 15
    }

    override fun execute() {
        Gigya.setApplication(application)
        Gigya.getInstance(Account2::class.java).init(resources.getString(R.string.gigya_api_key), "secure-gigya.example", "secure-gigya.example")
        client.gigya = Gigya.getInstance(Account2::class.java)
    }
}
