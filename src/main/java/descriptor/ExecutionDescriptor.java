package descriptor;

/**
 * Describes what an intercepted step runs (see app.interceptor.Interceptor2).
 */
public class ExecutionDescriptor {
}
