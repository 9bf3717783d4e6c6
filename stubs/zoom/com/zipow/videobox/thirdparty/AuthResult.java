/** Stand-in for the Zoom SDK class com.zipow.videobox.thirdparty.AuthResult (not served by any registry): only the members this app calls. */
package com.zipow.videobox.thirdparty;

public class AuthResult {
    public java.lang.String b0;
    public java.lang.String c0;
    public java.lang.String d0;
    public java.lang.String e0;
    public int f;
    public java.lang.String l;
    public java.lang.String t;
    public boolean b() { return false; }
}
