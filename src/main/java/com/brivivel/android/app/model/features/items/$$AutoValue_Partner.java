/*
 * Holds an immutable partner record of thirty-three properties, plus the builder that assembles
 * one. The constructor rejects null for every reference property except cover and logo, so
 * accessors for the rest never return null. equals and hashCode walk all properties in the same
 * declaration order. A Builder starts empty, or filled from an existing partner through toBuilder.
 * Each setter refuses null except for cover and logo. build names every unset required property
 * before passing the values to AutoValue_Partner. Several accessors carry a Jackson JSON name that
 * differs from the Java name.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Being abstract, it is only instantiated through a subclass. All state lives in the final fields
 * below and cannot change after the constructor finishes.
 */
public abstract class $$AutoValue_Partner extends Partner {

  private final String id;
  private final String type;
  /**
   * Required map. Equality goes through Map.equals, so two partners whose maps hold the same
   * entries compare equal whatever the map implementation.
   */
  private final Map<String, Double> priority;
  private final String website;
  private final String email;
  private final String phone;
  private final String address;
  private final String slogan;
  private final String twitter;
  private final String facebook;
  private final String linkedin;
  private final String instagram;
  /**
   * Primitive, so it cannot be null and needs no check. The Builder keeps a boxed Boolean instead
   * so it can tell "unset" apart from false.
   */
  private final boolean worldwide;
  /**
   * One of only two reference fields allowed to be null, which is why equals and hashCode guard it
   * explicitly.
   */
  private final CoverMedia cover;
  /**
   * Nullable like cover, and handled the same way in equals and hashCode.
   */
  private final Image logo;
  /**
   * Required list. It is held as the reference that was passed in, and equality compares its
   * contents through List.equals.
   */
  private final List<FileItem> files;
  private final List<MediaItem> media;
  private final List<Product> products;
  private final boolean showButton;
  private final String buttonLabel;
  private final String buttonLink;
  private final String featureId;
  private final String featureName;
  private final List<String> sponsoredSessions;
  private final List<String> tagIds;
  private final List<String> relatedIds;
  private final List<String> locationIds;
  private final List<String> industryIds;
  private final String processedLevel;
  private final List<QuadaNexTeamMember> team;
  /**
   * Exposed to JSON under the key "name" (see the accessor), while the Java side calls it company.
   */
  private final String company;
  /**
   * Exposed to JSON as "description".
   */
  private final String profile;
  /**
   * Exposed to JSON as "category".
   */
  private final List<String> level;

