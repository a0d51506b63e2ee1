package scte35;

import java.util.Collections;
import java.util.List;

/**
 * Result of splice_insert(). Both times hold the "not specified" marker when the event is
 * cancelled, immediate, or component-level.
 */
public final class SpliceInsertCommand extends SpliceCommand {

    /** Represents one component splice in a splice insert command. */
    public static final class ComponentSplice {
    }

    /** The PTS time of the splice. */
    public final long programSplicePts;

    /** The value of {@link #programSplicePts}, converted by the timestamp adjuster. */
    public final long programSplicePlaybackPositionUs;

    /** The component splice list. */
    public final List<ComponentSplice> spliceEvents;


    public SpliceInsertCommand(
            List<ComponentSplice> spliceEvents,
            long programSplicePts,
            long programSplicePlaybackPositionUs) {
        super();
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // The list is exposed through an unmodifiable view, so callers cannot add or remove
        // splices through this command.
        this.spliceEvents = Collections.unmodifiableList(spliceEvents);
    }

    @Override
    public final String toString() {
        return "SCTE-35 SpliceInsertCommand { "
                + "programSplicePts="
                + programSplicePts
                + ", programSplicePlaybackPositionUs= "
                + programSplicePlaybackPositionUs
                + " }";
    }
}
