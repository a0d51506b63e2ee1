/*
 * View holder for a boolean card row. Its action button triggers a refresh on the fragment, and
 * setSectionVisible shows or hides the title and button, hiding the whole container when the
 * stored card number is disabled or closed.
 */
package app.card.toggle;

import android.view.View;

import app.bank.repository.BankCardStrings;
import app.callback.RefreshListener;
import app.ui.binding4.ButtonCardBinding;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MasterCardItemHolder extends BindingViewHolder<Boolean> {
	public final ButtonCardBinding binding;
	/**
	 * Mutable and not set by the constructor; assign it before calling setSectionVisible, which
	 * checks it.
	 */
	public String cardNumber;
	public final RefreshListener fragment;

	public MasterCardItemHolder(ButtonCardBinding binding, MasterCardFragment fragment) {
		super(binding);
		this.binding = binding;
		this.fragment = fragment;
		binding.actionButton.setOnClickListener(new CardClickListener(this));
	}


	public final void setSectionVisible(boolean visible) {
		int visibilityFlag = visible ? View.VISIBLE : View.GONE;
		ButtonCardBinding binding = this.binding;
		binding.titleText.setVisibility(visibilityFlag);
		binding.actionButton.setVisibility(visibilityFlag);
		// Checked on every call whatever visible is, and no branch here makes the container
		// visible again.
		if (BankCardStrings.isDisabledOrClosed(cardNumber)) {
			binding.container.setVisibility(View.GONE);
		}

	}

}
