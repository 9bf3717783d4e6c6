/*
 * Holds one page of a cursor-paged list with a total count, next and previous flags, and optional
 * cursors, and gives it value semantics. Two instances are equal when every field matches, and
 * hashCode mixes the same fields so that equal values hash alike.
 */
package com.brivivel.android.app.model;

import app.util.CommonHelpers;

import java.util.List;

public final class AutoValue_ScrollableListResponse<T> extends ScrollableListResponse<T> {

  public AutoValue_ScrollableListResponse(
      List<T> items,
      int totalCount,
      boolean hasNext,
      boolean hasPrev,
      String nextPageCursor,
      String prevPageCursor) {
    // items is required; both cursors may be null and are compared null-safely in equals.
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
    this.totalCount = totalCount;
    this.hasNext = hasNext;
    this.hasPrev = hasPrev;
    this.nextPageCursor = nextPageCursor;
    this.prevPageCursor = prevPageCursor;
  }

  private final List<T> items;
  private final int totalCount;
  private final boolean hasNext;
  private final boolean hasPrev;
  private final String nextPageCursor;
  private final String prevPageCursor;

  @Override
  public List<T> items() {
    return items;
  }

  @Override
  public int totalCount() {
    return totalCount;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public boolean hasPrev() {
    return hasPrev;
  }

  @Override
  public String nextPageCursor() {
    return nextPageCursor;
  }

  @Override
  public String prevPageCursor() {
    return prevPageCursor;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendStringAndClose(CommonHelpers.newBuilderFromString("ScrollableListResponse{" + "items=").append(items).append(", totalCount=").append(totalCount).append(", hasNext=").append(hasNext).append(
        ", hasPrev=").append(hasPrev).append(", nextPageCursor=").append(nextPageCursor).append(", prevPageCursor="), prevPageCursor, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ScrollableListResponse implementation, not only this class, and compares through
    // its accessors.
    if (o instanceof ScrollableListResponse) {
      ScrollableListResponse<?> that = (ScrollableListResponse<?>) o;
      return (this.items.equals(that.items()))
           && (this.totalCount == that.totalCount())
           && (this.hasNext == that.hasNext())
           && (this.hasPrev == that.hasPrev())
           && ((this.nextPageCursor == null) ? (that.nextPageCursor() == null) : this.nextPageCursor.equals(that.nextPageCursor()))
           && ((this.prevPageCursor == null) ? (that.prevPageCursor() == null) : this.prevPageCursor.equals(that.prevPageCursor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor mix with the prime 1000003. Booleans contribute 1231 or 1237, as
    // Boolean.hashCode does, and a null cursor contributes 0, which agrees with the null-safe
    // equals.
    int h = 1;
    h *= 1000003;
    h ^= items.hashCode();
    h *= 1000003;
    h ^= totalCount;
    h *= 1000003;
    h ^= hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= hasPrev ? 1231 : 1237;
    h *= 1000003;
    h ^= (nextPageCursor == null) ? 0 : nextPageCursor.hashCode();
    h *= 1000003;
    h ^= (prevPageCursor == null) ? 0 : prevPageCursor.hashCode();
    return h;
  }

}
