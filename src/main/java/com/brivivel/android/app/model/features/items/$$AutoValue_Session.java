/*
 * Holds fourteen required values of a session, checks each for null when constructed, and returns
 * each unchanged from its accessor. Equality and hashing fold in every field in declaration order,
 * the same order toString prints. A nested builder either starts empty or, through toBuilder,
 * starts from an existing session's values. Its setters reject null at once, and build reports
 * every unset property together before creating the concrete session class with the values in
 * constructor order.
 */
package com.brivivel.android.app.model.features.items;

import java.util.List;
import java.util.Map;
import org.threeten.bp.LocalDateTime;

/**
 * The value core of a schedule session: its fourteen properties, equality over all of them, and the builder that copies them.
 */
public abstract class $$AutoValue_Session extends Session {

    /**
     * Fields keep the references passed to the constructor; the lists and the map are not copied,
     * so a caller that later changes them changes what equals, hashCode and toString see.
     */
    private final LocalDateTime startTime;
    private final LocalDateTime endTime;
    private final List<String> track;
    private final List<String> speakers;
    private final List<String> sponsoredBy;
    private final List<FileItem> files;
    private final String location;
    private final String title;
    private final String type;
    private final String id;
    private final String description;
    private final Map<String,Double> priority;
    private final Session.Settings settings;
    private final SessionStreamList video;

    public $$AutoValue_Session(LocalDateTime startTime, LocalDateTime endTime, List<String> track, List<String> speakers, List<String> sponsoredBy, List<FileItem> files, String location, String title, String type, String id, String description, Map<String,Double> priority, Session.Settings settings, SessionStreamList video) {
        // Null checks run in parameter order, so when several arguments are null the exception
        // names only the first one, startTime before endTime and so on.
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
        if (track == null) {
            throw new NullPointerException("Null track");
        }
        this.track = track;
        if (speakers == null) {
            throw new NullPointerException("Null speakers");
        }
        this.speakers = speakers;
        if (sponsoredBy == null) {
            throw new NullPointerException("Null sponsoredBy");
        }
        this.sponsoredBy = sponsoredBy;
        if (files == null) {
            throw new NullPointerException("Null files");
        }
        this.files = files;
        if (location == null) {
            throw new NullPointerException("Null location");
        }
        this.location = location;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        if (settings == null) {
            throw new NullPointerException("Null settings");
        }
        this.settings = settings;
        if (video == null) {
            throw new NullPointerException("Null video");
        }
        this.video = video;
    }

    @Override
    public LocalDateTime startTime() {
        return startTime;
    }

    @Override
    public LocalDateTime endTime() {
        return endTime;
    }

    @Override
    public List<String> track() {
        return track;
    }

    @Override
    public List<String> speakers() {
        return speakers;
    }

    @Override
    public List<String> sponsoredBy() {
        return sponsoredBy;
    }

    @Override
    public List<FileItem> files() {
        return files;
    }

    @Override
    public String location() {
        return location;
    }

