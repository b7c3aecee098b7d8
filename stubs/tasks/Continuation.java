// Stand-in for the Play services tasks library's continuation (not served).
package tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
