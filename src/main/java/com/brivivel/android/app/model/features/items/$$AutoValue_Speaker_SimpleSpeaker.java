/*
 * Holds one speaker as an immutable value, with a Builder that assembles one step by step. The
 * value carries contact details, social handles, an optional photo, linked session ids, files, a
 * priority map, and feature and group identifiers. Every field except photo must be non-null, and
 * this is enforced at three points: the constructor throws NullPointerException, each builder
 * setter throws at the call, and build() throws IllegalStateException naming every property never
 * set. toBuilder() seeds a new Builder from an existing speaker so a copy can be edited and
 * rebuilt. equals and hashCode cover all twenty-one fields in one fixed order.
 */
package com.brivivel.android.app.model.features.items;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.media.Image;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_Speaker_SimpleSpeaker extends Speaker.SimpleSpeaker {

  /**
   * Kept by reference and compared with Map.equals. Two speakers match on this field only when
   * they hold the same keys mapped to equal Double values.
   */
  private final Map<String, Double> priority;
  private final String position;
  private final String phone;
  private final String type;
  private final String id;
  private final String firstName;
  private final String lastName;
  private final String email;
  private final String description;
  private final String company;
  private final String twitter;
  private final String facebook;
  private final String linkedin;
  private final String instagram;
  /**
   * The only field allowed to be null. equals, hashCode and the builder all read null here as "no
   * photo" rather than as an error.
   */
  private final Image photo;
  private final List<String> scheduleSessions;
  private final List<FileItem> files;
  private final String featureId;
  private final String featureName;
  private final String groupName;
  private final List<String> group;

  /**
   * Sixteen of the parameters are String, so mixing up any two of them still compiles. build()
   * passes its values to AutoValue_Speaker_SimpleSpeaker in this same order, so a reordering must
   * change both places. Each check runs before its assignment, so the exception names the first
   * null argument in parameter order.
   */
  public $$AutoValue_Speaker_SimpleSpeaker(
      Map<String, Double> priority,
      String position,
      String phone,
      String type,
      String id,
      String firstName,
      String lastName,
      String email,
      String description,
      String company,
      String twitter,
      String facebook,
      String linkedin,
      String instagram,
      Image photo,
      List<String> scheduleSessions,
      List<FileItem> files,
      String featureId,
      String featureName,
      String groupName,
      List<String> group) {
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    if (position == null) {
      throw new NullPointerException("Null position");
    }
    this.position = position;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
    if (twitter == null) {
      throw new NullPointerException("Null twitter");
    }
    this.twitter = twitter;
    if (facebook == null) {
      throw new NullPointerException("Null facebook");
    }
    this.facebook = facebook;
    if (linkedin == null) {
      throw new NullPointerException("Null linkedin");
    }
    this.linkedin = linkedin;
    if (instagram == null) {
      throw new NullPointerException("Null instagram");
    }
    this.instagram = instagram;
    // Assigned with no null check, so a speaker can exist without a photo.
    this.photo = photo;
    if (scheduleSessions == null) {
      throw new NullPointerException("Null scheduleSessions");
    }
    this.scheduleSessions = scheduleSessions;
    if (files == null) {
      throw new NullPointerException("Null files");
    }
    this.files = files;
    if (featureId == null) {
      throw new NullPointerException("Null featureId");
    }
    this.featureId = featureId;
    if (featureName == null) {
      throw new NullPointerException("Null featureName");
    }
    this.featureName = featureName;
    if (groupName == null) {
      throw new NullPointerException("Null groupName");
    }
    this.groupName = groupName;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
  }

  @Override
  public String company() {
    return company;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips comparing twenty-one fields when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Matches any Speaker.SimpleSpeaker through its accessors, not only this class. The && chain
    // stops at the first field that differs.
    if (o instanceof Speaker.SimpleSpeaker) {
      Speaker.SimpleSpeaker that = (Speaker.SimpleSpeaker) o;
      return ((this.priority.equals(that.priority())))
           && ((this.position.equals(that.position())))
           && ((this.phone.equals(that.phone())))
           && ((this.type.equals(that.type())))
           && ((this.id.equals(that.id())))
           && ((this.firstName.equals(that.firstName())))
           && ((this.lastName.equals(that.lastName())))
           && ((this.email.equals(that.email())))
           && ((this.description.equals(that.description())))
           && ((this.company.equals(that.company())))
           && ((this.twitter.equals(that.twitter())))
           && ((this.facebook.equals(that.facebook())))
           && ((this.linkedin.equals(that.linkedin())))
           && ((this.instagram.equals(that.instagram())))
           && ((this.photo == null) ? (that.photo() == null) : this.photo.equals(that.photo()))
           && ((this.scheduleSessions.equals(that.scheduleSessions())))
           && ((this.files.equals(that.files())))
           && ((this.featureId.equals(that.featureId())))
           && ((this.featureName.equals(that.featureName())))
           && ((this.groupName.equals(that.groupName())))
           && ((this.group.equals(that.group())));
    }
    // Objects that are not a Speaker.SimpleSpeaker, including null, are never equal to a speaker.
    return false;
  }

  @Override
  public String facebook() {
    return facebook;
  }

  @Override
  public String featureId() {
    return featureId;
  }

  @Override
  public String featureName() {
    return featureName;
  }

  @Override
  public List<FileItem> files() {
    return files;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public List<String> group() {
    return group;
  }

  @Override
  public String groupName() {
    return groupName;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as equals and the same field order: multiply by 1000003, then XOR in
    // the field's hash, with int overflow wrapping. For a null photo, 0 is XORed in, so that step
    // only does the multiply. Equal speakers therefore always get equal hashes. A field added to
    // equals must be added here too, or hashed collections will misbehave.
    int h = 1;
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= position.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= company.hashCode();
    h *= 1000003;
    h ^= twitter.hashCode();
    h *= 1000003;
    h ^= facebook.hashCode();
    h *= 1000003;
    h ^= linkedin.hashCode();
    h *= 1000003;
    h ^= instagram.hashCode();
    h *= 1000003;
    h ^= (photo == null) ? 0 : photo.hashCode();
    h *= 1000003;
    h ^= scheduleSessions.hashCode();
    h *= 1000003;
    h ^= files.hashCode();
    h *= 1000003;
    h ^= featureId.hashCode();
    h *= 1000003;
    h ^= featureName.hashCode();
    h *= 1000003;
    h ^= groupName.hashCode();
    h *= 1000003;
    h ^= group.hashCode();
    return h;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String instagram() {
    return instagram;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String linkedin() {
    return linkedin;
  }

  @Override
  public String phone() {
    return phone;
  }

  /**
   * May return null; callers must handle a speaker with no photo.
   */
  @Override
  public Image photo() {
    return photo;
  }

  @Override
  public String position() {
    return position;
  }

  /**
   * Returns the stored map reference, not a copy.
   */
  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public List<String> scheduleSessions() {
    return scheduleSessions;
  }

  @Override
  public String twitter() {
    return twitter;
  }

  @Override
  public String type() {
    return type;
  }

  /**
   * Returns a builder preloaded with this speaker's values. Setters called on it followed by
   * build() yield a changed copy, and this instance keeps its own values.
   */
  @Override
  public Speaker.SimpleSpeaker.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * All fields start null. build() refuses to finish until every field except photo has been set,
   * either through the setters or through the copy constructor.
   */
  public static class Builder extends Speaker.SimpleSpeaker.Builder {
    private Map<String, Double> priority;
    private String position;
    private String phone;
    private String type;
    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String description;
    private String company;
    private String twitter;
    private String facebook;
    private String linkedin;
    private String instagram;
    private Image photo;
    private List<String> scheduleSessions;
    private List<FileItem> files;
    private String featureId;
    private String featureName;
    private String groupName;
    private List<String> group;
    /**
     * Starts empty: every required property must be set through its setter before build().
     */
    public Builder() {
    }
    /**
     * Copies each value through the source's accessors. Lists and the map are shared with the
     * source rather than duplicated. When the source is an instance of this class, its constructor
     * already guaranteed non-null values, so build() can succeed with no further setters.
     */
    private Builder(Speaker.SimpleSpeaker source) {
      this.priority = source.priority();
      this.position = source.position();
      this.phone = source.phone();
      this.type = source.type();
      this.id = source.id();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.email = source.email();
      this.description = source.description();
      this.company = source.company();
      this.twitter = source.twitter();
      this.facebook = source.facebook();
      this.linkedin = source.linkedin();
      this.instagram = source.instagram();
      this.photo = source.photo();
      this.scheduleSessions = source.scheduleSessions();
      this.files = source.files();
      this.featureId = source.featureId();
      this.featureName = source.featureName();
      this.groupName = source.groupName();
      this.group = source.group();
    }
    @Override
    public Speaker.SimpleSpeaker build() {
      // Checks every required field in declaration order and records the name of each one that is
      // still null. A single exception then reports all gaps instead of only the first. For
      // example, if only id and email were never set, just those two checks fire and the exception
      // names both.
      String missing = "";
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.position == null) {
        missing = CommonHelpers.concatStrings(missing, " position");
      }
      if (this.phone == null) {
        missing = CommonHelpers.concatStrings(missing, " phone");
      }
      if (this.type == null) {
        missing = CommonHelpers.concatStrings(missing, " type");
      }
      if (this.id == null) {
        missing = CommonHelpers.concatStrings(missing, " id");
      }
      if (this.firstName == null) {
        missing = CommonHelpers.concatStrings(missing, " firstName");
      }
      if (this.lastName == null) {
        missing = CommonHelpers.concatStrings(missing, " lastName");
      }
      if (this.email == null) {
        missing = CommonHelpers.concatStrings(missing, " email");
      }
      if (this.description == null) {
        missing = CommonHelpers.concatStrings(missing, " description");
      }
      if (this.company == null) {
        missing = CommonHelpers.concatStrings(missing, " company");
      }
      if (this.twitter == null) {
        missing = CommonHelpers.concatStrings(missing, " twitter");
      }
      if (this.facebook == null) {
        missing = CommonHelpers.concatStrings(missing, " facebook");
      }
      if (this.linkedin == null) {
        missing = CommonHelpers.concatStrings(missing, " linkedin");
      }
      if (this.instagram == null) {
        missing = CommonHelpers.concatStrings(missing, " instagram");
      }
      if (this.scheduleSessions == null) {
        missing = CommonHelpers.concatStrings(missing, " scheduleSessions");
      }
      if (this.files == null) {
        missing = CommonHelpers.concatStrings(missing, " files");
      }
      if (this.featureId == null) {
        missing = CommonHelpers.concatStrings(missing, " featureId");
      }
      if (this.featureName == null) {
        missing = CommonHelpers.concatStrings(missing, " featureName");
      }
      if (this.groupName == null) {
        missing = CommonHelpers.concatStrings(missing, " groupName");
      }
      if (this.group == null) {
        missing = CommonHelpers.concatStrings(missing, " group");
      }
      // photo is never checked above, so leaving it unset cannot trigger this exception.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      // Values go out in the constructor's parameter order. Each one was already null-checked, by
      // its setter or by the checks above.
      return new AutoValue_Speaker_SimpleSpeaker(
          this.priority,
          this.position,
          this.phone,
          this.type,
          this.id,
          this.firstName,
          this.lastName,
          this.email,
          this.description,
          this.company,
          this.twitter,
          this.facebook,
          this.linkedin,
          this.instagram,
          this.photo,
          this.scheduleSessions,
          this.files,
          this.featureId,
          this.featureName,
          this.groupName,
          this.group);
    }
    /**
     * Each setter rejects null at the call, so a bad value fails where it is passed in rather than
     * later in build(). Each returns this, so calls can be chained.
     */
    @Override
    public Speaker.SimpleSpeaker.Builder company(String company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder facebook(String facebook) {
      if (facebook == null) {
        throw new NullPointerException("Null facebook");
      }
      this.facebook = facebook;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder featureId(String featureId) {
      if (featureId == null) {
        throw new NullPointerException("Null featureId");
      }
      this.featureId = featureId;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder featureName(String featureName) {
      if (featureName == null) {
        throw new NullPointerException("Null featureName");
      }
      this.featureName = featureName;
      return this;
    }
    /**
     * Stores the caller's list without copying. Later changes to that list show through files() of
     * any speaker built from this builder.
     */
    @Override
    public Speaker.SimpleSpeaker.Builder files(List<FileItem> files) {
      if (files == null) {
        throw new NullPointerException("Null files");
      }
      this.files = files;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder firstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder group(List<String> group) {
      if (group == null) {
        throw new NullPointerException("Null group");
      }
      this.group = group;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder groupName(String groupName) {
      if (groupName == null) {
        throw new NullPointerException("Null groupName");
      }
      this.groupName = groupName;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder instagram(String instagram) {
      if (instagram == null) {
        throw new NullPointerException("Null instagram");
      }
      this.instagram = instagram;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder linkedin(String linkedin) {
      if (linkedin == null) {
        throw new NullPointerException("Null linkedin");
      }
      this.linkedin = linkedin;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    /**
     * Unlike the other setters, accepts null. Passing null clears a photo that toBuilder() copied
     * in.
     */
    @Override
    public Speaker.SimpleSpeaker.Builder photo(Image photo) {
      this.photo = photo;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder position(String position) {
      if (position == null) {
        throw new NullPointerException("Null position");
      }
      this.position = position;
      return this;
    }
    /**
     * Stores the caller's map without copying, like the list setters.
     */
    @Override
    public Speaker.SimpleSpeaker.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    /**
     * The list is kept as given; build() passes this same reference on to the new speaker.
     */
    @Override
    public Speaker.SimpleSpeaker.Builder scheduleSessions(List<String> scheduleSessions) {
      if (scheduleSessions == null) {
        throw new NullPointerException("Null scheduleSessions");
      }
      this.scheduleSessions = scheduleSessions;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder twitter(String twitter) {
      if (twitter == null) {
        throw new NullPointerException("Null twitter");
      }
      this.twitter = twitter;
      return this;
    }
    @Override
    public Speaker.SimpleSpeaker.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
  }

}
