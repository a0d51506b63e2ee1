/*
 * Holds a single StoreRepository passed in at construction, exposed as a final field.
 */
package app.store;

public final class DependencyHolder  {
    public final StoreRepository dependencies;

    public DependencyHolder(final StoreRepository contract) {
        dependencies = contract;
    }
}
