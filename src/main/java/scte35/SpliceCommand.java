package scte35;

import androidx.media3.common.Metadata;

/**
 * Superclass for SCTE-35 splice commands.
 */
public abstract class SpliceCommand implements Metadata.Entry {

    /**
     * Subclasses may override this. The default names only the concrete class.
     */
    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
