/*
 * Holds a library name and version string, both rejected when null, so equals, hashCode and
 * toString use them without null checks; two instances are equal exactly when both strings are
 * equal.
 */
package app.runtime;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final String toString() {
    return androidx.activity.d_2.t(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version, "}");
  }

  @Override
  public final int hashCode() {
    // Multiplication binds before XOR: name hash XOR 0xf4243 (1000003), times 1000003, then XOR
    // the version hash.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }
}
