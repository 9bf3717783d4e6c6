package app.transport;

/**
 * How a layout manager places the local video view and the remote ones.
 */
public enum LayoutMode {
    /**
     * The remote views share the area in a grid; the local view floats over them in a corner.
     */
    FloatLocal,

    /**
     * The local view fills the area; the remote views float over it along the bottom.
     */
    FloatRemote,

    /**
     * The local view and the remote views share the area in a grid of blocks.
     */
    Block,

    /**
     * The local view and the remote views share the area in one row.
     */
    Inline,

    /**
     * One row that scrolls when it overflows (not supported on every platform).
     */
    InlineOverflow
}
