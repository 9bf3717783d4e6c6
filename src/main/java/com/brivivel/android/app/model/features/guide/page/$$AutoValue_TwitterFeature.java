/*
 * Immutable holder for a Twitter feature made of five strings, a string-to-double priority map and
 * a list of Query items. The constructor refuses null for all of them, which lets the accessors,
 * equals and hashCode use the fields without guards. equals and hashCode treat any TwitterFeature
 * alike and cover the same fields in the same order.
 */
package com.brivivel.android.app.model.features.guide.page;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Query;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_TwitterFeature extends TwitterFeature {

  private final String type;

  private final String id;

  private final String name;

  private final String icon;

  private final String sorting;

  private final Map<String, Double> priority;

  private final List<Query> queries;

  public $$AutoValue_TwitterFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Query> queries) {
    // Validation follows parameter order, so the first null value decides the message, e.g. "Null
    // icon" before "Null queries". The priority map and query list are kept as the caller's
    // references, so outside changes show up here.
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
    if (queries == null) {
      throw new NullPointerException("Null queries");
    }
    this.queries = queries;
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
  public List<Query> queries() {
    return queries;
  }

  @Override
  public String toString() {
    // Everything before the query list is appended here, and the list and the closing brace are
    // finished by CommonHelpers.appendListString.
    return CommonHelpers.appendListString(
        CommonHelpers.newBuilderFromString("TwitterFeature{type=")
            .append(type).append(", id=")
            .append(id).append(", name=")
            .append(name).append(", icon=")
            .append(icon).append(", sorting=")
            .append(sorting).append(", priority=")
            .append(priority).append(", queries="), queries, "}"
    );
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TwitterFeature and compares through its accessors, so two different subclasses
    // with equal values are equal.
    if (o instanceof TwitterFeature) {
      TwitterFeature that = (TwitterFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.queries.equals(that.queries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XORing its hash, with int overflow
    // wrapping. After the first multiply h is 1000003, and a type hash of 5 turns it into 1000006.
    // The order matches equals.
    int h = 1;
    h *= 1000003;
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
    h ^= queries.hashCode();
    return h;
  }

}
