/*
 * Models a connection line as network type, address type and address. An instance is built from an
 * address alone or parsed from a line, and is rendered back as the three fields separated by
 * spaces.
 */
package sdp.attributes;

import app.transport.NetworkUtils;
import app.transport.Strings;

public class ConnectionData
{
        public ConnectionData(String address)
        {
        if (address == null)
                throw new RuntimeException(new Exception("connectionAddress cannot be null."));

                this.networkType = "IN";
                this.addressType = NetworkUtils.getAddressType(address);
                this.address = address;
        }

        public String networkType;
        public String addressType;
        public String address;

        public static ConnectionData parse(String line)
        {
                // Skips the two-character line prefix before splitting; fields 0 to 2 are network
                // type, address type and address, and fewer than three fields throws an index
                // error.
                String[] params = Strings.split(line.substring(2), new char[] {});
                // The constructor first derives an address type from the address, and the parsed
                // field then overwrites it, so the line's own value wins.
                ConnectionData connection = new ConnectionData(params[2]);
                connection.networkType = params[0];

                connection.addressType = params[1];

                return connection;
        }

        @Override
        public String toString()
        {
                return "" + this.networkType + " " + this.addressType + " " + this.address;
        }
}
