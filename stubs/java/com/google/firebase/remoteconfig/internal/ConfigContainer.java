// Stand-in for Firebase Remote Config's set of config values (Firebase is not served by a registry).
// The values here come from the app's own defaults resource.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

/**
 * Keeps only the configs and fetch time in this stub; the real container also holds A/B experiment
 * data and other template metadata.
 */
public final class ConfigContainer {
    private final JSONObject configs;
    private final Date fetchTime;

    private ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }

    public static final class Builder {
        private JSONObject configs = new JSONObject();
        private Date fetchTime = new Date(0L);

        public Builder replaceConfigsWith(Map<String, String> configsMap) {
            this.configs = new JSONObject(configsMap);
            return this;
        }

        public Builder replaceConfigsWith(JSONObject configs) throws JSONException {
            this.configs = new JSONObject(configs.toString());
            return this;
        }

        public Builder withFetchTime(Date fetchTime) {
            this.fetchTime = fetchTime;
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(configs, fetchTime);
        }
    }
}
