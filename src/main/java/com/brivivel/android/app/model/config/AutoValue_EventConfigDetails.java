/*
 * Immutable holder of an event configuration's type, appearance, feature list, id, event and card,
 * created only through the nested Builder because the constructor is private. The Builder rejects
 * null for type and features, and build checks that both are set. That lets equals and hashCode
 * use those two fields directly while null-checking the other four. Equality is tested against any
 * EventConfigDetails, read through its accessors.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.annotation.JsonGetter;

import java.util.List;

public final class AutoValue_EventConfigDetails extends EventConfigDetails {

  /**
   * type and features are never null once built; the other four fields may be.
   */
  private final ConfigDetails.AppStageType type;
  private final Appearance appearance;
  private final List<Feature> features;
  private final String id;
  private final String event;
  private final EventCard card;

  private AutoValue_EventConfigDetails(
      ConfigDetails.AppStageType type,
      Appearance appearance,
      List<Feature> features,
      String id,
      String event,
      EventCard card) {
    this.type = type;
    this.appearance = appearance;
    this.features = features;
    this.id = id;
    this.event = event;
    this.card = card;
  }

  @Override
  public ConfigDetails.AppStageType type() {
    return type;
  }

  @Override
  public Appearance appearance() {
    return appearance;
  }

  /**
   * Jackson writes this list under the "features" key; the accessor returns the list exactly as
   * the builder stored it.
   */
  @Override
  @JsonGetter("features")
  public List<Feature> features() {
    return features;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String event() {
    return event;
  }

  @Override
  public EventCard card() {
    return card;
  }

  @Override
  public String toString() {
    return "EventConfigDetails{"
        + "type=" + type + ", "
        + "appearance=" + appearance + ", "
        + "features=" + features + ", "
        + "id=" + id + ", "
        + "event=" + event + ", "
        + "card=" + card
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventConfigDetails) {
      EventConfigDetails that = (EventConfigDetails) o;
      // Compares through the other object's accessors, so any EventConfigDetails with equal values
      // counts as equal; the same six fields feed hashCode, which keeps the two consistent.
      return this.type.equals(that.type())
          && (this.appearance == null ? that.appearance() == null : this.appearance.equals(that.appearance()))
          && this.features.equals(that.features())
          && (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && (this.event == null ? that.event() == null : this.event.equals(that.event()))
          && (this.card == null ? that.card() == null : this.card.equals(that.card()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field with XOR, so field order matters and a
    // null field contributes 0; for example, with appearance, id, event and card all null, the
    // result is ((1000003 ^ t)·1000003·1000003 ^ f)·1000003³ in wrapping int arithmetic, where t
    // and f are the hashes of type and features.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (appearance == null) ? 0 : appearance.hashCode();
    h *= 1000003;
    h ^= features.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (event == null) ? 0 : event.hashCode();
    h *= 1000003;
    h ^= (card == null) ? 0 : card.hashCode();
    return h;
  }

  public static final class Builder extends EventConfigDetails.Builder {
    private ConfigDetails.AppStageType type;
    private Appearance appearance;
    private List<Feature> features;
    private String id;
    private String event;
    private EventCard card;

    @Override
    public EventConfigDetails.Builder type(ConfigDetails.AppStageType type) {
      // type and features fail fast here with a NullPointerException, while the four other setters
      // accept null.
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public EventConfigDetails.Builder appearance(Appearance appearance) {
      this.appearance = appearance;
      return this;
    }

    @Override
    public EventConfigDetails.Builder features(List<Feature> features) {
      if (features == null) {
        throw new NullPointerException("Null features");
      }
      this.features = features;
      return this;
    }

    @Override
    public EventConfigDetails.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public EventConfigDetails.Builder event(String event) {
      this.event = event;
      return this;
    }

    @Override
    public EventConfigDetails.Builder card(EventCard card) {
      this.card = card;
      return this;
    }

    @Override
    public EventConfigDetails build() {
      // Collects the name of every unset required property so one exception lists them all; for
      // example, a builder with neither set fails with "Missing required properties: type
      // features".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.features == null) {
        missing += " features";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EventConfigDetails(
          this.type,
          this.appearance,
          this.features,
          this.id,
          this.event,
          this.card);
    }
  }

}
