package dialog;

/** What a CtcDialogFragment shows, read from the arguments that CtcDialogBuilder sets. */
public final class DialogModel {
    public String description;
    public String buttonText;
    public String clickableText;
    public int clickableId;
    public int imageId;
    public String subHeading;
    public String heading;
    public boolean phoneRedirectDisabled;
}
