/*
 * Holds the list of ICE option tokens as CandidateBase entries and writes them space-separated,
 * for example a StringCandidate "renomination" then a TrickleCandidate gives "renomination
 * trickle". The trickle helpers decide by each entry's type, not its text, so only
 * TrickleCandidate entries count. A StringCandidate whose text is "trickle" has type Unknown, so
 * hasTrickle does not see it.
 */
package sdp.ice;

import app.transport.Booleans;
import app.transport.Strings;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

import java.util.ArrayList;

/**
 * ICE options attribute.
 */
public class IceOptionsAttribute extends Attribute {
    public ArrayList<CandidateBase> entries = new ArrayList<CandidateBase>();

    @Override
    public String getValue() {
        if (this.entries == null)
            return "";

        String[] entries = new String[this.entries.size()];
        for (int i = 0; i < entries.length; i++)
            entries[i] = this.entries.get(i).toString();

        return Strings.join(" ", entries);
    }

    public boolean hasTrickle() {
        for (CandidateBase entry: this.entries)
            if (Booleans.areEqual(entry.type, TrickleMode.Trickle))
                return true;
        return false;
    }

    /**
     * Enabling returns early if a Trickle entry exists, so repeated calls never add a second one.
     */
    public void setTrickle(boolean enabled) {
        if (enabled) {
            // Add if missing
            for (CandidateBase entry: this.entries)
                if (Booleans.areEqual(entry.type, TrickleMode.Trickle))
                    return;
            this.entries.add(new TrickleCandidate());
        }
        else {
            // Remove if found
            CandidateBase entry = null;
            // The loop keeps the last Trickle entry it finds, so one call removes one entry. With
            // none found, remove(null) leaves the list unchanged.
            for (CandidateBase e: this.entries)
                if (Booleans.areEqual(e.type, TrickleMode.Trickle))
                    entry = e;
            this.entries.remove(entry);
        }

    }

    public IceOptionsAttribute() {
        this.type = AttributeType.IceOptionsAttribute;
        this.mode = AttributeMode.Normal;
    }

    public IceOptionsAttribute(ArrayList<CandidateBase> entries) {
        this.type = AttributeType.IceOptionsAttribute;
        this.mode = AttributeMode.Normal;
        this.entries = entries;
    }
}
