/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.ISIPCallRepositoryController (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class ISIPCallRepositoryController {
}
