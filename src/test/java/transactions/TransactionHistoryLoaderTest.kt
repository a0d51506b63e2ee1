/*
 * Builds the loading chain by hand: a ServiceFactory with the app's Gson converter and a new
 * OkHttpClient and Dispatcher, a TransactionHistoryService aimed at the base_age_api_url string,
 * and a TransactionHistoryLoaderProvider that uses it with an empty LocaleHelper. It fetches one
 * range, drives the main looper until the callback answers or 30 seconds pass, and checks the two
 * transactions that come back.
 */
package transactions

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.estatement.view.LocaleHelper
import ca.renlerix.retail.common.data.networking.GsonProvider
import ca.renlerix.retail.common.data.networking.ServiceFactory
import loaders.TransactionHistoryLoaderProvider
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import replacementserver.ReplacementServer
import retrofit2.converter.gson.GsonConverterFactory
import transactiondto.TransactionsResponse
import transactionhistory.TransactionHistoryService

/** The rewards transaction history as the app loads it (loader provider, fetcher, service) from the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionHistoryLoaderTest {

    @Test
    fun fetchesOneMonthOfTransactions() {
        ReplacementServer.shared()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val serviceFactory = ServiceFactory(GsonConverterFactory.create(GsonProvider.createGson()),
            OkHttpClient(), Dispatcher(), emptyList())
        val loader = TransactionHistoryLoaderProvider(
            { serviceFactory.createService(context.getString(app.networking.di.R.string.base_age_api_url), TransactionHistoryService::class.java, false) },
            { object : LocaleHelper {} }
        ).get()

        var result: TransactionsResponse? = null
        var failure: Throwable? = null
        loader.fetchTransactions("11012026", "11302026", CallbackFactory.combine(object : ResultCallback<TransactionsResponse> {
            override fun onSuccess(value: TransactionsResponse) { result = value }
            override fun onFailure(e: Throwable) { failure = e }
        }) as CallbackFactory.CompositeCallback<TransactionsResponse>)
        val deadline = System.currentTimeMillis() + 30_000
        // Robolectric runs work posted to the main looper only when it is idled, so the loop idles
        // it every 20 ms. On timeout both values stay null, so the failure check passes and
        // result!! throws instead.
        while (result == null && failure == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // Checked first so that a failed request reports its exception rather than a null result.
        assertEquals(null, failure)
        val transactions = result!!.transactions!!
        assertEquals(listOf("T1001", "T1002"), transactions.map { it.id })
        assertEquals("Redeem", transactions[1].transactionType)
        assertEquals(5.0, transactions[1].redeemedAmount, 0.0)
    }
}
