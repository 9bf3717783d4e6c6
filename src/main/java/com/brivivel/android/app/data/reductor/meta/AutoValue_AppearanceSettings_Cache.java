/*
 * Cache record pairing a required Colors value with an optional Appearance, mapped for Jackson
 * under the property names "colors" and "appearance". The public constructor rejects a null colors
 * at once with a NullPointerException. Because of that, equals and hashCode can call colors
 * directly and only need to guard appearance against null.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.config.Appearance;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class AutoValue_AppearanceSettings_Cache extends AppearanceSettings.Cache {

  private final AppearanceSettings.Colors colors;
  private final Appearance appearance;

  public AutoValue_AppearanceSettings_Cache(
      AppearanceSettings.Colors colors,
      Appearance appearance) {
    if (colors == null) {
      throw new NullPointerException("Null colors");
    }
    this.colors = colors;
    this.appearance = appearance;
  }

  @JsonProperty("appearance")
  @Override
  public Appearance appearance() {
    return appearance;
  }

  @JsonProperty("colors")
  @Override
  public AppearanceSettings.Colors colors() {
    return colors;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AppearanceSettings.Cache and reads the other side through its accessors, so
    // equality holds across implementations.
    if (o instanceof AppearanceSettings.Cache) {
      AppearanceSettings.Cache that = (AppearanceSettings.Cache) o;
      return (this.colors.equals(that.colors()))
           && ((this.appearance == null) ? (that.appearance() == null) : this.appearance.equals(that.appearance()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.colors.hashCode();
    h *= 1000003;
    // A null appearance contributes 0, so two caches with equal colors and no appearance hash
    // alike.
    h ^= (appearance == null) ? 0 : this.appearance.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("Cache{colors=").append(colors).append(", appearance=").append(appearance).append("}").toString();
  }

}
