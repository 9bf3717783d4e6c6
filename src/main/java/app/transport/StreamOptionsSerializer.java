/*
 * Fills a string map with the JSON text of a MediaTrackInfo's fields and leaves out each field
 * that holds nothing, so readers see a missing key rather than an empty value.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

/**
 * Writes a source's stats part (MediaTrackInfo) into its string properties: the id, and each other
 * value only when it is set.
 */
public final class StreamOptionsSerializer implements IAction2 {
    @Override
    public void invoke(Object o, Object o2) {
        MediaTrackInfo info = (MediaTrackInfo) o;
        HashMap<String, String> json = (HashMap<String, String>) o2;
        // The id is kept even when it is empty; only null drops it. The tag, label and input
        // fields are dropped when empty as well.
        if (info.id != null) {
            json.put("id", IdGenerator2.serializeString(info.id));
        }
        if (!Strings.isNullOrEmpty(info.tag)) {
            json.put("tag", IdGenerator2.serializeString(info.tag));
        }
        if (!Strings.isNullOrEmpty(info.label)) {
            json.put("label", IdGenerator2.serializeString(info.label));
        }
        // Muted is written only when its holder is present and carries a value, so an unset flag
        // is not stored as false.
        if (info.muted != null && info.muted.hasValue) {
            json.put("muted", IdGenerator2.serializeBoolean(info.muted));
        }
        if (!Strings.isNullOrEmpty(info.inputId)) {
            json.put("inputId", IdGenerator2.serializeString(info.inputId));
        }
        if (!Strings.isNullOrEmpty(info.inputName)) {
            json.put("inputName", IdGenerator2.serializeString(info.inputName));
        }
        if (info.outputFormat != null) {
            json.put("outputFormat", Check.serialize(info.outputFormat));
        }
    }
}
