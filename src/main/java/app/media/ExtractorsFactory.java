package app.media;

import extractor.Extractor;
import extractor.ExtractorFactory;

public final class ExtractorsFactory implements ExtractorFactory {

  @Override
  public Extractor[] createExtractors() {
    // Each call returns a new array with a new FlacExtractor, so callers never share extractor
    // state.
    return new Extractor[]{new FlacExtractor()};
  }
}
