package app.common.markers;

/** The handler an offers list's rows report their taps to (the offers widget that holds the list). */
public interface SecondMarkerInterface {
}
