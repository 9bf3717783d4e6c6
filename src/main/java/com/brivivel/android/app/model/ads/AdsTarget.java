/*
 * Lets Jackson read the target of an advertisement into one of seven item classes, picked by the
 * value of its "type" property. It also exposes the text lines, icon and type an ad needs to show
 * it.
 */
package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.features.items.Company;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Member;
import com.brivivel.android.app.model.features.items.Partner;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.TeamMember;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * The guide item an advertisement promotes: a speaker, sponsor or exhibitor, told apart by the
 * "type" of its JSON object.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY,
        visible = true, property = "type")
@JsonSubTypes({
        // EXISTING_PROPERTY with visible set leaves "type" in the data handed to the chosen class.
        // A type name not listed here has no matching subtype, and no default class is given.
        @JsonSubTypes.Type(name = "speaker", value = Speaker.SimpleSpeaker.class),
        @JsonSubTypes.Type(name = "member", value = Member.class),
        @JsonSubTypes.Type(name = "team-member", value = TeamMember.class),
        @JsonSubTypes.Type(name = "sponsor", value = Sponsor.SimpleSponsor.class),
        @JsonSubTypes.Type(name = "company", value = Company.class),
        @JsonSubTypes.Type(name = "partner", value = Partner.class),
        @JsonSubTypes.Type(name = "exhibitor", value = Exhibitor.class),
})
public interface AdsTarget extends Identifiable {
    String getTitle();

    String getSubtitle();

    String getSubsubtitle();

    String getIconUrl();

    // Because visible is set, implementations can read the "type" value the subtype was picked by,
    // for example "team-member" for TeamMember.
    String getType();
}
