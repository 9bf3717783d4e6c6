/*
 * Base for features that stores the six shared properties in final fields, without null checks,
 * and answers the Feature accessors from them. getPriority forwards to priority(), and
 * postParseValidate does nothing unless a subclass overrides it. toString builds its text through
 * the accessors, so overriding any accessor also changes what is printed.
 */
package com.brivivel.android.app.model.features.base;

import app.util.CommonHelpers;

import java.util.Map;

public abstract class AbstractFeature implements Feature {

    private final String id;
    private final String type;
    private final String name;
    private final String icon;
    private final String sorting;
    private final Map<String, Double> priority;

    /**
     * The parameter order is id first and type second, unlike the type-first order of
     * UnknownFeature, so callers must keep the two apart.
     */
    public AbstractFeature(String id, String type, String name, String icon, String sorting, Map<String, Double> priority) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.sorting = sorting;
        this.priority = priority;
    }

    /**
     * Empty here, so no checks run after parsing unless a subclass adds them.
     */
    @Override
    public void postParseValidate() {
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public String icon() {
        return icon;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public Map<String, Double> priority() {
        return priority;
    }

    @Override
    public String sorting() {
        return sorting;
    }

    @Override
    public String toString() {
        // Produces text such as Feature{name='n', icon='i', sorting='s', type='t',
        // priority={k=1.0}, id='x'}.
        final StringBuilder sb = CommonHelpers.newBuilderFromString("Feature{").append("name='")
                .append(name())
                .append('\'')
                .append(", icon='")
                .append(icon())
                .append('\'')
                .append(", sorting='")
                .append(sorting())
                .append('\'')
                .append(", type='")
                .append(type())
                .append('\'')
                .append(", priority=")
                .append(priority())
                .append(", id='")
                .append(id())
                .append('\'')
                .append('}');
        return sb.toString();
    }

    @Override
    public String type() {
        return type;
    }
}
