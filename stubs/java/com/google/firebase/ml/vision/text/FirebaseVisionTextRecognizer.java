// Stand-in for Firebase ML Kit Vision's on-device text recogniser (Firebase ML is not served by a registry).
// No recognition engine is available here: every image yields no text, so a scan finds no card number and the
// user types it in.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.Collections;

public class FirebaseVisionTextRecognizer {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText("", Collections.emptyList()));
    }
}
