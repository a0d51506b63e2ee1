package app.ptp.alert;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing and returns Unit.
 */
public final class ConstantUnitThunk implements Function0 {
  // Selects which of the shared invoke bodies runs.
  public final int variant;

  public ConstantUnitThunk(
      int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return Unit.INSTANCE;
      default:
        // No caller builds another variant (the decompiled class was shared with an obfuscated Braze task).
        return Unit.INSTANCE;
    }
  }
}
