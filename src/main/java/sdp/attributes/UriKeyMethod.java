/*
 * Key method whose value is "uri:" followed by the URI text; a null URI makes getValue throw.
 */
package sdp.attributes;

import java.net.URI;

public class UriKeyMethod extends KeyMethod
{
        public UriKeyMethod(URI uri)
        {
                this.uri = uri;
        }

        public URI uri;

        @Override
        public String getValue()
        {
                return "uri:" + this.uri.toString();
        }
}
