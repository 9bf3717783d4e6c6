/*
 * Mutable holder for the same five values that MessageTipFragment.showTip takes: title, icon,
 * anchor, arrow direction and message.
 */
package app.chat.ui;

public class TipInfo {
    public String title;
    public int icon;
    public int anchor;
    public int arrowDirection;
    public String message;
    
    public TipInfo(String title, int icon, int anchor, int arrowDirection, String message) {
        this.title = title;
        this.icon = icon;
        this.anchor = anchor;
        this.arrowDirection = arrowDirection;
        this.message = message;
    }
}
