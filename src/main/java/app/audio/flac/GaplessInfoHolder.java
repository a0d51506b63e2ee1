package app.audio.flac;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Holds gapless playback information. */
public final class GaplessInfoHolder {

  public static final int GAPLESS_INFO_UNSET = -1;

  /**
   * A leading space, one skipped 8-digit hex group, then delay and padding. Example: " 00000000
   * 00000210 00000A40" gives delay 528 and padding 2624.
   */
  public static final Pattern ITUNES_SMPB_PATTERN =
      Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  /** The encoder delay parsed from the tag, or -1 if unset. */
  public int encoderDelay = GAPLESS_INFO_UNSET;

  /** The encoder padding parsed from the tag, or -1 if unset. */
  public int encoderPadding = GAPLESS_INFO_UNSET;

  /**
   * Parses the encoder delay and padding from an iTunSMPB hex string.
   *
   * @param commentFrameText the iTunSMPB value to parse.
   * @return true if a delay or padding greater than zero was parsed. False otherwise.
   */
  public boolean parseItunesSmpb(String commentFrameText) {
    Matcher matcher = ITUNES_SMPB_PATTERN.matcher(commentFrameText);
    if (matcher.find()) {
      try {
        // Eight hex digits above 7FFFFFFF overflow int and throw. The catch then leaves both
        // fields unchanged, and the method returns false.
        int delay =  Integer.parseInt(matcher.group(1), 16);
        int padding = Integer.parseInt(matcher.group(2), 16);
        if (delay > 0 || padding > 0) {
          encoderDelay = delay;
          encoderPadding = padding;
          return true;
        }
      } catch (NumberFormatException e) {
        // ignored
      }
    }
    return false;
  }

  /**
   * Checks entries in order and stops at the first iTunSMPB value that gives a nonzero delay or
   * padding. Unparsable or all-zero values are passed over.
   */
  public void parseGaplessInfo(Metadata metadata) {
    for (int i = 0; i < metadata.length(); i++) {
      Metadata.Entry entry = metadata.get(i);
      if (entry instanceof TextInformationFrame textInformationFrame) {
        if ("iTunSMPB".equals(textInformationFrame.description)) {
          if (parseItunesSmpb(textInformationFrame.value)) {
            return;
          }
        }
      } else if (entry instanceof InternalFrame commentFrame) {
        // Comment frames must also carry this domain; text frames match on description alone.
        if ("com.apple.iTunes".equals(commentFrame.domain)
            && "iTunSMPB".equals(commentFrame.description)) {
          if (parseItunesSmpb(commentFrame.text)) {
            return;
          }
        }
      }
    }
  }
}
