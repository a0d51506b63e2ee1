package app.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener
{
	public final FallbackReportCardDialog owner;

	public ClickListener(FallbackReportCardDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View it)
	{
		FallbackReportCardDialog dialog = owner;
		// Each click goes to the dialog's host, with the dialog itself passed along.
		dialog.host.handleDialogClick(dialog);
	}
}
