/*
 * Abstract base for application and event configurations, deserialized polymorphically. The
 * existing "type" property selects AppConfigDetails for "application" or EventConfigDetails for
 * "event", and stays visible so the builder also receives it. Incoming feature lists pass through
 * Builder.setFeatures, which drops unknown features and sorts the rest. The lookup helpers then
 * search that list.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.base.UnknownFeature;
import com.brivivel.android.app.utils.DataUtils;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", visible = true, include = JsonTypeInfo.As.EXISTING_PROPERTY)
@JsonSubTypes({
        @JsonSubTypes.Type(value = AppConfigDetails.class, name = "application"),
        @JsonSubTypes.Type(value = EventConfigDetails.class, name = "event")
})
public abstract class ConfigDetails {
    public enum AppStageType {
        event,
        application
    }

    public abstract AppStageType type();

    public abstract Appearance appearance();

    public abstract String id();

    public abstract String getEventIcon();

    @JsonGetter("features")
    public abstract List<Feature> features();

    public abstract boolean isSingle();

    public abstract AppStageType getType();

	// True for an event stage, or for any configuration that reports itself as single through
	// isSingle.
	public boolean isEventOrSingleEvent() {
		return getType() == AppStageType.event || isSingle();
	}

	/**
	 * Find feature by id.
	 *
	 * @param <T> feature class
	 * @return the feature or null if feature not found
	 */
	public <T extends Feature> T getFeatureById(String featureId) {
		// A linear scan that returns the first feature whose id equals featureId; the cast to T is
		// unchecked, so a mismatched T fails only where the caller uses the result.
		List<Feature> features = features();
		for (Feature feature : features) {
			String id = feature.id();
			if (featureId.equals(id)) {
				return (T) feature;
			}
		}
		return null;
	}

	/**
	 * Find features by class.
	 *
	 * @param <T> feature class
	 * @return empty list or list of features of this feature class installed into the event
	 */
	public <T extends Feature> List<T> getFeaturesByClass(Class<T> featureClass) {
		ArrayList<T> result = new ArrayList<>();

		// A null feature list yields an empty result; matching uses isInstance, so subclasses of
		// featureClass are included, in list order.
		if (features() != null) {
			for (Feature feature : features()) {
				if (featureClass.isInstance(feature)) {
					result.add((T) feature);
				}
			}
		}
		return result;
	}

    public static abstract class Builder<B extends Builder> {
        @JsonProperty("type")
        public abstract B type(AppStageType type);

        @JsonProperty("appearance")
        public abstract B appearance(Appearance appearance);

        public abstract B features(List<Feature> features);

		@JsonSetter("features")
		public void setFeatures(List<Feature> features) {
			// A JSON null for features becomes an empty list, so a configuration read this way
			// gets an empty list rather than null.
			if (features == null) {
				features(Collections.<Feature>emptyList());
			} else {
				ArrayList<Feature> featuresWithoutUnknowns = new ArrayList<>();
				for (Feature feature : features) {
					if (!(feature instanceof UnknownFeature)) {
						featuresWithoutUnknowns.add(feature);
					}
                    // postParseValidate runs on every element, unknown features included, before
                    // sorting.
                    feature.postParseValidate();
				}
				// The kept features are ordered by DataUtils.PriorityComparator before being
				// handed to the subclass's features setter.
				Collections.sort(featuresWithoutUnknowns, new DataUtils.PriorityComparator());
				features(featuresWithoutUnknowns);
			}
		}

        @JsonProperty("id")
        public abstract B id(String id);
    }
}