  /**
   * Checks each reference argument in parameter order and stops at the first null with a
   * NullPointerException naming it. For example, a valid id with a null type throws "Null type".
   * cover and logo skip the check, and the two booleans are primitives. The argument order must
   * match the call in Builder.build exactly, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  public $$AutoValue_Partner(
      String id,
      String type,
      Map<String, Double> priority,
      String website,
      String email,
      String phone,
      String address,
      String slogan,
      String twitter,
      String facebook,
      String linkedin,
      String instagram,
      boolean worldwide,
      CoverMedia cover,
      Image logo,
      List<FileItem> files,
      List<MediaItem> media,
      List<Product> products,
      boolean showButton,
      String buttonLabel,
      String buttonLink,
      String featureId,
      String featureName,
      List<String> sponsoredSessions,
      List<String> tagIds,
      List<String> relatedIds,
      List<String> locationIds,
      List<String> industryIds,
      String processedLevel,
      List<QuadaNexTeamMember> team,
      String company,
      String profile,
      List<String> level) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    if (website == null) {
      throw new NullPointerException("Null website");
    }
    this.website = website;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (slogan == null) {
      throw new NullPointerException("Null slogan");
    }
    this.slogan = slogan;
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
    // No check needed: a primitive boolean has no null value.
    this.worldwide = worldwide;
    // Stored as given, null included. That is the reason equals and hashCode test cover and logo
    // for null before using them.
    this.cover = cover;
    this.logo = logo;
    if (files == null) {
      throw new NullPointerException("Null files");
    }
    this.files = files;
    if (media == null) {
      throw new NullPointerException("Null media");
    }
    this.media = media;
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
    this.showButton = showButton;
    if (buttonLabel == null) {
      throw new NullPointerException("Null buttonLabel");
    }
    this.buttonLabel = buttonLabel;
    if (buttonLink == null) {
      throw new NullPointerException("Null buttonLink");
    }
    this.buttonLink = buttonLink;
    if (featureId == null) {
      throw new NullPointerException("Null featureId");
    }
    this.featureId = featureId;
    if (featureName == null) {
      throw new NullPointerException("Null featureName");
    }
    this.featureName = featureName;
    if (sponsoredSessions == null) {
      throw new NullPointerException("Null sponsoredSessions");
    }
    this.sponsoredSessions = sponsoredSessions;
    if (tagIds == null) {
      throw new NullPointerException("Null tagIds");
    }
    this.tagIds = tagIds;
    if (relatedIds == null) {
      throw new NullPointerException("Null relatedIds");
    }
    this.relatedIds = relatedIds;
    if (locationIds == null) {
      throw new NullPointerException("Null locationIds");
    }
    this.locationIds = locationIds;
    if (industryIds == null) {
      throw new NullPointerException("Null industryIds");
    }
    this.industryIds = industryIds;
    if (processedLevel == null) {
      throw new NullPointerException("Null processedLevel");
    }
    this.processedLevel = processedLevel;
    if (team == null) {
      throw new NullPointerException("Null team");
    }
    this.team = team;
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
    if (profile == null) {
      throw new NullPointerException("Null profile");
    }
    this.profile = profile;
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public String buttonLabel() {
    return buttonLabel;
  }

  @Override
  public String buttonLink() {
    return buttonLink;
  }

  /**
   * Jackson uses the key "name" for this property, so the JSON name and the Java name differ.
   */
  @JsonProperty("name")
  @Override
  public String company() {
    return company;
  }

  @Override
  public CoverMedia cover() {
    return cover;
  }

  @Override
  public String email() {
    return email;
  }

  /**
   * Accepts any Partner, not only this class, by reading the other side through its accessors. It
   * stops at the first property that differs, in declaration order. Lists and the map compare by
   * content through their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to false.
    if (o instanceof Partner) {
      Partner that = (Partner) o;
      // Only cover and logo use the null-aware form. Every other field was proven non-null by the
      // constructor, so calling equals on it directly cannot throw.
      return (this.id.equals(that.id()))
           && (this.type.equals(that.type()))
           && (this.priority.equals(that.priority()))
           && (this.website.equals(that.website()))
           && (this.email.equals(that.email()))
           && (this.phone.equals(that.phone()))
           && (this.address.equals(that.address()))
           && (this.slogan.equals(that.slogan()))
           && (this.twitter.equals(that.twitter()))
           && (this.facebook.equals(that.facebook()))
           && (this.linkedin.equals(that.linkedin()))
           && (this.instagram.equals(that.instagram()))
           && (this.worldwide == that.worldwide())
           && ((this.cover == null) ? (that.cover() == null) : this.cover.equals(that.cover()))
           && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
           && (this.files.equals(that.files()))
           && (this.media.equals(that.media()))
           && (this.products.equals(that.products()))
           && (this.showButton == that.showButton())
           && (this.buttonLabel.equals(that.buttonLabel()))
           && (this.buttonLink.equals(that.buttonLink()))
           && (this.featureId.equals(that.featureId()))
           && (this.featureName.equals(that.featureName()))
           && (this.sponsoredSessions.equals(that.sponsoredSessions()))
           && (this.tagIds.equals(that.tagIds()))
           && (this.relatedIds.equals(that.relatedIds()))
           && (this.locationIds.equals(that.locationIds()))
           && (this.industryIds.equals(that.industryIds()))
           && (this.processedLevel.equals(that.processedLevel()))
           && (this.team.equals(that.team()))
           && (this.company.equals(that.company()))
           && (this.profile.equals(that.profile()))
           && (this.level.equals(that.level()));
    }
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

  /**
   * Returns the stored list reference itself rather than a new list.
   */
  @Override
  public List<FileItem> files() {
    return files;
  }

