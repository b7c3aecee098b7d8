// Stand-in for the Play services tasks library's completion listener (not served).
package tasks;

public interface OnCompleteListener {
    void onComplete(Task<?> task);
}
