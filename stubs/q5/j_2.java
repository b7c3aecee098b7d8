package q5;

import androidx.collection.ArrayMap;

/**
 * Stand-in for WorkManager's relation fetcher (an obfuscated callback): fills the lists of an
 * ArrayMap keyed by work spec id.
 */
public interface j_2 {
    void c(ArrayMap map);
}
