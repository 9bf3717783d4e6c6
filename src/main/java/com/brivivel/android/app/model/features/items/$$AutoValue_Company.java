/*
 * Holds a company record as a value object under Company. The constructor rejects null for every
 * property except cover and logo, and the two boolean properties are primitives. Accessors return
 * the stored fields, and equals and hashCode compare and mix every property. Several accessors
 * carry Jackson @JsonProperty names, so JSON keys such as name, description, category and tags map
 * onto company, profile, level and tagIds. Changes go through the nested Builder: toBuilder seeds
 * one from an existing Company, setters replace single properties, and build checks that every
 * required property was set before creating an AutoValue_Company, passing its arguments in this
 * constructor's order.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so build() creates the subclass AutoValue_Company rather than this type. All state
 * lives in the final fields below, each assigned exactly once in the constructor.
 */
public abstract class $$AutoValue_Company extends Company {

  private final String id;
  private final String type;
  /**
   * Maps string keys to Double priority values. It is kept as the reference passed in, so the
   * caller's map and this object share one instance.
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
   * A primitive, so unlike the builder's Boolean it always holds a value. Its accessor gives it
   * the JSON key worldWide.
   */
  private final boolean worldwide;
  /**
   * cover and logo are the only reference fields the constructor accepts as null, which is why
   * equals and hashCode guard both with null checks.
   */
  private final CoverMedia cover;
  private final Image logo;
  /**
   * List fields keep the caller's list object. Equality and hashing rely on each list's own equals
   * and hashCode, so for standard List implementations element order matters.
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
  private final String company;
  private final String profile;
  private final List<String> level;

  /**
   * Builder.build() and AutoValue_Company pass values to this constructor by position, so adding
   * or reordering a property means changing all three in step. Each null check runs before its
   * field is assigned. The first null argument in parameter order therefore decides the exception
   * message: passing null for both email and phone reports "Null email".
   */
  public $$AutoValue_Company(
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
    // These four assignments have no null check: worldwide and showButton are primitives, and
    // cover and logo are optional.
    this.worldwide = worldwide;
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

  /**
   * Accessors return the stored references directly. A caller that modifies a returned list or map
   * changes this object's state, and with it the results of equals and hashCode.
   */
  @Override
  public String id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public String website() {
    return website;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public String slogan() {
    return slogan;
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

  /**
   * Jackson uses worldWide as the JSON key for this property instead of the accessor name.
   */
  @JsonProperty(value = "worldWide")
  @Override
  public boolean worldwide() {
    return worldwide;
  }

  @Override
  public CoverMedia cover() {
    return cover;
  }

  @Override
  public Image logo() {
    return logo;
  }

  @Override
  public List<FileItem> files() {
    return files;
  }

  @Override
  public List<MediaItem> media() {
    return media;
  }

  @Override
  public List<Product> products() {
    return products;
  }

  @Override
  public boolean showButton() {
    return showButton;
  }

  @Override
  public String buttonLabel() {
    return buttonLabel;
  }

  @Override
  public String buttonLink() {
    return buttonLink;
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
  public List<String> sponsoredSessions() {
    return sponsoredSessions;
  }

  /**
   * This accessor and the next three expose id lists under shorter JSON keys: tags, related,
   * locations and industries.
   */
  @JsonProperty(value = "tags")
  @Override
  public List<String> tagIds() {
    return tagIds;
  }

  @JsonProperty(value = "related")
  @Override
  public List<String> relatedIds() {
    return relatedIds;
  }

  @JsonProperty(value = "locations")
  @Override
  public List<String> locationIds() {
    return locationIds;
  }

  @JsonProperty(value = "industries")
  @Override
  public List<String> industryIds() {
    return industryIds;
  }

  @Override
  public String processedLevel() {
    return processedLevel;
  }

  @Override
  public List<QuadaNexTeamMember> team() {
    return team;
  }

  /**
   * The JSON key name maps to company, description to profile, and category to level. Because the
   * Java names differ from the keys, search by key when tracing a JSON field to its property.
   */
  @JsonProperty(value = "name")
  @Override
  public String company() {
    return company;
  }

  @JsonProperty(value = "description")
  @Override
  public String profile() {
    return profile;
  }

  @JsonProperty(value = "category")
  @Override
  public List<String> level() {
    return level;
  }

  /**
   * Accepts any Company, not only this class, and reads the other side through its accessors. Two
   * instances of different Company subclasses with equal properties are therefore equal. Fields
   * other than cover and logo are never null here, so calling equals on them directly cannot
   * throw.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Company) {
      Company that = (Company) o;
      // Stops at the first differing property in declaration order. Primitives compare with ==,
      // and cover and logo count as equal when both are null.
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
    // Any argument that is not a Company, including null (instanceof is false for null), is
    // unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each property in declaration order, multiplies by 1000003 and XORs in
    // that property's hash; int overflow simply wraps. For example, the first step gives 1 *
    // 1000003 = 1000003, and an id of "a" (hash 97) then gives 1000003 ^ 97 = 999970 before the
    // next multiply. Every property that equals compares is mixed in, so equal objects get equal
    // hashes.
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
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.worldwide ? 1231 : 1237;
    h *= 1000003;
    // A null cover or logo contributes 0. This matches equals, which treats two nulls as equal.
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
  public Company.Builder toBuilder() {
    // The new builder starts with every property of this instance. Calling build() on it without
    // changes passes every required-property check and yields a Company equal to this one.
    return new Builder(this);
  }

  /**
   * A mutable accumulator with no synchronization. Its fields stay null until set, which is how
   * build() tells an unset property from a set one.
   */
  public static class Builder extends Company.Builder {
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
     * Boxed Boolean rather than boolean, so null can mean "never set" and build() can report it.
     * The primitive setter arguments auto-box on assignment.
     */
    private Boolean worldwide;
    /**
     * cover and logo may stay null, because build() does not check them.
     */
    private CoverMedia cover;
    private Image logo;
    private List<FileItem> files;
    private List<MediaItem> media;
    private List<Product> products;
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
     * Starts empty, so every required property must be set before build() succeeds.
     */
    public Builder() {
    }
    /**
     * Copies from any Company through its accessors rather than its fields; worldwide and
     * showButton are boxed here. Because it is private, it is reachable only through toBuilder.
     */
    private Builder(Company source) {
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
      this.worldwide = source.worldwide();
      this.cover = source.cover();
      this.logo = source.logo();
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
     * Each setter that takes an object rejects null immediately, so a null can reach build() only
     * from a property that was never set. Each setter returns this, which allows chained calls
     * such as id(x).type(y).
     */
    @Override
    public Company.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Company.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Company.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public Company.Builder website(String website) {
      if (website == null) {
        throw new NullPointerException("Null website");
      }
      this.website = website;
      return this;
    }
    @Override
    public Company.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public Company.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public Company.Builder address(String address) {
      if (address == null) {
        throw new NullPointerException("Null address");
      }
      this.address = address;
      return this;
    }
    @Override
    public Company.Builder slogan(String slogan) {
      if (slogan == null) {
        throw new NullPointerException("Null slogan");
      }
      this.slogan = slogan;
      return this;
    }
    @Override
    public Company.Builder twitter(String twitter) {
      if (twitter == null) {
        throw new NullPointerException("Null twitter");
      }
      this.twitter = twitter;
      return this;
    }
    @Override
    public Company.Builder facebook(String facebook) {
      if (facebook == null) {
        throw new NullPointerException("Null facebook");
      }
      this.facebook = facebook;
      return this;
    }
    @Override
    public Company.Builder linkedin(String linkedin) {
      if (linkedin == null) {
        throw new NullPointerException("Null linkedin");
      }
      this.linkedin = linkedin;
      return this;
    }
    @Override
    public Company.Builder instagram(String instagram) {
      if (instagram == null) {
        throw new NullPointerException("Null instagram");
      }
      this.instagram = instagram;
      return this;
    }
    /**
     * Needs no null check because the primitive parameter cannot be null. After any call,
     * including worldwide(false), auto-boxing leaves the field non-null, so build() treats it as
     * set.
     */
    @Override
    public Company.Builder worldwide(boolean worldwide) {
      this.worldwide = worldwide;
      return this;
    }
    /**
     * cover and logo accept null, which clears a value copied in by toBuilder.
     */
    @Override
    public Company.Builder cover(CoverMedia cover) {
      this.cover = cover;
      return this;
    }
    @Override
    public Company.Builder logo(Image logo) {
      this.logo = logo;
      return this;
    }
    @Override
    public Company.Builder files(List<FileItem> files) {
      if (files == null) {
        throw new NullPointerException("Null files");
      }
      this.files = files;
      return this;
    }
    @Override
    public Company.Builder media(List<MediaItem> media) {
      if (media == null) {
        throw new NullPointerException("Null media");
      }
      this.media = media;
      return this;
    }
    @Override
    public Company.Builder products(List<Product> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    /**
     * As with worldwide, any call marks showButton as set, so a false value still passes build().
     */
    @Override
    public Company.Builder showButton(boolean showButton) {
      this.showButton = showButton;
      return this;
    }
    @Override
    public Company.Builder buttonLabel(String buttonLabel) {
      if (buttonLabel == null) {
        throw new NullPointerException("Null buttonLabel");
      }
      this.buttonLabel = buttonLabel;
      return this;
    }
    @Override
    public Company.Builder buttonLink(String buttonLink) {
      if (buttonLink == null) {
        throw new NullPointerException("Null buttonLink");
      }
      this.buttonLink = buttonLink;
      return this;
    }
    @Override
    public Company.Builder featureId(String featureId) {
      if (featureId == null) {
        throw new NullPointerException("Null featureId");
      }
      this.featureId = featureId;
      return this;
    }
    @Override
    public Company.Builder featureName(String featureName) {
      if (featureName == null) {
        throw new NullPointerException("Null featureName");
      }
      this.featureName = featureName;
      return this;
    }
    /**
     * The list is stored as passed. An empty list satisfies build(); only null is refused.
     */
    @Override
    public Company.Builder sponsoredSessions(List<String> sponsoredSessions) {
      if (sponsoredSessions == null) {
        throw new NullPointerException("Null sponsoredSessions");
      }
      this.sponsoredSessions = sponsoredSessions;
      return this;
    }
    @Override
    public Company.Builder tagIds(List<String> tagIds) {
      if (tagIds == null) {
        throw new NullPointerException("Null tagIds");
      }
      this.tagIds = tagIds;
      return this;
    }
    @Override
    public Company.Builder relatedIds(List<String> relatedIds) {
      if (relatedIds == null) {
        throw new NullPointerException("Null relatedIds");
      }
      this.relatedIds = relatedIds;
      return this;
    }
    @Override
    public Company.Builder locationIds(List<String> locationIds) {
      if (locationIds == null) {
        throw new NullPointerException("Null locationIds");
      }
      this.locationIds = locationIds;
      return this;
    }
    @Override
    public Company.Builder industryIds(List<String> industryIds) {
      if (industryIds == null) {
        throw new NullPointerException("Null industryIds");
      }
      this.industryIds = industryIds;
      return this;
    }
    @Override
    public Company.Builder processedLevel(String processedLevel) {
      if (processedLevel == null) {
        throw new NullPointerException("Null processedLevel");
      }
      this.processedLevel = processedLevel;
      return this;
    }
    @Override
    public Company.Builder team(List<QuadaNexTeamMember> team) {
      if (team == null) {
        throw new NullPointerException("Null team");
      }
      this.team = team;
      return this;
    }
    @Override
    public Company.Builder company(String company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }
    @Override
    public Company.Builder profile(String profile) {
      if (profile == null) {
        throw new NullPointerException("Null profile");
      }
      this.profile = profile;
      return this;
    }
    @Override
    public Company.Builder level(List<String> level) {
      if (level == null) {
        throw new NullPointerException("Null level");
      }
      this.level = level;
      return this;
    }
    @Override
    public Company build() {
      // Collects the name of every unset required property, each prefixed with a space, before
      // failing, so one exception lists every gap. For example, a fresh Builder given only id and
      // type throws "Missing required properties: priority website email ..." and names each
      // remaining required property. cover and logo are not checked.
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
      // Checks the boxed field, so this fails only for a builder whose worldwide setter was never
      // called and that did not come from toBuilder.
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
      // Throws before constructing anything, and the builder keeps its state. The caller can set
      // the missing properties and call build() again.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order. Every field the constructor
      // null-checks was already verified above, so those checks cannot fail here. The Boolean
      // fields unbox safely into the primitive parameters because both were checked for null.
      return new AutoValue_Company(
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
  }

}
