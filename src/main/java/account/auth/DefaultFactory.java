/*
 * Dagger factory whose get builds a new AccountStateHolder on every call; SingletonHolder keeps
 * one shared instance of the factory.
 */
package account.auth;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DefaultFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return new AccountStateHolder();
  }

  @Instrumented
  public static final class SingletonHolder {
    public static final DefaultFactory instance = new DefaultFactory();
  }
}
