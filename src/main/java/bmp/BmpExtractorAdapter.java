/*
 * Exposes BMP image reading as a media3 Extractor by forwarding init, sniff, seek and read to one
 * SingleSampleExtractor, which treats the input as a single sample tagged image/bmp.
 */
package bmp;

import java.io.IOException;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

/**
 * Extractor for BMP image data.
 */
public final class BmpExtractorAdapter implements Extractor {

  public final SingleSampleExtractor extractor;

  public BmpExtractorAdapter() {
    // Created once per adapter, so init, seek and read all act on the same delegate and share its
    // state.
    extractor = new SingleSampleExtractor(16973, 2, "image/bmp");
  }

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    return extractor.sniff(input);
  }

  @Override
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public int read(ExtractorInput input, PositionHolder output) throws IOException {
    // The delegate's result code is returned unchanged, so callers see its continue and
    // end-of-input values directly.
    return extractor.read(input, output);
  }
}
