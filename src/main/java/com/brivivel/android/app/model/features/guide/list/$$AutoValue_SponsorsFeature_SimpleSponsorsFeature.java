/*
 * Holds the eleven required properties of a sponsors list feature. Each property is checked for
 * null once, in the constructor, and its accessor then returns it unchanged. Equality, hashing and
 * the text form all walk the same eleven properties in the same order, so two equal instances of
 * this class get the same hash. A nested Builder either starts empty or, through toBuilder, starts
 * from the values of an existing instance. Each of its setters refuses null, and build refuses to
 * create an object until every property is set.
 */
package com.brivivel.android.app.model.features.guide.list;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Tag;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_SponsorsFeature_SimpleSponsorsFeature extends SponsorsFeature.SimpleSponsorsFeature {

  /**
   * Every field is final and non-null once the constructor returns, because each is checked before
   * it is assigned and none is ever reassigned.
   */
  private final String type;
  private final String id;
  private final String name;
  private final String icon;
  private final String sorting;
  private final Map<String, Double> priority;
  /**
   * The lists and the map are stored and returned as the very references passed in. Later changes
   * made through those references show up in this object, including in its equals and hashCode
   * results.
   */
  private final List<Sponsor> sponsors;
  private final List<Tag> tagsList;
  private final List<Location> locationsList;
  private final List<Industry> industriesList;
  private final List<Group> levels;

  /**
   * Checks the arguments in parameter order and throws a NullPointerException that names the first
   * null one. For example, passing null for both icon and levels reports only "Null icon". Fields
   * before the failing check are assigned, but the object never reaches the caller.
   */
  public $$AutoValue_SponsorsFeature_SimpleSponsorsFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Sponsor> sponsors,
      List<Tag> tagsList,
      List<Location> locationsList,
      List<Industry> industriesList,
      List<Group> levels) {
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
    if (sponsors == null) {
      throw new NullPointerException("Null sponsors");
    }
    this.sponsors = sponsors;
    if (tagsList == null) {
      throw new NullPointerException("Null tagsList");
    }
    this.tagsList = tagsList;
    if (locationsList == null) {
      throw new NullPointerException("Null locationsList");
    }
    this.locationsList = locationsList;
    if (industriesList == null) {
      throw new NullPointerException("Null industriesList");
    }
    this.industriesList = industriesList;
    if (levels == null) {
      throw new NullPointerException("Null levels");
    }
    this.levels = levels;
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
  public List<Sponsor> sponsors() {
    return sponsors;
  }

  @Override
  public List<Tag> tagsList() {
    return tagsList;
  }

  @Override
  public List<Location> locationsList() {
    return locationsList;
  }

  @Override
  public List<Industry> industriesList() {
    return industriesList;
  }

  @Override
  public List<Group> levels() {
    return levels;
  }

  @Override
  public String toString() {
    // Appends each label and value in field order to the builder made from the opening text. It
    // then hands that builder, the levels list and the closing brace to appendListString to form
    // the result.
    return CommonHelpers.appendListString(CommonHelpers.newBuilderFromString("SimpleSponsorsFeature{type=")
        .append(type)
        .append(", id=").append(id)
        .append(", name=").append(name)
        .append(", icon=").append(icon)
        .append(", sorting=").append(sorting)
        .append(", priority=").append(priority)
        .append(", sponsors=").append(sponsors)
        .append(", tagsList=").append(tagsList)
        .append(", locationsList=").append(locationsList)
        .append(", industriesList=").append(industriesList)
        .append(", levels="), levels, "}");
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object compared with itself is equal without reading any field.
    if (o == this) {
      return true;
    }
    // Accepts any SimpleSponsorsFeature, not only this class, and reads the other side through its
    // accessors. Anything else, null included, falls through to false.
    if (o instanceof SponsorsFeature.SimpleSponsorsFeature) {
      SponsorsFeature.SimpleSponsorsFeature that = (SponsorsFeature.SimpleSponsorsFeature) o;
      // This side's fields are known non-null, so calling equals on them needs no guard. The &&
      // chain stops at the first field that differs.
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.sponsors.equals(that.sponsors()))
           && (this.tagsList.equals(that.tagsList()))
           && (this.locationsList.equals(that.locationsList()))
           && (this.industriesList.equals(that.industriesList()))
           && (this.levels.equals(that.levels()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, wrapping silently on int overflow. After the first field, h is 1000003 ^
    // type.hashCode(), and each later field mixes into the product of all earlier ones, so field
    // order affects the result.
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
    h ^= sponsors.hashCode();
    h *= 1000003;
    h ^= tagsList.hashCode();
    h *= 1000003;
    h ^= locationsList.hashCode();
    h *= 1000003;
    h ^= industriesList.hashCode();
    h *= 1000003;
    h ^= levels.hashCode();
    return h;
  }

  @Override
  public SponsorsFeature.SimpleSponsorsFeature.Builder toBuilder() {
    // Copies this object's current values into a new Builder through the private copy constructor.
    // Changing one property and calling build then gives a new instance and leaves this one as it
    // is.
    return new $$AutoValue_SponsorsFeature_SimpleSponsorsFeature.Builder(this);
  }

  /**
   * Mutable staging area whose fields start null. Null here means "not set yet", which is exactly
   * what build checks.
   */
  public static class Builder extends SponsorsFeature.SimpleSponsorsFeature.Builder {
    private String type;
    private String id;
    private String name;
    private String icon;
    private String sorting;
    private Map<String, Double> priority;
    private List<Sponsor> sponsors;
    private List<Tag> tagsList;
    private List<Location> locationsList;
    private List<Industry> industriesList;
    private List<Group> levels;
    public Builder() {
    }
    /**
     * Takes all eleven values from the source's accessors, so a builder made this way passes
     * build's checks with no setter calls, as long as those accessors return non-null.
     */
    private Builder(SponsorsFeature.SimpleSponsorsFeature source) {
      this.type = source.type();
      this.id = source.id();
      this.name = source.name();
      this.icon = source.icon();
      this.sorting = source.sorting();
      this.priority = source.priority();
      this.sponsors = source.sponsors();
      this.tagsList = source.tagsList();
      this.locationsList = source.locationsList();
      this.industriesList = source.industriesList();
      this.levels = source.levels();
    }
    /**
     * Every setter throws at once on null and returns this for chaining. A field can therefore be
     * null at build time only if it was never set.
     */
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder icon(String icon) {
      if (icon == null) {
        throw new NullPointerException("Null icon");
      }
      this.icon = icon;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder sorting(String sorting) {
      if (sorting == null) {
        throw new NullPointerException("Null sorting");
      }
      this.sorting = sorting;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder sponsors(List<Sponsor> sponsors) {
      if (sponsors == null) {
        throw new NullPointerException("Null sponsors");
      }
      this.sponsors = sponsors;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder tagsList(List<Tag> tagsList) {
      if (tagsList == null) {
        throw new NullPointerException("Null tagsList");
      }
      this.tagsList = tagsList;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder locationsList(List<Location> locationsList) {
      if (locationsList == null) {
        throw new NullPointerException("Null locationsList");
      }
      this.locationsList = locationsList;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder industriesList(List<Industry> industriesList) {
      if (industriesList == null) {
        throw new NullPointerException("Null industriesList");
      }
      this.industriesList = industriesList;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature.Builder levels(List<Group> levels) {
      if (levels == null) {
        throw new NullPointerException("Null levels");
      }
      this.levels = levels;
      return this;
    }
    @Override
    public SponsorsFeature.SimpleSponsorsFeature build() {
      // Collects the name of every unset property, each with a leading space, instead of stopping
      // at the first one. For example, with only id and icon unset, missing ends as " id icon".
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (icon == null) {
        missing += " icon";
      }
      if (sorting == null) {
        missing += " sorting";
      }
      if (priority == null) {
        missing += " priority";
      }
      if (sponsors == null) {
        missing += " sponsors";
      }
      if (tagsList == null) {
        missing += " tagsList";
      }
      if (locationsList == null) {
        missing += " locationsList";
      }
      if (industriesList == null) {
        missing += " industriesList";
      }
      if (levels == null) {
        missing += " levels";
      }
      // An empty string means every property was set. Otherwise the prefix and the collected names
      // go to concatStrings to form the exception message.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      // Arguments follow constructor parameter order. Swapping two same-typed ones, such as id and
      // name, would still compile but store each value under the other's name.
      return new AutoValue_SponsorsFeature_SimpleSponsorsFeature(
          this.type,
          this.id,
          this.name,
          this.icon,
          this.sorting,
          this.priority,
          this.sponsors,
          this.tagsList,
          this.locationsList,
          this.industriesList,
          this.levels);
    }
  }

}
