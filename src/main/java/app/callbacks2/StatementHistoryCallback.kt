/*
 * Publishes the e-statement history result to the view model. The whole history goes to
 * historyData. The first history item's date is then split into year and month. The year string is
 * sent as navigationEvent and the localized month name as messageEvent. A failure only sets
 * isFieldValidData to true.
 */
package app.callbacks2

import app.callbacks.ResultCallback
import ca.renlerix.bank.estatement.networking.model.EStatementHistoryInfo
import ca.renlerix.bank.estatement.networking.model.EStatementItems
import com.newrelic.agent.android.instrumentation.Instrumented
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Optional

@Instrumented
class StatementHistoryCallback(val viewModel: ViewStatementViewModel) : ResultCallback<Any> {
    override fun onFailure(throwable: Throwable) {
        viewModel.isFieldValidData.value = true
    }

    override fun onSuccess(o: Any) {
        // The result must be an EStatementHistoryInfo, or this throws ClassCastException.
        val eStatementHistoryInfo = o as EStatementHistoryInfo
        viewModel.historyData.setValue(eStatementHistoryInfo)

        // this should spit out a yyyy-mm-dd format
        val latestStatementDate: Optional<EStatementItems> =
            eStatementHistoryInfo.eStatementHistoryDto.historyItemsInfo.stream().findFirst()
        // An empty history list stops here, after historyData has already been set.
        if (latestStatementDate.isPresent) {
            val statementDate = latestStatementDate.get().statementDate
            // Dates without a dash skip the month lookup.
            if (statementDate.contains("-")) {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val startDate: Triple<Int, Int, Int> =
                    format.parse(statementDate).let { date ->
                        date?.let {
                            val calendar = Calendar.getInstance()
                            calendar.time = it
                            // A month part of 03 gives Calendar.MONTH 2, stored as 3. It later
                            // indexes months[2], which is March in an English locale.
                            Triple(
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1, /* Note: months are zero indexed */
                                calendar.get(Calendar.DAY_OF_MONTH)
                            )
                        } ?: Triple(-1, -1, -1)
                    }

                // The day is not checked. The -1 values come only from the null branch of parse.
                if (startDate.first != -1 && startDate.second != -1) {
                    val monthName =
                        DateFormatSymbols(Locale.getDefault()).months[startDate.second - 1]
                    viewModel.navigationEvent.setValue(startDate.first.toString())
                    viewModel.messageEvent.setValue(monthName)

                }
            }
        }
    }
}
