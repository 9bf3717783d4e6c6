package app.widget;

/** A menu entry as the menus hand it on: the action it stands for. */
public interface ActionBase {
    int getAction();
}
