package norteto.confirmemail;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Callback that does nothing.
public final class NoOpLambda implements Function0 {
  @Override
  public final Object invoke() {
    // Identical to NoOpCallbackLambda. It has no side effects and always returns Unit.INSTANCE.
    return Unit.INSTANCE;
  }
}
