package app.list.state;

/**
 * Layout hints that may come with a tracked meeting event; the callers pass none.
 */
public class LayoutOptions {
}
