/*
 * Wraps a SelnoMexFragment so a dialog can be given it as its listener and reach the fragment
 * later through the fragment field.
 */
package selnomex.dialog;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class FragmentHolder {

    @NonNull
    public final SelnoMexFragment fragment;

    public FragmentHolder(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

}