  /**
   * Folds fields in the same order as equals: multiply the running value by 1000003, then XOR in
   * the field's hash. Equal partners therefore hash equally, and field order affects the result.
   * First step worked through: h is 1, becomes 1000003, and for an id of "a" (hash 97) becomes
   * 1000003 ^ 97 = 999970. Products beyond int range wrap under Java int arithmetic, so the result
   * stays an int.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.priority.hashCode();
    h *= 1000003;
    h ^= this.website.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= this.address.hashCode();
    h *= 1000003;
    h ^= this.slogan.hashCode();
    h *= 1000003;
    h ^= this.twitter.hashCode();
    h *= 1000003;
    h ^= this.facebook.hashCode();
    h *= 1000003;
    h ^= this.linkedin.hashCode();
    h *= 1000003;
    h ^= this.instagram.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the primitive
    // hashes as its boxed form would.
    h ^= this.worldwide ? 1231 : 1237;
    h *= 1000003;
    // A null cover contributes 0, matching equals, which treats two null covers as equal.
    h ^= (cover == null) ? 0 : this.cover.hashCode();
    h *= 1000003;
    h ^= (logo == null) ? 0 : this.logo.hashCode();
    h *= 1000003;
    h ^= this.files.hashCode();
    h *= 1000003;
    h ^= this.media.hashCode();
    h *= 1000003;
    h ^= this.products.hashCode();
    h *= 1000003;
    h ^= this.showButton ? 1231 : 1237;
    h *= 1000003;
    h ^= this.buttonLabel.hashCode();
    h *= 1000003;
    h ^= this.buttonLink.hashCode();
    h *= 1000003;
    h ^= this.featureId.hashCode();
    h *= 1000003;
    h ^= this.featureName.hashCode();
    h *= 1000003;
    h ^= this.sponsoredSessions.hashCode();
    h *= 1000003;
    h ^= this.tagIds.hashCode();
    h *= 1000003;
    h ^= this.relatedIds.hashCode();
    h *= 1000003;
    h ^= this.locationIds.hashCode();
    h *= 1000003;
    h ^= this.industryIds.hashCode();
    h *= 1000003;
    h ^= this.processedLevel.hashCode();
    h *= 1000003;
    h ^= this.team.hashCode();
    h *= 1000003;
    h ^= this.company.hashCode();
    h *= 1000003;
    h ^= this.profile.hashCode();
    h *= 1000003;
    h ^= this.level.hashCode();
    return h;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * Jackson uses the key "industries" for this list.
   */
  @JsonProperty("industries")
  @Override
  public List<String> industryIds() {
    return industryIds;
  }

  @Override
  public String instagram() {
    return instagram;
  }

  /**
   * Jackson uses the key "category" here, unrelated to the Java name level.
   */
  @JsonProperty("category")
  @Override
  public List<String> level() {
    return level;
  }

  @Override
  public String linkedin() {
    return linkedin;
  }

  /**
   * Jackson uses the key "locations".
   */
  @JsonProperty("locations")
  @Override
  public List<String> locationIds() {
    return locationIds;
  }

  @Override
  public Image logo() {
    return logo;
  }

  @Override
  public List<MediaItem> media() {
    return media;
  }

  @Override
  public String phone() {
    return phone;
  }

  /**
   * Returns the stored map reference as passed to the constructor.
   */
  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public String processedLevel() {
    return processedLevel;
  }

  @Override
  public List<Product> products() {
    return products;
  }

  /**
   * Jackson uses the key "description" for the profile text.
   */
  @JsonProperty("description")
  @Override
  public String profile() {
    return profile;
  }

  /**
   * Jackson uses the key "related".
   */
  @JsonProperty("related")
  @Override
  public List<String> relatedIds() {
    return relatedIds;
  }

  @Override
  public boolean showButton() {
    return showButton;
  }

