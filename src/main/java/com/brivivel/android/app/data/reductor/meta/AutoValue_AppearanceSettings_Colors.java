/*
 * Set of four int colour values (background, foreground, text, subtitle) in final fields, compared
 * and hashed field by field. Only background and foreground are exposed to Jackson, under those
 * names. text and subtitle carry @JsonIgnore and are left out of Jackson property mapping.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class AutoValue_AppearanceSettings_Colors extends AppearanceSettings.Colors {

  private final int background;
  private final int foreground;
  private final int text;
  private final int subtitle;

  public AutoValue_AppearanceSettings_Colors(
      int background,
      int foreground,
      int text,
      int subtitle) {
    this.background = background;
    this.foreground = foreground;
    this.text = text;
    this.subtitle = subtitle;
  }

  @JsonProperty("background")
  @Override
  public int background() {
    return background;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppearanceSettings.Colors) {
      AppearanceSettings.Colors that = (AppearanceSettings.Colors) o;
      // All four fields take part, including the two hidden from Jackson, so colours that differ
      // only in text or subtitle are unequal.
      return (this.background == that.background())
           && (this.foreground == that.foreground())
           && (this.text == that.text())
           && (this.subtitle == that.subtitle());
    }
    return false;
  }

  @JsonProperty("foreground")
  @Override
  public int foreground() {
    return foreground;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next raw int, so field order matters. For
    // example, background 0 gives 1000003 after the first XOR, and the later multiplications wrap
    // around in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= this.background;
    h *= 1000003;
    h ^= this.foreground;
    h *= 1000003;
    h ^= this.text;
    h *= 1000003;
    h ^= this.subtitle;
    return h;
  }

  @JsonIgnore
  @Override
  public int subtitle() {
    return subtitle;
  }

  @JsonIgnore
  @Override
  public int text() {
    return text;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendIntString(CommonHelpers.newBuilderFromString("Colors{background=").append(background).append(", foreground=").append(foreground).append(", text=").append(text).append(", subtitle="), subtitle, "}");
  }

}
