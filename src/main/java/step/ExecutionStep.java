package step;

/**
 * One step of a run that an interceptor can wrap (see app.interceptor.Interceptor2).
 */
public class ExecutionStep {
}
