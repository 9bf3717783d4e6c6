/*
 * Top-level state holding one required BuilderEvents.LocalEventsState under yourEvents, with
 * equality, hash and text form all taken from that single value. The public constructor throws
 * NullPointerException on null, which lets equals and hashCode call yourEvents without a guard.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.BuilderEvents;

public final class AutoValue_FlavorAppState extends FlavorAppState {

  private final BuilderEvents.LocalEventsState yourEvents;

  public AutoValue_FlavorAppState(
      BuilderEvents.LocalEventsState yourEvents) {
    if (yourEvents == null) {
      throw new NullPointerException("Null yourEvents");
    }
    this.yourEvents = yourEvents;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlavorAppState) {
      FlavorAppState that = (FlavorAppState) o;
      // Matches any FlavorAppState whose yourEvents is equal, read through the accessor.
      return (this.yourEvents.equals(that.yourEvents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.yourEvents.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("FlavorAppState{yourEvents=").append(yourEvents).append("}").toString();
  }

  @Override
  public BuilderEvents.LocalEventsState yourEvents() {
    return yourEvents;
  }

}
