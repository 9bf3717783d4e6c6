/*
 * A URLConnection that keeps headers in a map and takes its URL from a URI.
 */
package app.transport;

import java.net.URI;
import java.net.URLConnection;
import java.util.HashMap;

public class UriConnection extends URLConnection
{
    public HashMap<String, String> headers;
    
    public UriConnection() {
        // The URL stays null until setUri succeeds.
        super(null);
        this.headers = new HashMap<String, String>();
    }
    
    public void setUri(final URI uri) {
        try {
            super.url = uri.toURL();
        }
        catch (Exception ex) {
            // the URL stays unchanged when the URI cannot be converted
        }
    }
    
    /**
     * connect does nothing, so calling it opens no network resource.
     */
    @Override
    public void connect() {
    }
}
