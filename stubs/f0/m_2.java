package f0;

/**
 * Stand-in for AndroidX core's font style extractor (private in the served TypefaceCompat): reads
 * a font's weight and whether it is italic.
 */
public interface m_2 {
    int h(Object font);

    boolean i(Object font);
}
