/*
 * Runs the app's RPC stack against an in-process HttpServer. The server records each call's
 * JSON-RPC method and request headers and answers with a status and body the tests can set. It
 * starts once for the class and points the rpc.url property at itself. setUp resets the recordings
 * and the default reply, then builds the client chain fresh for each test. That chain is a
 * preferences-backed persister, the RpcApiClient, a SessionManager, an AccessManager over an
 * access-settings store, and a RequestManager that Rpcfit turns into an RpcApi. The tests check
 * session registration and restoration, the headers sent, and how error replies become exceptions.
 */
package com.brivivel.android.app.providers.retroapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.persistance.BaseAppPersisterImpl;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.management.AccessManager;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.providers.retroapi.management.SessionManager;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.rpc.SecurityRpcException;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.yheriatovych.reductor.Store;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Calls made through the app's RPC interfaces reach a local server (set by the
 * rpc.url property) with the headers the server expects, and its answers come back typed or as the
 * app's errors.
 */
@RunWith(RobolectricTestRunner.class)
public class RpcClientTest {

    /** The client reads rpc.url once, when it is first loaded: the same local address as the other tests. */
    private static final int PORT = Integer.getInteger("standin.port", 18089);

    private static HttpServer server;
    /**
     * The handler thread fills these lists and the test thread reads them, so they need to be
     * thread-safe; entry i of headers belongs to entry i of methods.
     */
    private static final List<String> methods = new CopyOnWriteArrayList<>();
    private static final List<Headers> headers = new CopyOnWriteArrayList<>();
    /**
     * Tests write status and reply before a call and the handler thread reads them, so volatile
     * makes the new values visible there.
     */
    private static volatile int status;
    private static volatile String reply;
    private Persister persister;
    private RpcApi api;

    @BeforeClass
    public static void startServer() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Binds to loopback on PORT; a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                JsonNode body = mapper.readTree(in);
                // path gives a missing node instead of null when the body has no method field, so
                // asText does not fail.
                String method = body.path("method").asText();
                methods.add(method);
                headers.add(exchange.getRequestHeaders());
                // The shared reply and status are copied once per request, so the session branches
                // below can override the copies without touching what a test set.
                String answer = reply;
                int code = status;
                // Session calls always get 200 with a fixed result, whatever status a test set.
                // Error tests therefore still obtain a session and fail only on their own call.
                if (method.equals("device.registerWithSession")) {
                    answer = "{\"result\": {\"device\": \"d1\", \"session\": \"s1\"}}";
                    code = 200;
                } else if (method.equals("device.restoreSession")) {
                    answer = "{\"result\": \"s2\"}";
                    code = 200;
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                // The length passed is the byte count of the UTF-8 body, which is what the
                // Content-Length must carry.
                exchange.sendResponseHeaders(code, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        // This runs in the class setup, before any setUp builds a client, so the client's first
        // load sees this address.
        System.setProperty("rpc.url", "http://127.0.0.1:" + PORT + "/v4/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        // Each test starts with empty recordings and a 200 reply whose result is the string ok,
        // which the typed call returns.
        methods.clear();
        headers.clear();
        status = 200;
        reply = "{\"result\": \"ok\"}";
        ObjectMapper mapper = JsonUtils.buildObjectMapper();
        persister = new BaseAppPersisterImpl(RuntimeEnvironment.getApplication()
                .getSharedPreferences("rpc", Context.MODE_PRIVATE), mapper);
        // An access cache holding code-hash is saved before the client is built; the first test
        // expects that value in the access-code header.
        persister.save(StorageKeys.ACCESS_CACHE, AccessSettings.AccessCache.create(true, "code-hash"));
        RpcApiClient client = new RpcApiClient(new OkHttpClient(), mapper);
        RpcHeaders defaults = new RpcHeaders("app1");
        SessionManager sessions = new SessionManager(persister, client, defaults);
        Store<AccessSettings.State> access = new Store<>(AccessSettings.AccessSettingsReducer.create(persister), null);
        AccessManager accessManager = new AccessManager(sessions, () -> access);
        // Rpcfit builds the RpcApi proxy for event event1, the value later seen in the event
        // header.
        api = new Rpcfit("event1", new RequestManager(accessManager, defaults, client)).create(RpcApi.class);
    }

    @Test
    public void registeredCallSendsHeadersAndComesBackTyped() {
        // blockingGet waits for the Single, so both recorded requests are complete when the
        // assertions run.
        String result = api.deviceSubscribe("d1", "token").blockingGet();

        assertEquals("ok", result);
        // No session is stored yet, so the client first registers one and only then makes the call
        // itself.
        assertEquals(List.of("device.registerWithSession", "device.subscribe"), methods);
        // Index 1 holds the headers of device.subscribe, the call under test.
        Headers call = headers.get(1);
        assertEquals("app1", call.getFirst("x-kitapps-application-id"));
        assertEquals("event1", call.getFirst("x-kitapps-application-event"));
        assertEquals("s1", call.getFirst("x-kitapps-application-session"));
        // A freshly registered session sends no instance header; the next test shows it appearing
        // on a restore.
        assertNull(call.getFirst("x-kitapps-application-instance"));
        assertNotNull(call.getFirst("x-kitapps-application-signature"));
        assertEquals("code-hash", call.getFirst("x-brivivel-access-code"));
        assertEquals("Android v2.13.2.23", call.getFirst("User-Agent"));
        // The device id from the registration answer, d1, is persisted for later restores.
        assertEquals("d1", persister.load(StorageKeys.DEVICE_ID));
    }

    @Test
    public void sessionIsRegisteredOnceThenRestored() {
        api.deviceSubscribe("d1", "token").blockingGet();
        api.deviceSubscribe("d1", "token").blockingGet();
        // Clearing only the stored session, while the device id stays, makes the next call restore
        // the session instead of registering again.
        persister.save(StorageKeys.SESSION_ID, null);
        api.deviceSubscribe("d1", "token").blockingGet();

        // Worked trace: the first call registers and gets s1, the second reuses s1 with no session
        // call, and after the clear restoreSession runs at index 3 before the third subscribe at
        // index 4.
        assertEquals(List.of("device.registerWithSession", "device.subscribe", "device.subscribe",
                "device.restoreSession", "device.subscribe"), methods);
        // The restore request identifies the device by the id kept from registration.
        assertEquals("d1", headers.get(3).getFirst("x-kitapps-application-instance"));
        // The call after the restore carries the restored session s2.
        assertEquals("s2", headers.get(4).getFirst("x-kitapps-application-session"));
    }

    @Test
    public void wrongAccessCodeIsSecurityError() {
        // A 403 with a plain-text body is mapped to SecurityRpcException, whose message keeps the
        // body text.
        status = 403;
        reply = "Invalid Access Code";
        try {
            api.deviceSubscribe("d1", "token").blockingGet();
            fail();
        } catch (SecurityRpcException expected) {
            assertTrue(expected.getMessage().contains("Invalid Access Code"));
        }
    }

    @Test
    public void errorBodyBecomesJsonRpcException() {
        // A 500 whose body holds a JSON-RPC error object becomes a JsonRpcException with message,
        // code and error copied into mRpcError.
        status = 500;
        reply = "{\"error\": {\"message\": \"Permission denied\", \"code\": -32603, \"error\": \"x/y\"}}";
        try {
            api.deviceSubscribe("d1", "token").blockingGet();
            fail();
        } catch (JsonRpcException expected) {
            assertEquals("Permission denied", expected.mRpcError.message);
            assertEquals(-32603, expected.mRpcError.code);
            assertEquals("x/y", expected.mRpcError.error);
        }
    }
}
