/*
 * Immutable holder behind AttendeeStripped. The constructor enforces which of the eight fields may
 * be null, the accessors return the stored values, and equals, hashCode and toString each use
 * every field. Equality accepts any AttendeeStripped and reads the other object through its
 * accessors, so two implementations holding the same values compare equal.
 */
package com.brivivel.android.app.model.attendee;

import app.util.CommonHelpers;

import java.util.Date;

@SuppressWarnings("all")
public final class AutoValue_AttendeeStripped extends AttendeeStripped {

  private final String id;
  private final String icon;
  private final String position;
  private final String company;
  private final String firstName;
  private final String lastName;
  private final String name;
  private final Date createdAt;

  /**
   * id, firstName, lastName and name are required and throw NullPointerException naming the field
   * when null. icon, position, company and createdAt are optional. The checks run in parameter
   * order, so the first null required field is the one reported.
   */
  public AutoValue_AttendeeStripped(
      String id,
      String icon,
      String position,
      String company,
      String firstName,
      String lastName,
      String name,
      Date createdAt) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.icon = icon;
    this.position = position;
    this.company = company;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.createdAt = createdAt;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String position() {
    return position;
  }

  @Override
  public String company() {
    return company;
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
  public String name() {
    return name;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public String toString() {
    // Fields appear in the same order as the constructor parameters.
    return CommonHelpers.newBuilderFromString("AttendeeStripped{id=").append(id)
        .append(", icon=").append(icon)
        .append(", position=").append(position)
        .append(", company=").append(company)
        .append(", firstName=").append(firstName)
        .append(", lastName=").append(lastName)
        .append(", name=").append(name)
        .append(", createdAt=").append(createdAt)
        .append("}")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Optional fields use a null-aware comparison, while required fields call equals directly
    // because the constructor guarantees they are non-null. createdAt uses Date.equals, so two
    // dates must match to the millisecond.
    if (o instanceof AttendeeStripped) {
      AttendeeStripped that = (AttendeeStripped) o;
      return (this.id.equals(that.id()))
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
           && ((this.company == null) ? (that.company() == null) : this.company.equals(that.company()))
           && (this.firstName.equals(that.firstName()))
           && (this.lastName.equals(that.lastName()))
           && (this.name.equals(that.name()))
           && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Covers the same fields as equals, so equal objects hash alike, and each null optional field
    // XORs in 0. Example: with an id.hashCode() of 97, the value after the id step is 999970,
    // which is then multiplied again before icon is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : icon.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : position.hashCode();
    h *= 1000003;
    h ^= (company == null) ? 0 : company.hashCode();
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : createdAt.hashCode();
    return h;
  }

}
