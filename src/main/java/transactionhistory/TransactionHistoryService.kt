/*
 * Retrofit interface that sends a transaction history request body as a POST to the loyalty
 * endpoint and returns an unexecuted Call for the response.
 */
package transactionhistory

import ca.renlerix.retail.loyalty.transactions.networking.model.TransactionHistoryBodyDto
import transactiondto.TransactionsResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@Instrumented
interface TransactionHistoryService {
    @POST("myaccount/loyalty/TransactionHistory")
    fun fetchTransactionHistory(@Body transactionHistoryBodyDto: TransactionHistoryBodyDto): Call<TransactionsResponse>
}
