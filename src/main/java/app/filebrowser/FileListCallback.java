/*
 * Empty interface that declares no methods for implementers to provide.
 */
package app.filebrowser;

public interface FileListCallback {
}
