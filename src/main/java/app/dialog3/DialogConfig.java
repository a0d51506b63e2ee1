/*
 * Plain mutable holder for an error dialog's icon resource id and its button, description, heading
 * and dismiss texts.
 */
package app.dialog3;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogConfig {
    public int iconResId;
    public String buttonText;
    public String dialogDescription;
    public String dialogHeading;
    public String dismissText;
}
