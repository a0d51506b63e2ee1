package app.common.markers;

/** A handler that a screen's widgets hand their authorization failures to. */
public interface MarkerInterface {
}
