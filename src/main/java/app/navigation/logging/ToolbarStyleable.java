package app.navigation.logging;

/** The styleable attributes a toolbar reads from its layout; index 0 is the title. */
public final class ToolbarStyleable {
  private ToolbarStyleable() {}

  public static final int[] attrs = {android.R.attr.title};
}
