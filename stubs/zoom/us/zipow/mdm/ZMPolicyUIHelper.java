/** Stand-in for the Zoom SDK class us.zipow.mdm.ZMPolicyUIHelper (not served by any registry): only the members this app calls. */
package us.zipow.mdm;

public class ZMPolicyUIHelper {
    public static boolean isComputerAudioDisabled() { return false; }
    public static boolean isForceSsoLogin() { return false; }
    public static boolean isLockedAutoHideNoVideoUsers() { return false; }
}
