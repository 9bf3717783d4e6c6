/*
 * Immutable value holding one leaderboard entry: its identity, display fields, rank and score. The
 * constructor rejects null for id, firstName, lastName and name, while icon, position and company
 * may be null. equals, hashCode and toString all cover the same nine fields, so two equal values
 * always hash alike.
 */
package com.brivivel.android.app.model.attendee;

public final class AutoValue_LeaderboardAttendee extends LeaderboardAttendee {

  private final String id;
  private final String icon;
  private final String position;
  private final String company;
  private final String firstName;
  private final String lastName;
  private final String name;
  private final int leaderboardPosition;
  private final int score;

  /**
   * Throws a NullPointerException naming the first required field it finds null, checked in the
   * order id, firstName, lastName, name. No range check is made on leaderboardPosition or score,
   * so zero or negative values are stored as given.
   */
  public AutoValue_LeaderboardAttendee(
      String id,
      String icon,
      String position,
      String company,
      String firstName,
      String lastName,
      String name,
      int leaderboardPosition,
      int score) {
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
    this.leaderboardPosition = leaderboardPosition;
    this.score = score;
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
  public int leaderboardPosition() {
    return leaderboardPosition;
  }

  @Override
  public int score() {
    return score;
  }

  @Override
  public String toString() {
    return "LeaderboardAttendee{"
        + "id=" + id + ", "
        + "icon=" + icon + ", "
        + "position=" + position + ", "
        + "company=" + company + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "name=" + name + ", "
        + "leaderboardPosition=" + leaderboardPosition + ", "
        + "score=" + score
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LeaderboardAttendee, not only this class, and reads the other side through its
    // accessors. The three nullable fields count as equal when both are null; the other reference
    // fields call equals directly because the constructor never lets them be null.
    if (o instanceof LeaderboardAttendee) {
      LeaderboardAttendee that = (LeaderboardAttendee) o;
      return (this.id.equals(that.id()))
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
           && ((this.company == null) ? (that.company() == null) : this.company.equals(that.company()))
           && (this.firstName.equals(that.firstName()))
           && (this.lastName.equals(that.lastName()))
           && (this.name.equals(that.name()))
           && (this.leaderboardPosition == that.leaderboardPosition())
           && (this.score == that.score());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, with a null
    // counting as 0, so the order of the fields affects the result. The first step turns 1 into
    // 1000003 before id's hash is mixed in, and int overflow simply wraps.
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
    h ^= leaderboardPosition;
    h *= 1000003;
    h ^= score;
    return h;
  }

}
