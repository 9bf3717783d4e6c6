/*
 * Holds one exhibitor record as an immutable value. The constructor checks and stores all
 * thirty-three properties, the accessors return them unchanged, and equals, hashCode and toString
 * all work from that same full set of fields, so two records with equal content compare equal and
 * hash alike. Changes go through the nested Builder: toBuilder copies every property of an
 * existing record into a fresh Builder, the setters replace single values, and build checks that
 * each required property was set before it creates a new AutoValue_Exhibitor. Jackson annotations
 * on six accessors give those properties JSON keys that differ from the accessor names.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so instances exist only through a concrete subclass; the Builder below creates
 * AutoValue_Exhibitor. Every field is final and set once in the constructor, so a record's
 * references never change after construction, though the lists and map it refers to are the
 * objects the caller passed in.
 */
public abstract class $$AutoValue_Exhibitor extends Exhibitor {
  /**
   * Rejects null for every reference parameter except logo and cover, which stay optional. The
   * checks run in parameter order and stop at the first null, so a call with both phone and email
   * null reports only "Null phone". Lists and the map are stored as passed, with no copy made
   * here, so a later change the caller makes to one of them also shows through the matching
   * accessor.
   */
  public $$AutoValue_Exhibitor(
      String id,
      String type,
      String profile,
      String phone,
      String slogan,
      String address,
      String booth,
      String website,
      String email,
      String company,
      String twitter,
      String facebook,
      String linkedin,
      String instagram,
      Image logo,
      CoverMedia cover,
      List<FileItem> files,
      List<MediaItem> media,
      Map<String, Double> priority,
      boolean worldwide,
      boolean showButton,
      String buttonLabel,
      String buttonLink,
      String featureId,
      String featureName,
      List<String> group,
      String groupName,
      List<QuadaNexTeamMember> team,
      List<Product> products,
      List<String> tagIds,
      List<String> relatedIds,
      List<String> locationIds,
      List<String> industryIds) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (profile == null) {
      throw new NullPointerException("Null profile");
    }
    this.profile = profile;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (slogan == null) {
      throw new NullPointerException("Null slogan");
    }
    this.slogan = slogan;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (booth == null) {
      throw new NullPointerException("Null booth");
    }
    this.booth = booth;
    if (website == null) {
      throw new NullPointerException("Null website");
    }
    this.website = website;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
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
    // logo and cover are the only reference properties allowed to be null; equals, hashCode and
    // the Builder all treat them as optional to match.
    this.logo = logo;
    this.cover = cover;
    if (files == null) {
      throw new NullPointerException("Null files");
    }
    this.files = files;
    if (media == null) {
      throw new NullPointerException("Null media");
    }
    this.media = media;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    // Primitive booleans cannot be null, so worldwide and showButton need no check here; the
    // Builder tracks separately whether they were ever set.
    this.worldwide = worldwide;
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
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    if (groupName == null) {
      throw new NullPointerException("Null groupName");
    }
    this.groupName = groupName;
    if (team == null) {
      throw new NullPointerException("Null team");
    }
    this.team = team;
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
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
  }

  /**
   * Mirrors the constructor parameters one to one; only logo and cover may hold null.
   */
  private final String id;
  private final String type;
  private final String profile;
  private final String phone;
  private final String slogan;
  private final String address;
  private final String booth;
  private final String website;
  private final String email;
  private final String company;
  private final String twitter;
  private final String facebook;
  private final String linkedin;
  private final String instagram;
  private final Image logo;
  private final CoverMedia cover;
  private final List<FileItem> files;
  private final List<MediaItem> media;
  private final Map<String, Double> priority;
  private final boolean worldwide;
  private final boolean showButton;
  private final String buttonLabel;
  private final String buttonLink;
  private final String featureId;
  private final String featureName;
  private final List<String> group;
  private final String groupName;
  private final List<QuadaNexTeamMember> team;
  private final List<Product> products;
  private final List<String> tagIds;
  private final List<String> relatedIds;
  private final List<String> locationIds;
  private final List<String> industryIds;

  @Override
  public String id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String profile() {
    return profile;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String slogan() {
    return slogan;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public String booth() {
    return booth;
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
  public Image logo() {
    return logo;
  }

  @Override
  public CoverMedia cover() {
    return cover;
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
  public Map<String, Double> priority() {
    return priority;
  }

  /**
   * Jackson maps this property to the JSON key "worldWide", so the payload spelling differs from
   * the accessor in letter case.
   */
  @JsonProperty("worldWide")
  @Override
  public boolean worldwide() {
    return worldwide;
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

  /**
   * Jackson uses the JSON key "category" for this list, while code refers to it as group;
   * groupName is a separate, unannotated property.
   */
  @JsonProperty("category")
  @Override
  public List<String> group() {
    return group;
  }

  @Override
  public String groupName() {
    return groupName;
  }

  @Override
  public List<QuadaNexTeamMember> team() {
    return team;
  }

  @Override
  public List<Product> products() {
    return products;
  }

  /**
   * The four id lists from here on appear in JSON as "tags", "related", "locations" and
   * "industries", so searching a payload for the accessor names will not find them.
   */
  @JsonProperty("tags")
  @Override
  public List<String> tagIds() {
    return tagIds;
  }

  @JsonProperty("related")
  @Override
  public List<String> relatedIds() {
    return relatedIds;
  }

  @JsonProperty("locations")
  @Override
  public List<String> locationIds() {
    return locationIds;
  }

  @JsonProperty("industries")
  @Override
  public List<String> industryIds() {
    return industryIds;
  }

  /**
   * Lists all thirty-three properties in declaration order. A missing logo or cover prints as
   * "null", and the lists and the map print through their own toString.
   */
  @Override
  public String toString() {
    return "Exhibitor{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "profile=" + profile + ", "
        + "phone=" + phone + ", "
        + "slogan=" + slogan + ", "
        + "address=" + address + ", "
        + "booth=" + booth + ", "
        + "website=" + website + ", "
        + "email=" + email + ", "
        + "company=" + company + ", "
        + "twitter=" + twitter + ", "
        + "facebook=" + facebook + ", "
        + "linkedin=" + linkedin + ", "
        + "instagram=" + instagram + ", "
        + "logo=" + logo + ", "
        + "cover=" + cover + ", "
        + "files=" + files + ", "
        + "media=" + media + ", "
        + "priority=" + priority + ", "
        + "worldwide=" + worldwide + ", "
        + "showButton=" + showButton + ", "
        + "buttonLabel=" + buttonLabel + ", "
        + "buttonLink=" + buttonLink + ", "
        + "featureId=" + featureId + ", "
        + "featureName=" + featureName + ", "
        + "group=" + group + ", "
        + "groupName=" + groupName + ", "
        + "team=" + team + ", "
        + "products=" + products + ", "
        + "tagIds=" + tagIds + ", "
        + "relatedIds=" + relatedIds + ", "
        + "locationIds=" + locationIds + ", "
        + "industryIds=" + industryIds
        + "}";
  }

  /**
   * Accepts any Exhibitor, not only this class, and reads the other side through its accessors. As
   * a result, a different Exhibitor implementation holding the same values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so a null argument falls through to return false.
    if (o instanceof Exhibitor) {
      Exhibitor that = (Exhibitor) o;
      // Fields on this side are non-null apart from logo and cover, so they can call equals
      // directly; a null from the other object's accessor just makes that comparison false. The
      // chain stops at the first differing property.
      return (this.id.equals(that.id()))
           && (this.type.equals(that.type()))
           && (this.profile.equals(that.profile()))
           && (this.phone.equals(that.phone()))
           && (this.slogan.equals(that.slogan()))
           && (this.address.equals(that.address()))
           && (this.booth.equals(that.booth()))
           && (this.website.equals(that.website()))
           && (this.email.equals(that.email()))
           && (this.company.equals(that.company()))
           && (this.twitter.equals(that.twitter()))
           && (this.facebook.equals(that.facebook()))
           && (this.linkedin.equals(that.linkedin()))
           && (this.instagram.equals(that.instagram()))
           && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
           && ((this.cover == null) ? (that.cover() == null) : this.cover.equals(that.cover()))
           && (this.files.equals(that.files()))
           && (this.media.equals(that.media()))
           && (this.priority.equals(that.priority()))
           && (this.worldwide == that.worldwide())
           && (this.showButton == that.showButton())
           && (this.buttonLabel.equals(that.buttonLabel()))
           && (this.buttonLink.equals(that.buttonLink()))
           && (this.featureId.equals(that.featureId()))
           && (this.featureName.equals(that.featureName()))
           && (this.group.equals(that.group()))
           && (this.groupName.equals(that.groupName()))
           && (this.team.equals(that.team()))
           && (this.products.equals(that.products()))
           && (this.tagIds.equals(that.tagIds()))
           && (this.relatedIds.equals(that.relatedIds()))
           && (this.locationIds.equals(that.locationIds()))
           && (this.industryIds.equals(that.industryIds()));
    }
    // Any object that is not an Exhibitor is unequal.
    return false;
  }

  /**
   * Folds the properties in the same order as equals, so records that are equal always produce the
   * same hash. Changing that order would change every hash value, but it would not change which
   * records are equal.
   */
  @Override
  public int hashCode() {
    // Starts at 1; each property then multiplies h by 1000003 and XORs in its own hash, and int
    // overflow wraps silently. Tracing the first step: h = 1 * 1000003 = 1000003, and an id of "a"
    // (hash 97) gives 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.profile.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= this.slogan.hashCode();
    h *= 1000003;
    h ^= this.address.hashCode();
    h *= 1000003;
    h ^= this.booth.hashCode();
    h *= 1000003;
    h ^= this.website.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.company.hashCode();
    h *= 1000003;
    h ^= this.twitter.hashCode();
    h *= 1000003;
    h ^= this.facebook.hashCode();
    h *= 1000003;
    h ^= this.linkedin.hashCode();
    h *= 1000003;
    h ^= this.instagram.hashCode();
    h *= 1000003;
    // A null logo or cover contributes 0, which matches equals treating two nulls as equal.
    h ^= (logo == null) ? 0 : this.logo.hashCode();
    h *= 1000003;
    h ^= (cover == null) ? 0 : this.cover.hashCode();
    h *= 1000003;
    h ^= this.files.hashCode();
    h *= 1000003;
    h ^= this.media.hashCode();
    h *= 1000003;
    h ^= this.priority.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the two flags hash
    // the way their boxed forms would.
    h ^= this.worldwide ? 1231 : 1237;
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
    h ^= this.group.hashCode();
    h *= 1000003;
    h ^= this.groupName.hashCode();
    h *= 1000003;
    h ^= this.team.hashCode();
    h *= 1000003;
    h ^= this.products.hashCode();
    h *= 1000003;
    h ^= this.tagIds.hashCode();
    h *= 1000003;
    h ^= this.relatedIds.hashCode();
    h *= 1000003;
    h ^= this.locationIds.hashCode();
    h *= 1000003;
    h ^= this.industryIds.hashCode();
    return h;
  }

  /**
   * Returns a Builder already holding every value of this record, so a caller can change a few
   * properties and build a new record while this one stays as it is. The lists and the map are
   * shared with the Builder, not copied.
   */
  @Override
  public Exhibitor.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Collects properties one at a time and checks all the required ones together in build. Fields
   * start as null to mean "not set yet". That is why worldwide and showButton are Boolean rather
   * than boolean: a primitive would default to false and could not show that the caller forgot it.
   */
  public static class Builder extends Exhibitor.Builder {
    private String id;
    private String type;
    private String profile;
    private String phone;
    private String slogan;
    private String address;
    private String booth;
    private String website;
    private String email;
    private String company;
    private String twitter;
    private String facebook;
    private String linkedin;
    private String instagram;
    private Image logo;
    private CoverMedia cover;
    private List<FileItem> files;
    private List<MediaItem> media;
    private Map<String, Double> priority;
    private Boolean worldwide;
    private Boolean showButton;
    private String buttonLabel;
    private String buttonLink;
    private String featureId;
    private String featureName;
    private List<String> group;
    private String groupName;
    private List<QuadaNexTeamMember> team;
    private List<Product> products;
    private List<String> tagIds;
    private List<String> relatedIds;
    private List<String> locationIds;
    private List<String> industryIds;
    /**
     * Starts with every property unset, so all properties except logo and cover must be supplied
     * before build succeeds.
     */
    public Builder() {
    }
    /**
     * Copies each accessor of any Exhibitor. If another implementation returns null for a required
     * property, build reports the gap later; it is not caught here. The two booleans are autoboxed
     * into the Boolean fields.
     */
    private Builder(Exhibitor source) {
      this.id = source.id();
      this.type = source.type();
      this.profile = source.profile();
      this.phone = source.phone();
      this.slogan = source.slogan();
      this.address = source.address();
      this.booth = source.booth();
      this.website = source.website();
      this.email = source.email();
      this.company = source.company();
      this.twitter = source.twitter();
      this.facebook = source.facebook();
      this.linkedin = source.linkedin();
      this.instagram = source.instagram();
      this.logo = source.logo();
      this.cover = source.cover();
      this.files = source.files();
      this.media = source.media();
      this.priority = source.priority();
      this.worldwide = source.worldwide();
      this.showButton = source.showButton();
      this.buttonLabel = source.buttonLabel();
      this.buttonLink = source.buttonLink();
      this.featureId = source.featureId();
      this.featureName = source.featureName();
      this.group = source.group();
      this.groupName = source.groupName();
      this.team = source.team();
      this.products = source.products();
      this.tagIds = source.tagIds();
      this.relatedIds = source.relatedIds();
      this.locationIds = source.locationIds();
      this.industryIds = source.industryIds();
    }
    /**
     * Each required-property setter rejects null at once with the property's name and returns this
     * for chaining. Because a setter can never store null, a null field in build means the
     * property was never set or came in as null from a copied source.
     */
    @Override
    public Exhibitor.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Exhibitor.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Exhibitor.Builder profile(String profile) {
      if (profile == null) {
        throw new NullPointerException("Null profile");
      }
      this.profile = profile;
      return this;
    }
    @Override
    public Exhibitor.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public Exhibitor.Builder slogan(String slogan) {
      if (slogan == null) {
        throw new NullPointerException("Null slogan");
      }
      this.slogan = slogan;
      return this;
    }
    @Override
    public Exhibitor.Builder address(String address) {
      if (address == null) {
        throw new NullPointerException("Null address");
      }
      this.address = address;
      return this;
    }
    @Override
    public Exhibitor.Builder booth(String booth) {
      if (booth == null) {
        throw new NullPointerException("Null booth");
      }
      this.booth = booth;
      return this;
    }
    @Override
    public Exhibitor.Builder website(String website) {
      if (website == null) {
        throw new NullPointerException("Null website");
      }
      this.website = website;
      return this;
    }
    @Override
    public Exhibitor.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public Exhibitor.Builder company(String company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }
    @Override
    public Exhibitor.Builder twitter(String twitter) {
      if (twitter == null) {
        throw new NullPointerException("Null twitter");
      }
      this.twitter = twitter;
      return this;
    }
    @Override
    public Exhibitor.Builder facebook(String facebook) {
      if (facebook == null) {
        throw new NullPointerException("Null facebook");
      }
      this.facebook = facebook;
      return this;
    }
    @Override
    public Exhibitor.Builder linkedin(String linkedin) {
      if (linkedin == null) {
        throw new NullPointerException("Null linkedin");
      }
      this.linkedin = linkedin;
      return this;
    }
    @Override
    public Exhibitor.Builder instagram(String instagram) {
      if (instagram == null) {
        throw new NullPointerException("Null instagram");
      }
      this.instagram = instagram;
      return this;
    }
    /**
     * logo and cover accept null, which clears any value copied from a source record.
     */
    @Override
    public Exhibitor.Builder logo(Image logo) {
      this.logo = logo;
      return this;
    }
    @Override
    public Exhibitor.Builder cover(CoverMedia cover) {
      this.cover = cover;
      return this;
    }
    @Override
    public Exhibitor.Builder files(List<FileItem> files) {
      if (files == null) {
        throw new NullPointerException("Null files");
      }
      this.files = files;
      return this;
    }
    @Override
    public Exhibitor.Builder media(List<MediaItem> media) {
      if (media == null) {
        throw new NullPointerException("Null media");
      }
      this.media = media;
      return this;
    }
    @Override
    public Exhibitor.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    /**
     * Autoboxes into the Boolean field, which marks the flag as set even when the value is false.
     */
    @Override
    public Exhibitor.Builder worldwide(boolean worldwide) {
      this.worldwide = worldwide;
      return this;
    }
    @Override
    public Exhibitor.Builder showButton(boolean showButton) {
      this.showButton = showButton;
      return this;
    }
    @Override
    public Exhibitor.Builder buttonLabel(String buttonLabel) {
      if (buttonLabel == null) {
        throw new NullPointerException("Null buttonLabel");
      }
      this.buttonLabel = buttonLabel;
      return this;
    }
    @Override
    public Exhibitor.Builder buttonLink(String buttonLink) {
      if (buttonLink == null) {
        throw new NullPointerException("Null buttonLink");
      }
      this.buttonLink = buttonLink;
      return this;
    }
    @Override
    public Exhibitor.Builder featureId(String featureId) {
      if (featureId == null) {
        throw new NullPointerException("Null featureId");
      }
      this.featureId = featureId;
      return this;
    }
    @Override
    public Exhibitor.Builder featureName(String featureName) {
      if (featureName == null) {
        throw new NullPointerException("Null featureName");
      }
      this.featureName = featureName;
      return this;
    }
    @Override
    public Exhibitor.Builder group(List<String> group) {
      if (group == null) {
        throw new NullPointerException("Null group");
      }
      this.group = group;
      return this;
    }
    @Override
    public Exhibitor.Builder groupName(String groupName) {
      if (groupName == null) {
        throw new NullPointerException("Null groupName");
      }
      this.groupName = groupName;
      return this;
    }
    @Override
    public Exhibitor.Builder team(List<QuadaNexTeamMember> team) {
      if (team == null) {
        throw new NullPointerException("Null team");
      }
      this.team = team;
      return this;
    }
    @Override
    public Exhibitor.Builder products(List<Product> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    @Override
    public Exhibitor.Builder tagIds(List<String> tagIds) {
      if (tagIds == null) {
        throw new NullPointerException("Null tagIds");
      }
      this.tagIds = tagIds;
      return this;
    }
    @Override
    public Exhibitor.Builder relatedIds(List<String> relatedIds) {
      if (relatedIds == null) {
        throw new NullPointerException("Null relatedIds");
      }
      this.relatedIds = relatedIds;
      return this;
    }
    @Override
    public Exhibitor.Builder locationIds(List<String> locationIds) {
      if (locationIds == null) {
        throw new NullPointerException("Null locationIds");
      }
      this.locationIds = locationIds;
      return this;
    }
    @Override
    public Exhibitor.Builder industryIds(List<String> industryIds) {
      if (industryIds == null) {
        throw new NullPointerException("Null industryIds");
      }
      this.industryIds = industryIds;
      return this;
    }
    /**
     * Gathers the name of every unset required property before failing, so one exception lists
     * them all. For example, a new Builder given everything except id and showButton throws
     * IllegalStateException with "Missing required properties: id showButton". Since the Builder
     * keeps its state, calling build again returns another equal record that shares the same
     * collections.
     */
    @Override
    public Exhibitor build() {
      // Each name is appended with a leading space, so the names read apart after the colon in the
      // message.
      String missing = "";
      if (this.id == null) {
        missing = missing + " id";
      }
      if (this.type == null) {
        missing = missing + " type";
      }
      if (this.profile == null) {
        missing = missing + " profile";
      }
      if (this.phone == null) {
        missing = missing + " phone";
      }
      if (this.slogan == null) {
        missing = missing + " slogan";
      }
      if (this.address == null) {
        missing = missing + " address";
      }
      if (this.booth == null) {
        missing = missing + " booth";
      }
      if (this.website == null) {
        missing = missing + " website";
      }
      if (this.email == null) {
        missing = missing + " email";
      }
      if (this.company == null) {
        missing = missing + " company";
      }
      if (this.twitter == null) {
        missing = missing + " twitter";
      }
      if (this.facebook == null) {
        missing = missing + " facebook";
      }
      if (this.linkedin == null) {
        missing = missing + " linkedin";
      }
      if (this.instagram == null) {
        missing = missing + " instagram";
      }
      if (this.files == null) {
        missing = missing + " files";
      }
      if (this.media == null) {
        missing = missing + " media";
      }
      if (this.priority == null) {
        missing = missing + " priority";
      }
      if (this.worldwide == null) {
        missing = missing + " worldwide";
      }
      if (this.showButton == null) {
        missing = missing + " showButton";
      }
      if (this.buttonLabel == null) {
        missing = missing + " buttonLabel";
      }
      if (this.buttonLink == null) {
        missing = missing + " buttonLink";
      }
      if (this.featureId == null) {
        missing = missing + " featureId";
      }
      if (this.featureName == null) {
        missing = missing + " featureName";
      }
      if (this.group == null) {
        missing = missing + " group";
      }
      if (this.groupName == null) {
        missing = missing + " groupName";
      }
      if (this.team == null) {
        missing = missing + " team";
      }
      if (this.products == null) {
        missing = missing + " products";
      }
      if (this.tagIds == null) {
        missing = missing + " tagIds";
      }
      if (this.relatedIds == null) {
        missing = missing + " relatedIds";
      }
      if (this.locationIds == null) {
        missing = missing + " locationIds";
      }
      if (this.industryIds == null) {
        missing = missing + " industryIds";
      }
      // An empty string means nothing was appended, that is, every required property was set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all required properties are set; logo and cover pass through as they
      // are, possibly null.
      return new AutoValue_Exhibitor(
          this.id,
          this.type,
          this.profile,
          this.phone,
          this.slogan,
          this.address,
          this.booth,
          this.website,
          this.email,
          this.company,
          this.twitter,
          this.facebook,
          this.linkedin,
          this.instagram,
          this.logo,
          this.cover,
          this.files,
          this.media,
          this.priority,
          this.worldwide,
          this.showButton,
          this.buttonLabel,
          this.buttonLink,
          this.featureId,
          this.featureName,
          this.group,
          this.groupName,
          this.team,
          this.products,
          this.tagIds,
          this.relatedIds,
          this.locationIds,
          this.industryIds);
    }
  }

}
