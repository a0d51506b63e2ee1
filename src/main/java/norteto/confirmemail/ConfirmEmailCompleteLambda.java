/*
 * Wraps a NorteToConfirmEmailFragment in a Kotlin no-argument callback whose invoke moves the
 * fragment on by calling continueToNextStep.
 */
package norteto.confirmemail;

import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConfirmEmailCompleteLambda implements Function0 {
  public final NorteToConfirmEmailFragment fragment;

  public ConfirmEmailCompleteLambda(NorteToConfirmEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    fragment.continueToNextStep();
    // Function0 must return an Object, so Unit.INSTANCE stands for no result.
    return Unit.INSTANCE;
  }
}
