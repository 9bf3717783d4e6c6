/*
 * Public, mutable data record holding a file's name, timestamp and URL.
 */
package app.model;

public class FileInfo {
	public String name;
	public long timestamp;
	public String url;
	
	public FileInfo(String name, long timestamp, String extension, String url) {
		this.name = name;
		this.timestamp = timestamp;
		this.url = url;
	}
}
