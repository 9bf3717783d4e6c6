/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ZoomContact (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

/** A contact of the signed-in user's address book, as the SDK hands it out. */
public class ZoomContact {
    private final String userId;
    private final String screenName;
    private final String email;
    private final String pictureLocalPath;

    public ZoomContact(String userId, String screenName, String email, String pictureLocalPath) {
        this.userId = userId;
        this.screenName = screenName;
        this.email = email;
        this.pictureLocalPath = pictureLocalPath;
    }

    public String getUserID() { return userId; }

    public String getScreenName() { return screenName; }

    public String getEmail() { return email; }

    public String getPictureLocalPath() { return pictureLocalPath; }
}
