/*
 * Holds one immutable sponsor record of thirty-three properties and gives it value equality,
 * hashing and a mutable builder. The constructor rejects null for every reference property except
 * cover and logo, and the two booleans are primitives, so equals and hashCode can call methods on
 * all other fields without null checks. The nested Builder gathers values through chained setters
 * that enforce the same null rules, then build() lists every unset required property in one
 * exception before passing the values to AutoValue_Sponsor_SimpleSponsor. toBuilder() seeds a
 * Builder from an existing instance so a modified copy can be built without retyping every
 * property. Five accessors carry Jackson JsonProperty names that differ from the accessor names.
 */
package com.brivivel.android.app.model.features.items;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Generated AutoValue base implementation of Sponsor.SimpleSponsor.
 */
public abstract class $$AutoValue_Sponsor_SimpleSponsor extends Sponsor.SimpleSponsor {

  /**
   * All fields are final and assigned once in the constructor, so an instance never changes after
   * construction; lists and the map are stored as the references passed in, so later changes made
   * through those references are visible here.
   */
  private final String id;
  private final String type;
  /**
   * Keys are strings mapped to Double values; the map must not be null, though it may be empty.
   */
  private final Map<String, Double> priority;
  private final String company;
  private final String website;
  private final String email;
  private final String phone;
  private final String address;
  private final String slogan;
  private final String profile;
  private final String twitter;
  private final String facebook;
  private final String linkedin;
  private final String instagram;
  /**
   * Primitive boolean, so it can never be null and needs no check; its default when the builder
   * never set it is caught in build() instead.
   */
  private final boolean worldwide;
  /**
   * The only reference field allowed to be null besides logo; equals and hashCode handle a null
   * here explicitly.
   */
  private final CoverMedia cover;
  /**
   * May be null, like cover; every other reference field is guaranteed non-null by the
   * constructor.
   */
  private final Image logo;
  private final List<FileItem> files;
  private final List<MediaItem> media;
  private final List<com.brivivel.android.app.model.features.items.Product> products;
  private final boolean showButton;
  private final String buttonLabel;
  private final String buttonLink;
  private final String featureId;
  private final String featureName;
  private final List<String> level;
  private final List<String> sponsoredSessions;
  private final List<String> tagIds;
  private final List<String> relatedIds;
  private final List<String> locationIds;
  private final List<String> industryIds;
  private final String processedLevel;
  private final List<QuadaNexTeamMember> team;

  /**
   * Takes every property in declaration order; callers must pass them positionally in exactly this
   * order, because many neighbouring parameters share the type String or List<String> and a swap
   * would compile silently.
   */
  public $$AutoValue_Sponsor_SimpleSponsor(
      String id,
      String type,
      Map<String, Double> priority,
      String company,
      String website,
      String email,
      String phone,
      String address,
      String slogan,
      String profile,
      String twitter,
      String facebook,
      String linkedin,
      String instagram,
      boolean worldwide,
      CoverMedia cover,
      Image logo,
      List<FileItem> files,
      List<MediaItem> media,
      List<com.brivivel.android.app.model.features.items.Product> products,
      boolean showButton,
      String buttonLabel,
      String buttonLink,
      String featureId,
      String featureName,
      List<String> level,
      List<String> sponsoredSessions,
      List<String> tagIds,
      List<String> relatedIds,
      List<String> locationIds,
      List<String> industryIds,
      String processedLevel,
      List<QuadaNexTeamMember> team) {
    // Checks run in parameter order and stop at the first null, so if both id and email are null
    // the exception message is "Null id" and email is never examined.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    // Each field is assigned right after its own check, but an exception thrown later still
    // discards the half-built object because the constructor never completes.
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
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
    if (profile == null) {
      throw new NullPointerException("Null profile");
    }
    this.profile = profile;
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
    // No null check is possible or needed for a primitive boolean argument.
    this.worldwide = worldwide;
    // cover and logo are stored without any check, which is why they are the two nullable
    // properties throughout this class.
    this.cover = cover;
    this.logo = logo;
    // From here the list-valued properties each reject null; an empty list is the way to express
    // "no files" and similar.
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
    // Like worldwide, showButton is primitive and stored unchecked.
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
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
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
    // team is the last property checked; once this passes, every non-nullable field is known to
    // hold a value.
    if (team == null) {
      throw new NullPointerException("Null team");
    }
    this.team = team;
  }

