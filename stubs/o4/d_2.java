package o4;

/**
 * Stand-in for the datatransport scheduler's job condition flags.
 */
public enum d_2 {
    DEVICE_IDLE
}
