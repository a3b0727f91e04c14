/*
 * Callback that turns a finished Task2 into a result of another type.
 */
package unnamed;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult a(Task2<TTaskResult> task) throws Exception;
}
