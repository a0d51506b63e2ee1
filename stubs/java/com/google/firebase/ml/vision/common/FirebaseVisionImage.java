// Stand-in for Firebase ML Kit Vision's input image (Firebase ML is not served by a registry).
package com.google.firebase.ml.vision.common;

import android.media.Image;

public final class FirebaseVisionImage {
    private final Image image;
    private final int rotation;

    private FirebaseVisionImage(Image image, int rotation) {
        this.image = image;
        this.rotation = rotation;
    }

    public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
        return new FirebaseVisionImage(image, rotation);
    }

    public Image getImage() {
        return image;
    }

    public int getRotation() {
        return rotation;
    }
}
