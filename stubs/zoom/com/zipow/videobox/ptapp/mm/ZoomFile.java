/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomFile (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZoomFile {
    public String webFileID;
    public String fileName;
    public String owner;
    public int fileType;
    public String localPath;
    public String picturePreviewPath;
    public long timeStamp;
    public boolean deletePending;
    /** Session id -> time the file was shared there (ms). */
    public java.util.Map<String, Long> shareTimes = new java.util.LinkedHashMap<>();

    public boolean isDeletePending() { return deletePending; }
    public String getWebFileID() { return webFileID; }
    public String getFileName() { return fileName; }
    public String getOwner() { return owner; }
    public int getFileType() { return fileType; }
    public String getLocalPath() { return localPath; }
    public String getPicturePreviewPath() { return picturePreviewPath; }
    public long getTimeStamp() { return timeStamp; }
    public java.util.Map<String, Long> getShareTimes() { return shareTimes; }
}
