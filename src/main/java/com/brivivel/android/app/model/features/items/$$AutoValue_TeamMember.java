/*
 * Holds an immutable record of a team member: contact and social-profile strings, an optional
 * photo, linked schedule sessions and files, feature and group labels, and a priority map. The
 * constructor rejects null for every property except photo. equals and hashCode use the same 21
 * values in the same order, so equal instances always hash alike. New instances come from
 * Builder.build(), which checks that all required properties were set before calling the
 * AutoValue_TeamMember constructor. toBuilder() runs the other way: it copies an existing instance
 * into a Builder so that a changed copy can be built.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.Image;

import java.util.List;
import java.util.Map;

/**
 * Abstract base that stores the values and implements the accessors, equals, hashCode and
 * toBuilder; build() creates instances of the concrete subclass AutoValue_TeamMember.
 */
public abstract class $$AutoValue_TeamMember extends TeamMember {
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
   * Photo is the only field that may be null; equals and hashCode handle that case separately.
   */
  private final Image photo;
  /**
   * The lists and the priority map keep the references the caller passed in; the constructor makes
   * no copy of them.
   */
  private final List<String> scheduleSessions;
  private final List<FileItem> files;
  private final String featureId;
  private final String featureName;
  private final String groupName;
  private final List<String> group;

  /**
   * Checks the arguments in parameter order and throws a NullPointerException naming the first
   * null one it finds, so no instance with a required field missing can exist; photo is assigned
   * without a check.
   */
  public $$AutoValue_TeamMember(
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
    // No null check here, which matches the Builder, where photo is also left out of the
    // missing-property list.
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

  /**
   * Two instances are equal only when all 21 properties match by their own equals; identity is
   * tested first as a shortcut.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test accepts any TeamMember, not just this class, and reads the other side through its
    // accessors; a null argument fails instanceof and returns false.
    if (o instanceof TeamMember) {
      TeamMember that = (TeamMember) o;
      // Only photo uses a null-aware comparison; every other field is guaranteed non-null by the
      // constructor, so calling equals on it directly cannot throw.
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
    // Reached for null or for any object that is not a TeamMember.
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

  /**
   * Folds every field into one int. For each field, in the same order that equals uses, it
   * multiplies by 1000003 and XORs in that field's hash; int overflow simply wraps, so the result
   * can be negative.
   */
  @Override
  public int hashCode() {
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
    // A null photo adds 0, matching equals, which treats two null photos as equal.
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

  @Override
  public Image photo() {
    return photo;
  }

  @Override
  public String position() {
    return position;
  }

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
   * Returns a Builder already filled with this instance's values, so a caller can change a few
   * properties and build a new instance while this one stays unchanged.
   */
  @Override
  public TeamMember.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable builder that collects the properties one setter at a time; nothing is validated as a
   * whole until build().
   */
  public static class Builder extends TeamMember.Builder {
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
     * Starts with every field null, so each required property must be set before build() succeeds.
     */
    public Builder() {
    }
    /**
     * Private, so it is reached only through toBuilder(); it reads each property through the
     * source's accessors, and only photo can come back null.
     */
    private Builder(TeamMember source) {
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
     * Checks every required field before constructing anything, so one exception lists all unset
     * properties rather than only the first one.
     */
    @Override
    public TeamMember build() {
      // Each unset name is added with a leading space. For example, if only id and email are
      // unset, the message reads "Missing required properties: id email", in check order.
      String missing = "";
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.position == null) {
        missing += " position";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.company == null) {
        missing += " company";
      }
      if (this.twitter == null) {
        missing += " twitter";
      }
      if (this.facebook == null) {
        missing += " facebook";
      }
      if (this.linkedin == null) {
        missing += " linkedin";
      }
      if (this.instagram == null) {
        missing += " instagram";
      }
      if (this.scheduleSessions == null) {
        missing += " scheduleSessions";
      }
      if (this.files == null) {
        missing += " files";
      }
      if (this.featureId == null) {
        missing += " featureId";
      }
      if (this.featureName == null) {
        missing += " featureName";
      }
      if (this.groupName == null) {
        missing += " groupName";
      }
      if (this.group == null) {
        missing += " group";
      }
      // An empty string means nothing was missing; photo is never checked, so an unset photo still
      // builds.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must stay in the constructor's parameter order, because many of them share
      // the String type and the compiler would not catch a swap.
      return new AutoValue_TeamMember(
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
     * Each setter rejects null at once with a NullPointerException naming the property, returns
     * this so calls can be chained, and overwrites any earlier value.
     */
    @Override
    public TeamMember.Builder company(String company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }
    @Override
    public TeamMember.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public TeamMember.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public TeamMember.Builder facebook(String facebook) {
      if (facebook == null) {
        throw new NullPointerException("Null facebook");
      }
      this.facebook = facebook;
      return this;
    }
    @Override
    public TeamMember.Builder featureId(String featureId) {
      if (featureId == null) {
        throw new NullPointerException("Null featureId");
      }
      this.featureId = featureId;
      return this;
    }
    @Override
    public TeamMember.Builder featureName(String featureName) {
      if (featureName == null) {
        throw new NullPointerException("Null featureName");
      }
      this.featureName = featureName;
      return this;
    }
    @Override
    public TeamMember.Builder files(List<FileItem> files) {
      if (files == null) {
        throw new NullPointerException("Null files");
      }
      this.files = files;
      return this;
    }
    @Override
    public TeamMember.Builder firstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public TeamMember.Builder group(List<String> group) {
      if (group == null) {
        throw new NullPointerException("Null group");
      }
      this.group = group;
      return this;
    }
    @Override
    public TeamMember.Builder groupName(String groupName) {
      if (groupName == null) {
        throw new NullPointerException("Null groupName");
      }
      this.groupName = groupName;
      return this;
    }
    @Override
    public TeamMember.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public TeamMember.Builder instagram(String instagram) {
      if (instagram == null) {
        throw new NullPointerException("Null instagram");
      }
      this.instagram = instagram;
      return this;
    }
    @Override
    public TeamMember.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public TeamMember.Builder linkedin(String linkedin) {
      if (linkedin == null) {
        throw new NullPointerException("Null linkedin");
      }
      this.linkedin = linkedin;
      return this;
    }
    @Override
    public TeamMember.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    /**
     * The only setter with no null check; passing null clears a photo copied in through
     * toBuilder().
     */
    @Override
    public TeamMember.Builder photo(Image photo) {
      this.photo = photo;
      return this;
    }
    @Override
    public TeamMember.Builder position(String position) {
      if (position == null) {
        throw new NullPointerException("Null position");
      }
      this.position = position;
      return this;
    }
    /**
     * The map is stored by reference, so later changes the caller makes to it will be visible in
     * the built instance.
     */
    @Override
    public TeamMember.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public TeamMember.Builder scheduleSessions(List<String> scheduleSessions) {
      if (scheduleSessions == null) {
        throw new NullPointerException("Null scheduleSessions");
      }
      this.scheduleSessions = scheduleSessions;
      return this;
    }
    @Override
    public TeamMember.Builder twitter(String twitter) {
      if (twitter == null) {
        throw new NullPointerException("Null twitter");
      }
      this.twitter = twitter;
      return this;
    }
    @Override
    public TeamMember.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
  }
}
