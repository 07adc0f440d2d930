package governance.agent.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.components.crypto.Merlin;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * The start, the policies and their enforcement through the plug-in's classes as the example host joins them, on
 * the sample application.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExampleHostTest {

    static ExampleHost host;

    @BeforeClass
    public static void start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        host = new ExampleHost(new File("sample"), Files.createTempDirectory("host").toFile(), port);
        host.start();
        host.deploy();
        host.serve();
    }

    @AfterClass
    public static void stop() {
        host.stop();
    }

    /** The agent starts with the store in the work area and reports Start to the governance server. */
    @Test
    public void j1Start() throws Exception {
        assertTrue(new File(host.work, "governanceagent/workarea").isDirectory());
        Thread.sleep(300);
        assertTrue(host.serverMessages.toString(), host.serverMessages.contains("receiveAgentStatus Start"));
    }

    /** Each enabled policy was compiled through its templates into a stored policy set. */
    @Test
    public void j3j4Deploy() throws Exception {
        assertEquals(host.policySets().toString(), 5, host.policySets().size());
    }

    /** Basic authentication (401 page without or with wrong credentials) and authorization by role. */
    @Test
    public void j6InboundHttp() throws Exception {
        assertEquals(401, get("/hello", null).code);
        assertTrue(get("/hello", null).body.contains("Error 401 - UNAUTHORIZED"));
        assertEquals(401, get("/hello", "alice:wrong").code);
        assertEquals(401, get("/hello", "bob:bob-secret").code);
        assertTrue(get("/hello", "alice:alice-secret").body.startsWith("Hello alice"));
    }

    /** The service's outbound call carries the mapped credentials, which its target authenticates. */
    @Test
    public void j7OutboundHttp() throws Exception {
        assertTrue(get("/hello", "alice:alice-secret").body.endsWith("backend: pong svc"));
    }

    /** The WS-Security provider policy passes a valid UsernameToken and refuses a message without one. */
    @Test
    public void j8InboundSoap() throws Exception {
        String token = "<soapenv:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                + "<wsse:UsernameToken><wsse:Username>alice</wsse:Username><wsse:Password>%s</wsse:Password>"
                + "</wsse:UsernameToken></wsse:Security></soapenv:Header>";
        assertEquals(200, soap(String.format(token, "alice-secret")).code);
        assertEquals(500, soap(String.format(token, "wrong")).code);
        Response none = soap("");
        assertEquals(500, none.code);
        assertTrue(none.body, none.body.contains("no WS-Security header"));
    }

    /**
     * The outbound SOAP call carries the mapped UsernameToken, a timestamp and a signature, with the Body
     * encrypted for the partner's key, as the partner reads it with WSS4J; the partner (/soap/hello) accepts it.
     */
    @Test
    public void j9OutboundSoap() throws Exception {
        Exchange exchange = new Exchange(host.name, host.version, "/soap/backend", "outFlow");
        exchange.bindingType = "reference";
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document request = factory.newDocumentBuilder().parse(new InputSource(new StringReader(host.secureSoapRequest(exchange))));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(host.work, "keystore.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        Merlin crypto = new Merlin();
        crypto.setKeyStore(keys);
        crypto.setTrustStore(keys);
        Set<Integer> actions = new HashSet<>();
        for (WSSecurityEngineResult result : new WSSecurityEngine().processSecurityHeader(request, null, callbacks -> {
            WSPasswordCallback callback = (WSPasswordCallback) callbacks[0];
            callback.setPassword(callback.getUsage() == WSPasswordCallback.USERNAME_TOKEN ? "svc-secret" : "changeit");
        }, crypto, crypto)) {
            actions.add((Integer) result.get(WSSecurityEngineResult.TAG_ACTION));
        }
        assertTrue(actions.toString(), actions.containsAll(Arrays.asList(WSConstants.UT, WSConstants.TS, WSConstants.SIGN, WSConstants.ENCR)));
        assertTrue(get("/hello-soap", null).body.startsWith("SOAP backend: Hello"));
    }

    /** Uninstalling the application removes its policy sets, and with them the enforcement. */
    @Test
    public void j9zUninstall() throws Exception {
        host.uninstall();
        assertTrue(host.policySets().isEmpty());
        assertEquals(200, get("/ping", null).code);
    }

    /** Stopping the agent sends the Stop status. */
    @Test
    public void j9zzStop() throws Exception {
        host.stop();
        assertTrue(host.serverMessages.toString(), host.serverMessages.contains("receiveAgentStatus Stop"));
    }

    static class Response {
        int code;
        String body;
    }

    Response get(String path, String credentials) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + host.port + path).openConnection();
        if (credentials != null) {
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()));
        }
        return read(c);
    }

    Response soap(String header) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + host.port + "/soap/hello").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml");
        c.getOutputStream().write(("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">" + header
                + "<soapenv:Body><hello xmlns=\"urn:sample\"/></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8));
        return read(c);
    }

    static Response read(HttpURLConnection c) throws Exception {
        Response r = new Response();
        r.code = c.getResponseCode();
        try (InputStream in = r.code < 400 ? c.getInputStream() : c.getErrorStream()) {
            r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        return r;
    }
}