  @Override
  public String slogan() {
    return slogan;
  }

  @Override
  public List<String> sponsoredSessions() {
    return sponsoredSessions;
  }

  /**
   * Jackson uses the key "tags".
   */
  @JsonProperty("tags")
  @Override
  public List<String> tagIds() {
    return tagIds;
  }

  @Override
  public List<QuadaNexTeamMember> team() {
    return team;
  }

  @Override
  public String twitter() {
    return twitter;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String website() {
    return website;
  }

  /**
   * The JSON key differs only in case: "worldWide".
   */
  @JsonProperty("worldWide")
  @Override
  public boolean worldwide() {
    return worldwide;
  }

  /**
   * Returns a builder preloaded with every property of this partner. A caller can change a few
   * fields and build a new instance while this object stays as it is. The builder holds the same
   * list and map references as this partner.
   */
  @Override
  public Partner.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable counterpart of the value class. Every field starts null, meaning unset, until its
   * setter runs, and each setter returns this for chaining.
   */
  public static class Builder extends Partner.Builder {
    private String id;
    private String type;
    private Map<String, Double> priority;
    private String website;
    private String email;
    private String phone;
    private String address;
    private String slogan;
    private String twitter;
    private String facebook;
    private String linkedin;
    private String instagram;
    /**
     * Boxed Boolean so that null can mean "not yet set". build reports it as missing even though
     * the value class stores a primitive.
     */
    private Boolean worldwide;
    /**
     * cover and logo may stay null. build does not require them and passes them through as they
     * are.
     */
    private CoverMedia cover;
    private Image logo;
    private List<FileItem> files;
    private List<MediaItem> media;
    private List<Product> products;
    /**
     * Boxed for the same reason as worldwide.
     */
    private Boolean showButton;
    private String buttonLabel;
    private String buttonLink;
    private String featureId;
    private String featureName;
    private List<String> sponsoredSessions;
    private List<String> tagIds;
    private List<String> relatedIds;
    private List<String> locationIds;
    private List<String> industryIds;
    private String processedLevel;
    private List<QuadaNexTeamMember> team;
    private String company;
    private String profile;
    private List<String> level;

    /**
     * Reached through toBuilder. When source is an instance of this class, its constructor has
     * already rejected nulls in the required fields, so calling build on an unchanged copy passes
     * every check.
     */
    private Builder(Partner source) {
      this.id = source.id();
      this.type = source.type();
      this.priority = source.priority();
      this.website = source.website();
      this.email = source.email();
      this.phone = source.phone();
      this.address = source.address();
      this.slogan = source.slogan();
      this.twitter = source.twitter();
      this.facebook = source.facebook();
      this.linkedin = source.linkedin();
      this.instagram = source.instagram();
      // The primitive is autoboxed, so the Boolean field counts as set.
      this.worldwide = source.worldwide();
      this.cover = source.cover();
      this.logo = source.logo();
      // Copies the reference, not the list. Replacing it through a setter later leaves source
      // untouched.
      this.files = source.files();
      this.media = source.media();
      this.products = source.products();
      this.showButton = source.showButton();
      this.buttonLabel = source.buttonLabel();
      this.buttonLink = source.buttonLink();
      this.featureId = source.featureId();
      this.featureName = source.featureName();
      this.sponsoredSessions = source.sponsoredSessions();
      this.tagIds = source.tagIds();
      this.relatedIds = source.relatedIds();
      this.locationIds = source.locationIds();
      this.industryIds = source.industryIds();
      this.processedLevel = source.processedLevel();
      this.team = source.team();
      this.company = source.company();
      this.profile = source.profile();
      this.level = source.level();
    }

    /**
     * Starts with every field unset, so all required properties must be supplied before build.
     */
    public Builder() {
    }

    @Override
    public Partner.Builder address(String address) {
      if (address == null) {
        throw new NullPointerException("Null address");
      }
      this.address = address;
      return this;
    }

    /**
     * Checks every required field rather than stopping at the first gap, appending each unset name
     * after a space. For example, a builder missing only email and team throws
     * IllegalStateException with "Missing required properties: email team". The builder is not
     * cleared, so it can be adjusted and built again.
     */
    @Override
    public Partner build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.website == null) {
        missing += " website";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.address == null) {
        missing += " address";
      }
      if (this.slogan == null) {
        missing += " slogan";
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
      // A Boolean that was never set is null here. Once set, even to false, it counts as present.
      if (this.worldwide == null) {
        missing += " worldwide";
      }
      if (this.files == null) {
        missing += " files";
      }
      if (this.media == null) {
        missing += " media";
      }
      if (this.products == null) {
        missing += " products";
      }
      if (this.showButton == null) {
        missing += " showButton";
      }
      if (this.buttonLabel == null) {
        missing += " buttonLabel";
      }
      if (this.buttonLink == null) {
        missing += " buttonLink";
      }
      if (this.featureId == null) {
        missing += " featureId";
      }
      if (this.featureName == null) {
        missing += " featureName";
      }
      if (this.sponsoredSessions == null) {
        missing += " sponsoredSessions";
      }
      if (this.tagIds == null) {
        missing += " tagIds";
      }
      if (this.relatedIds == null) {
        missing += " relatedIds";
      }
      if (this.locationIds == null) {
        missing += " locationIds";
      }
      if (this.industryIds == null) {
        missing += " industryIds";
      }
      if (this.processedLevel == null) {
        missing += " processedLevel";
      }
      if (this.team == null) {
        missing += " team";
      }
      if (this.company == null) {
        missing += " company";
      }
      if (this.profile == null) {
        missing += " profile";
      }
      if (this.level == null) {
        missing += " level";
      }
      // Thrown only after the full scan, so a single message names all the gaps.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order mirrors the constructor's parameters. Strings and lists of strings sit next
      // to each other and would still compile if swapped. Unboxing worldwide and showButton here
      // cannot throw, because the checks above proved them non-null.
      return new AutoValue_Partner(
          this.id,
          this.type,
          this.priority,
          this.website,
          this.email,
          this.phone,
          this.address,
          this.slogan,
          this.twitter,
          this.facebook,
          this.linkedin,
          this.instagram,
          this.worldwide,
          this.cover,
          this.logo,
          this.files,
          this.media,
          this.products,
          this.showButton,
          this.buttonLabel,
          this.buttonLink,
          this.featureId,
          this.featureName,
          this.sponsoredSessions,
          this.tagIds,
          this.relatedIds,
          this.locationIds,
          this.industryIds,
          this.processedLevel,
          this.team,
          this.company,
          this.profile,
          this.level);
    }

    @Override
    public Partner.Builder buttonLabel(String buttonLabel) {
      if (buttonLabel == null) {
        throw new NullPointerException("Null buttonLabel");
      }
      this.buttonLabel = buttonLabel;
      return this;
    }

    @Override
    public Partner.Builder buttonLink(String buttonLink) {
      if (buttonLink == null) {
        throw new NullPointerException("Null buttonLink");
      }
      this.buttonLink = buttonLink;
      return this;
    }

    @Override
    public Partner.Builder company(String company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }

    /**
     * Accepts null, which clears a cover copied in by toBuilder.
     */
    @Override
    public Partner.Builder cover(CoverMedia cover) {
      this.cover = cover;
      return this;
    }

    @Override
    public Partner.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }

