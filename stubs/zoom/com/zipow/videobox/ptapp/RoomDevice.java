/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.RoomDevice (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class RoomDevice {
    private java.lang.String heldName;
    private java.lang.String heldIp;
    private java.lang.String heldE164num;
    private int heldDeviceType;
    private int heldEncrypt;
    /** The device address: its IP. */
    public java.lang.String getAddress() { return heldIp; }
    public java.lang.String getName() { return heldName; }
    public void setName(java.lang.String p0) { heldName = p0; }
    public void setIp(java.lang.String p0) { heldIp = p0; }
    public java.lang.String getIp() { return heldIp; }
    public void setE164num(java.lang.String p0) { heldE164num = p0; }
    public java.lang.String getE164num() { return heldE164num; }
    public void setDeviceType(int p0) { heldDeviceType = p0; }
    public int getDeviceType() { return heldDeviceType; }
    public void setEncrypt(int p0) { heldEncrypt = p0; }
    public int getEncrypt() { return heldEncrypt; }
}
