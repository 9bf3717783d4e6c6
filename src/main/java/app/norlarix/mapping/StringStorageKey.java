/*
 * Storage key identified by a string id; equality and hash code depend only on that id.
 */
package app.norlarix.mapping;

import com.brivivel.android.app.persistance.StorageKey;

public final class StringStorageKey<T> extends StorageKey<T> {

  public final String id;

  /**
   * A null id is rejected at construction, so id, equals and hashCode never dereference null.
   */
  public StringStorageKey(String id) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "StorageKey{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equals any StorageKey with an equal id(), not only other StringStorageKey instances.
    if (o instanceof StorageKey<?>) {
      StorageKey<?> that = (StorageKey<?>) o;
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The resulting hash is 1000003 xor the id's hash code.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    return h;
  }

}
