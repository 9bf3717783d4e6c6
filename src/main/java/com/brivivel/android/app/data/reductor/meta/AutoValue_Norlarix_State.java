/*
 * State pairing a required list of Briefcase objects, held as norlarix, with a required
 * Norlarix.ViewState. The private constructor is reached only through the nested Builder: both
 * setters reject null with a NullPointerException, and build throws one IllegalStateException
 * naming each field never set. toBuilder copies an existing State into a new Builder, so a caller
 * can swap the list or the view state and build a new State.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.briefcase.Briefcase;

import java.util.List;

public final class AutoValue_Norlarix_State extends Norlarix.State {

  private final List<Briefcase> norlarix;
  private final Norlarix.ViewState viewState;

  private AutoValue_Norlarix_State(
      List<Briefcase> norlarix,
      Norlarix.ViewState viewState) {
    this.norlarix = norlarix;
    this.viewState = viewState;
  }

  @Override
  public List<Briefcase> norlarix() {
    return norlarix;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Norlarix.State) {
      Norlarix.State that = (Norlarix.State) o;
      // Both fields are non-null by the Builder's checks, so they are compared directly. The list
      // comparison uses java.util.List equality, which depends on order.
      return (this.norlarix.equals(that.norlarix()))
           && (this.viewState.equals(that.viewState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.norlarix.hashCode();
    h *= 1000003;
    h ^= viewState.hashCode();
    return h;
  }

  @Override
  public Norlarix.State.Builder toBuilder() {
    return new AutoValue_Norlarix_State.Builder(this);
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("State{norlarix=").append(norlarix).append(", viewState=").append(viewState).append("}").toString();
  }

  @Override
  public Norlarix.ViewState viewState() {
    return viewState;
  }

  public static final class Builder extends Norlarix.State.Builder {
    private List<Briefcase> norlarix;
    private Norlarix.ViewState viewState;
    public Builder() {
    }
    private Builder(Norlarix.State source) {
      // Copies references only, so a mutable list from the source is shared with whatever this
      // Builder builds.
      this.norlarix = source.norlarix();
      this.viewState = source.viewState();
    }
    @Override
    public Norlarix.State.Builder norlarix(List<Briefcase> norlarix) {
      if (norlarix == null) {
        throw new NullPointerException("Null norlarix");
      }
      this.norlarix = norlarix;
      return this;
    }
    @Override
    public Norlarix.State.Builder viewState(Norlarix.ViewState viewState) {
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    @Override
    public Norlarix.State build() {
      // For example, setting only viewState gives " norlarix", which is appended to the "Missing
      // required properties:" prefix in the exception message.
      String missing = "";
      if (this.norlarix == null) {
        missing += " norlarix";
      }
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_Norlarix_State(
          this.norlarix,
          this.viewState);
    }
  }

}
