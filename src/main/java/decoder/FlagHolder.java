/*
 * Int bit mask: addFlag ORs bits in, and hasFlag needs every given bit set.
 */
package decoder;

public abstract class FlagHolder {

  public int flags;

  public final void addFlag(int flag) {
    this.flags |= flag;
  }

  public final boolean hasFlag(int flag) {
    return (flags & flag) == flag;
  }
}
