/*
 * Immutable value object for one event holder on the favorites-and-notes screen, with a required
 * name and id and an optional event card and appearance. equals and hashCode both use all four
 * fields, so two holders match only when every field matches.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.EventCard;

public final class EventHolderValue extends FavoritesNotesByEventFragment.EventHolder {
    public final Appearance appearance;
    public final EventCard eventCard;
    public final String id;
    public final String name;

    /**
     * The name and id are null-checked at construction so that equals and hashCode can call
     * methods on them directly. eventCard and appearance may be null.
     */
    public EventHolderValue(String name, String id, EventCard eventCard, Appearance appearance) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.eventCard = eventCard;
        this.appearance = appearance;
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public EventCard getEventCard() {
        return this.eventCard;
    }

    @Override
    public Appearance getAppearance() {
        return this.appearance;
    }

    @Override
    public String toString() {
        return "EventHolder{name=" + this.name + ", id=" + this.id + ", eventCard=" + this.eventCard + ", appearance=" + this.appearance + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison reads the other object through its getters, so any EventHolder
        // implementation with the same four values counts as equal.
        if (o instanceof FavoritesNotesByEventFragment.EventHolder) {
            FavoritesNotesByEventFragment.EventHolder that = (FavoritesNotesByEventFragment.EventHolder) o;
            if (this.name.equals(that.getTitle()) && this.id.equals(that.getId())) {
                // A null card matches only a null card; otherwise the card's own equals decides.
                // The same rule is applied to appearance below.
                if (this.eventCard == null ? that.getEventCard() == null : this.eventCard.equals(that.getEventCard())) {
                    if (this.appearance == null) {
                        if (that.getAppearance() == null) {
                            return true;
                        }
                    } else if (this.appearance.equals(that.getAppearance())) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in and then multiplied by the prime 1000003, so field order
        // matters. For example, name hash 1 and id hash 2 start the result as ((1 ^ 1000003) *
        // 1000003 ^ 2) * 1000003, and int overflow wraps silently.
        int result = ((this.name.hashCode() ^ 1000003) * 1000003 ^ this.id.hashCode()) * 1000003;
        // A null card or appearance adds 0, which agrees with equals treating two nulls as equal.
        result = (result ^ (this.eventCard == null ? 0 : this.eventCard.hashCode())) * 1000003;
        return result ^ (this.appearance == null ? 0 : this.appearance.hashCode());
    }
}
