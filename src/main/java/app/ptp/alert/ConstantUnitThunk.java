package app.ptp.alert;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Variant 0 does nothing and returns Unit; any other variant returns the result of m_2.e().
 */
public final class ConstantUnitThunk implements Function0 {
  // Selects which of the shared invoke bodies runs.
  public final int variant;

  public ConstantUnitThunk(
      int i) {
    this.variant = i;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return Unit.INSTANCE;
      default:
        return com.braze.managers.m_2.e();
    }
  }
}