    @Override
    public Partner.Builder facebook(String facebook) {
      if (facebook == null) {
        throw new NullPointerException("Null facebook");
      }
      this.facebook = facebook;
      return this;
    }

    @Override
    public Partner.Builder featureId(String featureId) {
      if (featureId == null) {
        throw new NullPointerException("Null featureId");
      }
      this.featureId = featureId;
      return this;
    }

    @Override
    public Partner.Builder featureName(String featureName) {
      if (featureName == null) {
        throw new NullPointerException("Null featureName");
      }
      this.featureName = featureName;
      return this;
    }

    @Override
    public Partner.Builder files(List<FileItem> files) {
      if (files == null) {
        throw new NullPointerException("Null files");
      }
      this.files = files;
      return this;
    }

    @Override
    public Partner.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public Partner.Builder industryIds(List<String> industryIds) {
      if (industryIds == null) {
        throw new NullPointerException("Null industryIds");
      }
      this.industryIds = industryIds;
      return this;
    }

    @Override
    public Partner.Builder instagram(String instagram) {
      if (instagram == null) {
        throw new NullPointerException("Null instagram");
      }
      this.instagram = instagram;
      return this;
    }

    @Override
    public Partner.Builder level(List<String> level) {
      if (level == null) {
        throw new NullPointerException("Null level");
      }
      this.level = level;
      return this;
    }

