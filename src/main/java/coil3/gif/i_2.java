/*
 * Decodes a GIF into a drawable result. It reads a Movie from the source given by j_2, closes the
 * source and rejects empty movies. It then picks a bitmap config and builds an l_2. From the
 * options it applies the repeat count, the start and end callbacks and an optional g_2 picture
 * step, and returns the drawable in a coil3.decode.g_2.
 */
package coil3.gif;

import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.Picture;

import coil3.decode.p_2;
import coil3.s_2;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
  public final j_2 a;

  public i_2(j_2 input) {
    this.a = input;
  }

  @Override
  public final Object invoke() {
    j_2 input = this.a;

    p_2 source = input.a;

    coil3.request.m_2 options = input.b;

    p_2 source2 = ee.b_2.a(source, true);

    Movie movie;
    // On both paths the source goes to xk.a_2.a; on failure it gets the exception, which is then
    // rethrown.
    try {
      movie = Movie.decodeStream(source2.source().inputStream());
    } catch (Throwable e2) {
      try {
        throw e2;
      } finally {
        xk.a_2.a(source2, e2);
      }
    }
    xk.a_2.a(source2, null);

    // A null Movie, or one with zero or negative width or height, counts as a decode failure.
    if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
      throw new IllegalStateException("Failed to decode GIF.");
    }

    // An opaque movie with option g_2.g set uses RGB_565. Otherwise ARGB_8888 is used when
    // coil3.util.b_2.a accepts the g_2.a config, and failing that the g_2.b option value is used.
    Bitmap.Config besta = movie.isOpaque() && coil3.j_2.b(options, coil3.request.g_2.g).booleanValue()
            ? Bitmap.Config.RGB_565 : ((coil3.util.b_2.a(coil3.request.g_2.a(options)))
            ? Bitmap.Config.ARGB_8888 : coil3.j_2.b(options, coil3.request.g_2.b));

    l_2 drawableInstance = new l_2(movie, besta, options.c);

    coil3.i_2.b_2<Integer> repeatKey = k_2.a;
    int i = (int) coil3.j_2.b(options, repeatKey);
    // -2 leaves the drawable's own repeat count. Values of -1 and above are stored, while anything
    // lower, for example -5, throws.
    if (i != -2)
    {
      i = (int) coil3.j_2.b(options, repeatKey);
      if (i >= -1) {
        drawableInstance.q = i;
      } else {
        throw new IllegalArgumentException(k.h_2.a(i, "Invalid repeatCount: ").toString());
      }
    }

    Function0 onStart = coil3.j_2.b(options, k_2.c);
    Function0 onEnd = coil3.j_2.b(options, k_2.d);
    // A listener is added only when at least one of the two callbacks is set.
    if (onStart != null || onEnd != null) {
      ee.g_2 listener = new ee.g_2(onStart, onEnd);
      drawableInstance.e.add(listener);
    }

    g_2 bestt = coil3.j_2.b(options, k_2.b);
    drawableInstance.r = bestt;

    // With a g_2 and a movie of positive size, g_2.a draws into a Picture of that size. Its
    // returned m_2 goes to t, and u marks the picture as present; in every other case these fields
    // reset to no picture and UNCHANGED.
    if (bestt != null) {
      Movie movie2 = drawableInstance.a;
      if (movie2.width() > 0 && movie2.height() > 0)
      {
        Picture picture = new Picture();
        drawableInstance.t = bestt.a(picture.beginRecording(movie2.width(), movie2.height()));
        picture.endRecording();
        drawableInstance.s = picture;
        drawableInstance.u = true;
      }
      else {
        drawableInstance.s = null;
        drawableInstance.t = m_2.UNCHANGED;
        drawableInstance.u = false;
      }
    } else {
      drawableInstance.s = null;
      drawableInstance.t = m_2.UNCHANGED;
      drawableInstance.u = false;
    }

    drawableInstance.invalidateSelf();

    coil3.decode.g_2 result = new coil3.decode.g_2(s_2.b(drawableInstance), false);
    return result;
  }
}
