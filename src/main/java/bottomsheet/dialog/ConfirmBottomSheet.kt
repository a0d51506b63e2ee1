/*
 * Bottom sheet built from the confirm layout. Once its view exists, it wires the confirm button to
 * a SwitchClickListener that is given this sheet and the value 1. The two constructor values are
 * kept as public properties.
 */
package bottomsheet.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import ca.renlerix.bank.R
import analytics2.AnalyticsEventBus
import app.changepin.SwitchClickListener
import signup.WidgetContract
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConfirmBottomSheet(
    val widgetContract: WidgetContract,
    val widgetContract2: AnalyticsEventBus,
) : BottomSheetDialogFragment(R.layout.layout_bottom_sheet_confirm) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain R.id.confirm, or the next line fails on a null view.
        val confirm = view.findViewById<Button>(R.id.confirm)
        confirm.setOnClickListener(SwitchClickListener(this, 1))
    }
}
