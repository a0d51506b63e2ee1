package bmp;

import java.io.IOException;

import app.audio.flac.AnalyticsEvent;
import app.audio.flac.DetailContentRenderer;
import app.audio.flac.EmailUpdateCallback;
import app.audio.flac.OfferTileComposable;
import app.audio.flac.ReadSecretTask;

/**
 * Extractor for BMP image data.
 */
public final class BmpExtractorAdapter implements ReadSecretTask {

  /**
   * Every interface call except release is passed straight to this one delegate.
   */
  public final EmailUpdateCallback extractor;

  public BmpExtractorAdapter() {
    // The delegate is fixed to the image/bmp MIME type when the adapter is built.
    extractor = new EmailUpdateCallback(16973, 2, "image/bmp");
  }

  @Override
  public void init(DetailContentRenderer output) {
    extractor.init(output);
  }

  @Override
  public boolean sniff(OfferTileComposable input) throws IOException {
    return extractor.sniff(input);
  }

  @Override
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }

  /**
   * Unlike the other methods, release does not reach the delegate.
   */
  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public int read(OfferTileComposable input, AnalyticsEvent output) throws IOException {
    return extractor.read(input, output);
  }
}
