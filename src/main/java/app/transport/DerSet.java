/*
 * Encodes a DER SET. The header is fixed, and the value bytes are the member attributes' encodings
 * joined in ascending tag order. getValueBytes copies the values into a list, sorts it with a
 * comparator built on tagOf, then appends each non-null item's encoding. An empty set is logged as
 * an error and yields null.
 */
package app.transport;

public class DerSet extends Attribute {
    public Attribute[] values;

    public DerSet() {}

    public DerSet(Attribute[] items) {
        super();
        values = items;
    }

    @Override
    public void computeHeader(
            ParseState tag,
            ParseState tagClass,
            BooleanHolder constructed,
            BooleanHolder indefinite) {

        // Universal class (0), tag 17 is the ASN.1 SET type; it is constructed because it contains
        // other encodings.
        tag.value = 17;
        tagClass.value = 0;
        constructed.value = true;
        indefinite.value = false;
    }

    @Override
    public byte[] getValueBytes() {

        if (values.length == 0) {
            Log2.log.error("Set must contain at least one value.");
            return null;
        }

        // Sorting this separate list leaves the order of the values array unchanged.
        final java.util.ArrayList<Attribute> items =
                new java.util.ArrayList<Attribute>();

        for (Attribute a : values) {
            items.add(a);
        }

        // Orders the items by their tag value; null items sort first.
        BinaryFunction<Attribute, Attribute, Ordering> cmp =
                new BinaryFunction<Attribute, Attribute, Ordering>() {
                    @Override
                    public Ordering invoke(Attribute a, Attribute b) {

                        if (a == null)
                            return Ordering.Negative;

                        if (b == null)
                            return Ordering.Positive;

                        int ta = tagOf(a);
                        int tb = tagOf(b);

                        if (ta < tb)
                            return Ordering.Negative;
                        if (ta > tb)
                            return Ordering.Positive;

                        return Ordering.Equal;
                    }
                };

        // The sort range is inclusive, covering indices 0 through size - 1.
        IdGenerator2.quickSort(
                items,
                0,
                items.size() - 1,
                cmp);

        final ByteBuilder builder = new ByteBuilder();

        // Null entries were sorted to the front by the comparator and are skipped here, so they
        // add no bytes.
        items.forEach(a -> {
            if (a != null) {
                builder.append(a.getEncoded());
            }
        });

        return builder.toArray();
    }

    /**
     * Asks the item to fill its header into scratch holders and returns only the tag, discarding
     * the other outputs.
     */
    public static int tagOf(Attribute item) {

        ParseState tag = new ParseState(0);
        ParseState len = new ParseState(0);
        BooleanHolder c = new BooleanHolder(false);
        BooleanHolder i = new BooleanHolder(false);

        item.computeHeader(tag, len, c, i);

        return tag.value;
    }
}
