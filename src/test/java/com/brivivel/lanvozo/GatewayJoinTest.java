package com.brivivel.lanvozo;

import fm.lanvozo.Channel;
import fm.lanvozo.Client;
import fm.lanvozo.ClientInfo;
import gateway.GatewayServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GatewayJoinTest {
    private String url;

    @Before
    public void startGateway() throws Exception {
        url = GatewayServer.start();
    }

    @After
    public void stopGateway() {
        GatewayServer.stop();
    }

    private static String token(String userId, String channel) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(("{\"userId\":\"" + userId + "\",\"channels\":[{\"id\":\"" + channel + "\"}]}").getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** Registers the client and waits for its channels. */
    private static Channel register(Client client, String token) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Channel[][] channels = new Channel[1][];
        Exception[] failure = new Exception[1];
        client.register(token).then(result -> {
            channels[0] = result;
            done.countDown();
        }, error -> {
            failure[0] = error;
            done.countDown();
        });
        assertTrue("registered in time", done.await(5, TimeUnit.SECONDS));
        assertEquals(null, failure[0]);
        assertEquals(1, channels[0].length);
        return channels[0][0];
    }

    private static String remoteUserIds(Channel channel, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        while (channel.getRemoteClientInfos().length == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        StringBuilder ids = new StringBuilder();
        for (ClientInfo info : channel.getRemoteClientInfos()) {
            ids.append(info.userId);
        }
        return ids.toString();
    }

    @Test
    public void twoClientsJoinTheChannelAndSeeEachOther() throws Exception {
        Client first = new Client(url, "app", "user-1", "device-1");
        Channel firstChannel = register(first, token("user-1", "call-7"));
        assertEquals("call-7", firstChannel.id);

        Client second = new Client(url, "app", "user-2", "device-2");
        CountDownLatch joined = new CountDownLatch(1);
        firstChannel.addOnRemoteClientJoin(info -> joined.countDown());
        Channel secondChannel = register(second, token("user-2", "call-7"));

        assertTrue("the first client hears of the second", joined.await(5, TimeUnit.SECONDS));
        assertEquals("user-2", remoteUserIds(firstChannel, 0));
        assertEquals("user-1", remoteUserIds(secondChannel, 5000));
    }
}
