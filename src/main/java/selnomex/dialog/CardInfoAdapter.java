/*
 * Spinner adapter that shows each item as the text BankCardStrings builds for a BankCardInfo, in
 * both the closed view and the open drop-down list.
 */
package selnomex.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bank.repository.BankCardStrings;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import java.util.Objects;

public final class CardInfoAdapter<T> extends ArrayAdapter<T> {

    public CardInfoAdapter(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The layout given as resourceId must have a TextView as its root or this cast fails, and
        // every item must be a non-null BankCardInfo, else requireNonNull or the cast throws.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(BankCardStrings.bankCardMessage((BankCardInfo) Objects.requireNonNull(getItem(position)), getContext()));
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(BankCardStrings.bankCardMessage((BankCardInfo) Objects.requireNonNull(getItem(position)), getContext()));
        return view;
    }

}
