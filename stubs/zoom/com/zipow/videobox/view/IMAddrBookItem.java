/** Stand-in for the Zoom SDK class com.zipow.videobox.view.IMAddrBookItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class IMAddrBookItem implements java.io.Serializable {
    public static com.zipow.videobox.view.IMAddrBookItem f(com.zipow.videobox.ptapp.mm.ZoomBuddy p0) { return null; }
    public java.lang.String z() { return null; }
    public boolean X() { return false; }
    public int h() { return 0; }
    public boolean e0() { return false; }
    public java.lang.Object j() { return null; }
    /** The contact's phone line, null when it has none. */
    public PhoneLine n() { return phoneLine; }
    private PhoneLine phoneLine;

    /** A contact's phone line. */
    public static class PhoneLine {
        private final String displayPhoneNumber;

        public PhoneLine(String displayPhoneNumber) {
            this.displayPhoneNumber = displayPhoneNumber;
        }

        public String getDisplayPhoneNumber() { return displayPhoneNumber; }
    }
    public boolean d0() { return false; }
    public boolean b0() { return false; }
    public boolean x() { return false; }
    public boolean h0() { return false; }
    public java.lang.String P() { return null; }
    public java.lang.String m() { return null; }
    public void s0(boolean p0) { }
    public boolean w() { return false; }
    public boolean a0() { return false; }
    /** Binds this contact into its row (the given one when it is a row), and returns the row. */
    public app.chat.ui.AddrBookItemView T(android.content.Context p0, android.view.View p1, boolean p2, boolean p3, boolean p4) {
        app.chat.ui.AddrBookItemView row = p1 instanceof app.chat.ui.AddrBookItemView ? (app.chat.ui.AddrBookItemView) p1 : new app.chat.ui.AddrBookItemView(p0);
        row.bind(this, p2, p3, p4, false);
        return row;
    }
    public java.lang.String O() { return null; }
    public java.lang.String g() { return null; }
    public java.util.List M() { return null; }
    public java.lang.String L() { return null; }
    public java.lang.String Q() { return null; }
    public java.lang.String S() { return null; }
    public android.view.View E(android.content.Context p0, android.view.View p1, boolean p2, boolean p3, boolean p4, java.lang.String p5) { return null; }
    public void w0(boolean p0) { }
    /** The contact's row in a list: convertView reused when it is one, showing the contact's O() text. */
    public android.view.View R(android.content.Context context, android.view.View convertView, boolean p2, boolean p3) {
        android.widget.TextView row = convertView instanceof android.widget.TextView
                ? (android.widget.TextView) convertView : new android.widget.TextView(context);
        row.setText(O());
        return row;
    }
    /** The contact's phone numbers. */
    public final java.util.List<java.lang.String> phoneNumbers = new java.util.ArrayList<>();
    public java.util.List<java.lang.String> F() { return phoneNumbers; }
    /** The room system the contact stands for (when x() holds). */
    public com.zipow.videobox.ptapp.RoomDevice roomDevice = new com.zipow.videobox.ptapp.RoomDevice();
    public com.zipow.videobox.ptapp.RoomDevice N() { return roomDevice; }
}
