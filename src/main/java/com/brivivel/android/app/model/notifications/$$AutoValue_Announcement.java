/*
 * Stores the eight values of an announcement as immutable fields and rejects null for all of them
 * except eventIcon when the object is built. The accessors return the stored values unchanged.
 * toString, equals and hashCode each visit the fields in the same declaration order and apply the
 * same null rule to eventIcon.
 */
package com.brivivel.android.app.model.notifications;

import org.threeten.bp.ZonedDateTime;

public abstract class $$AutoValue_Announcement extends Announcement {

    private final String id;
    private final String type;
    private final String event;
    private final String eventName;
    private final String eventIcon;
    private final ZonedDateTime created;
    private final boolean seen;
    private final AnnouncementEntry entry;

    /**
     * Each required value is assigned and then checked. A null one throws NullPointerException
     * naming the field, so the constructor never returns an instance missing a required value.
     */
    public $$AutoValue_Announcement(String id, String type, String event, String eventName, String eventIcon, ZonedDateTime created, boolean seen, AnnouncementEntry entry) {
        this.id = id;
        if (id == null) throw new NullPointerException("Null id");
        this.type = type;
        if (type == null) throw new NullPointerException("Null type");
        this.event = event;
        if (event == null) throw new NullPointerException("Null event");
        this.eventName = eventName;
        if (eventName == null) throw new NullPointerException("Null eventName");
        this.eventIcon = eventIcon;
        this.created = created;
        if (created == null) throw new NullPointerException("Null created");
        this.seen = seen;
        this.entry = entry;
        if (entry == null) throw new NullPointerException("Null entry");
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String event() {
        return event;
    }

    @Override
    public String eventName() {
        return eventName;
    }

    @Override
    public String eventIcon() {
        return eventIcon;
    }

    @Override
    public ZonedDateTime created() {
        return created;
    }

    @Override
    public boolean seen() {
        return seen;
    }

    @Override
    public AnnouncementEntry entry() {
        return entry;
    }

    @Override
    public String toString() {
        return "Announcement{"
                + "id=" + id + ", "
                + "type=" + type + ", "
                + "event=" + event + ", "
                + "eventName=" + eventName + ", "
                + "eventIcon=" + eventIcon + ", "
                + "created=" + created + ", "
                + "seen=" + seen + ", "
                + "entry=" + entry
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Announcement qualifies, not only this class, because the other side is read through
        // its accessors. A different subclass holding the same values therefore compares equal.
        if (o instanceof Announcement) {
            Announcement that = (Announcement) o;
            // Plain equals is safe on the required fields because the constructor guarantees they
            // are non-null, so only eventIcon needs the null-aware branch. ZonedDateTime equality
            // also compares zone and offset, so the same instant stored in two zones is unequal.
            return (this.id.equals(that.id()))
                    && (this.type.equals(that.type()))
                    && (this.event.equals(that.event()))
                    && (this.eventName.equals(that.eventName()))
                    && ((this.eventIcon == null) ? (that.eventIcon() == null) : this.eventIcon.equals(that.eventIcon()))
                    && (this.created.equals(that.created()))
                    && (this.seen == that.seen())
                    && (this.entry.equals(that.entry()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field, h is multiplied by 1000003 and then XORed with the field's hash, with
        // int overflow wrapping. For example, the first step gives 1 * 1000003 = 1000003, and an
        // id hashing to 97 then gives 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= event.hashCode();
        h *= 1000003;
        h ^= eventName.hashCode();
        h *= 1000003;
        h ^= (eventIcon == null) ? 0 : eventIcon.hashCode();
        h *= 1000003;
        h ^= created.hashCode();
        h *= 1000003;
        h ^= seen ? 1231 : 1237;
        h *= 1000003;
        h ^= entry.hashCode();
        return h;
    }

}
