package norteto.confirmemail;

import kotlin.jvm.functions.Function0;

import mk.H_2;

// Callback that does nothing.
public final class NoOpCallbackLambda implements Function0 {
  @Override
  public final Object invoke() {
    // Identical to NoOpLambda. Returning H_2.a is the only observable effect.
    return H_2.a;
  }
}
