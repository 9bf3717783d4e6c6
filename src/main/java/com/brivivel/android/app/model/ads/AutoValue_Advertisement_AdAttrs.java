/*
 * Holds an advertisement's attribute values as an immutable value object with field-by-field
 * equality. The constructor stores each argument as given and rejects only a null caption; the
 * accessors return the stored values, and sessionId is exposed to Jackson under the JSON name
 * "session".
 */
package com.brivivel.android.app.model.ads;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.media.Image;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class AutoValue_Advertisement_AdAttrs extends Advertisement.AdAttrs {

  /**
   * Every field except caption may be null; images stores the caller's list reference itself, so
   * later changes to that list show through this object.
   */
  private final String url;
  private final String fileurl;
  private final String caption;
  private final String button;
  private final Image image;
  private final List<Image> images;
  private final String googlePlay;
  private final String sessionId;

  public AutoValue_Advertisement_AdAttrs(
      String url,
      String fileurl,
      String caption,
      String button,
      Image image,
      List<Image> images,
      String googlePlay,
      String sessionId) {
    this.url = url;
    this.fileurl = fileurl;
    // A null caption throws NullPointerException, so no finished instance has a null caption,
    // which lets equals and hashCode use it without a null check.
    if (caption == null) {
      throw new NullPointerException("Null caption");
    }
    this.caption = caption;
    this.button = button;
    this.image = image;
    this.images = images;
    this.googlePlay = googlePlay;
    this.sessionId = sessionId;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String fileurl() {
    return fileurl;
  }

  @Override
  public String caption() {
    return caption;
  }

  @Override
  public String button() {
    return button;
  }

  @Override
  public Image image() {
    return image;
  }

  @Override
  public List<Image> images() {
    return images;
  }

  @Override
  public String googlePlay() {
    return googlePlay;
  }

  /**
   * The JSON property name is "session", not "sessionId".
   */
  @Override
  @JsonProperty("session")
  public String sessionId() {
    return sessionId;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendAndClose(CommonHelpers.newBuilderFromString("AdAttrs{url=").append(url)
        .append(", fileurl=").append(fileurl)
        .append(", caption=").append(caption)
        .append(", button=").append(button)
        .append(", image=").append(image)
        .append(", images=").append(images)
        .append(", googlePlay=").append(googlePlay)
        .append(", sessionId="), sessionId, "}");
  }

  /**
   * Equal to any Advertisement.AdAttrs, not only this class, when all eight values match as read
   * through the other object's accessors; two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Advertisement.AdAttrs) {
      Advertisement.AdAttrs that = (Advertisement.AdAttrs) o;
      return ((this.url == null) ? that.url() == null : this.url.equals(that.url()))
          && ((this.fileurl == null) ? that.fileurl() == null : this.fileurl.equals(that.fileurl()))
          && this.caption.equals(that.caption())
          && ((this.button == null) ? that.button() == null : this.button.equals(that.button()))
          && ((this.image == null) ? that.image() == null : this.image.equals(that.image()))
          && ((this.images == null) ? that.images() == null : this.images.equals(that.images()))
          && ((this.googlePlay == null) ? that.googlePlay() == null : this.googlePlay.equals(that.googlePlay()))
          && ((this.sessionId == null) ? that.sessionId() == null : this.sessionId.equals(that.sessionId()));
    }
    return false;
  }

  /**
   * Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * the field's hash, with 0 for null. A null field still gets the multiply, so field position
   * affects the result, and the fields are the ones equals uses, so equal objects hash alike.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (fileurl == null) ? 0 : this.fileurl.hashCode();
    h *= 1000003;
    h ^= this.caption.hashCode();
    h *= 1000003;
    h ^= (button == null) ? 0 : this.button.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (images == null) ? 0 : this.images.hashCode();
    h *= 1000003;
    h ^= (googlePlay == null) ? 0 : this.googlePlay.hashCode();
    h *= 1000003;
    h ^= (sessionId == null) ? 0 : this.sessionId.hashCode();
    return h;
  }
}
