/*
 * Zero-argument Kotlin callback; the variant fixed at construction picks what invoke returns.
 */
package app.ptp.alert;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BrazeCallbackM implements Function0 {
  // Selects which of the shared invoke bodies runs.
  public final int variant;

  public BrazeCallbackM(int i) {
    this.variant = i;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return Unit.INSTANCE;
      // Every variant other than 0, including negative ones, returns whatever m_2.m() returns.
      default:
        return com.braze.managers.m_2.m();
    }
  }
}
