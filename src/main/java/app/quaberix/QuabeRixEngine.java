/*
 * Builds a rule engine under the fixed name "Configuration". A case-insensitive matcher and a
 * transformer registry holding five named converters are combined into the processor. A
 * RulesLoader is bound to the same extension API. The rule list starts empty and initialized
 * starts false, and nothing in this constructor loads rules.
 */
package app.quaberix;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.I_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;

import xe.n_2;
import xe.u_2;

@Instrumented
public final class QuabeRixEngine {
    public final ArrayList rules;
    public boolean initialized;
    public final String name;
    public final RulesLoader loader;
    public final I_2 extensionApi;
    public final n_2<LaunchRule> processor;

    public QuabeRixEngine(@NonNull I_2 extensionApi) {
        xe.b_2 matcher = new xe.b_2(xe.b_2.a_2.CASE_INSENSITIVE);
        u_2 transformer = new u_2();
        transformer.a = new HashMap<>();
        // Names such as "int" or "bool" are the keys under which each converter is registered on
        // the transformer.
        transformer.a("urlenc", new UrlDecodeConverter());
        transformer.a("int", new IntConverter());
        transformer.a("string", new StringConverter());
        transformer.a("double", new DoubleConverter());
        transformer.a("bool", new BooleanConverter());
        n_2 n_2Var = new n_2<>(matcher, transformer);
        RulesLoader rulesLoader = new RulesLoader(extensionApi);
        rules = new ArrayList<>();
        initialized = false;
        if (com.adobe.marketing.mobile.util.l_2.a("Configuration")) {
            throw new IllegalArgumentException("QuabeRixEngine cannot have a null/empty name");
        }
        this.name = "Configuration";
        this.loader = rulesLoader;
        this.extensionApi = extensionApi;
        this.processor = n_2Var;
    }
}
