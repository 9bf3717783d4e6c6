/*
 * Holds a member profile of twenty-one properties as an immutable value: contact details, social
 * handles, an optional photo, session and file lists, feature and group references and a priority
 * map. Every property except photo is required. The constructor throws NullPointerException for a
 * null required argument, and the nested Builder reports all unset ones together from build().
 * Because photo alone may be null, equals and hashCode treat it separately. toBuilder seeds a
 * Builder from an existing value, so a caller can change a few properties and build a new
 * instance.
 */
package com.brivivel.android.app.model.features.items;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.media.Image;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_Member extends Member {

  /**
   * Stored as passed, with no copy made here; the three lists are stored the same way.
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
   * The only property that may be null: the constructor, equals, hashCode and build() all make an
   * exception for it.
   */
  private final Image photo;
  private final List<String> scheduleSessions;
  private final List<FileItem> files;
  private final String featureId;
  private final String featureName;
  private final String groupName;
  private final List<String> group;

  /**
   * Parameters follow field declaration order, and build() passes its values to AutoValue_Member
   * positionally in that same order. Many neighbouring parameters are String, so a swapped pair
   * still compiles and only shows up as wrong data.
   */
  public $$AutoValue_Member(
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
    // Checks run in parameter order, so when several arguments are null the exception names only
    // the first; for example, priority is reported before position.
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
    // No null check here: a member without a photo is valid.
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
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public String position() {
    return position;
  }

  @Override
  public String phone() {
    return phone;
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
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String company() {
    return company;
  }

  @Override
  public String twitter() {
    return twitter;
  }

  @Override
  public String facebook() {
    return facebook;
  }

  @Override
  public String linkedin() {
    return linkedin;
  }

  @Override
  public String instagram() {
    return instagram;
  }

  @Override
  public Image photo() {
    return photo;
  }

  @Override
  public List<String> scheduleSessions() {
    return scheduleSessions;
  }

  @Override
  public List<FileItem> files() {
    return files;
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
  public String groupName() {
    return groupName;
  }

  @Override
  public List<String> group() {
    return group;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Member and reads the other side through its accessors; the && chain stops at the
    // first differing property, starting with priority.
    if (o instanceof Member) {
      Member that = (Member) o;
      // photo is compared null-safely: two absent photos are equal, and an absent photo never
      // equals a present one. Every other field on this side is non-null by construction, so it is
      // dereferenced directly.
      return (this.priority.equals(that.priority()))
           && (this.position.equals(that.position()))
           && (this.phone.equals(that.phone()))
           && (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.firstName.equals(that.firstName()))
           && (this.lastName.equals(that.lastName()))
           && (this.email.equals(that.email()))
           && (this.description.equals(that.description()))
           && (this.company.equals(that.company()))
           && (this.twitter.equals(that.twitter()))
           && (this.facebook.equals(that.facebook()))
           && (this.linkedin.equals(that.linkedin()))
           && (this.instagram.equals(that.instagram()))
           && ((this.photo == null) ? (that.photo() == null) : this.photo.equals(that.photo()))
           && (this.scheduleSessions.equals(that.scheduleSessions()))
           && (this.files.equals(that.files()))
           && (this.featureId.equals(that.featureId()))
           && (this.featureName.equals(that.featureName()))
           && (this.groupName.equals(that.groupName()))
           && (this.group.equals(that.group()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each of the twenty-one properties multiplies by 1000003 and XORs in
    // its hash, with overflow wrapping. A property mixed in here must also be compared in equals,
    // or two equal members could get different hashes.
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
    // An absent photo contributes 0, matching the null-safe comparison in equals; the multiply
    // before it still runs, so later properties keep their place in the sequence.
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

  /**
   * Returns a fresh Builder on each call, so setting properties on it never changes this instance.
   */
  @Override
  public Member.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable staging area: every field starts null, each setter except photo rejects null at once,
   * and every setter returns this for chaining. Calling a setter twice keeps the last value.
   */
  public static class Builder extends Member.Builder {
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
     * Starts with every property unset; build() fails unless all twenty required properties are
     * set.
     */
    public Builder() {
    }
    /**
     * Copies all twenty-one properties, including a null photo, so build() on an unmodified copy
     * succeeds and yields an equal member; lists and map are shared by reference, with no copy
     * made here.
     */
    private Builder(Member source) {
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
    /**
     * Required setters throw at the call that supplies null, so a bad value is caught there rather
     * than later in build().
     */
    @Override
    public Member.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public Member.Builder position(String position) {
      if (position == null) {
        throw new NullPointerException("Null position");
      }
      this.position = position;
      return this;
    }
    @Override
    public Member.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public Member.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Member.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Member.Builder firstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public Member.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public Member.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public Member.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public Member.Builder company(String company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }
    @Override
    public Member.Builder twitter(String twitter) {
      if (twitter == null) {
        throw new NullPointerException("Null twitter");
      }
      this.twitter = twitter;
      return this;
    }
    @Override
    public Member.Builder facebook(String facebook) {
      if (facebook == null) {
        throw new NullPointerException("Null facebook");
      }
      this.facebook = facebook;
      return this;
    }
    @Override
    public Member.Builder linkedin(String linkedin) {
      if (linkedin == null) {
        throw new NullPointerException("Null linkedin");
      }
      this.linkedin = linkedin;
      return this;
    }
    @Override
    public Member.Builder instagram(String instagram) {
      if (instagram == null) {
        throw new NullPointerException("Null instagram");
      }
      this.instagram = instagram;
      return this;
    }
    /**
     * Accepts null, which clears a photo copied in through toBuilder.
     */
    @Override
    public Member.Builder photo(Image photo) {
      this.photo = photo;
      return this;
    }
    @Override
    public Member.Builder scheduleSessions(List<String> scheduleSessions) {
      if (scheduleSessions == null) {
        throw new NullPointerException("Null scheduleSessions");
      }
      this.scheduleSessions = scheduleSessions;
      return this;
    }
    @Override
    public Member.Builder files(List<FileItem> files) {
      if (files == null) {
        throw new NullPointerException("Null files");
      }
      this.files = files;
      return this;
    }
    @Override
    public Member.Builder featureId(String featureId) {
      if (featureId == null) {
        throw new NullPointerException("Null featureId");
      }
      this.featureId = featureId;
      return this;
    }
    @Override
    public Member.Builder featureName(String featureName) {
      if (featureName == null) {
        throw new NullPointerException("Null featureName");
      }
      this.featureName = featureName;
      return this;
    }
    @Override
    public Member.Builder groupName(String groupName) {
      if (groupName == null) {
        throw new NullPointerException("Null groupName");
      }
      this.groupName = groupName;
      return this;
    }
    @Override
    public Member.Builder group(List<String> group) {
      if (group == null) {
        throw new NullPointerException("Null group");
      }
      this.group = group;
      return this;
    }
    @Override
    public Member build() {
      // Walks the required properties in declaration order and collects the label of each unset
      // one through CommonHelpers.concatStrings, then throws once. For example, with only email
      // and files unset, both labels are gathered, email first.
      String missing = "";
      if (this.priority == null) {
        missing = CommonHelpers.concatStrings(missing, " priority");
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
      // photo is skipped between instagram and scheduleSessions because it is optional.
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
      // The exception is thrown only when at least one label was collected.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      // Arguments must stay in the constructor's parameter order, which ends with
      // scheduleSessions, files, featureId, featureName, groupName and group; a reordering that
      // keeps matching types would still compile.
      return new AutoValue_Member(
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
  }

}
