package state;

/**
 * The state a fold over a coroutine context carries along unchanged.
 */
public class StateSnapshot {
}
