/*
 * Compose function that draws the ic_triangle_card_s vector with the default tint, or skips its
 * group when the composer allows it.
 */
package ca.renlerix.app;

public final class IconComposable implements kotlin.jvm.functions.Function2 {

    @Override public Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
      // The group is skipped only if the low two bits of changed equal 2 and getSkipping() is
      // true; for example, changed 2 while skipping skips, and changed 0 draws.
      int $changed = (Integer) changed;
      // Draws the icon unless the composer asks to skip this group.
      if ((($changed & 3) != 2 || !$composer.getSkipping())) {
        app.compose.semantics.JavaCompose.iconVectorDefaultTint(androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_triangle_card_s, $composer, 0), null, androidx.compose.ui.Modifier.Companion, $composer, 0);
      } else {
        $composer.skipToGroupEnd();
      }
      // Returns Unit because Function2 requires an Object result.
      return kotlin.Unit.INSTANCE;
    }
  }
