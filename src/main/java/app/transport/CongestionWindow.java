/*
 * Holds send-window state for one FecContext: lists of sent and pending packets, an ack count, a
 * slow-start flag and window settings. configure copies the remote settings in and derives
 * maxWindow and multiplier from them and an MTU value.
 */
package app.transport;

import fm.lanvozo.ILog;

import java.util.ArrayList;

public class CongestionWindow {


    public FecContext owner;

    public ArrayList<PacketData> sentPackets = new ArrayList<PacketData>();

    public ArrayList<PacketData> pendingPackets = new ArrayList<PacketData>();

    public int ackCount = 0;

    public boolean slowStart = false;

    public int maxWindow = 0;

    public int multiplier = 1;

    public RandomSettings localStats = new RandomSettings();

    public RandomSettings remoteStats = new RandomSettings();

    public CongestionWindow(FecContext instance){
        owner = instance;
    }

    public void configure(RandomSettings remotePayload, int mtu) {

        ILog log = FecContext.log;
        // The limit is the smaller of mtu and 48, so mtu 1500 gives 48 and mtu 30 stays 30.
        int windowLimit = (mtu > 48) ? 48 : mtu;

        remoteStats = remotePayload;

        maxWindow = windowLimit;

        // A remote limit above 80 gives 4, and 80 or less gives 1, so each call replaces the value
        // set by the previous one.
        if (remotePayload.limit > 80){
            multiplier = 4;
        } else {
            multiplier = 1;
        }
    }

}
