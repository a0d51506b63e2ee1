package animations;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * Turns an inbox row's image face and checked face over each other around the vertical axis.
 */
public final class CardFlipAnimator {
    private CardFlipAnimator() {
    }

    /**
     * The adapter has already hidden the other face; the face that is shown turns in from -90
     * degrees. toChecked says which of the two faces is shown.
     */
    public static void flipCard(Context context, View checkedFace, View imageFace, boolean toChecked) {
        View face = toChecked ? checkedFace : imageFace;
        face.setCameraDistance(8000 * context.getResources().getDisplayMetrics().density);
        ObjectAnimator.ofFloat(face, View.ROTATION_Y, -90f, 0f).setDuration(300).start();
    }
}
