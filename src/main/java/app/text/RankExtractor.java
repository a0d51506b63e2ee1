/*
 * Maps a KeyedValue to its rank, boxed as an Integer; any other input throws ClassCastException.
 */
package app.text;

import com.google.common.base.Function;

public final class RankExtractor implements Function {

  @Override
  public Object apply(Object cue) {
    return ((KeyedValue) cue).rank;
  }
}
