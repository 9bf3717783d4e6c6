/** Stand-in for the Zoom SDK class com.zipow.videobox.thirdparty.AuthResult (not served by any registry): only the members this app calls. */
package com.zipow.videobox.thirdparty;

public class AuthResult {
    public java.lang.Object b0;
    public java.lang.Object c0;
    public java.lang.Object d0;
    public java.lang.Object e0;
    public java.lang.Object f;
    public java.lang.Object l;
    public java.lang.Object t;
    public boolean b() { return false; }
}