    @Override
    public Partner.Builder linkedin(String linkedin) {
      if (linkedin == null) {
        throw new NullPointerException("Null linkedin");
      }
      this.linkedin = linkedin;
      return this;
    }

    @Override
    public Partner.Builder locationIds(List<String> locationIds) {
      if (locationIds == null) {
        throw new NullPointerException("Null locationIds");
      }
      this.locationIds = locationIds;
      return this;
    }

    /**
     * As with cover, null is accepted and stored, and build will not complain about it.
     */
    @Override
    public Partner.Builder logo(Image logo) {
      this.logo = logo;
      return this;
    }

    @Override
    public Partner.Builder media(List<MediaItem> media) {
      if (media == null) {
        throw new NullPointerException("Null media");
      }
      this.media = media;
      return this;
    }

    @Override
    public Partner.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }

    /**
     * Stores the map by reference. Equality later compares its entries.
     */
    @Override
    public Partner.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }

    @Override
    public Partner.Builder processedLevel(String processedLevel) {
      if (processedLevel == null) {
        throw new NullPointerException("Null processedLevel");
      }
      this.processedLevel = processedLevel;
      return this;
    }

    @Override
    public Partner.Builder products(List<Product> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }

    @Override
    public Partner.Builder profile(String profile) {
      if (profile == null) {
        throw new NullPointerException("Null profile");
      }
      this.profile = profile;
      return this;
    }

    @Override
    public Partner.Builder relatedIds(List<String> relatedIds) {
      if (relatedIds == null) {
        throw new NullPointerException("Null relatedIds");
      }
      this.relatedIds = relatedIds;
      return this;
    }

    /**
     * Takes a primitive, so no null check is needed. Autoboxing into the Boolean field marks it as
     * set.
     */
    @Override
    public Partner.Builder showButton(boolean showButton) {
      this.showButton = showButton;
      return this;
    }

    @Override
    public Partner.Builder slogan(String slogan) {
      if (slogan == null) {
        throw new NullPointerException("Null slogan");
      }
      this.slogan = slogan;
      return this;
    }

    @Override
    public Partner.Builder sponsoredSessions(List<String> sponsoredSessions) {
      if (sponsoredSessions == null) {
        throw new NullPointerException("Null sponsoredSessions");
      }
      this.sponsoredSessions = sponsoredSessions;
      return this;
    }

    @Override
    public Partner.Builder tagIds(List<String> tagIds) {
      if (tagIds == null) {
        throw new NullPointerException("Null tagIds");
      }
      this.tagIds = tagIds;
      return this;
    }

    @Override
    public Partner.Builder team(List<QuadaNexTeamMember> team) {
      if (team == null) {
        throw new NullPointerException("Null team");
      }
      this.team = team;
      return this;
    }

    @Override
    public Partner.Builder twitter(String twitter) {
      if (twitter == null) {
        throw new NullPointerException("Null twitter");
      }
      this.twitter = twitter;
      return this;
    }

    @Override
    public Partner.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public Partner.Builder website(String website) {
      if (website == null) {
        throw new NullPointerException("Null website");
      }
      this.website = website;
      return this;
    }

    /**
     * Like showButton, this marks the boxed field as set, so build stops reporting it missing.
     */
    @Override
    public Partner.Builder worldwide(boolean worldwide) {
      this.worldwide = worldwide;
      return this;
    }

  }

}
