/*
 * Wraps one object given at construction in a final field.
 */
package brilanix.listeners;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object key) {
        this.value = key;
    }
}
