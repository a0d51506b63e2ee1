/*
 * Navigates on the credit limit increase response: success goes to the success screen with the
 * offered amount, token, transient reference and bank profile, and every other result goes to the
 * error screen.
 */
package app.creditlimit

import android.os.Bundle
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment
import ca.renlerix.bank.employment_info.repository.model.RequestCliResponse

class RequestCliResultObserver(private val fragment: CreditLimitIncreaseFragment) : Observer<RequestCliResponse> {
    
    override fun onChanged(requestCliInfo: RequestCliResponse) {

        val args = Bundle()

        // Success needs both no reason code and a positive amount; amount 500 with a null reason
        // code goes to success, but amount 500 with any reason code goes to the error screen.
        if (requestCliInfo.reasonCode.isNullOrEmpty() && requestCliInfo.potentialCreditLimitAmt > 0) {

            args.putString("creditLimitAmount", requestCliInfo.potentialCreditLimitAmt.toString())

            args.putString("jwt", requestCliInfo.jwt)

            args.putString("transientReferenceId", fragment.transientReferenceId)

            args.putParcelable("bankProfileInfo", fragment.bankPaymentInfo)

            fragment.navController.navigate(R.id.cliSuccessFragment, args)
        } else {

            // Inside this branch the test is true exactly when a reason code is present, which is
            // then passed on; otherwise there is no code and the amount is zero or less, and the
            // null or empty code is stored under the key "401".
            if (!requestCliInfo.reasonCode.isNullOrEmpty() || requestCliInfo.potentialCreditLimitAmt > 0) {

                args.putString("requestCliReasonCode", requestCliInfo.reasonCode)

                fragment.navController.navigate(R.id.oopsSomeThingWentWrongCreditCardHub, args)
            } else {
                args.putString("401", requestCliInfo.reasonCode)
                fragment.navController.navigate(R.id.oopsSomeThingWentWrongCreditCardHub, args)
            }
        }
    }
}
