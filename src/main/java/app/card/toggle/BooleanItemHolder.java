/*
 * View holder for a boolean list item backed by ButtonLayoutBinding; it keeps the binding and,
 * once at construction, attaches a HelpLinkClickListener that receives this holder to the button.
 */
package app.card.toggle;

import app.ui.binding4.ButtonLayoutBinding;

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BooleanItemHolder extends BindingViewHolder<Boolean> {
	public final ButtonLayoutBinding binding;

	public BooleanItemHolder(ButtonLayoutBinding binding) {
		super(binding);
		this.binding = binding;
		binding.button.setOnClickListener(new HelpLinkClickListener(this));
	}
}
