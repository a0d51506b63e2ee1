/*
 * Spinner callback that switches the statement the holder shows. When the chosen row's code
 * differs from the current one, it shows the loading view, hides the content, updates the period,
 * records the new statement in holder.state and then notifies the fragment with its code.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import app.ui.binding4.AccountWidgetBinding;

import android.view.View;
import android.widget.AdapterView;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StatementSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final VhMasterCardStatement holder;
    
    public StatementSpinnerListener(final VhMasterCardStatement holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onItemSelected(final AdapterView adapterView, final View view, final int n, final long n2) {
    	final VhMasterCardStatement holder = this.holder;
		final AccountWidgetBinding binding = holder.binding;

        // The comparison ignores case, so picking the current statement again, even with a code
        // differing only in case, does nothing and triggers no reload.
        if (!holder.state.selectedStatement.code.equalsIgnoreCase(holder.statements.get(n).code)) {
			binding.balanceBinding.loadingBinding.loadingView.setVisibility(View.VISIBLE);
			binding.balanceBinding.content.setVisibility(View.GONE);

			// n indexes into holder.statements, so the spinner's rows must line up with that list.
			holder.updatePeriod(holder.statements.get(n).period);
			final String label = holder.statements.get(n).label;
			// Recording the statement here turns any later selection of the same row into a no-op.
			holder.state.selectedStatement = holder.statements.get(n);
			holder.fragment.onStatementSelected(holder.statements.get(n).code);
        }
    }
    
    @Override
    public final void onNothingSelected(final AdapterView adapterView) {
    }
}
