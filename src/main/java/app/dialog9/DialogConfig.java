/*
 * Immutable holder of a dialog's display settings; ConfirmOrDialClickListener reads its
 * closeButtonShown flag to decide whether to dial.
 */
package app.dialog9;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogConfig {
    public final String buttonText;
    public final boolean closeButtonShown;
    public final String clickableText;
    public final String description;
    public final String heading;
    public final int imageUrl;
    public final int layoutId;
    public final String subHeading;

    /**
     * The parameters come in a different order from the fields, with subHeading, clickableText and
     * heading first. Swapping two String arguments still compiles without any warning.
     */
    public DialogConfig(String subHeading, String clickableText, String heading, int layoutId, int imageUrl, String description, String buttonText, boolean closeButtonShown) {
        this.subHeading = subHeading;
        this.clickableText = clickableText;
        this.layoutId = layoutId;
        this.heading = heading;
        this.imageUrl = imageUrl;
        this.description = description;
        this.buttonText = buttonText;
        this.closeButtonShown = closeButtonShown;
    }
}
