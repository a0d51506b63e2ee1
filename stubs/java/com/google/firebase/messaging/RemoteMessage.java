// Stand-in for Firebase Cloud Messaging's RemoteMessage (Firebase is not served by a registry).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/**
 * Built straight from a data map and notification, unlike the SDK's Bundle-based message; a null
 * map becomes empty.
 */
public class RemoteMessage {
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data == null ? Collections.emptyMap() : data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
