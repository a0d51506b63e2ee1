/*
 * Shows list items through a caller-supplied formatter instead of their own toString. Both the
 * closed view and each drop-down row take the TextView the superclass inflates and overwrite its
 * text with the formatter's result.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Objects;

@Instrumented
public final class LabelArrayAdapter<T> extends ArrayAdapter<T> {

	@NonNull
	public final LabelFormatter<T> formatter;

	/**
	 * Both layouts must inflate to a TextView root, because both view methods cast the superclass
	 * result to TextView.
	 */
	public LabelArrayAdapter(@NonNull Context context, @NonNull LabelFormatter<T> labelFormat) {
		super(context, 2131558658);
		formatter = labelFormat;
		setDropDownViewResource(2131558659);
	}

	@Override
	@NonNull
	public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
		TextView label = (TextView) super.getDropDownView(position, convertView, parent);
		// requireNonNull turns a null item at this position into a NullPointerException before the
		// formatter is called.
		label.setText(formatter.format(Objects.requireNonNull(getItem(position))));
		return label;
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		TextView label = (TextView) super.getView(position, convertView, parent);
		label.setText(formatter.format(Objects.requireNonNull(getItem(position))));
		return label;
	}

	@FunctionalInterface
	@Instrumented
	public interface LabelFormatter<T> {
		/**
		 * Receives the item as Object rather than T, so implementations must cast it themselves.
		 */
		String format(Object item);
	}

}
