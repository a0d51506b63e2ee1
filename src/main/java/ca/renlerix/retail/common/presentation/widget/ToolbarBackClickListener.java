/*
 * Click listener that calls onBackPressed on the activity returned by the given toolbar's
 * getActivity.
 */
package ca.renlerix.retail.common.presentation.widget;

import android.view.View;

public final class ToolbarBackClickListener implements View.OnClickListener {

    public final BaseLeftAlignedToolbar toolbar;

    public ToolbarBackClickListener(BaseLeftAlignedToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        toolbar.getActivity().onBackPressed();
    }
}
