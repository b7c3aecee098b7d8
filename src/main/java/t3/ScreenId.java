package t3;

/**
 * The screen a BaseActivity shows, set by each screen when it binds its views.
 */
public enum ScreenId {
    /**
     * Only the names matter here; ordinals shift if constants are reordered.
     */
    CON,
    CONNECTING,
    DIS,
    DISCON,
    DISS,
    GOTO_RESULT,
    SPEED
}
