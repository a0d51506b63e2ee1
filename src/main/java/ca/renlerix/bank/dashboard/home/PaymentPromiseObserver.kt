/*
 * Handles a matched payment promise. It stores the promise on the fragment, looks up the account
 * card whose transientReference matches, then branches on promisePaid. A paid promise clears the
 * banner result and may track FAILURE events; an unpaid one passes a localized message to
 * showPromptDialog when a card matched and tracks a SUCCESS event.
 */
package ca.renlerix.bank.dashboard.home

import app.bank.repository.BankCardStrings
import app.util.date.DateFormatUtils
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesMatchedInfo
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.compose.components.ComponentHelpers
import functions.OneArgFunction
import java.util.Locale

class PaymentPromiseObserver(
  private val fragment: BankDashBoardHomeFragment,
) : OneArgFunction<PaymentPromisesMatchedInfo?, Unit> {
  /**
   * A null value does nothing and leaves fragment.matchedPromise unchanged.
   */
  override fun invoke(matchedPromiseInfo: PaymentPromisesMatchedInfo?) {
    if (matchedPromiseInfo != null) {
      val transientReferenceId = matchedPromiseInfo.transientReferenceId
      fragment.matchedPromise = matchedPromiseInfo
      var cardInfo: BankCardInfo? = null
      val account =
        (fragment.viewModel as BankDashBoardViewModel).bankAccountRepository.getAccount()
      if (account != null) {
        val bankCardInfos: List<BankCardInfo>? = account.bankCardInfo
        if (bankCardInfos != null) {
          // The search stops at the first matching card; with no account, no card list or no
          // match, cardInfo stays null.
          for (bankCardInfo in bankCardInfos) {
            if (bankCardInfo.transientReference == transientReferenceId) {
              cardInfo = bankCardInfo
              break
            }
          }
        }
      }
      val amount = matchedPromiseInfo.promiseAmount.toString()
      val date = matchedPromiseInfo.promiseDate
      val isPromisePaid = matchedPromiseInfo.promisePaid
      // Only the text "true", in any letter case such as "TRUE", counts as paid; any other value
      // takes the unpaid branch.
      if (isPromisePaid.equals("true", ignoreCase = true)) {
        // The promise is already paid: reset the banner state and report the banners as not shown
        (fragment.viewModel as BankDashBoardViewModel).resultPair.postValue(Pair(false, null))
        val featurePTP = (fragment.viewModel as BankDashBoardViewModel)
          .applicationSettings
          .featureFlags
          .isEnabled("featurePTP_Android")
        // Both banner FAILURE events are tracked only when the featurePTP_Android flag is on and
        // the view model reports a primary card.
        if (featurePTP && (fragment.viewModel as BankDashBoardViewModel).hasPrimaryCard()) {
          val reminderResultMap =
            BankCardStrings.buildResultEvent("FAILURE", "PTP_BANNER_DISPLAYED", "BANNER_TYPE", "ptpreminderbanner")
          (fragment.viewModel as BankDashBoardViewModel).trackEvent(reminderResultMap)
          val resultMap =
            BankCardStrings.buildResultEvent("FAILURE", "PTP_BANNER_DISPLAYED", "BANNER_TYPE", "ptpcommitmentbanner")
          (fragment.viewModel as BankDashBoardViewModel).trackEvent(resultMap)
        }
      } else {
        val locale = Locale.getDefault().language
        // French uses the "EEEE dd MMMM" pattern and every other language uses "EEEE, MMMM dd", so
        // the order of weekday, day and month follows the device language.
        val formattedDate =
          DateFormatUtils.reformatDate(if (locale == "fr") "EEEE dd MMMM" else "EEEE, MMMM dd", date)
        if (cardInfo != null) {
          val c = fragment.requireContext()
          val msg =
            c.getString(
              R.string.payment_promise_msg,
              *arrayOf<Any?>(
                ComponentHelpers.formatCurrency(amount),
                formattedDate,
                BankCardStrings.bankCardLabel(cardInfo, c),
                BankCardStrings.lastFourDigits(cardInfo.maskedCardNumber),
              ),
            )
          // The call gets showDialog = false, the message as title, an empty body, and the
          // promise's transient reference id as button text, which is empty when that id is null.
          BankDashBoardHomeFragment.showPromptDialog(
            vm = fragment.viewModel as BankDashBoardViewModel,
            showDialog = false,
            title = msg,
            message = "",
            isPositiveButton = false,
            buttonText = transientReferenceId
              ?: "",
            onDismissBottomSheet = null,
          )
        }

        // This SUCCESS event is tracked even when no card matched and showPromptDialog was not
        // called.
        val resultMap =
          BankCardStrings.buildResultEvent("SUCCESS", "PTP_BANNER_DISPLAYED", "BANNER_TYPE", "ptpcommitmentbanner")
        (fragment.viewModel as BankDashBoardViewModel).trackEvent(resultMap)
      }
    }
  }
}
