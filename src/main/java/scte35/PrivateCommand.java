/*
 * Splice command for a private command section, keeping only the 32-bit identifier and the
 * section's 33-bit PTS adjustment; its toString replaces the generic text that writeToParcel
 * writes.
 */
package scte35;

public final class PrivateCommand extends SpliceCommand {

    public final long ptsAdjustment;

    public final long identifier;

    public PrivateCommand(long identifier, long ptsAdjustment) {
        super();
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
    }

    @Override
    public final String toString() {
        return "SCTE-35 PrivateCommand { ptsAdjustment="
                + ptsAdjustment
                + ", identifier= "
                + identifier
                + " }";
    }
}
