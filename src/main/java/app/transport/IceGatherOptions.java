/*
 * Holds ICE gathering settings and fills in defaults for omitted constructor arguments. Null
 * servers become an empty array, null options a new IceOptions, and null address families both
 * IPv4 and IPv6. A value of -1 becomes 3000 for either timeout and 5 for the retry and check
 * limits. Only the constructor arguments are stored; the URL arrays, retryCount and both mapper
 * fields keep Java defaults until set.
 */
package app.transport;

import fm.lanvozo.IceServer;

public class IceGatherOptions {

    public IceTransportPolicy transport;

    public AddressFamily[] addressFamilies;

    public int gatherTimeout;

    public int checkTimeout;

    public int maxRetries;

    public int maxChecks;

    public IceServer[] iceServers;

    public IceOptions config;

    public String[] stunUrls;

    public int retryCount;

    public String[] turnUrls;

    public Invocable<Candidate, ResolveResult> candidateMapper;

    public Invocable<EncodingFlags, ConnectResult> optionsMapper;

    public IceGatherOptions(IceTransportPolicy policy, IceServer[] servers,
                            IceOptions options,
                            AddressFamily[] addressFamilies,
                            int gatherTimeout, int checkTimeout,
                            int maxRetries, int maxChecks) {
        super();

        if (servers == null) {
            servers = new IceServer[0];
        }
        if (options == null) {
            options = new IceOptions();
        }
        if (addressFamilies == null) {
            addressFamilies = new AddressFamily[] {
                    AddressFamily.IPv4, AddressFamily.IPv6};
        }
        // Only exactly -1 selects the default; 0 or other negative values are stored as given.
        if (gatherTimeout == -1) {
            gatherTimeout = 3000;
        }
        if (checkTimeout == -1) {
            checkTimeout = 3000;
        }
        if (maxRetries == -1) {
            maxRetries = 5;
        }
        if (maxChecks == -1) {
            maxChecks = 5;
        }

        this.transport = policy;
        this.iceServers = servers;
        this.config = options;
        this.addressFamilies = addressFamilies;
        this.gatherTimeout = gatherTimeout;
        this.maxChecks = maxChecks;
        this.checkTimeout = checkTimeout;
        this.maxRetries = maxRetries;
    }

}
