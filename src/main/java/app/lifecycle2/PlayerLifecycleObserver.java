package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Lifecycle observer that tracks whether its owner is started. */
public final class PlayerLifecycleObserver implements LifecycleEventObserver {
  public final PlaybackController playbackController;

  public PlayerLifecycleObserver(PlaybackController playbackController) {
    this.playbackController = playbackController;
  }

  /*
   * Sets the controller's flag on ON_START and clears it on ON_STOP.
   */
  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event eventDescriptor) {
    // Any other event, such as ON_PAUSE or ON_DESTROY, leaves isStarted unchanged, so it stays
    // true from ON_START until ON_STOP.
    if (eventDescriptor == Lifecycle.Event.ON_START) {
      playbackController.isStarted = true;
    } else {
      if (eventDescriptor == Lifecycle.Event.ON_STOP) {
        playbackController.isStarted = false;
      }
    }
  }
}
