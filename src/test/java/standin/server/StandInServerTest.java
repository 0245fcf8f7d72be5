package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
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
        base = "http://127.0.0.1:" + StandInServer.start(0).getPort();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private JsonObject fetch(String path, String version) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (version != null) c.setRequestProperty("version", version);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void routesNameTheServerAndConfigFollows() throws Exception {
        JsonObject routes = fetch("/routes/getAllRoutes.do?pid=x&source=2&version=1", null);
        assertTrue(routes.get("success").getAsBoolean());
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
        assertEquals(10001, low.get("code").getAsInt());
        assertTrue(fetch("/native/validAppVersion.do", "v2.0.1").get("success").getAsBoolean());
    }
}
