package app.ptp2;

import android.content.Intent;

import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import logging.AppLogger;

public final class ContextFunction implements Function0
{
	public final int type;
	public final Object payload;

	public ContextFunction(Object payload, int type)
	{
		this.type = type;
		this.payload = payload;
	}


	@Override
	public final Object invoke() {
		// Type 0 needs payload to be a PtpPayNowFragment.
		switch (this.type) {
			case 0: {
				PtpPayNowFragment result = ((PtpPayNowFragment) payload);
				// A failed launch is logged and swallowed, so this branch still returns Unit.
				try {
					Intent intent = new Intent(result.getActivity(), AuthorizationActivity.class);
					intent.putExtra("isBankLogin", true);
					// requireActivity throws when the fragment is detached, and the catch covers
					// that too.
					result.requireActivity().startActivityForResult(intent, 12);
				} catch (Exception ex) {
					AppLogger.INSTANCE.e(ex, "CardSelectionFragment: Activity not found");
				}
				return Unit.INSTANCE;
			}
			default:
				// No caller builds another type (the decompiled class was shared with an obfuscated Braze task).
				return Unit.INSTANCE;
		}
	}
}
