/*
 * Immutable page of stream items with a cursor, a has-next flag and a total count. Instances are
 * made only through the nested Builder, whose build checks that all four properties were set.
 * toBuilder copies an instance back into a Builder for edits. equals and hashCode compare the four
 * fields one by one.
 */
package com.brivivel.android.app.model;

import app.util.CommonHelpers;

import java.util.List;

public final class AutoValue_StreamResponse<T> extends StreamResponse<T> {

  /**
   * Private, so every instance comes from Builder.build, which guarantees that items and cursor
   * are non-null; equals and hashCode dereference both without null checks.
   */
  private AutoValue_StreamResponse(
      List<T> items,
      String cursor,
      boolean hasNext,
      int totalCount) {
    this.items = items;
    this.cursor = cursor;
    this.hasNext = hasNext;
    this.totalCount = totalCount;
  }

  private final List<T> items;
  private final String cursor;
  private final boolean hasNext;
  private final int totalCount;

  @Override
  public List<T> items() {
    return items;
  }

  @Override
  public String cursor() {
    return cursor;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public int totalCount() {
    return totalCount;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendIntString(CommonHelpers.newBuilderFromString("StreamResponse{" + "items=").append(items).append(", cursor=").append(cursor).append(", hasNext=").append(hasNext).append(", totalCount="), totalCount, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any StreamResponse implementation through its accessors.
    if (o instanceof StreamResponse) {
      StreamResponse<?> that = (StreamResponse<?>) o;
      return (this.items.equals(that.items()))
           && (this.cursor.equals(that.cursor()))
           && (this.hasNext == that.hasNext())
           && (this.totalCount == that.totalCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same 1000003 multiply-and-xor mix as the other value types; hasNext contributes 1231 or
    // 1237.
    int h = 1;
    h *= 1000003;
    h ^= items.hashCode();
    h *= 1000003;
    h ^= cursor.hashCode();
    h *= 1000003;
    h ^= hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= totalCount;
    return h;
  }

  @Override
  public StreamResponse.Builder<T> toBuilder() {
    return new Builder<T>(this);
  }

  public static final class Builder<T> extends StreamResponse.Builder<T> {
    private List<T> items;
    private String cursor;
    /**
     * Boxed so that null can mark a property that was never set, which a primitive false or 0
     * could not show.
     */
    private Boolean hasNext;
    private Integer totalCount;
    public Builder() {
    }
    /**
     * Copies all four values, so build on an unchanged copy always succeeds.
     */
    private Builder(StreamResponse<T> source) {
      this.items = source.items();
      this.cursor = source.cursor();
      this.hasNext = source.hasNext();
      this.totalCount = source.totalCount();
    }
    @Override
    public StreamResponse.Builder<T> items(List<T> items) {
      // Nulls are rejected here in the setter, so build only has to check for properties that were
      // never set.
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      this.items = items;
      return this;
    }
    @Override
    public StreamResponse.Builder<T> cursor(String cursor) {
      if (cursor == null) {
        throw new NullPointerException("Null cursor");
      }
      this.cursor = cursor;
      return this;
    }
    @Override
    public StreamResponse.Builder<T> hasNext(boolean hasNext) {
      this.hasNext = hasNext;
      return this;
    }
    @Override
    public StreamResponse.Builder<T> totalCount(int totalCount) {
      this.totalCount = totalCount;
      return this;
    }
    @Override
    public StreamResponse<T> build() {
      // Collects every missing name instead of stopping at the first; for example, a builder with
      // only items set reports " cursor hasNext totalCount" after the prefix.
      String missing = "";
      if (items == null) {
        missing += " items";
      }
      if (cursor == null) {
        missing += " cursor";
      }
      if (hasNext == null) {
        missing += " hasNext";
      }
      if (totalCount == null) {
        missing += " totalCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      // hasNext and totalCount are unboxed here, which the null checks above make safe.
      return new AutoValue_StreamResponse<T>(
          this.items,
          this.cursor,
          this.hasNext,
          this.totalCount);
    }
  }

}
