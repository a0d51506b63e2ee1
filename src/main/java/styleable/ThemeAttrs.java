package styleable;

// Attribute ids of a styleable.
public final class ThemeAttrs {
    /**
     * Single attribute, so its value sits at index 0 when obtained.
     */
    public static final int[] attrs = {2130969968};
}
