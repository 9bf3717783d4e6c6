/*
 * Holds an immutable web-view feature value made of the common feature fields plus one required
 * web view item. The constructor throws on the first null argument, and the accessors return the
 * stored references. equals, hashCode and toString each walk the seven fields in declaration
 * order, so equal values hash alike.
 */
package com.brivivel.android.app.model.features.guide;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.WebViewItem;

import java.util.Map;

public abstract class $$AutoValue_WebViewFeature extends WebViewFeature {

  private final String type;

  private final String id;

  private final String name;

  private final String icon;

  private final String sorting;

  private final Map<String, Double> priority;

  private final WebViewItem webview;

  /**
   * Arguments are checked from type to webview, and a NullPointerException names the first null
   * one. For example, a call where only webview is null passes the first six checks and then fails
   * with "Null webview".
   */
  public $$AutoValue_WebViewFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      WebViewItem webview) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
    if (sorting == null) {
      throw new NullPointerException("Null sorting");
    }
    this.sorting = sorting;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    if (webview == null) {
      throw new NullPointerException("Null webview");
    }
    this.webview = webview;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String sorting() {
    return sorting;
  }

  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public WebViewItem webview() {
    return webview;
  }

  @Override
  public String toString() {
    // webview is appended through its own toString, and a closing brace ends the text.
    return CommonHelpers.newBuilderFromString("WebViewFeature{type=")
        .append(type)
        .append(", id=").append(id)
        .append(", name=").append(name)
        .append(", icon=").append(icon)
        .append(", sorting=").append(sorting)
        .append(", priority=").append(priority)
        .append(", webview=").append(webview).append("}")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WebViewFeature matches and is read through its accessors; the comparison stops at the
    // first differing field and checks webview last.
    if (o instanceof WebViewFeature) {
      WebViewFeature that = (WebViewFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.webview.equals(that.webview()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the seven steps XORs a field's hash into h and then multiplies by 1000003 before the
    // next field, with int overflow wrapping. The last field, webview, is XORed in without a
    // following multiply.
    int h = 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    h *= 1000003;
    h ^= sorting.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= webview.hashCode();
    return h;
  }

}
