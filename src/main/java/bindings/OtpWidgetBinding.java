/*
 * Wraps an already inflated otp_widget tree. bind looks up the six digit fields by id in order,
 * wraps each with NumberFieldBinding.bind, and passes them with the error row views to the
 * constructor, which spreads the array over field0 to field5. The root must itself be a
 * LinearLayout, because bind casts it.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.forms.NumberFieldBinding;
import ca.renlerix.app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds otp_widget: six one-digit fields (each a NumberFieldBinding) and the inline error row with its warning icon
 * and message.
 */
@Instrumented
public final class OtpWidgetBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final NumberFieldBinding field0;
    @NonNull
    public final NumberFieldBinding field1;
    @NonNull
    public final NumberFieldBinding field2;
    @NonNull
    public final NumberFieldBinding field3;
    @NonNull
    public final NumberFieldBinding field4;
    @NonNull
    public final NumberFieldBinding field5;
    @NonNull
    public final LinearLayout inlineErrorContainer;
    @NonNull
    public final ImageView warningIcon;
    @NonNull
    public final TextView warningMessage;

    /**
     * fields needs at least six entries, and index 0 becomes field0 and so on. A shorter array
     * throws ArrayIndexOutOfBoundsException, and entries past the sixth are ignored.
     */
    public OtpWidgetBinding(@NonNull LinearLayout root, @NonNull NumberFieldBinding[] fields,
                            @NonNull LinearLayout inlineErrorContainer, @NonNull ImageView warningIcon,
                            @NonNull TextView warningMessage) {
        this.root = root;
        this.field0 = fields[0];
        this.field1 = fields[1];
        this.field2 = fields[2];
        this.field3 = fields[3];
        this.field4 = fields[4];
        this.field5 = fields[5];
        this.inlineErrorContainer = inlineErrorContainer;
        this.warningIcon = warningIcon;
        this.warningMessage = warningMessage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static OtpWidgetBinding bind(@NonNull View rootView) {
        // The order of these ids decides which view becomes which field: otp_widget_field_0 goes
        // to fields[0], and so on up to otp_widget_field_5 in field5.
        int[] ids = {R.id.otp_widget_field_0, R.id.otp_widget_field_1, R.id.otp_widget_field_2,
                R.id.otp_widget_field_3, R.id.otp_widget_field_4, R.id.otp_widget_field_5};
        NumberFieldBinding[] fields = new NumberFieldBinding[ids.length];
        for (int i = 0; i < ids.length; i++) {
            fields[i] = NumberFieldBinding.bind(rootView.findViewById(ids[i]));
        }
        // A root view that is not a LinearLayout throws ClassCastException here, before the
        // binding exists.
        return new OtpWidgetBinding((LinearLayout) rootView, fields, rootView.findViewById(R.id.otp_widget_error),
                rootView.findViewById(R.id.otp_widget_warning_icon), rootView.findViewById(R.id.otp_widget_warning_message));
    }
}
