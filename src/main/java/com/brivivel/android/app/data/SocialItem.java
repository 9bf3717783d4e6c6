/*
 * Read-only contact and social-network links that an item may expose.
 */
package com.brivivel.android.app.data;

public interface SocialItem {

    String getWebsite();

    String getPhone();

    String getEmail();

    String getTwitter();

    String getFacebook();

    String getInstagram();

    String getLinkedIn();
}
