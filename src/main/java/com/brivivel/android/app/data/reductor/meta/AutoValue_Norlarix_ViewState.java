/*
 * View state with a single sync flag, created only through the nested Builder. build throws
 * IllegalStateException when sync was never set, which it can detect because the Builder holds the
 * flag as a boxed Boolean.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

public final class AutoValue_Norlarix_ViewState extends Norlarix.ViewState {

  private final boolean sync;

  private AutoValue_Norlarix_ViewState(boolean sync) {
    this.sync = sync;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Norlarix.ViewState) {
      Norlarix.ViewState that = (Norlarix.ViewState) o;
      return (this.sync == that.sync());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Worked values: sync true gives 1000003 ^ 1231 = 1001100, and false gives 1000003 ^ 1237 =
    // 1001110.
    h ^= sync ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean sync() {
    return sync;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendBoolString(CommonHelpers.newBuilderFromString("ViewState{sync="), sync, "}");
  }

  public static final class Builder extends Norlarix.ViewState.Builder {
    private Boolean sync;
    public Builder() {
    }
    @Override
    public Norlarix.ViewState.Builder sync(boolean sync) {
      this.sync = sync;
      return this;
    }
    @Override
    public Norlarix.ViewState build() {
      String missing = "";
      // A new Builder with no sync call leaves this null, so missing becomes " sync".
      if (this.sync == null) {
        missing += " sync";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_Norlarix_ViewState(
          this.sync);
    }
  }

}
