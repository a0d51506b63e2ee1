package app.text;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.List;

import androidx.media3.common.util.Util;

/** Immutable list of cues which are sorted based on the {@link Cue} rank. */
public final class SortedCueList {

  /**
   * Orders cues by ascending natural order of the rank that RankExtractor returns.
   */
  public static final Ordering<KeyedValue> ORDER =
      Ordering.natural().onResultOf(new RankExtractor());

  /**
   * Shared instance that holds no cues.
   */
  public static final SortedCueList EMPTY = new SortedCueList(ImmutableList.of());

  public final ImmutableList<KeyedValue> items;

  static {
    Util.intToStringMaxRadix(0);
    Util.intToStringMaxRadix(1);
  }

  /** Creates a list where the {@linkplain #items} are sorted. */
  public SortedCueList(List<KeyedValue> items) {
    // The sort is stable, so equal ranks keep input order; the input is copied, and null elements
    // throw.
    this.items =
        ImmutableList.sortedCopyOf(ORDER, items);
  }
}
