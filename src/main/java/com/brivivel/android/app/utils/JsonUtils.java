/*
 * Builds the app's Jackson ObjectMapper and holds custom serializers and deserializers for the
 * mapper and the model classes to use. buildObjectMapper sets field-only, lenient binding. It then
 * registers the ThreeTen time module, each model class's own module, a LocalDate override and the
 * Kotlin module, in that order, so the later LocalDate deserializer replaces the ThreeTen one.
 * Each nested class reads or writes one kind of value from the parser's current token: dates,
 * colors, string arrays, profile session lists or tag-wrapped bookmarkables. None of them keeps
 * state beyond static formatters.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.DeviceInfo;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.attendee.MentionStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.events.EventOrganizer;
import com.brivivel.android.app.model.features.base.UnknownFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.PartnersFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.list.TeamFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Company;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Feed;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Member;
import com.brivivel.android.app.model.features.items.Partner;
import com.brivivel.android.app.model.features.items.Photo;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Query;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.TeamMember;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.brivivel.android.app.model.features.items.WebViewItem;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.model.notifications.ChatStoryInvite;
import com.brivivel.android.app.model.notifications.LikeSocialStory;
import com.brivivel.android.app.model.notifications.MentionSocialStory;
import com.brivivel.android.app.model.notifications.ReplySocialStory;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.brivivel.android.app.model.profile.ProfileSessionListResponse;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.recommendations.SessionRecommendation;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule;
import com.fasterxml.jackson.datatype.threetenbp.deser.LocalDateDeserializer;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.ResolverStyle;
import org.threeten.bp.temporal.TemporalAccessor;

public class JsonUtils {

    /**
     * Returns a new mapper on each call; nothing is cached here, so callers that want one shared
     * instance must keep it themselves.
     */
    public static ObjectMapper buildObjectMapper() {

        ObjectMapper objectMapper = new ObjectMapper();
        // Binds JSON to fields directly, including private ones, and ignores getters and setters,
        // so computed getter values are never written and setters are bypassed on read.
        objectMapper.setVisibility(
                objectMapper.getVisibilityChecker()
                        .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
                        .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                        .withSetterVisibility(JsonAutoDetect.Visibility.NONE));
        // JSON properties with no matching field are skipped instead of failing the whole read,
        // e.g. a server response that gains a new key.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // An empty string "" where an object is expected becomes null rather than an error.
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
        // Null fields are left out of the output entirely rather than written as null.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        // Adds the threetenbp date and time types; its LocalDate handling is overridden by the
        // module registered below.
        objectMapper.registerModule(new ThreeTenModule());

        // register model modules
        objectMapper.registerModules(
                Profile.jacksonModule(),
                Badge.jacksonModule(),
                BadgeTag.jacksonModule(),
                BadgeTagListItem.jacksonModule(),
                BadgeAttributes.jacksonModule(),
                ProfileSession.jacksonModule(),

                Event.jacksonModule(),
                EventCard.jacksonModule(),
                EventOrganizer.jacksonModule(),

                UnknownFeature.jacksonModule(),
                SpeakersFeature.SimpleSpeakersFeature.jacksonModule(),
                Speaker.SimpleSpeaker.jacksonModule(),
                StaffFeature.jacksonModule(),
                Member.jacksonModule(),
                TeamFeature.jacksonModule(),
                TeamMember.jacksonModule(),
                SponsorsFeature.SimpleSponsorsFeature.jacksonModule(),
                Sponsor.SimpleSponsor.jacksonModule(),
                CompaniesFeature.jacksonModule(),
                Company.jacksonModule(),
                PartnersFeature.jacksonModule(),
                Partner.jacksonModule(),
                ExhibitorsFeature.jacksonModule(),
                Exhibitor.jacksonModule(),
                AboutFeature.jacksonModule(),
                AboutSection.jacksonModule(),
                ScheduleFeature.jacksonModule(),
                ScheduleFeature.Settings.jacksonModule(),
                Day.jacksonModule(),
                Session.jacksonModule(),
                Session.Settings.jacksonModule(),
                Track.jacksonModule(),
                WebViewFeature.jacksonModule(),
                WebViewItem.jacksonModule(),
                MapFeature.jacksonModule(),
                Group.jacksonModule(),
                Place.jacksonModule(),
                InteractiveMapFeature.jacksonModule(),
                NewsFeature.jacksonModule(),
                Feed.jacksonModule(),
                TwitterFeature.jacksonModule(),
                Query.jacksonModule(),
                Hidden.jacksonModule(),
                Appearance.jacksonModule(),
                Photo.jacksonModule(),
                PhotoGalleryFeature.jacksonModule(),
                VideoGalleryFeature.jacksonModule(),

                Attendee.jacksonModule(),
                Announcement.jacksonModule(),
                ReplyStory.jacksonModule(),
                MentionStory.jacksonModule(),
                LikeStory.jacksonModule(),
                ReplySocialStory.jacksonModule(),
                MentionSocialStory.jacksonModule(),
                LikeSocialStory.jacksonModule(),
                ChatStoryInvite.jacksonModule(),

                DeviceInfo.jacksonModule(),
                DeviceInfo.Version.jacksonModule(),

                Advertisement.jacksonModule(),
                SessionRecommendation.jacksonModule(),
                AppStageConfig.jacksonModule(),
                Advertisement.jacksonModule()
        );

        // Jackson consults the most recently registered deserializers first, so adding this after
        // ThreeTenModule makes LocalDateFallbackDeserializer handle every LocalDate.
        objectMapper.registerModule(
                new SimpleModule("MyDates", new Version(1, 0, 0, null))
                        .addDeserializer(LocalDate.class, new LocalDateFallbackDeserializer())
        );

        // With these flags a JSON null for a Kotlin collection or map becomes an empty one, and a
        // null for a parameter that has a default value makes Kotlin use that default.
        objectMapper.registerModule(
                new KotlinModule.Builder()
                        .nullToEmptyCollection(true)
                        .nullToEmptyMap(true)
                        .nullIsSameAsDefault(true)
                        .build()
        );

        return objectMapper;
    }


    /**
     * Reads a local date from a [year, month, day] array, a date or date-time string, or a timestamp.
     */
    public static class LocalDateFallbackDeserializer extends LocalDateDeserializer {
        /**
         * Case-insensitive ISO date followed by an optional "T" and ISO time, so both "2021-03-14"
         * and "2021-03-14t09:30" parse; the optional section runs to the end because it is never
         * closed.
         */
        private static DateTimeFormatter localDateFormatter() {
            DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
            builder.parseCaseInsensitive();
            builder.append(DateTimeFormatter.ISO_LOCAL_DATE);
            builder.optionalStart();
            builder.appendLiteral('T');
            builder.append(DateTimeFormatter.ISO_LOCAL_TIME);
            return builder.toFormatter().withResolverStyle(ResolverStyle.SMART)
                    .withChronology(IsoChronology.INSTANCE);
        }

        public LocalDateFallbackDeserializer() {
            // The formatter is handed to the parent LocalDateDeserializer.
            super(localDateFormatter());
        }

        /**
         * Dispatches on the current token: array, string and integer are handled below, and any
         * other token fails with a wrong-token error.
         */
        @Override
        public LocalDate deserialize(JsonParser parser, DeserializationContext context) throws
                IOException {
            JsonToken t = parser.getCurrentToken();
            // Array form [year, month, day], e.g. [2021, 3, 14] gives 2021-03-14; an empty array
            // [] yields null.
            if(t == JsonToken.START_ARRAY) {
                t = parser.nextToken();
                if(t == JsonToken.END_ARRAY) {
                    return null;
                }
                // The elements are read by position without checking their token types.
                int year = parser.getIntValue();
                t = parser.nextToken();

                int month = parser.getIntValue();
                t = parser.nextToken();
                int day = parser.getIntValue();
                while(parser.nextToken() != JsonToken.END_ARRAY);
                // The loop above consumes any elements after the day so the parser ends on the
                // closing bracket; LocalDate.of throws for an impossible date such as month 13.
                return LocalDate.of(year, month, day);
            } else if (t == JsonToken.VALUE_STRING) {
                // Surrounding whitespace is dropped, and a blank or empty string means null.
                String str = parser.getText().trim();
                if (str.length() == 0) {
                    return null;
                }

                // try a plain date first, then a date-time
                try {
                    // "2021-03-14" parses here; "2021-03-14T09:30:00" fails and falls to the
                    // catch, which parses it as a date-time and keeps only the date. If that parse
                    // also fails, its exception propagates to the caller.
                    return LocalDate.parse(str, DateTimeFormatter.ISO_LOCAL_DATE);
                } catch (Exception e) {
                    return LocalDateTime.parse(str, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toLocalDate();
                }
            } else if (t == JsonToken.VALUE_NUMBER_INT) {
                // An integer token is taken as a timestamp and converted by TimeUtils.
                return TimeUtils.getDateFromTimestamp(parser.getLongValue());
            } else {
                // Objects, booleans and floating-point numbers end here and abort deserialization
                // with an exception.
                throw context.wrongTokenException(parser, JsonToken.START_ARRAY, "Expected array or string.");
            }
        }
    }

    /**
     * Reads the bookmarkable from the "object" field of a tag object, skipping other fields.
     */
    public static class NoteAttrsTagsContentDeserializer extends StdDeserializer<Bookmarkable> {

        /**
         * Registers Bookmarkable as the handled type for Jackson's type lookups and error
         * messages.
         */
        public NoteAttrsTagsContentDeserializer() {
            super(Bookmarkable.class);
        }

        /**
         * A plain read goes through the same field loop with no type deserializer.
         */
        @Override
        public Bookmarkable deserialize(JsonParser p, DeserializationContext ctxt) throws
                IOException {
            return deserializeWithType(p, ctxt, null);
        }

        /**
         * The type deserializer is not used; type handling is left to the nested readValueAs call.
         * Works whether the parser sits on START_OBJECT or already on the first field name.
         */
        @Override
        public Bookmarkable deserializeWithType(JsonParser p, DeserializationContext ctxt, TypeDeserializer typeDeserializer) throws IOException {
            if(p.getCurrentToken() == JsonToken.START_OBJECT) {
                p.nextToken();
            }
            Bookmarkable n = null;
            // Each pass starts on a field name, moves onto its value, consumes it and steps to the
            // next field name or END_OBJECT, which ends the loop; e.g.
            // {"type":"object-tag","object":{...}} skips "type" and reads the object.
            while (p.getCurrentToken() != JsonToken.END_OBJECT) {
                final String propName = p.getCurrentName();
                p.nextToken();
                if(propName.equals("object")) {
                    // The nested value is read with Jackson's full Bookmarkable mapping; if
                    // "object" appears twice, the last one wins.
                    n = p.readValueAs(Bookmarkable.class);
                } else {
                    // Skips a whole nested object or array; for a scalar value nothing more is
                    // consumed.
                    p.skipChildren();
                }
                // Moves past the value just consumed, which readValueAs and skipChildren both
                // leave as the current token.
                p.nextToken();
            }

            // Null when the wrapper has no "object" field.
            return n;
        }
    }

    /**
     * Writes a Bookmarkable inside a {"type":"object-tag","object":...} wrapper, the shape
     * NoteAttrsTagsContentDeserializer reads back.
     */
    public static class NoteAttrsTagsContentSerializer extends StdSerializer<Bookmarkable> {

        public NoteAttrsTagsContentSerializer() {
            super(Bookmarkable.class);
        }

        /**
         * A plain write passes no type serializer, so the inner value carries no type id.
         */
        @Override
        public void serialize(Bookmarkable b, JsonGenerator gen, SerializerProvider provider) throws IOException {
            serializeWithType(b, gen, provider, null);
        }

        @Override
        public void serializeWithType(Bookmarkable b, JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
            gen.writeStartObject();
            // The wrapper's "type" is always the fixed string "object-tag".
            gen.writeStringField("type", "object-tag");
            gen.writeFieldName("object");
            // The serializer is looked up for the runtime class, so the fields of the concrete
            // Bookmarkable subtype are written, not just those of the declared type.
            final JsonSerializer<Object> ser = provider.findValueSerializer(b.getClass());
            // When Jackson supplies a type serializer, its type id goes inside the "object" value,
            // not on the wrapper.
            if(typeSer != null) {
                ser.serializeWithType(b, gen, provider, typeSer);
            } else {
                ser.serialize(b, gen, provider);
            }
            gen.writeEndObject();
        }
    }

    /**
     * Reads a color as an int: numbers pass through unchanged, strings go through
     * ColorUtils.parseColor, and anything else becomes 0.
     */
    public static class ColorIntDeserializer extends JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            JsonToken t = p.getCurrentToken();
            if(t == JsonToken.VALUE_NUMBER_INT) {
                return p.getIntValue();
            } else if (t == JsonToken.VALUE_STRING){
                String value = p.getText();
                try {
                    // Any exception from parsing, e.g. for an unrecognised string, is swallowed
                    // and gives 0.
                    return ColorUtils.parseColor(value);
                } catch (Exception e) {
                    return 0;
                }
            }

            // Reached for tokens other than integer or string, such as a float or a boolean.
            return 0;
        }
    }

    /**
     * Reads a string array, returning null instead of failing when the value does not convert.
     */
    public static class SafeStringArrayDeserializer extends JsonDeserializer<String[]> {
        @Override
        public String[] deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            try {
                // The whole value is first read into a tree, consuming it fully, and the tree is
                // then converted: ["a","b"] becomes {"a","b"}, while an object value fails to
                // convert.
                return p.getCodec().treeToValue(p.readValueAsTree(), String[].class);
            } catch (Exception e) {
            }

            // Every conversion exception lands here, so a malformed value leaves the field null
            // rather than aborting the surrounding object.
            return null;
        }
    }

    /**
     * Accepts profile sessions either as a bare JSON array or wrapped in a
     * ProfileSessionListResponse object.
     */
    public static class ProfileSessionsDeserializer extends JsonDeserializer<List<ProfileSession>> {

        @Override
        public List<ProfileSession> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            JsonToken t = p.getCurrentToken();
            if(t == JsonToken.START_OBJECT) {
                // The object form is bound to the wrapper, and only its items list is kept.
                ProfileSessionListResponse response = ctxt.readValue(p, ProfileSessionListResponse.class);
                return response.items;

            } else if (t == JsonToken.START_ARRAY) {
                // The array form becomes an ArrayList of ProfileSession.
                return ctxt.readValue(p, ctxt.getTypeFactory()
                        .constructCollectionType(ArrayList.class, ProfileSession.class));
            }

            // Any other token, such as a string or a number, gives null.
            return null;
        }
    }

    /**
     * Writes a Date as a text timestamp with milliseconds and a numeric zone offset, in the
     * device's zone.
     */
    public static class FullDateSerializer extends JsonSerializer<Date> {
        /**
         * E.g. epoch 0 with a UTC default zone is written as "1970-01-01T00:00:00.000+0000".
         */
        private static final  DateTimeFormatter mSimpleDateFormat =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        /**
         * The default zone is read once at class load, so a later change of the device time zone
         * is not picked up.
         */
        private static final ZoneId myZone = ZoneId.systemDefault();

        @Override
        public void serialize(Date value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
            // The Date's milliseconds become an Instant and then a zoned date-time, which supplies
            // the offset that the Z pattern letter prints.
            String result = mSimpleDateFormat.format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(value.getTime()), myZone));
            gen.writeString(result);
        }
    }

    /**
     * Parses a Date from text, trying Jackson's standard formats before a microsecond pattern.
     */
    public static class FullDateDeserializer extends JsonDeserializer<Date> {
        /**
         * Shared by all calls; each parse uses a clone because a DateFormat keeps mutable state
         * while parsing.
         */
        private static final StdDateFormat stdDateFormat = new StdDateFormat();
        /**
         * Six fraction digits and a numeric offset, e.g. "2021-03-14T09:30:00.123456+0000".
         */
        private static final DateTimeFormatter mSimpleDateFormat =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ");

        @Override
        public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            String dateStr = p.getText();

            try {
                // Any failure of the standard parse is ignored, and the fallback below runs.
                return stdDateFormat.clone().parse(dateStr);    // try standard first
            } catch (Exception ignored) {
            }

            // use this if standard fail
            final TemporalAccessor parsed = mSimpleDateFormat.parse(dateStr);
            // Instant.from needs the offset parsed from Z; if the fallback parse itself fails, its
            // exception propagates out of deserialize.
            final Instant instant = Instant.from(parsed);
            return DateTimeUtils.toDate(instant);
        }
    }
}
