package scte35;

/**
 * A splice_null command: it carries no fields.
 */
public final class SpliceNullCommand extends SpliceCommand {
}
