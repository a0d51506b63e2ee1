/*
 * Keeps the switch-row binding and a ToggleCheckListener as public fields for code that binds
 * CheckableCardMenuItem rows.
 */
package card.ui.adapters;

import app.ui.binding4.SwitchRowBinding;

import app.cardmenu.CheckableCardMenuItem;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ToggleViewHolder extends BindingViewHolder<CheckableCardMenuItem> {

    public final SwitchRowBinding binding;

    @NonNull
    public final ToggleCheckListener listener;

    public ToggleViewHolder(SwitchRowBinding binding) {
        super(binding);
        this.binding = binding;

        // The holder gets its own listener, which has no fields and reads the item from the
        // button's tag, so it holds no per-row state.
        this.listener = new ToggleCheckListener();
    }
}
