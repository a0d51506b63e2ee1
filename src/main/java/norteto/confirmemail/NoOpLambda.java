package norteto.confirmemail;

import kotlin.jvm.functions.Function0;

import mk.H_2;

// Callback that does nothing.
public final class NoOpLambda implements Function0 {
  @Override
  public final Object invoke() {
    // Identical to NoOpCallbackLambda. It has no side effects and always returns H_2.a.
    return H_2.a;
  }
}
