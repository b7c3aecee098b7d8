/*
 * Checks LibraryVersion's value semantics. Equality and hash code depend on both the library name
 * and the version, toString prints both fields, and a null for either argument fails at
 * construction with a NullPointerException that names the field.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LibraryVersionTest {
    @Test
    public void comparesPrintsAndRejectsNull() {
        LibraryVersion version = new LibraryVersion("fire-core", "20.1.0");
        assertEquals(version, new LibraryVersion("fire-core", "20.1.0"));
        assertEquals(version.hashCode(), new LibraryVersion("fire-core", "20.1.0").hashCode());
        assertNotEquals(version, new LibraryVersion("fire-core", "20.2.0"));
        assertNotEquals(version, new LibraryVersion("fire-iid", "20.1.0"));
        // The printed form is matched exactly, so renaming or reordering fields breaks this
        // assertion.
        assertEquals("LibraryVersion{libraryName=fire-core, version=20.1.0}", version.toString());
        assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1")).getMessage());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null)).getMessage());
    }
}
