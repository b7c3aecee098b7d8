package card;

/**
 * Shadow geometry of a card.
 */
public final class CardShadow {
    /** cos 45°: the part of the corner radius a rounded corner does not cut into the content. */
    public static final double CORNER_FACTOR = Math.cos(Math.toRadians(45));
    /** Inset, in pixels, the compat shadow adds on each side. */
    public static final int SHADOW_INSET = 1;

    /**
     * No instances; the class only holds constants.
     */
    private CardShadow() {
    }
}
