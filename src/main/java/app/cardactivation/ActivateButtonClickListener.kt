/*
 * Handles the activate button. Once the fragment's input validation passes and the four PIN fields
 * together hold more than three characters, it dispatches an analytics event and requests a
 * transport key. TransportKeyCallback receives the CVC, the joined PIN and the transient reference
 * id, and starts the callback chain that ends in ActivateCardCallback.
 */
package app.cardactivation

import android.view.View
import ca.renlerix.bank.cardactivation.BankCardActivationFragment
import app.callbacks.CallbackFactory
import analytics.events.BankCardActivateEvents

class ActivateButtonClickListener(private val fragment: BankCardActivationFragment) :
        View.OnClickListener {
    override fun onClick(view: View?) =
            with(fragment) {
                // Both validateInput() and the length check must pass. With one character per
                // field, four filled fields give length 4 and pass, while three give 3 and stop
                // here.
                if (validateInput() &&
                        with(binding) {
                            "" + inputTwo.text + inputFour.text + inputThree.text + inputOne.text
                        }.length > 3
                ) {
                    (
                            arrayOf(
                                binding.inputTwo,
                                binding.inputFour,
                                binding.inputThree,
                                binding.inputOne
                            )
                    ).run {
                        (viewModel as CardActivationViewModel).run {
                            analyticsEventBus.dispatchToOthers(
                                    event = BankCardActivateEvents(
                                            eventName = "tapp_crd_act_activate_button_android"
                                    )
                            )

                            val transientReferenceId = args.transientReferenceId
                            // numberField supplies the CVC, which is passed on as plain text here
                            // and encrypted in TransportKeyCallback.
                            val cardCvc = binding.numberField.inputText
                            // Joins the fields in array order, not field-number order. If inputOne
                            // to inputFour hold 1, 2, 3 and 4, the PIN is "2431", the same string
                            // the length check measured.
                            val enteredPin = map { it.text.toString() }.joinToString(
                                    separator = "",
                                    transform = { it }
                            )

                            cardActivationRepository.getTransportKey(
                                    callback = CallbackFactory.combine(
                                            CallbackFactory.loadingCallback<Any?>(loading),
                                            TransportKeyCallback(
                                                    cardCvc = cardCvc,
                                                    cardActivationViewModel = this,
                                                    transientReferenceId = transientReferenceId,
                                                    enteredPin = enteredPin
                                            )
                                    )
                            )
                        }
                    }
                }
            }
}
