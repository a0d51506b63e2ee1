package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses touch detection configuration from the remote config.
 * <p>
 * Extracts {@code tap} arrays from the view configuration and buckets them into
 * the six lists of this class:
 * <ul>
 *   <li>Clickable IDs / Classes</li>
 *   <li>Non-clickable IDs / Classes</li>
 *   <li>Block-inner IDs / Classes</li>
 * </ul>
 *
 */
@Instrumented public final class TapConfigParser implements EventCallback {
    public final List<String> clickableIds = new CopyOnWriteArrayList<>();
    public final List<String> clickableClasses = new CopyOnWriteArrayList<>();
    public final List<String> nonClickableIds = new CopyOnWriteArrayList<>();
    public final List<String> nonClickableClasses = new CopyOnWriteArrayList<>();
    public final List<String> blockInnerIds = new CopyOnWriteArrayList<>();
    public final List<String> blockInnerClasses = new CopyOnWriteArrayList<>();

    @Override
    public final void onResult(AdobeConfig config) {
        // The lists are cleared before every parse, so they reflect only the latest config.
        // Readers may see empty lists until parsing ends.
        StringUtils2.clearAll(clickableIds, clickableClasses, nonClickableIds, nonClickableClasses,
                blockInnerIds, blockInnerClasses);
        parse(config);
    }

    /**
     * Parses the tap config and populates the provided lists.
     *
     * @param config AdobeConfig to parse
     */
    private void parse(AdobeConfig config) {
        try {
            JSONObject viewConfig = config.optJSONObject("view");
            // A missing "view" or "tap" section leaves all lists empty.
            if (viewConfig == null) return;

            JSONArray tapArray = viewConfig.optJSONArray("tap");
            if (tapArray == null) return;

            for (int i = 0; i < tapArray.length(); i++) {
                JSONObject entry = tapArray.optJSONObject(i);
                if (entry == null) continue;

                // optString returns "" for a missing key, so an absent id falls through to the
                // class check.
                String id = entry.optString("id");
                String className = entry.optString("class");
                boolean clickable = entry.optBoolean("clickable", true);
                // Defaults are clickable true and block_inner false. block_inner wins over
                // clickable.
                boolean blockInner = entry.optBoolean("block_inner", false);

                // The id takes precedence, so an entry with both an id and a class is filed by id
                // only. Entries with neither are skipped.
                if (!StringUtils2.isEmpty(id)) {
                    // Matched by ID
                    if (blockInner) {
                        blockInnerIds.add(id);
                    } else if (clickable) {
                        clickableIds.add(id);
                    } else {
                        nonClickableIds.add(id);
                    }
                } else if (!StringUtils2.isEmpty(className)) {
                    // Matched by class name
                    if (blockInner) {
                        blockInnerClasses.add(className);
                    } else if (clickable) {
                        clickableClasses.add(className);
                    } else {
                        nonClickableClasses.add(className);
                    }
                }
            }
        } catch (Exception e) {
            // parsing error, keep the entries parsed so far
        }
    }
}
