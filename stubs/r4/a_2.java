package r4;

/**
 * Stand-in for the datatransport clock type (its time is read by the scheduler, not here).
 */
public interface a_2 {
}
