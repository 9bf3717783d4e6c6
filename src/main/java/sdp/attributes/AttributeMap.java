/*
 * Stores SDP attributes in lists keyed by the string form of their type, so one type can hold
 * several attributes. Add appends, replace keeps only the given attribute, remove drops a type's
 * list once it empties, and toArray flattens all the lists.
 */
package sdp.attributes;

import app.transport.AsciiDecoder;
import app.transport.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AttributeMap {

	// The collection of attributes by type.
	//
	public HashMap<String, ArrayList<Attribute>> attributesByType;

	/**
	 * A type not yet present gets a new one-element list; otherwise the attribute is appended,
	 * duplicates included.
	 */
	public void add(Attribute attribute) {
		final String typeAsString = attribute.type.toString();
		final boolean  containsKey = attributesByType.containsKey(typeAsString);
		ArrayList<Attribute> value = null;
		if (containsKey) {
			value = attributesByType.get(typeAsString);
		}
		if (!containsKey) { 
			value = new ArrayList<Attribute>();
			value.add(attribute);
			attributesByType.put(typeAsString, value);
		} else {
			value.add(attribute);
		}
	}

	public boolean remove(Attribute item) {
		final String typeAsString = item.type.toString();
		final boolean  containsKey = attributesByType.containsKey(typeAsString);
		ArrayList<Attribute> value = null;
		if (containsKey) {
			value = attributesByType.get(typeAsString);
		} else {
			return false;
		}
		if (value == null) { return false; }

		// Removes only the first element equal to item and returns false if none matched.
		boolean result = value.remove(item);

		if (value.size() == 0) {
			// Remove the list once it holds no attributes.
			//
			AsciiDecoder.removeKey(attributesByType, item.type.toString());
		}

		return result;
	}

	/**
	 * Discards all earlier attributes of this type, so three stored entries become one.
	 */
	public void replace(Attribute attribute) {
		AttributeType type = attribute.type;

		AsciiDecoder.removeKey(attributesByType, type.toString());

		ArrayList<Attribute> value = new ArrayList<Attribute>();
		value.add(attribute);

		attributesByType.put(type.toString(),value);
	}

	public Attribute[] toArray() {
		ArrayList<Attribute> returnedList = new ArrayList<Attribute>();

		// Types follow HashMap iteration order, while each type's attributes keep their insertion
		// order.
		for (ArrayList<Attribute> attribute : attributesByType.values()) {
			ArrayUtils.addAllFromIterable(returnedList, attribute);
		}

		return returnedList.toArray(new Attribute[0]);
	}

	/**
	 * Initializes a new instance of the class.
	 */
	public AttributeMap() {
		super();

		attributesByType = new HashMap<String, ArrayList<Attribute>>();
	}
}
