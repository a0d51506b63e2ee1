package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.content.DialogInterface;

/**
 * Negative button of the no-network alert built by CreateAccountClickableSpan. It reaches the
 * fragment through the span and dismisses its mAdvanceAlertDialog.
 */
class CreateAccountNegativeClickListener implements DialogInterface.OnClickListener {

    final CreateAccountClickableSpan span;

    CreateAccountNegativeClickListener(CreateAccountClickableSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        span.fragment.mAdvanceAlertDialog.dismiss();
    }
}
