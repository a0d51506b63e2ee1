package norteto.confirmemail;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Callback that does nothing.
public final class NoOpCallbackLambda implements Function0 {
  @Override
  public final Object invoke() {
    // Identical to NoOpLambda. Returning Unit.INSTANCE is the only observable effect.
    return Unit.INSTANCE;
  }
}
