package lib.base.common.io;

/**
 * What a shared file's content provider tells of it: display name, size in bytes and MIME type.
 */
public class FileInfo {
    public String displayName;
    public long size;
    public String fileType;
}
