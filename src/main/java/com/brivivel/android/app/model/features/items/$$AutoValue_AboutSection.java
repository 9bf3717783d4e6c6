/*
 * Holds the seven properties of an about section in final, non-null fields, with equality, hashing
 * and text form based on all seven. The nested Builder collects the same properties, either
 * starting empty or copied from an existing section through toBuilder(). Its build() checks that
 * nothing is missing and then passes the values to AutoValue_AboutSection.
 */
package com.brivivel.android.app.model.features.items;

import java.util.Map;
import java.util.Objects;

public abstract class $$AutoValue_AboutSection extends AboutSection {

    private final String id;
    private final String title;
    private final String content;
    private final String type;
    private final Map<String,Double> priority;
    private final String featureId;
    private final String featureName;

    /**
     * Checks the arguments for null in declaration order, so the exception names the first null
     * one. For example, a null title and a null content together fail with "Null title".
     */
    public $$AutoValue_AboutSection(String id, String title, String content, String type, Map<String,Double> priority, String featureId, String featureName) {
        Objects.requireNonNull(id, "Null id");
        this.id = id;
        Objects.requireNonNull(title, "Null title");
        this.title = title;
        Objects.requireNonNull(content, "Null content");
        this.content = content;
        Objects.requireNonNull(type, "Null type");
        this.type = type;
        Objects.requireNonNull(priority, "Null priority");
        this.priority = priority;
        Objects.requireNonNull(featureId, "Null featureId");
        this.featureId = featureId;
        Objects.requireNonNull(featureName, "Null featureName");
        this.featureName = featureName;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public Map<String,Double> priority() {
        return priority;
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
    public String toString() {
        // Lists the properties in declaration order, e.g. AboutSection{id=a, title=b, content=c,
        // type=d, priority={}, featureId=f, featureName=g}.
        return new StringBuilder("AboutSection{")
                .append("id=").append(id()).append(", ")
                .append("title=").append(title()).append(", ")
                .append("content=").append(content()).append(", ")
                .append("type=").append(type()).append(", ")
                .append("priority=").append(priority()).append(", ")
                .append("featureId=").append(featureId()).append(", ")
                .append("featureName=")
                .append(featureName())
                .append("}")
                .toString()
                ;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AboutSection, not just this class, and compares through accessors. The chain
        // returns false at the first property that differs and checks later ones only when earlier
        // ones match. The priority maps are compared with Map.equals, so entry order does not
        // matter.
        if (o instanceof AboutSection) {
            AboutSection that = (AboutSection) o;
            return !this.id().equals(that.id())
                    ?false
                    :!this.title().equals(that.title())
                    ?false
                    :!this.content().equals(that.content())
                    ?false
                    :!this.type().equals(that.type())
                    ?false
                    :!this.priority().equals(that.priority())
                    ?false
                    :!this.featureId().equals(that.featureId())
                    ?false
                    :!this.featureName().equals(that.featureName())
                    ?false
                    :true
                    ;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // multiply-then-xor over every property, AutoValue style
        int h = 1;
        // Starting from 1, the first round gives 1 * 1000003 = 1000003, which is then XORed with
        // the id hash. Each later property repeats the multiply-and-XOR step, and int overflow
        // simply wraps.
        h *= 1000003;
        h ^= this.id().hashCode();
        h *= 1000003;
        h ^= this.title().hashCode();
        h *= 1000003;
        h ^= this.content().hashCode();
        h *= 1000003;
        h ^= this.type().hashCode();
        h *= 1000003;
        h ^= this.priority().hashCode();
        h *= 1000003;
        h ^= this.featureId().hashCode();
        h *= 1000003;
        h ^= this.featureName().hashCode();
        // The hash covers the same seven properties that equals compares, so equal sections always
        // produce equal hashes.
        return h;
    }

    @Override
    public AboutSection.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Each field stays null until its setter is called. Because the setters reject null, a null
     * field here only ever means "not set yet".
     */
    public static class Builder extends AboutSection.Builder {
        private String id;
        private String title;
        private String content;
        private String type;
        private Map<String,Double> priority;
        private String featureId;
        private String featureName;

        public Builder() {
        }

        /**
         * Copies references only, so the new builder shares the priority map object that
         * source.priority() returned.
         */
        private Builder(AboutSection source) {
            this.id = source.id();
            this.title = source.title();
            this.content = source.content();
            this.type = source.type();
            this.priority = source.priority();
            this.featureId = source.featureId();
            this.featureName = source.featureName();
        }
        @Override
        public AboutSection.Builder id(String id) {
            // A null is rejected at the setter call rather than at build(), so the builder never
            // stores one.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public AboutSection.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public AboutSection.Builder content(String content) {
            if (content == null) {
                throw new NullPointerException("Null content");
            }
            this.content = content;
            return this;
        }

        @Override
        public AboutSection.Builder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public AboutSection.Builder priority(Map<String,Double> priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public AboutSection.Builder featureId(String featureId) {
            if (featureId == null) {
                throw new NullPointerException("Null featureId");
            }
            this.featureId = featureId;
            return this;
        }

        @Override
        public AboutSection.Builder featureName(String featureName) {
            if (featureName == null) {
                throw new NullPointerException("Null featureName");
            }
            this.featureName = featureName;
            return this;
        }

        @Override
        public AboutSection build() {
            // Collects every unset property before failing, each with a leading space. With only
            // id and type set, the message reads "Missing required properties: title content
            // priority featureId featureName".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.content == null) {
                missing += " content";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.priority == null) {
                missing += " priority";
            }
            if (this.featureId == null) {
                missing += " featureId";
            }
            if (this.featureName == null) {
                missing += " featureName";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // At this point every value passed on is non-null, because any unset field has already
            // caused the exception above.
            AboutSection result = new AutoValue_AboutSection(
                    this.id,
                    this.title,
                    this.content,
                    this.type,
                    this.priority,
                    this.featureId,
                    this.featureName);
            return result;
        }
    }

}
