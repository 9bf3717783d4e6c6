package app.transport;

import java.util.ArrayList;

public class TypedArrayConverter extends ArrayConverter
{
    @Override
    public Object[] toTypedArray(ArrayList arrayList) {
        // Each element must be a ListItem, or the copy into the ListItem array throws
        // ArrayStoreException.
        return arrayList.toArray(new ListItem[0]);
    }
}
