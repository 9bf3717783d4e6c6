/*
 * Holds one stage config's hash, details and status as immutable fields and compares instances by
 * value. equals accepts any AppStageConfig and reads the other side through its accessors, and
 * hashCode mixes the same three values so that equal objects hash alike.
 */
package com.brivivel.android.app.model.config;

public abstract class $AutoValue_AppStageConfig extends AppStageConfig {

  private final long hash;
  private final ConfigDetails data;
  private final String status;

  /**
   * No argument is checked here, so data and status may be null; equals, hashCode and toString all
   * handle null for both.
   */
  public $AutoValue_AppStageConfig(
      long hash,
      ConfigDetails data,
      String status) {
    this.hash = hash;
    this.data = data;
    this.status = status;
  }

  @Override
  public long hash() {
    return hash;
  }

  @Override
  public ConfigDetails data() {
    return data;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String toString() {
    return "AppStageConfig{"
        + "hash=" + hash + ", "
        + "data=" + data + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppStageConfig) {
      AppStageConfig that = (AppStageConfig) o;
      return (this.hash == that.hash())
           && (this.data == null ? that.data() == null : this.data.equals(that.data()))
           && (this.status == null ? that.status() == null : this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit hash into an int by XORing its high and low halves, so a hash of
    // 0x100000001 contributes 0.
    h$ ^= (int) ((hash >>> 32) ^ hash);
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    return h$;
  }

}
