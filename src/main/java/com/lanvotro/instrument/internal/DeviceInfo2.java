package com.lanvotro.instrument.internal;

import playback.metrics.StringBuilderAppender;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Represents the interface for obtaining device-related information.
 */
@Instrumented
public interface DeviceInfo2 {

    String getDeviceId();

    void setAppVersion(String appVersion);

    String getAppVersion();

    String getRawModel();

    String getBrand();

    String getModel();

    String getOsRelease();

    String getLocale();

    String getCarrier();

    String getTimezone();

    String getRawOsVersion();

    String getAppName();

    JSONArray getEvents();

    String getBuildId();

    String getSdkName();

    String getPlatform();

    /**
     * Get app user agent
     */
    default String getUserAgent() {
        String appName = getAppName();
        String osVersion = getOsVersion();
        String osRelease = getOsRelease();
        String deviceName = getDeviceName();
        return StringBuilderAppender.format(new StringBuilder().append(appName).append("/").append(osVersion)
            .append(" OS: Android/").append(osRelease), " Device: ", deviceName, "/Android");
    }

    /**
     * Get device name
     */
    default String getDeviceName() {
        String deviceName = "";
        try {
            ArrayList<String> deviceComponents = new ArrayList<>();
            if (!StringUtils2.isEmpty(getBrand())) {
                deviceComponents.add(getBrand());
            }
            if (!StringUtils2.isEmpty(getModel())) {
                deviceComponents.add(getModel());
            }
            deviceName = TextUtils.join(" ", deviceComponents);
        } catch (Exception e) {
        }
        return deviceName;
    }

    /**
     * Model name without spaces.
     */
    default String getCompactModel() {
        return getRawModel().replace(" ", "");
    }

    /**
     * Numeric part of the OS version, or the fallback version when none can be read.
     *
     * @return version
     */
    default String getOsVersion() {
        String version;
        try {
            version = getRawOsVersion();
            if (!StringUtils2.isEmpty(version) && !StringUtils2.isNumeric(String.valueOf(version.charAt(0)))) {
                version = StringUtils2.extractByPattern(version, "[0-9.]+"); // keep only the numeric version part
            }
        } catch (Throwable t) {
            version = null;
        }
        if (StringUtils2.isEmpty(version) || version.startsWith(".")) {
            version = getFallbackVersion();
        }
        return version;
    }

    /**
     * Version used when {@link DeviceInfo2#getRawOsVersion()} gives no usable value.
     *
     * @return default Android version
     */
    String getFallbackVersion();
}
