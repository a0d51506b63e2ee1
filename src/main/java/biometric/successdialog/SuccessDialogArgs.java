/*
 * Mutable holder for the success dialog's heading, description, button label, image resource id
 * and GIF flag.
 */
package biometric.successdialog;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SuccessDialogArgs {

    public String heading;

    public String description;

    public String buttonText;

    public int imageResId;

    public boolean gifImage;
}
