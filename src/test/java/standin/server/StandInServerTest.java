/*
 * JUnit tests that start StandInServer on port 0 before each test and stop it afterwards. They
 * send real HTTP requests to it and parse the JSON replies with Gson. Helper calls to
 * StandInServer.get() set up accounts and the minimum version, and check balances against what the
 * HTTP replies say. call adds a version header, a SESSION cookie and a form body only when each is
 * given.
 */
package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The start chain's replies from the stand-in server, fetched over HTTP in this JVM. */
public class StandInServerTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        // base carries the port that getPort() reports, so no test relies on a fixed port.
        base = "http://127.0.0.1:" + StandInServer.start(0).getPort();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private JsonObject fetch(String path, String version) throws Exception {
        return call(path, version, null, null);
    }

    private JsonObject call(String path, String version, String session, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (version != null) c.setRequestProperty("version", version);
        if (session != null) c.setRequestProperty("Cookie", "SESSION=" + session);
        if (form != null) {
            // Writing a body makes HttpURLConnection send a POST instead of a GET.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so such a reply fails the test instead
        // of being parsed.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void routesNameTheServerAndConfigFollows() throws Exception {
        JsonObject routes = fetch("/routes/getAllRoutes.do?pid=x&source=2&version=1", null);
        assertTrue(routes.get("success").getAsBoolean());
        // The first route's domain must be this server's own base address.
        assertEquals(base, routes.getAsJsonArray("content").get(0).getAsJsonObject().get("domain").getAsString());
        assertTrue(fetch("/native/getServerTime.do", null).getAsJsonObject("content").get("serverTime").getAsLong() > 0);
        assertEquals("V2", fetch("/native/config.do", null).getAsJsonObject("content").get("mainPageVersion").getAsString());
    }

    @Test
    public void minimumVersionGate() throws Exception {
        assertTrue(fetch("/native/validAppVersion.do", "v1.0.0").get("success").getAsBoolean());
        StandInServer.get().setMinVersion("v2.0.0");
        JsonObject low = fetch("/native/validAppVersion.do", "v1.9.9");
        assertFalse(low.get("success").getAsBoolean());
        // After the minimum is raised to v2.0.0, v1.9.9 is refused with code 10001 while v2.0.1
        // still passes.
        assertEquals(10001, low.get("code").getAsInt());
        assertTrue(fetch("/native/validAppVersion.do", "v2.0.1").get("success").getAsBoolean());
    }

    @Test
    public void depositStaysUnpaidUntilTheTestMarksIt() throws Exception {
        StandInServer.get().addAccount("member1", "secret1", false, BigDecimal.ZERO);
        // The accessToken from login is sent back later as the SESSION cookie.
        String token = call("/native/login.do", null, null, "username=member1&password=secret1").get("accessToken").getAsString();
        JsonObject pay = call("/onlinePay/pay.do", null, token, "payId=4&amount=100");
        String order = pay.getAsJsonObject("content").get("orderNo").getAsString();
        // The pay call alone leaves the balance at zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(StandInServer.get().balance("member1")));
        assertTrue(StandInServer.get().markDepositPaid(order));
        // Marking the same order a second time returns false, and the balance below shows the 100
        // was credited only once.
        assertFalse(StandInServer.get().markDepositPaid(order));
        assertEquals(0, new BigDecimal("100").compareTo(StandInServer.get().balance("member1")));
    }
}