    @Override
    public String title() {
        return title;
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
    public String description() {
        return description;
    }

    @Override
    public Map<String,Double> priority() {
        return priority;
    }

    @Override
    public Session.Settings settings() {
        return settings;
    }

    @Override
    public SessionStreamList video() {
        return video;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order, and nested values such as the lists, map,
        // settings and video appear in their own toString form.
        return "Session{"
                + "startTime=" + startTime
                + ", endTime=" + endTime
                + ", track=" + track
                + ", speakers=" + speakers
                + ", sponsoredBy=" + sponsoredBy
                + ", files=" + files
                + ", location=" + location
                + ", title=" + title
                + ", type=" + type
                + ", id=" + id
                + ", description=" + description
                + ", priority=" + priority
                + ", settings=" + settings
                + ", video=" + video
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first so that comparing a session with itself skips all fourteen
        // field comparisons.
        if (o == this) {
            return true;
        }
        // Any Session instance matches, and the other side is read through its accessors; the &&
        // chain stops at the first field that differs, starting with the times.
        if (o instanceof Session) {
            Session that = (Session) o;
            return (this.startTime.equals(that.startTime()))
                    && (this.endTime.equals(that.endTime()))
                    && (this.track.equals(that.track()))
                    && (this.speakers.equals(that.speakers()))
                    && (this.sponsoredBy.equals(that.sponsoredBy()))
                    && (this.files.equals(that.files()))
                    && (this.location.equals(that.location()))
                    && (this.title.equals(that.title()))
                    && (this.type.equals(that.type()))
                    && (this.id.equals(that.id()))
                    && (this.description.equals(that.description()))
                    && (this.priority.equals(that.priority()))
                    && (this.settings.equals(that.settings()))
                    && (this.video.equals(that.video()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each of the fourteen fields in declaration order multiplies by
        // 1000003 and XORs in that field's hash; because equals compares exactly these fields,
        // sessions that equals accepts as equal get the same hash here.
        int h = 1;
        h *= 1000003;
        h ^= startTime.hashCode();
        h *= 1000003;
        h ^= endTime.hashCode();
        h *= 1000003;
        h ^= track.hashCode();
        h *= 1000003;
        h ^= speakers.hashCode();
        h *= 1000003;
        h ^= sponsoredBy.hashCode();
        h *= 1000003;
        h ^= files.hashCode();
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        h *= 1000003;
        h ^= settings.hashCode();
        h *= 1000003;
        h ^= video.hashCode();
        return h;
    }

    @Override
    public Session.Builder toBuilder() {
        // The returned builder starts with this session's current values, so only the properties
        // that should change need setting before build; the lists and map are shared by reference,
        // not copied.
        return new Builder(this);
    }

    /**
     * Mutable counterpart of the session; each field stays null until it is set or copied from a
     * source, and null is what build treats as missing.
     */
    public static class Builder extends Session.Builder {
        private LocalDateTime startTime;
        private LocalDateTime endTime;
        private List<String> track;
        private List<String> speakers;
        private List<String> sponsoredBy;
        private List<FileItem> files;
        private String location;
        private String title;
        private String type;
        private String id;
        private String description;
        private Map<String,Double> priority;
        private Session.Settings settings;
        private SessionStreamList video;

        /**
         * Starts with every property unset, so all fourteen setters must be called before build
         * succeeds.
         */
        public Builder() {
        }

        /**
         * Copies each value through the source's accessors; when the source is an instance of this
         * class all fourteen are non-null, so build passes, and the setters cannot reintroduce
         * null because they reject it.
         */
        private Builder(Session source) {
            this.startTime = source.startTime();
            this.endTime = source.endTime();
            this.track = source.track();
            this.speakers = source.speakers();
            this.sponsoredBy = source.sponsoredBy();
            this.files = source.files();
            this.location = source.location();
            this.title = source.title();
            this.type = source.type();
            this.id = source.id();
            this.description = source.description();
            this.priority = source.priority();
            this.settings = source.settings();
            this.video = source.video();
        }

        /**
         * Like every setter here, it throws NullPointerException before assigning, so a null never
         * replaces an earlier value, and it returns this builder for chaining.
         */
        @Override
        public Session.Builder id(String intId) {
            if (intId == null) {
                throw new NullPointerException("Null id");
            }
            this.id = intId;
            return this;
        }

        @Override
        public Session.Builder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        /**
         * startTime and endTime are stored independently; nothing in this builder compares the two
         * times.
         */
        @Override
        public Session.Builder startTime(LocalDateTime localDateTime) {
            if (localDateTime == null) {
                throw new NullPointerException("Null startTime");
            }
            this.startTime = localDateTime;
            return this;
        }

        @Override
        public Session.Builder endTime(LocalDateTime localDateTime) {
            if (localDateTime == null) {
                throw new NullPointerException("Null endTime");
            }
            this.endTime = localDateTime;
            return this;
        }

        @Override
        public Session.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public Session.Builder description(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public Session.Builder location(String location) {
            if (location == null) {
                throw new NullPointerException("Null location");
            }
            this.location = location;
            return this;
        }

        /**
         * The builder holds the map by reference until build, so entries the caller adds after
         * this call are still seen at that point.
         */
        @Override
        public Session.Builder priority(Map<String, Double> priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public Session.Builder speakers(List<String> speakers) {
            if (speakers == null) {
                throw new NullPointerException("Null speakers");
            }
            this.speakers = speakers;
            return this;
        }

        @Override
        public Session.Builder track(List<String> trackName) {
            if (trackName == null) {
                throw new NullPointerException("Null track");
            }
            this.track = trackName;
            return this;
        }

        @Override
        public Session.Builder files(List<FileItem> files) {
            if (files == null) {
                throw new NullPointerException("Null files");
            }
            this.files = files;
            return this;
        }

        /**
         * The partner names list becomes the sponsoredBy property, which is the name used both in
         * the null message and in build's missing report.
         */
        @Override
        public Session.Builder sponsoredBy(List<String> partnerNames) {
            if (partnerNames == null) {
                throw new NullPointerException("Null sponsoredBy");
            }
            this.sponsoredBy = partnerNames;
            return this;
        }

        @Override
        public Session.Builder settings(Settings settings) {
            if (settings == null) {
                throw new NullPointerException("Null settings");
            }
            this.settings = settings;
            return this;
        }

        @Override
        public Session.Builder video(SessionStreamList video) {
            if (video == null) {
                throw new NullPointerException("Null video");
            }
            this.video = video;
            return this;
        }

        /**
         * Checks run in declaration order, which fixes the order of names in the message, and a
         * failed build leaves every set value in place so the builder can be completed and built
         * again.
         */
        @Override
        public Session build() {
            // Collects the name of every unset property, each with a leading space, so all gaps
            // are reported in one exception; for example a builder missing only title and video
            // fails with "Missing required properties: title video".
            String missing = "";
            if (this.startTime == null) {
                missing += " startTime";
            }
            if (this.endTime == null) {
                missing += " endTime";
            }
            if (this.track == null) {
                missing += " track";
            }
            if (this.speakers == null) {
                missing += " speakers";
            }
            if (this.sponsoredBy == null) {
                missing += " sponsoredBy";
            }
            if (this.files == null) {
                missing += " files";
            }
            if (this.location == null) {
                missing += " location";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.id == null) {
                missing += " id";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.priority == null) {
                missing += " priority";
            }
            if (this.settings == null) {
                missing += " settings";
            }
            if (this.video == null) {
                missing += " video";
            }
            // An empty string means every check passed, and only then is the session created.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order, not the setter order; many share
            // a type, so swapping two of these lines would still compile and silently exchange
            // values such as title and location.
            return new AutoValue_Session(
                    this.startTime,
                    this.endTime,
                    this.track,
                    this.speakers,
                    this.sponsoredBy,
                    this.files,
                    this.location,
                    this.title,
                    this.type,
                    this.id,
                    this.description,
                    this.priority,
                    this.settings,
                    this.video);
        }
    }
}
