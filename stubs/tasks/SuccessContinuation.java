// Stand-in for the Play services tasks library's success continuation (not served).
package tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
