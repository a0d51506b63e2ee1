/*
 * Click listener that ignores the clicked view and asks the owning MasterCardItemHolder's fragment
 * to refresh.
 */
package app.card.toggle;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {
	public final MasterCardItemHolder owner;

	public CardClickListener(MasterCardItemHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.fragment.onRefresh();
	}
}
