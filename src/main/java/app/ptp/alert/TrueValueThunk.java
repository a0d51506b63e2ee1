/*
 * Callback that returns Unit for variant 0 and Boolean.TRUE for any other variant.
 */
package app.ptp.alert;

import androidx.compose.material.InteractiveComponentSizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TrueValueThunk implements Function0 {
  // Selects which of the shared invoke bodies runs.
  public final int variant;

  public TrueValueThunk(
      int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return Unit.INSTANCE;
      // Every nonzero variant, including negative ones, reads the minimum interactive component
      // enforcement composition local and then returns Boolean.TRUE.
      default:
        ProvidableCompositionLocal materialLocal = InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement();
        return Boolean.TRUE;
    }
  }
}
