// Stand-in for the Kochava Tracker SDK's log level (the SDK is not served by a registry).
package com.kochava.tracker.log;

public enum LogLevel {
    NONE, ERROR, WARN, INFO, DEBUG, TRACE
}
