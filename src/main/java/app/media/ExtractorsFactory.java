/*
 * Supplies media3 with a single extractor, a new FlacExtractor on each call, so only FLAC input is
 * recognised through this factory.
 */
package app.media;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.flac.FlacExtractor;

public final class ExtractorsFactory implements androidx.media3.extractor.ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[]{new FlacExtractor()};
  }
}
