/*
 * Stores an app's appearance settings as immutable fields with value-based equals, hashCode and
 * toString: a palette name, optional custom colors and texts, optional icon and banner images,
 * home and header types, and a framed flag. The constructor requires color, homeType and header to
 * be non-null and leaves the others optional. equals and hashCode rely on that by calling those
 * three directly and guarding only the optional ones. Any Appearance whose accessors return equal
 * values compares equal, even if it is a different subclass.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.media.Image;

public abstract class $AutoValue_Appearance extends Appearance {

  private final String color;
  private final String customFG;
  private final String customBG;
  private final String label;
  private final String dates;
  private final String headline;
  private final String subtitle;
  private final String location;
  private final Image icon;
  private final Image banner;
  private final Appearance.HomeType homeType;
  private final Appearance.HeaderType header;
  private final boolean framed;

  /**
   * Throws NullPointerException, with the field name as the message, if color, homeType or header
   * is null. Each check runs before its field is assigned, and a failed check leaves no object
   * behind.
   */
  public $AutoValue_Appearance(
      String color,
      String customFG,
      String customBG,
      String label,
      String dates,
      String headline,
      String subtitle,
      String location,
      Image icon,
      Image banner,
      Appearance.HomeType homeType,
      Appearance.HeaderType header,
      boolean framed) {
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    this.customFG = customFG;
    this.customBG = customBG;
    this.label = label;
    this.dates = dates;
    this.headline = headline;
    this.subtitle = subtitle;
    this.location = location;
    this.icon = icon;
    this.banner = banner;
    if (homeType == null) {
      throw new NullPointerException("Null homeType");
    }
    this.homeType = homeType;
    if (header == null) {
      throw new NullPointerException("Null header");
    }
    this.header = header;
    this.framed = framed;
  }

  @Override
  public String color() {
    return color;
  }

  @Override
  public String customFG() {
    return customFG;
  }

  @Override
  public String customBG() {
    return customBG;
  }

  @Override
  public String label() {
    return label;
  }

  @Override
  public String dates() {
    return dates;
  }

  @Override
  public String headline() {
    return headline;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public String location() {
    return location;
  }

  @Override
  public Image icon() {
    return icon;
  }

  @Override
  public Image banner() {
    return banner;
  }

  @Override
  public Appearance.HomeType homeType() {
    return homeType;
  }

  @Override
  public Appearance.HeaderType header() {
    return header;
  }

  @Override
  public boolean framed() {
    return framed;
  }

  @Override
  public String toString() {
    // Absent optional fields print as null, and icon and banner print through their own toString.
    return "Appearance{"
        + "color=" + color + ", "
        + "customFG=" + customFG + ", "
        + "customBG=" + customBG + ", "
        + "label=" + label + ", "
        + "dates=" + dates + ", "
        + "headline=" + headline + ", "
        + "subtitle=" + subtitle + ", "
        + "location=" + location + ", "
        + "icon=" + icon + ", "
        + "banner=" + banner + ", "
        + "homeType=" + homeType + ", "
        + "header=" + header + ", "
        + "framed=" + framed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Appearance) {
      Appearance that = (Appearance) o;
      // color, homeType and header are compared with equals directly because the constructor
      // rejects null for them. The other references use a null-aware comparison in which two nulls
      // count as equal.
      return (this.color.equals(that.color()))
           && (this.customFG == null ? that.customFG() == null : this.customFG.equals(that.customFG()))
           && (this.customBG == null ? that.customBG() == null : this.customBG.equals(that.customBG()))
           && (this.label == null ? that.label() == null : this.label.equals(that.label()))
           && (this.dates == null ? that.dates() == null : this.dates.equals(that.dates()))
           && (this.headline == null ? that.headline() == null : this.headline.equals(that.headline()))
           && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
           && (this.location == null ? that.location() == null : this.location.equals(that.location()))
           && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
           && (this.banner == null ? that.banner() == null : this.banner.equals(that.banner()))
           && (this.homeType.equals(that.homeType()))
           && (this.header.equals(that.header()))
           && (this.framed == that.framed());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
    // in that property's hash. The result therefore depends on which field holds which value, and
    // null optional fields contribute 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.color.hashCode();
    h$ *= 1000003;
    h$ ^= (customFG == null) ? 0 : this.customFG.hashCode();
    h$ *= 1000003;
    h$ ^= (customBG == null) ? 0 : this.customBG.hashCode();
    h$ *= 1000003;
    h$ ^= (label == null) ? 0 : this.label.hashCode();
    h$ *= 1000003;
    h$ ^= (dates == null) ? 0 : this.dates.hashCode();
    h$ *= 1000003;
    h$ ^= (headline == null) ? 0 : this.headline.hashCode();
    h$ *= 1000003;
    h$ ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= (location == null) ? 0 : this.location.hashCode();
    h$ *= 1000003;
    h$ ^= (icon == null) ? 0 : this.icon.hashCode();
    h$ *= 1000003;
    h$ ^= (banner == null) ? 0 : this.banner.hashCode();
    h$ *= 1000003;
    h$ ^= this.homeType.hashCode();
    h$ *= 1000003;
    h$ ^= this.header.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag hashes
    // the same as a boxed Boolean.
    h$ ^= this.framed ? 1231 : 1237;
    return h$;
  }

}
