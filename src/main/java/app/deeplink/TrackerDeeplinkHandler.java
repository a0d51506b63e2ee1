package app.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.common.result.Consumer2;

import com.kochava.tracker.Tracker;
import com.kochava.tracker.modules.internal.Module;

import diagnostics.ParamValidator;

import jobs.EmptyDeeplinkJob;
import jobs.ProcessDeeplinkJob;

import logging.TrackerLogger;

import util.StringUtils2;
import util.TimeUtils;

import validation.StringLimiter;

/**
 * This deeplink handler passes deep links to the Kochava Tracker SDK for processing.
 */
public final class TrackerDeeplinkHandler implements DeeplinkHandler {

  @Override
  public void handle(@NonNull Intent intent, @NonNull Consumer2 onResult) {

    // Null when the intent carries no data URI.
    final String url = intent.getDataString();

    final UriLinkDispatcher dispatcher = new UriLinkDispatcher(url, onResult);

    // Missing or empty links report NoData at once and never reach the tracker.
    if (url == null || url.isEmpty()) {

      onResult.apply(DeepLinkResult.NoData.INSTANCE);

    } else {

      final Module tracker = (Tracker) Tracker.getInstance();

      synchronized (tracker.a) {
        TrackerLogger logger = Tracker.i;
        final String localUrl =
            StringLimiter.limit(url, -1, true, logger, "processDeeplink", "path");

        final String funcName = "Process Deeplink";
        ParamValidator.logDebug(logger, "Host called API: " + funcName);
        // Both job kinds get this same timeout and the same dispatcher.
        long timeoutMillis = TimeUtils.toMillis(10.0);

        // The limited string can still come out null or empty, so that case is queued as an
        // empty-deeplink job.
        if (StringUtils2.isNullOrEmpty(localUrl)) {
          tracker.c(new EmptyDeeplinkJob(timeoutMillis, dispatcher));
        } else {
          tracker.c(new ProcessDeeplinkJob(localUrl, timeoutMillis, dispatcher));
        }
      }
    }
  }
}
