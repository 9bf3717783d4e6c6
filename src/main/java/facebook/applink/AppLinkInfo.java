package facebook.applink;

/**
 * Holds a link name and whether it is classified as an App Link.
 */
public class AppLinkInfo {

    public String name;
    public boolean isAppLink;

    public AppLinkInfo(String name, boolean isAppLink) {
        this.name = name;
        this.isAppLink = isAppLink;
    }

    /**
     * Gives "Applink" or "Unclassified", adding the name in parentheses only when non-null, e.g.
     * "Applink(x)".
     */
    public String toString() {
        String logText = this.isAppLink ? "Applink" : "Unclassified";
        if (name != null) {
            logText = logText + "(" + name + ")";
        }
        return logText;
    }

}
