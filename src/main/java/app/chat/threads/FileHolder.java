package app.chat.threads;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A shared file as the file lists show it: a copy of the SDK's ZoomFile with where and when it was shared. */
public class FileHolder {
    private String webId;
    private String fileName;
    private String ownerJid;
    private int fileType;
    private String localPath;
    private String picturePreviewPath;
    private long fileTime;
    private boolean deleted;
    private final List<ShareInfo> shareInfos = new ArrayList<>();

    public static FileHolder fromZoomFile(ZoomFile zoomFile, MMFileContentMgr fileContentMgr) {
        FileHolder holder = new FileHolder();
        holder.webId = zoomFile.getWebFileID();
        holder.fileName = zoomFile.getFileName();
        holder.ownerJid = zoomFile.getOwner();
        holder.fileType = zoomFile.getFileType();
        holder.localPath = zoomFile.getLocalPath();
        holder.picturePreviewPath = zoomFile.getPicturePreviewPath();
        holder.fileTime = zoomFile.getTimeStamp();
        holder.deleted = zoomFile.isDeletePending();
        holder.readShareInfos(zoomFile);
        return holder;
    }

    private void readShareInfos(ZoomFile zoomFile) {
        shareInfos.clear();
        for (Map.Entry<String, Long> entry : zoomFile.getShareTimes().entrySet()) {
            shareInfos.add(new ShareInfo(entry.getKey(), entry.getValue()));
        }
    }

    /** Reads the share list again from the file manager (the thread key names the session the list is for). */
    public void loadShareInfos(String threadKey) {
        MMFileContentMgr fileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
        if (fileContentMgr == null) {
            return;
        }
        ZoomFile zoomFile = fileContentMgr.getFileWithWebFileID(webId);
        if (zoomFile != null) {
            readShareInfos(zoomFile);
        }
    }

    /** When the file was shared in the session threadKey; the file's own time if it was not shared there. */
    public long getShareTime(String threadKey) {
        for (ShareInfo info : shareInfos) {
            if (info.sessionId != null && info.sessionId.equals(threadKey)) {
                return info.shareTime;
            }
        }
        return fileTime;
    }

    public List<ShareInfo> getShareInfos() { return shareInfos; }
    public String getWebId() { return webId; }
    public String getFileName() { return fileName; }
    public String getOwnerJid() { return ownerJid; }
    public int getFileType() { return fileType; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getPicturePreviewPath() { return picturePreviewPath; }
    public long getFileTime() { return fileTime; }
    public boolean isDeleted() { return deleted; }

    public static class ShareInfo {
        public final String sessionId;
        public final long shareTime;

        public ShareInfo(String sessionId, long shareTime) {
            this.sessionId = sessionId;
            this.shareTime = shareTime;
        }
    }
}
