/*
 * Splice schedule command that holds its events in parse order, each event with its own list of
 * components. Both lists are wrapped with Collections.unmodifiableList, which gives read-only
 * views over the ArrayLists passed in rather than copies.
 */
package scte35;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceScheduleCommand extends SpliceCommand {
    public static final class Component {
    }

    /** A splice event. */
    public static final class Event2 {


        /** List of components belonging to this event. */
        public final List<Component> components;

        public Event2(
                ArrayList<Component> components) {
            this.components = Collections.unmodifiableList(components);
        }
    }

    public final List<Event2> events;

    public SpliceScheduleCommand(ArrayList<Event2> events) {
        super();
        this.events = Collections.unmodifiableList(events);
    }
}
