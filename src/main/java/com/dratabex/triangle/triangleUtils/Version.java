/*
 * Checks only the format on construction. compareTo splits both strings at the dots on each call
 * and compares the parts as integers, so "1.10" is newer than "1.9".
 */
package com.dratabex.triangle.triangleUtils;

/**
 * A dotted version name ("4.2.1"), compared number by number; a missing part counts as 0.
 */
public class Version implements Comparable<Version> {

    private final String version;

    public Version(String version) {
        // Only digits joined by single dots pass, so "1.", ".1", "1..2" and "v1" are rejected.
        if (version == null || !version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format");
        }
        this.version = version;
    }

    @Override
    public int compareTo(Version that) {
        String[] thisParts = version.split("\\.");
        String[] thatParts = that.version.split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            // Padding with 0 makes "1.2" equal "1.2.0": at i = 2 this side gives 0 and the other
            // side parses "0".
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart != thatPart) {
                return thisPart < thatPart ? -1 : 1;
            }
        }
        return 0;
    }
}
