/*
 * Models a sponsored timeline entry as an abstract immutable value read from JSON, together with
 * its nested attribute, schedule, target and move-to-top types and a Builder. It adapts the value
 * to TimeLineItem: the id serves as the item id, and the type string picks the timeline entry
 * kind. The timestamp combines the creation or schedule time with move-to-top dates that have
 * already passed. jacksonModule supplies the serialization module with defaults for publish and
 * the placeholder icon, and the nested types are built through @JsonCreator factories.
 */
package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class Advertisement implements TimeLineItem {

    /**
     * Values matched against type() in getTimeLineType; only the session and gallery types map to
     * entry kinds of their own.
     */
    public static final String TYPE_SESSION = "ads.session";
    public static final String TYPE_GALLERY = "ads.gallery";
    public static final String TYPE_BANNER = "ads.banner";
    public static final String TYPE_DOCUMENT = "ads.document";
    public static final String TYPE_ECOMMERCE = "ads.ecommerce";
    public static final String TYPE_APP = "ads.app";

    public abstract String type();

    public abstract String id();

    public abstract String rev();

    @JsonProperty("target")
    public abstract String targetId();

    public abstract AdAttrs attrs();

    public abstract Hidden hidden();

    public abstract Date createdAt();

    public abstract Entities entities();

    public abstract ScheduledAt scheduledAt();

    public abstract Publish publish();

    public abstract MoveToTop moveTop();

    public abstract int targetPlaceholderIcon();

    public abstract Builder toBuilder();

    @Override
    public String getId() {
        return id();
    }

    @Override
    public EntryType getTimeLineType() {
        // Banner, document, ecommerce, app and any unrecognised type all fall through to the
        // simple kind.
        switch (type()) {
            case TYPE_SESSION:
                return EntryType.SPONSOR_ADS_SESSION;
            case TYPE_GALLERY:
                return EntryType.SPONSOR_ADS_GALLERY;
            default:
                return EntryType.SPONSOR_ADS_SIMPLE;
        }
    }

    /**
     * True for Publish.scheduled; getTimeStamp relies on it to decide whether to read scheduledAt.
     */
    public boolean isScheduled() {
        return publish() != Publish.now;
    }

    /**
     * Returns the latest of the base time and every move-to-top date already in the past, while
     * future dates wait until they pass. Created at 10:00 with move dates 11:00 and tomorrow, the
     * result at noon is 11:00; at 10:30 it is 10:00.
     */
    @Override
    public Date getTimeStamp() {
        Date initialCreatedAt = createdAt();

        // A scheduled ad is ordered by its scheduled time instead of its creation time, so
        // scheduledAt has to be present whenever publish is not now.
        if (isScheduled()) {
            initialCreatedAt = scheduledAt().time();
        }

        long now = System.currentTimeMillis();
        List<Date> movedTimestamps = new ArrayList<>();
        // Move-to-top dates that already passed may lift the item in the timeline
        for (Date date : Utils.nullSafe(() -> moveTop().dates(), Collections.<Date>emptyList())) {
            if (date.getTime() < now) {
                movedTimestamps.add(date);
            }
        }

        // The base time is always added, so Collections.max never receives an empty list.
        movedTimestamps.add(initialCreatedAt);
        return Collections.max(movedTimestamps);
    }

    /**
     * Returns an empty builder; every property except scheduledAt must be set before build().
     */
    public static Builder buidler() {
        return new $AutoValue_Advertisement.Builder();
    }

    /**
     * The module is configured with Publish.now and -1 through its default setters for publish and
     * the placeholder icon.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new AutoValue_Advertisement.JacksonModule()
                .setDefaultPublish(Publish.now)
                .setDefaultTargetPlaceholderIcon(-1);
    }

    public static abstract class AdAttrs {

        public abstract String url();

        public abstract String fileurl();

        public abstract String caption();

        public abstract String button();

        public abstract Image image();

        public abstract List<Image> images();

        public abstract String googlePlay();

        @JsonProperty("session")
        public abstract String sessionId();

        /**
         * Not set by create or by any JSON property, so it stays null until setSession is called.
         */
        private Session session;

        public Session getSession() {
            return session;
        }

        public void setSession(Session session) {
            this.session = session;
        }

        @JsonCreator
        public static AdAttrs create(
                @JsonProperty("url") String url,
                @JsonProperty("fileurl") String fileurl,
                @JsonProperty("caption") String caption,
                @JsonProperty("button") String button,
                @JsonProperty("image") Image image,
                @JsonProperty("images") List<Image> images,
                @JsonProperty("googlePlay") String googlePlay,
                @JsonProperty("session") String sessionId) {
            return new AutoValue_Advertisement_AdAttrs(url, fileurl, caption, button, image, images, googlePlay, sessionId);
        }
    }

    /**
     * time is read from the iso8601 JSON property, while timezone is kept as the raw string.
     */
    public static abstract class ScheduledAt {

        public abstract String timezone();

        @JsonProperty("iso8601")
        public abstract Date time();

        @JsonCreator
        public static ScheduledAt create(
                @JsonProperty("timezone") String timezone,
                @JsonProperty("iso8601") Date time) {
            return new AutoValue_Advertisement_ScheduledAt(timezone, time);
        }
    }

    public static abstract class Entities {

        @JsonProperty("real-target")
        public abstract AdsTarget target();

        @JsonProperty("target")
        public abstract JsonNode defaultTargetNode();

        /**
         * The JSON target fills defaultTargetNode and real-target fills target; the constructor
         * takes them in the reverse order of these parameters, target first.
         */
        @JsonCreator
        public static Entities create(
                @JsonProperty("target") JsonNode defaultTargetNode,
                @JsonProperty("real-target") AdsTarget target) {
            return new AutoValue_Advertisement_Entities(target, defaultTargetNode);
        }
    }

    /**
     * Compared by identity in isScheduled, where any value other than now counts as scheduled.
     */
    public enum Publish {
        now,
        scheduled
    }

    /**
     * dates comes from the "at" JSON property; getTimeStamp uses only entries earlier than the
     * current time.
     */
    public static abstract class MoveToTop {

        @JsonProperty("at")
        public abstract List<Date> dates();

        @JsonCreator
        public static MoveToTop create(
                @JsonProperty("at") List<Date> dates) {
            return new AutoValue_Advertisement_MoveToTop(dates);
        }
    }

    public static abstract class Builder {
        public abstract Builder type(String type);

        public abstract Builder id(String id);

        public abstract Builder rev(String rev);

        public abstract Builder targetId(String id);

        public abstract Builder attrs(AdAttrs attrs);

        public abstract Builder hidden(Hidden hidden);

        public abstract Builder createdAt(Date date);

        public abstract Builder entities(Entities entities);

        public abstract Builder scheduledAt(ScheduledAt scheduledAt);

        public abstract Builder publish(Publish publish);

        public abstract Builder moveTop(MoveToTop moveTop);

        public abstract Builder targetPlaceholderIcon(int targetLicon);

        public abstract Advertisement build();
    }
}
