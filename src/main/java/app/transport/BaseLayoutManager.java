package app.transport;

import fm.lanvozo.IAction2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lays out a local video view and remote video views (kept by id, in the order they were added) in an area,
 * after the layout mode. The platform subclass adds and removes the views, posts work to its UI thread and
 * moves the views to the rectangles that computeLayout gives.
 */
public abstract class BaseLayoutManager {
    /** The margin between views, in pixels. */
    public static final int MARGIN = 5;

    public LayoutMode mode;
    public Object localView;
    private final LinkedHashMap<String, Object> remoteViews = new LinkedHashMap<String, Object>();
    private final Object lock = new Object();

    protected BaseLayoutManager(LayoutMode mode) {
        this.mode = mode == null ? LayoutMode.FloatLocal : mode;
    }

    public LayoutMode getMode() {
        return mode;
    }

    public void setMode(LayoutMode mode) {
        this.mode = mode;
    }

    /** Runs action(arg1, arg2) on the UI thread. */
    public abstract void postAction(IAction2 action, Object arg1, Object arg2);

    /** Moves the views to their places; runs on the UI thread. */
    public abstract void layoutChildren();

    /** Adds a view to the platform container. */
    public abstract void addChild(Object child);

    /** Removes a view from the platform container. */
    public abstract void removeChild(Object child);

    public void setLocalView(Object view) {
        Object previous;
        synchronized (lock) {
            previous = localView;
            localView = view;
        }
        if (previous != null && previous != view) {
            removeChild(previous);
        }
        if (view != null && previous != view) {
            addChild(view);
        }
        layout();
    }

    public void unsetLocalView() {
        setLocalView(null);
    }

    public void addRemoteView(String id, Object view) {
        synchronized (lock) {
            if (remoteViews.containsKey(id)) {
                throw new RuntimeException(new Exception(Strings.format("A remote view with ID ''{0}'' has already been added.", id)));
            }
            remoteViews.put(id, view);
        }
        addChild(view);
        layout();
    }

    /** Puts view under newId in the place of the view under oldId (added at the end when there is none). */
    public void replaceRemoteView(String oldId, String newId, Object view) {
        Object previous;
        Object displaced = null;
        synchronized (lock) {
            LinkedHashMap<String, Object> copy = new LinkedHashMap<String, Object>();
            previous = null;
            for (String id : remoteViews.keySet()) {
                if (id.equals(oldId)) {
                    previous = remoteViews.get(id);
                    copy.put(newId, view);
                } else if (!id.equals(newId)) {
                    copy.put(id, remoteViews.get(id));
                } else {
                    displaced = remoteViews.get(id);
                }
            }
            if (!copy.containsKey(newId)) {
                copy.put(newId, view);
            }
            remoteViews.clear();
            remoteViews.putAll(copy);
        }
        if (displaced != null && displaced != view) {
            removeChild(displaced);
        }
        if (previous != view) {
            if (previous != null) {
                removeChild(previous);
            }
            addChild(view);
        }
        layout();
    }

    public void removeRemoteView(String id) {
        Object view;
        synchronized (lock) {
            view = remoteViews.remove(id);
        }
        if (view != null) {
            removeChild(view);
            layout();
        }
    }

    public void removeRemoteViews() {
        ArrayList<Object> views;
        synchronized (lock) {
            views = new ArrayList<Object>(remoteViews.values());
            remoteViews.clear();
        }
        for (Object view : views) {
            removeChild(view);
        }
        layout();
    }

    public Object getRemoteView(String id) {
        synchronized (lock) {
            return remoteViews.get(id);
        }
    }

    public String[] getRemoteViewIds() {
        return getChildIds();
    }

    /** Lays the views out again, on the UI thread. */
    public void layout() {
        postAction(new IAction2() {
            @Override
            public void invoke(Object arg1, Object arg2) {
                layoutChildren();
            }
        }, null, null);
    }

    /** The ids of the remote views, in the order they were added. */
    public String[] getChildIds() {
        synchronized (lock) {
            return remoteViews.keySet().toArray(new String[0]);
        }
    }

    /** The remote views with the given ids, in that order (views removed meanwhile are left out). */
    public ArrayList getChildViews(String[] childIds) {
        ArrayList<Object> views = new ArrayList<Object>();
        synchronized (lock) {
            for (String id : childIds) {
                Object view = remoteViews.get(id);
                if (view != null) {
                    views.add(view);
                }
            }
        }
        return views;
    }

    /**
     * The rectangle of the local view (all zero without one) and those of the remote views, in an area of width
     * by height pixels.
     */
    public RectHolder computeLayout(int width, int height, boolean localVideo, int remoteCount, String[] childIds) {
        if (width <= 0 || height <= 0) {
            throw new RuntimeException(new Exception("Layout area must have a positive width and height."));
        }
        RectHolder layout = new RectHolder();
        Rect2 area = new Rect2(0, 0, width, height);
        LayoutMode mode = this.mode;
        if (mode == LayoutMode.FloatLocal) {
            if (remoteCount == 0) {
                if (localVideo) {
                    layout.setRect(area);
                }
            } else {
                layout.setRects(grid(area, remoteCount));
                if (localVideo) {
                    layout.setRect(floating(area, 0, 1));
                }
            }
        } else if (mode == LayoutMode.FloatRemote) {
            if (localVideo) {
                layout.setRect(area);
            }
            Rect2[] rects = new Rect2[remoteCount];
            for (int i = 0; i < remoteCount; i++) {
                rects[i] = floating(area, i, remoteCount);
            }
            layout.setRects(rects);
        } else {
            int count = remoteCount + (localVideo ? 1 : 0);
            if (count == 0) {
                return layout;
            }
            Rect2[] cells = mode == LayoutMode.Block ? grid(area, count) : row(area, count);
            int first = 0;
            if (localVideo) {
                layout.setRect(cells[0]);
                first = 1;
            }
            Rect2[] rects = new Rect2[remoteCount];
            System.arraycopy(cells, first, rects, 0, remoteCount);
            layout.setRects(rects);
        }
        return layout;
    }

    /** count equal cells in a near-square grid, row by row. */
    private static Rect2[] grid(Rect2 area, int count) {
        int columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (int) Math.ceil(count / (double) columns);
        int cellWidth = (area.width - MARGIN * (columns - 1)) / columns;
        int cellHeight = (area.height - MARGIN * (rows - 1)) / rows;
        Rect2[] cells = new Rect2[count];
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            cells[i] = new Rect2(area.x + column * (cellWidth + MARGIN), area.y + row * (cellHeight + MARGIN), cellWidth, cellHeight);
        }
        return cells;
    }

    /** count equal cells side by side. */
    private static Rect2[] row(Rect2 area, int count) {
        int cellWidth = (area.width - MARGIN * (count - 1)) / count;
        Rect2[] cells = new Rect2[count];
        for (int i = 0; i < count; i++) {
            cells[i] = new Rect2(area.x + i * (cellWidth + MARGIN), area.y, cellWidth, area.height);
        }
        return cells;
    }

    /** The index-th of count small views floating along the bottom of the area, from the right. */
    private static Rect2 floating(Rect2 area, int index, int count) {
        int floatWidth = area.width / 4;
        int floatHeight = area.height / 4;
        int x = area.x + area.width - MARGIN - (index + 1) * floatWidth - index * MARGIN;
        int y = area.y + area.height - MARGIN - floatHeight;
        return new Rect2(x, y, floatWidth, floatHeight);
    }
}
