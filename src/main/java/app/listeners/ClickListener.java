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
		// The close icon hands the dialog to its host, which dismisses it.
		dialog.getHost().onDialogDismissed(dialog);
	}
}
