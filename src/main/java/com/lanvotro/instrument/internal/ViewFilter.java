package com.lanvotro.instrument.internal;

import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rules that match views by id or class name to the kinds of change to track for them.
 */
@Instrumented
public final class ViewFilter {

    //
    // Fields
    //

    private List<String> idSelectors = new ArrayList<>();
    private List<String> classSelectors = new ArrayList<>();
    private List<Rule> rules = new ArrayList<>();
    private List<Rule> listeners = new CopyOnWriteArrayList<>();
    private boolean hasIdRules, hasStyleRules;
    private boolean enabled; // true once any rule has been added

    //
    // Public
    //

    public final void reset() {
        rules.clear();
        idSelectors.clear();
        classSelectors.clear();

        enabled = false;
        hasIdRules = false;
    }

    public final void addListener(Rule rule) {
        listeners.add(rule);
    }

    public final void addRule(
        String id,
        String className,
        String primary,
        String idPrefix,
        String classPrefix,
        String secondary,
        int threshold
    ) {
        RuleType p = parseRuleType(primary),
            s = parseRuleType(secondary);
        if ((StringUtils2.isEmpty(id) &&
            StringUtils2.isEmpty(className) &&
            StringUtils2.isEmpty(idPrefix) &&
            StringUtils2.isEmpty(classPrefix))) return;

        if (p != null || s != null) {
            if (p == RuleType.STYLE) hasStyleRules = true;

            enabled = true;
            rules.add(new Rule(id, className, idPrefix, classPrefix, p, s, threshold));
            if (!StringUtils2.isEmpty(idPrefix)) {
                idSelectors.add(idPrefix);
                hasIdRules = true;
                // ID selectors have precedence over CLASSNAME selectors
                return;
            }
            if (!StringUtils2.isEmpty(classPrefix)) {
                classSelectors.add(classPrefix);
            }
        } // otherwise there are no rules for captures or listeners to make
    }

    /**
     * @param view The View instance.
     * @param type the type of event to check for.
     * @return a {@link ViewFilter.Rule} that matches the given view and event.
     */
    public final Rule findRule(View view, RuleType type) {
        if (enabled && view != null) {
            for (Rule rule : rules) {
                String id = StringUtils2.getViewId(view);
                String className = view.getClass().getSimpleName();
                if (className.equals(rule.className) || className.equals(rule.classPrefix) || id.equals(rule.id) || id.equals(rule.idPrefix)) {
                    // match if no type to resolve or if matching AND the type matches
                    if (type == null || (type == rule.primaryType || type == rule.secondaryType)) {
                        return rule;
                    }
                }
            }
        }
        return null;
    }

    /**
     * @param view The View instance.
     * @return a {@link ViewFilter.Rule} that matches the given view
     */
    public final Rule findRuleFor(View view) {
        return findRule(view, null);
    }

    public final boolean hasStyleRuleSet() {
        return hasStyleRules;
    }

    /**
     * Check if this view is being watched either by an id selector or by a class selector.
     */
    public final boolean matches(View view) {
        if (enabled && view != null) {
            return (hasIdRules ? idSelectors.contains(StringUtils2.getViewId(view)) : false) ||
                classSelectors.contains(view.getClass().getSimpleName());
        }
        return false;
    }

    public final void fireCallbacks() {
        if (!listeners.isEmpty()) {
            for (Rule rule : listeners) {
                Callback2 cb = rule.callback;
                if (cb != null) {
                    cb.onMatch();
                }
            }
        }
    }

    private static RuleType parseRuleType(String json) {
        if (StringUtils2.isEmpty(json)) return null;
        switch (json) {
            case "scroll":
                return RuleType.SCROLL;
            case "visibility":
                return RuleType.VISIBILITY;
            case "offset":
                return RuleType.OFFSET;
            case "style":
                return RuleType.STYLE;
            default:
                return null;
        }
    }

    //
    // Subclasses
    //

    @Instrumented
    public interface Callback2 {

        void onMatch();
    }

    @Instrumented
    public enum RuleType {
        SCROLL, VISIBILITY, OFFSET, STYLE
    }

    @Instrumented
    public final static class Rule {

        String id, className, idPrefix, classPrefix;
        Callback2 callback;
        RuleType primaryType, secondaryType;
        private int threshold;

        public Rule() {
        }

        public Rule(String id, String className, String idPrefix, String classPrefix, RuleType primary, RuleType secondary, int threshold) {
            this.id = id;
            this.className = className;
            this.idPrefix = idPrefix;
            this.classPrefix = classPrefix;
            this.primaryType = primary;
            this.secondaryType = secondary;
            this.threshold = threshold;
        }

        public final void invoke() {
            if (callback != null) callback.onMatch();
        }
    }
}
