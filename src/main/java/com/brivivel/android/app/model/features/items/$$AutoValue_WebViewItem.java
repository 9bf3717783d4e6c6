/*
 * Holds an immutable pair: a required non-null URL string and a boolean open-external flag. The
 * constructor null-checks the URL, and equals, hashCode and toString all use both values.
 */
package com.brivivel.android.app.model.features.items;

public abstract class $$AutoValue_WebViewItem extends WebViewItem {
  private final String url;
  private final boolean openExternal;

  public $$AutoValue_WebViewItem(
      String url,
      boolean openExternal) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    // A primitive boolean, so it cannot be null and needs no check.
    this.openExternal = openExternal;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WebViewItem) {
      WebViewItem that = (WebViewItem) o;
      return (this.url.equals(that.url()))
           && (this.openExternal == that.openExternal());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values as Boolean.hashCode(). For example,
    // with url "a" (hash 97), h becomes 1000003 ^ 97 = 999970, and 999970 × 1000003 wraps to
    // −754380058 before the flag's value is XORed in.
    h ^= openExternal ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean openExternal() {
    return openExternal;
  }

  @Override
  public String toString() {
    return "WebViewItem{"
        + "url=" + url + ", "
        + "openExternal=" + openExternal
        + "}";
  }

  @Override
  public String url() {
    return url;
  }

}
