package app.delegate;

/**
 * The calls that a {@link ForwardingDelegate} passes on to the object it wraps.
 */
public interface ArrayWiper {
    int getOffset(int i);

    void setScale(float f);

    void reset();

    void disable();

    int getLineOffset(int i);

    void setEnabled(boolean z);

    void flush();

    int getSize();

    void release();

    int length();
}
