/*
 * Kotlin no-argument callback that calls continueToNextStep on the held fragment; it behaves the
 * same as ConfirmEmailCompleteLambda.
 */
package norteto.confirmemail;

import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConfirmEmailNextLambda implements Function0 {
  public final NorteToConfirmEmailFragment fragment;

  public ConfirmEmailNextLambda(NorteToConfirmEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    fragment.continueToNextStep();
    // Unit.INSTANCE satisfies Function0's Object return type.
    return Unit.INSTANCE;
  }
}
