/*
 * Abstract key method whose text form is the subclass value. parse drops a line's two-character
 * prefix and picks a subclass from the text before the first colon, e.g. "k=clear:abc" gives a
 * clear method with key abc.
 */
package sdp.attributes;

import app.transport.Strings;

import java.net.URI;

public abstract class KeyMethod
{
        public abstract String getValue();

        @Override
        public String toString()
        {
                return Strings.concat("", this.getValue());
        }

        public static KeyMethod parse(String line)
        {
                KeyMethod method = null;
                String value = line.substring(2);

                int method_end = value.indexOf(":");
                String method_string = null;
                String method_value = null;


                // Without a colon, the whole text is the method name and the value stays null;
                // "clear" then throws, and "uri" ends up null through the catch below.
                if (method_end == -1)
                        method_string = value;
                else
                {
                        method_string = value.substring(0, 0 + method_end);
                        method_value = value.substring((method_end + 1));
                }

                if (method_string.equals("clear"))
                        method = new ClearKeyMethod(method_value);
                else if (method_string.equals("base64"))
                        method = new Base64KeyMethod(method_value);
                else if (method_string.equals("uri"))
                {
                        // A malformed or null URI throws inside new URI, is caught here, and makes
                        // parse return null.
                        try
                        {
                                method = new UriKeyMethod(new URI(method_value));
                        }
                        catch (Exception ex)
                        {
                                method = null;
                        }
                }
                else if (method_string.equals("prompt"))
                        method = new PromptKeyMethod();

                // Null also comes back for any method name not matched above.
                return method;
        }
}