  /**
   * Plain accessors return the stored reference itself, not a copy, so a caller holding a returned
   * list shares it with this instance.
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
  public String company() {
    return company;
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
  public String profile() {
    return profile;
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
   * Tells Jackson the JSON name of this property is "worldWide", with a capital W, while Java code
   * uses worldwide().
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
  public List<com.brivivel.android.app.model.features.items.Product> products() {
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
  public List<String> level() {
    return level;
  }

  @Override
  public List<String> sponsoredSessions() {
    return sponsoredSessions;
  }

  /**
   * Exposes tagIds under the JSON name "tags" for Jackson instead of the accessor name.
   */
  @JsonProperty(value = "tags")
  @Override
  public List<String> tagIds() {
    return tagIds;
  }

  /**
   * Exposes relatedIds under the JSON name "related" for Jackson.
   */
  @JsonProperty(value = "related")
  @Override
  public List<String> relatedIds() {
    return relatedIds;
  }

  /**
   * Exposes locationIds under the JSON name "locations" for Jackson.
   */
  @JsonProperty(value = "locations")
  @Override
  public List<String> locationIds() {
    return locationIds;
  }

  /**
   * Exposes industryIds under the JSON name "industries" for Jackson.
   */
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
   * Two sponsors are equal only when all thirty-three properties match; the result agrees with
   * hashCode, which mixes the same properties with the same null handling for cover and logo.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: comparing an instance with itself returns true without touching any
    // field.
    if (o == this) {
      return true;
    }
    // Accepts any Sponsor.SimpleSponsor, not just this class, and reads the other side through its
    // accessors, so a different implementation with the same values compares equal; a null
    // argument fails instanceof and falls through to false.
    if (o instanceof com.brivivel.android.app.model.features.items.Sponsor.SimpleSponsor) {
      com.brivivel.android.app.model.features.items.Sponsor.SimpleSponsor that = (com.brivivel.android.app.model.features.items.Sponsor.SimpleSponsor) o;
      // The chain short-circuits at the first mismatch, so cheap string properties such as id and
      // type are compared first; booleans use ==, cover and logo treat two nulls as equal, and
      // lists compare element by element in order.
      return (this.id.equals(that.id()))
           && (this.type.equals(that.type()))
           && (this.priority.equals(that.priority()))
           && (this.company.equals(that.company()))
           && (this.website.equals(that.website()))
           && (this.email.equals(that.email()))
           && (this.phone.equals(that.phone()))
           && (this.address.equals(that.address()))
           && (this.slogan.equals(that.slogan()))
           && (this.profile.equals(that.profile()))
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
           && (this.level.equals(that.level()))
           && (this.sponsoredSessions.equals(that.sponsoredSessions()))
           && (this.tagIds.equals(that.tagIds()))
           && (this.relatedIds.equals(that.relatedIds()))
           && (this.locationIds.equals(that.locationIds()))
           && (this.industryIds.equals(that.industryIds()))
           && (this.processedLevel.equals(that.processedLevel()))
           && (this.team.equals(that.team()));
    }
    // Reached for null and for any object that is not a SimpleSponsor.
    return false;
  }

  /**
   * Folds each property into h by multiplying by 1000003 and then XOR-ing the property's hash, so
   * the result depends on property order as well as values; int overflow during multiplication
   * simply wraps and is harmless.
   */
  @Override
  public int hashCode() {
    // Worked start: h = 1, times 1000003 gives 1000003; if id were "a" (hash 97), 1000003 XOR 97
    // gives 999970, which is then multiplied again before type is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= company.hashCode();
    h *= 1000003;
    h ^= website.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= slogan.hashCode();
    h *= 1000003;
    h ^= profile.hashCode();
    h *= 1000003;
    h ^= twitter.hashCode();
    h *= 1000003;
    h ^= facebook.hashCode();
    h *= 1000003;
    h ^= linkedin.hashCode();
    h *= 1000003;
    h ^= instagram.hashCode();
    h *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h ^= worldwide ? 1231 : 1237;
    h *= 1000003;
    // A null cover contributes 0, keeping two instances that both lack a cover hashing alike,
    // matching how equals treats them.
    h ^= (cover == null) ? 0 : cover.hashCode();
    h *= 1000003;
    h ^= (logo == null) ? 0 : logo.hashCode();
    h *= 1000003;
    h ^= files.hashCode();
    h *= 1000003;
    h ^= media.hashCode();
    h *= 1000003;
    h ^= products.hashCode();
    h *= 1000003;
    h ^= showButton ? 1231 : 1237;
    h *= 1000003;
    h ^= buttonLabel.hashCode();
    h *= 1000003;
    h ^= buttonLink.hashCode();
    h *= 1000003;
    h ^= featureId.hashCode();
    h *= 1000003;
    h ^= featureName.hashCode();
    h *= 1000003;
    h ^= level.hashCode();
    h *= 1000003;
    h ^= sponsoredSessions.hashCode();
    h *= 1000003;
    h ^= tagIds.hashCode();
    h *= 1000003;
    h ^= relatedIds.hashCode();
    h *= 1000003;
    h ^= locationIds.hashCode();
    h *= 1000003;
    h ^= industryIds.hashCode();
    h *= 1000003;
    h ^= processedLevel.hashCode();
    h *= 1000003;
    h ^= team.hashCode();
    // The returned value is recomputed on every call; nothing is cached, because the fields never
    // change.
    return h;
  }

  /**
   * Returns a builder pre-filled from this instance, so setting one property and calling build()
   * yields a copy differing only in that property while this instance stays unchanged.
   */
  @Override
  public SimpleSponsor.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable and single-use by nature: each setter changes this builder in place and returns it, so
   * one builder can produce several instances, each reflecting the values set at the time of its
   * build() call.
   */
  public static class Builder extends SimpleSponsor.Builder {
    private String id;
    private String type;
    private Map<String, Double> priority;
    private String company;
    private String website;
    private String email;
    private String phone;
    private String address;
    private String slogan;
    private String profile;
    private String twitter;
    private String facebook;
    private String linkedin;
    private String instagram;
    /**
     * Boxed Boolean rather than boolean so that null can mean "never set", letting build() report
     * a forgotten flag instead of silently defaulting to false.
     */
    private Boolean worldwide;
    private CoverMedia cover;
    private Image logo;
    private List<FileItem> files;
    private List<MediaItem> media;
    private List<com.brivivel.android.app.model.features.items.Product> products;
    /**
     * Boxed for the same reason as worldwide: null marks an unset showButton.
     */
    private Boolean showButton;
    private String buttonLabel;
    private String buttonLink;
    private String featureId;
    private String featureName;
    private List<String> level;
    private List<String> sponsoredSessions;
    private List<String> tagIds;
    private List<String> relatedIds;
    private List<String> locationIds;
    private List<String> industryIds;
    private String processedLevel;
    private List<QuadaNexTeamMember> team;
    /**
     * A fresh builder starts with every property null, so build() fails until each required
     * property has been set; cover and logo may stay null.
     */
    public Builder() {
    }
    /**
     * Used only by toBuilder; it copies the source's values through its accessors, autoboxing the
     * two booleans, and keeps the same list and map references rather than copying them.
     */
    private Builder(SimpleSponsor source) {
      this.id = source.id();
      this.type = source.type();
      this.priority = source.priority();
      this.company = source.company();
      this.website = source.website();
      this.email = source.email();
      this.phone = source.phone();
      this.address = source.address();
      this.slogan = source.slogan();
      this.profile = source.profile();
      this.twitter = source.twitter();
      this.facebook = source.facebook();
      this.linkedin = source.linkedin();
      this.instagram = source.instagram();
      // The source's primitive boolean is autoboxed to Boolean here, so a builder made this way
      // never reports worldwide as missing.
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
      this.level = source.level();
      this.sponsoredSessions = source.sponsoredSessions();
      this.tagIds = source.tagIds();
      this.relatedIds = source.relatedIds();
      this.locationIds = source.locationIds();
      this.industryIds = source.industryIds();
      this.processedLevel = source.processedLevel();
      this.team = source.team();
    }
    /**
     * Every reference setter fails immediately on null instead of waiting for build(), so the
     * stack trace points at the bad call; calling a setter again overwrites the earlier value.
     */
    @Override
    public SimpleSponsor.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public SimpleSponsor.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public SimpleSponsor.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public SimpleSponsor.Builder company(String company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }
    @Override
    public SimpleSponsor.Builder website(String website) {
      if (website == null) {
        throw new NullPointerException("Null website");
      }
      this.website = website;
      return this;
    }
    @Override
    public SimpleSponsor.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public SimpleSponsor.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public SimpleSponsor.Builder address(String address) {
      if (address == null) {
        throw new NullPointerException("Null address");
      }
      this.address = address;
      return this;
    }
    @Override
    public SimpleSponsor.Builder slogan(String slogan) {
      if (slogan == null) {
        throw new NullPointerException("Null slogan");
      }
      this.slogan = slogan;
      return this;
    }
    @Override
    public SimpleSponsor.Builder profile(String profile) {
      if (profile == null) {
        throw new NullPointerException("Null profile");
      }
      this.profile = profile;
      return this;
    }
    @Override
    public SimpleSponsor.Builder twitter(String twitter) {
      if (twitter == null) {
        throw new NullPointerException("Null twitter");
      }
      this.twitter = twitter;
      return this;
    }
    @Override
    public SimpleSponsor.Builder facebook(String facebook) {
      if (facebook == null) {
        throw new NullPointerException("Null facebook");
      }
      this.facebook = facebook;
      return this;
    }
    @Override
    public SimpleSponsor.Builder linkedin(String linkedin) {
      if (linkedin == null) {
        throw new NullPointerException("Null linkedin");
      }
      this.linkedin = linkedin;
      return this;
    }
    @Override
    public SimpleSponsor.Builder instagram(String instagram) {
      if (instagram == null) {
        throw new NullPointerException("Null instagram");
      }
      this.instagram = instagram;
      return this;
    }
    /**
     * Takes a primitive, so any call, even with false, marks worldwide as set for build().
     */
    @Override
    public SimpleSponsor.Builder worldwide(boolean worldwide) {
      this.worldwide = worldwide;
      return this;
    }
    /**
     * Accepts null, which clears a cover taken over by toBuilder; no exception is thrown because
     * cover is optional.
     */
    @Override
    public SimpleSponsor.Builder cover(CoverMedia cover) {
      this.cover = cover;
      return this;
    }
    /**
     * Like cover, logo may be set to null to remove it.
     */
    @Override
    public SimpleSponsor.Builder logo(Image logo) {
      this.logo = logo;
      return this;
    }
    @Override
    public SimpleSponsor.Builder files(List<FileItem> files) {
      if (files == null) {
        throw new NullPointerException("Null files");
      }
      this.files = files;
      return this;
    }
    @Override
    public SimpleSponsor.Builder media(List<MediaItem> media) {
      if (media == null) {
        throw new NullPointerException("Null media");
      }
      this.media = media;
      return this;
    }
    @Override
    public SimpleSponsor.Builder products(List<com.brivivel.android.app.model.features.items.Product> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    /**
     * Any call marks showButton as set, including a call with false.
     */
    @Override
    public SimpleSponsor.Builder showButton(boolean showButton) {
      this.showButton = showButton;
      return this;
    }
    @Override
    public SimpleSponsor.Builder buttonLabel(String buttonLabel) {
      if (buttonLabel == null) {
        throw new NullPointerException("Null buttonLabel");
      }
      this.buttonLabel = buttonLabel;
      return this;
    }
    @Override
    public SimpleSponsor.Builder buttonLink(String buttonLink) {
      if (buttonLink == null) {
        throw new NullPointerException("Null buttonLink");
      }
      this.buttonLink = buttonLink;
      return this;
    }
    @Override
    public SimpleSponsor.Builder featureId(String featureId) {
      if (featureId == null) {
        throw new NullPointerException("Null featureId");
      }
      this.featureId = featureId;
      return this;
    }
    @Override
    public SimpleSponsor.Builder featureName(String featureName) {
      if (featureName == null) {
        throw new NullPointerException("Null featureName");
      }
      this.featureName = featureName;
      return this;
    }
    @Override
    public SimpleSponsor.Builder level(List<String> level) {
      if (level == null) {
        throw new NullPointerException("Null level");
      }
      this.level = level;
      return this;
    }
    @Override
    public SimpleSponsor.Builder sponsoredSessions(List<String> sponsoredSessions) {
      if (sponsoredSessions == null) {
        throw new NullPointerException("Null sponsoredSessions");
      }
      this.sponsoredSessions = sponsoredSessions;
      return this;
    }
    @Override
    public SimpleSponsor.Builder tagIds(List<String> tagIds) {
      if (tagIds == null) {
        throw new NullPointerException("Null tagIds");
      }
      this.tagIds = tagIds;
      return this;
    }
    @Override
    public SimpleSponsor.Builder relatedIds(List<String> relatedIds) {
      if (relatedIds == null) {
        throw new NullPointerException("Null relatedIds");
      }
      this.relatedIds = relatedIds;
      return this;
    }
    @Override
    public SimpleSponsor.Builder locationIds(List<String> locationIds) {
      if (locationIds == null) {
        throw new NullPointerException("Null locationIds");
      }
      this.locationIds = locationIds;
      return this;
    }
    @Override
    public SimpleSponsor.Builder industryIds(List<String> industryIds) {
      if (industryIds == null) {
        throw new NullPointerException("Null industryIds");
      }
      this.industryIds = industryIds;
      return this;
    }
    @Override
    public SimpleSponsor.Builder processedLevel(String processedLevel) {
      if (processedLevel == null) {
        throw new NullPointerException("Null processedLevel");
      }
      this.processedLevel = processedLevel;
      return this;
    }
    /**
     * team is the last setter; like the others it returns this so calls can be chained in any
     * order before build().
     */
    @Override
    public SimpleSponsor.Builder team(List<QuadaNexTeamMember> team) {
      if (team == null) {
        throw new NullPointerException("Null team");
      }
      this.team = team;
      return this;
    }
    /**
     * Validates that every required property is present, reporting all missing names at once
     * rather than failing on the first, then constructs the instance; cover and logo are not
     * checked because null is allowed for them.
     */
    @Override
    public SimpleSponsor build() {
      // Starts empty; each unset property's name, with a leading space, is passed with the running
      // text to CommonHelpers.concatStrings, and an empty result after all checks means nothing is
      // missing.
      String missing = "";
      if (id == null) {
        missing = CommonHelpers.concatStrings(missing, " id");
      }
      if (type == null) {
        missing = CommonHelpers.concatStrings(missing, " type");
      }
      if (priority == null) {
        missing = CommonHelpers.concatStrings(missing, " priority");
      }
      if (company == null) {
        missing = CommonHelpers.concatStrings(missing, " company");
      }
      if (website == null) {
        missing = CommonHelpers.concatStrings(missing, " website");
      }
      if (email == null) {
        missing = CommonHelpers.concatStrings(missing, " email");
      }
      if (phone == null) {
        missing = CommonHelpers.concatStrings(missing, " phone");
      }
      if (address == null) {
        missing = CommonHelpers.concatStrings(missing, " address");
      }
      if (slogan == null) {
        missing = CommonHelpers.concatStrings(missing, " slogan");
      }
      if (profile == null) {
        missing = CommonHelpers.concatStrings(missing, " profile");
      }
      if (twitter == null) {
        missing = CommonHelpers.concatStrings(missing, " twitter");
      }
      if (facebook == null) {
        missing = CommonHelpers.concatStrings(missing, " facebook");
      }
      if (linkedin == null) {
        missing = CommonHelpers.concatStrings(missing, " linkedin");
      }
      if (instagram == null) {
        missing = CommonHelpers.concatStrings(missing, " instagram");
      }
      // A null Boolean here means neither the worldwide setter nor toBuilder supplied a value; a
      // stored false is present and passes.
      if (worldwide == null) {
        missing = CommonHelpers.concatStrings(missing, " worldwide");
      }
      if (files == null) {
        missing = CommonHelpers.concatStrings(missing, " files");
      }
      if (media == null) {
        missing = CommonHelpers.concatStrings(missing, " media");
      }
      if (products == null) {
        missing = CommonHelpers.concatStrings(missing, " products");
      }
      // Same never-set test for showButton, possible only because the builder field is boxed.
      if (showButton == null) {
        missing = CommonHelpers.concatStrings(missing, " showButton");
      }
      if (buttonLabel == null) {
        missing = CommonHelpers.concatStrings(missing, " buttonLabel");
      }
      if (buttonLink == null) {
        missing = CommonHelpers.concatStrings(missing, " buttonLink");
      }
      if (featureId == null) {
        missing = CommonHelpers.concatStrings(missing, " featureId");
      }
      if (featureName == null) {
        missing = CommonHelpers.concatStrings(missing, " featureName");
      }
      if (level == null) {
        missing = CommonHelpers.concatStrings(missing, " level");
      }
      if (sponsoredSessions == null) {
        missing = CommonHelpers.concatStrings(missing, " sponsoredSessions");
      }
      if (tagIds == null) {
        missing = CommonHelpers.concatStrings(missing, " tagIds");
      }
      if (relatedIds == null) {
        missing = CommonHelpers.concatStrings(missing, " relatedIds");
      }
      if (locationIds == null) {
        missing = CommonHelpers.concatStrings(missing, " locationIds");
      }
      if (industryIds == null) {
        missing = CommonHelpers.concatStrings(missing, " industryIds");
      }
      if (processedLevel == null) {
        missing = CommonHelpers.concatStrings(missing, " processedLevel");
      }
      // team is the final check; the order of these checks sets the order of names in the error
      // message.
      if (team == null) {
        missing = CommonHelpers.concatStrings(missing, " team");
      }
      // Throws IllegalStateException rather than NullPointerException, because the fault is an
      // incomplete builder and not a bad argument.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      // Reached only when every required value is non-null, so unboxing worldwide and showButton
      // cannot throw, and the constructor's own null checks all pass; cover and logo pass through
      // as they are, possibly null.
      return new AutoValue_Sponsor_SimpleSponsor(
          this.id,
          this.type,
          this.priority,
          this.company,
          this.website,
          this.email,
          this.phone,
          this.address,
          this.slogan,
          this.profile,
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
          this.level,
          this.sponsoredSessions,
          this.tagIds,
          this.relatedIds,
          this.locationIds,
          this.industryIds,
          this.processedLevel,
          this.team);
    }
  }

}
