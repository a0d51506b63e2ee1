package hashing;

/** Hash step shared by the navigation argument classes: folds one more value into a running hash. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** Returns (hash + valueHash) * multiplier + last. */
    public static int combine(int hash, int valueHash, int multiplier, int last) {
        return (hash + valueHash) * multiplier + last;
    }
}
