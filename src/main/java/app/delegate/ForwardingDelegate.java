/*
 * Wraps another ArrayWiper and forwards every interface call to it unchanged, so all behaviour and
 * return values come from the wrapped instance.
 */
package app.delegate;

import androidx.annotation.Nullable;

public class ForwardingDelegate implements ArrayWiper {
    /**
     * Held for the wrapper's lifetime. The constructor accepts a null delegate, but then every
     * forwarded call throws.
     */
    public final ArrayWiper delegate;

    public ForwardingDelegate(ArrayWiper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getOffset(int i) {
        return this.delegate.getOffset(i);
    }

    @Override
    public final void setScale(float scale) {
        this.delegate.setScale(scale);
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final void disable() {
        this.delegate.disable();
    }

    @Override
    public final int getLineOffset(int i) {
        return this.delegate.getLineOffset(i);
    }

    /**
     * Two wrappers are equal when their delegates are equal by the delegate's own equals, so the
     * wrapped objects decide equality, not wrapper identity.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof ForwardingDelegate) && this.delegate.equals(((ForwardingDelegate) obj).delegate);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.delegate.setEnabled(enabled);
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }
}
