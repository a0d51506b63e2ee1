package app.text;

/** Marks a value that is written to and read back from a Bundle under its FIELD_ keys. */
public interface Bundleable {
}
