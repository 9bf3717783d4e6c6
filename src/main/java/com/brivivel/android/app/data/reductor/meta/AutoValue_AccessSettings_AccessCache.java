/*
 * Holds a pair of an access hash and an access flag in final fields, compared by value against any
 * AccessSettings.AccessCache. accessHash may be null and is handled as its own value in equals,
 * hashCode and toString. access is a primitive, so it always has a value.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

public final class AutoValue_AccessSettings_AccessCache extends AccessSettings.AccessCache {

  private final String accessHash;
  private final boolean access;

  public AutoValue_AccessSettings_AccessCache(String accessHash, boolean access) {
    this.accessHash = accessHash;
    this.access = access;
  }

  @Override
  public boolean access() {
    return access;
  }

  @Override
  public String accessHash() {
    return accessHash;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AccessSettings.AccessCache and reads the other side through its accessors, so
    // equality holds across implementations.
    if (o instanceof AccessSettings.AccessCache) {
      AccessSettings.AccessCache that = (AccessSettings.AccessCache) o;
      return (this.accessHash == null ? that.accessHash() == null : this.accessHash.equals(that.accessHash()))
           && (this.access == that.access());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (accessHash == null) ? 0 : this.accessHash.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag changes
    // the hash either way.
    h ^= access ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendBoolString(CommonHelpers.newBuilderFromString("AccessCache{accessHash=").append(accessHash).append(", access="), access, "}");
  }

}
