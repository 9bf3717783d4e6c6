/*
 * Pairs an advertisement's target object with the raw JSON node of its target, as an immutable
 * value object compared field by field. defaultTargetNode is required while target may be null.
 */
package com.brivivel.android.app.model.ads;

import app.util.CommonHelpers;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

public final class AutoValue_Advertisement_Entities extends Advertisement.Entities {

  private final AdsTarget target;
  private final JsonNode defaultTargetNode;

  public AutoValue_Advertisement_Entities(
      AdsTarget target,
      JsonNode defaultTargetNode) {
    this.target = target;
    // A null defaultTargetNode throws NullPointerException, so equals and hashCode can use it
    // without a check.
    if (defaultTargetNode == null) {
      throw new NullPointerException("Null defaultTargetNode");
    }
    this.defaultTargetNode = defaultTargetNode;
  }

  /**
   * The JSON names are crossed over: target() is exposed as "real-target", while
   * defaultTargetNode() takes the "target" key.
   */
  @Override
  @JsonProperty("real-target")
  public AdsTarget target() {
    return target;
  }

  @JsonProperty("target")
  @Override
  public JsonNode defaultTargetNode() {
    return defaultTargetNode;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("Entities{target=").append(target)
        .append(", defaultTargetNode=").append(defaultTargetNode)
        .append("}").toString();
  }

  /**
   * Compares against any Advertisement.Entities through its accessors, with a null check for
   * target only.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Advertisement.Entities) {
      Advertisement.Entities that = (Advertisement.Entities) o;
      return ((this.target == null) ? that.target() == null : this.target.equals(that.target()))
          && this.defaultTargetNode.equals(that.defaultTargetNode());
    }
    return false;
  }

  /**
   * Same multiply-by-1000003 and XOR scheme: target first, contributing 0 when null, then
   * defaultTargetNode.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (target == null) ? 0 : this.target.hashCode();
    h *= 1000003;
    h ^= this.defaultTargetNode.hashCode();
    return h;
  }

}
