/*
 * Pairs a row's data with its ItemType. Equality and hashCode use both, so two rows match only
 * when their data are equal and their type is the very same instance, compared with ==. Null data
 * or a null type are allowed.
 */
package com.brivivel.android.app.adapters.sections;

/**
 * A list row: the data it shows and its type.
 */
public class Item<Type extends ItemType> {
    private final Object data;
    private final Type type;

    public Item(Object data, Type type) {
        this.data = data;
        this.type = type;
    }

    public Object get() {
        return data;
    }

    public Type getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Item<?> item = (Item<?>) o;
        return (data == null ? item.data == null : data.equals(item.data)) && type == item.type;
    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        return 31 * result + (type != null ? type.hashCode() : 0);
    }
}
