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
     * Parameter order differs from field order. Since most arguments are Strings, swapping two of
     * them still compiles.
     */
    public DialogConfig(String str, String str2, String str3, int i, int i2, String str4, String str5, boolean z) {
        this.subHeading = str;
        this.clickableText = str2;
        this.layoutId = i;
        this.heading = str3;
        this.imageUrl = i2;
        this.description = str4;
        this.buttonText = str5;
        this.closeButtonShown = z;
    }
}
