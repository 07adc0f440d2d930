// Example host: plays the engine's part around the governance agent plug-in (broker, OSGi framework, engine
// services, component wiring, deployment of an application's policies, HTTP and SOAP endpoints), no more.
package governance.agent.host;

import com.tibco.bw.core.runtime.api.policy.DeploymentUnitPolicyContext;
import com.tibco.bw.core.runtime.api.policy.ModulePolicies;
import com.tibco.bw.core.runtime.api.policy.ResourcePolicyContext;
import com.tibco.bw.interceptor.runtime.EndpointInterceptorInterruptedException;
import com.tibco.bw.thor.frwk.api.ApplicationProperties;
import com.tibco.bw.thor.frwk.api.Property;
import com.tibco.bw.thor.management.spi.DeploymentAdmin;
import com.tibco.governance.agent.bw6.GovernanceAgentBootstrapper;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreImpl;
import com.tibco.governance.policy.interceptor.HttpClientInterceptor;
import com.tibco.governance.policy.interceptor.HttpServiceInterceptor;
import com.tibco.governance.policy.interceptor.SoapInterceptorHandler;
import com.tibco.governance.policy.spi.EnforcementService;
import com.tibco.governance.security.pdp.DecisionServiceProvider;
import com.tibco.governance.security.pdp.HttpPdpToPepProvider;
import com.tibco.governance.security.pdp.SoapPdpToPepProvider;
import com.tibco.governance.security.pep.EnforcementServiceProvider;
import com.tibco.trinity.runtime.core.connector.ConnectorUtils;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.crypto.spec.SecretKeySpec;
import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.management.ObjectName;
import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.description.InOutAxisOperation;
import org.apache.http.Header;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.HttpVersion;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.server.session.SessionHandler;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * ExampleHost &lt;application folder&gt; &lt;work folder&gt; [HTTP port [CONFIG_HOME]]: starts the broker and the
 * framework, joins the plug-in's components, deploys the application, serves GET /hello, GET /ping,
 * GET /hello-soap (an outbound SOAP call) and POST /soap/hello on localhost, and reads commands from standard
 * input: "uninstall" (the application's policies), "stop". With a CONFIG_HOME folder it runs the local decision point instead (bw.governance.enabled=local): no
 * broker, no agent, no deployment; the command "reset" reloads CONFIG_HOME through the decision point's MBean.
 */
public class ExampleHost {

    static final String SENDER_QUEUE = "governance.pd";

    final File app;
    final File work;
    final int port;
    /** The local decision point's configuration folder, or null: the agent runs. */
    final File configHome;
    final Properties config = new Properties();
    String name;
    String version;
    BrokerService broker;
    Framework framework;
    BundleContext context;
    Connection monitor;
    /** What the governance server's queue received: "operation event" lines. */
    final List<String> serverMessages = new java.util.concurrent.CopyOnWriteArrayList<>();
    // the plug-in's components: those both modes join, and the agent's, created once its bundle is active
    final DecisionServiceProvider decisionService = new DecisionServiceProvider();
    final EnforcementServiceProvider enforcementService = new EnforcementServiceProvider();
    final HttpServiceInterceptor httpService = new HttpServiceInterceptor();
    final HttpClientInterceptor httpClient = new HttpClientInterceptor();
    final SoapInterceptorHandler soapHandler = new SoapInterceptorHandler();
    GovernanceAgentBootstrapper agent;
    HttpPdpToPepProvider httpPep;
    SoapPdpToPepProvider soapPep;
    Server server;
    private final AtomicBoolean stopped = new AtomicBoolean();

    ExampleHost(File app, File work, int port) throws Exception {
        this(app, work, port, null);
    }

    ExampleHost(File app, File work, int port, File configHome) throws Exception {
        this.app = app.getAbsoluteFile();
        this.work = work.getAbsoluteFile();
        this.port = port;
        this.configHome = configHome == null ? null : configHome.getAbsoluteFile();
        try (FileInputStream in = new FileInputStream(new File(app, "application.properties"))) {
            config.load(in);
        }
        name = config.getProperty("name");
        version = config.getProperty("version");
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(new File(args[0]), new File(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 8086,
                args.length > 3 ? new File(args[3]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(host::stop));
        host.start();
        if (host.configHome == null) {
            host.deploy();
        }
        host.serve();
        System.out.println("Host ready on http://localhost:" + host.port + " (commands: "
                + (host.configHome == null ? "uninstall" : "reset") + ", stop)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        boolean stop = false;
        for (String line; !stop && (line = in.readLine()) != null;) {
            if (line.trim().equals("uninstall") && host.configHome == null) {
                host.uninstall();
            } else if (line.trim().equals("reset") && host.configHome != null) {
                ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName("com.tibco.governance.pdp:type=PDP Manager"),
                        "reset", new Object[0], new String[0]);
                System.out.println("Decision point reset from " + host.configHome);
            }
            stop = line.trim().equals("stop");
        }
        if (!stop) {
            Thread.currentThread().join(); // no input: runs until it is killed (the shutdown hook stops it)
        }
        host.stop();
        System.exit(0);
    }

    /** Broker, framework with the engine's properties, engine services, plug-in components, initialize(). */
    void start() throws Exception {
        work.mkdirs();
        if (configHome != null) {
            startLocal();
            return;
        }
        writeKeystores();
        broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setUseShutdownHook(false); // stopped by the host, after the agent
        broker.addConnector("tcp://localhost:0");
        broker.start();
        String url = broker.getTransportConnectors().get(0).getConnectUri().toString();
        System.out.println("Broker on " + url);
        System.setProperty("bw.governance.jms.server.url", url);
        System.setProperty("bw.governance.jms.server.username", "admin");
        System.setProperty("bw.governance.jms.server.password", "admin");
        System.setProperty("bw.governance.jms.queue.receiver.name.prefix", "governance.agent");
        System.setProperty("bw.governance.jms.queue.sender.name", SENDER_QUEUE);
        monitor = new ActiveMQConnectionFactory(url).createConnection();
        Session session = monitor.createSession(false, Session.AUTO_ACKNOWLEDGE);
        MessageConsumer consumer = session.createConsumer(session.createQueue(SENDER_QUEUE));
        consumer.setMessageListener(m -> {
            try {
                String text = ((TextMessage) m).getText();
                int at = text.indexOf("event>");
                String line = m.getStringProperty("operation") + (at >= 0 ? " " + text.substring(at + 6, text.indexOf('<', at)) : "");
                serverMessages.add(line);
                System.out.println("[governance server] " + line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        monitor.start();

        Map<String, String> properties = new HashMap<>();
        properties.put("bw.governance.enabled", "true");
        // The appnode name is fixed here, whereas an engine passes the name of the appnode it
        // actually runs as.
        properties.put("bw.appnode", "AppNode1");
        startFramework(properties);

        context.registerService(DeploymentAdmin.class.getName(),
                (DeploymentAdmin) message -> System.err.println("DeploymentAdmin.startFailed: " + message), null);
        registerApplicationServices();

        // the component runtime: create, activate, initialize the agent, bind the PEPs, register the enforcement service
        agent = new GovernanceAgentBootstrapper();
        httpPep = new HttpPdpToPepProvider();
        soapPep = new SoapPdpToPepProvider();
        activate(decisionService);
        httpPep.activate();
        soapPep.activate();
        agent.initialize();
        agent.registerPEP(httpPep);
        agent.registerPEP(soapPep);
        decisionService.bindHttpPdpToPepInterface(httpPep);
        decisionService.bindSoapPdpToPepInterface(soapPep);
        enforcementService.bindDecisionService(decisionService);
        context.registerService(EnforcementService.class.getName(), enforcementService, null);
        System.out.println("Agent started; work area " + new File(work, "governanceagent/workarea") + ", first start: "
                + PolicyRuntimeStoreImpl.getInstance().isFirstStart() + ", stored policy sets: " + policySets());
    }

    /** The framework with the engine's properties, and the plug-in's bundle in it. */
    void startFramework(Map<String, String> properties) throws Exception {
        // The domain and appspace names are fixed as well, whereas an engine passes the domain and
        // appspace it actually belongs to.
        properties.put("bw.domain", "Domain1");
        properties.put("bw.appspace", "AppSpace1");
        properties.put("osgi.configuration.area", work.getPath());
        properties.put("osgi.clean", "true");
        framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(properties);
        framework.start();
        Bundle plugin = framework.getBundleContext().installBundle("governance-agent-plugin", pluginBundle());
        plugin.start();
        HostBundles.plugin = plugin;
        HostBundles.engine = framework;
        context = plugin.getBundleContext();
    }

    /**
     * Local mode. The decision service builds its default processor from CONFIG_HOME, whose bindings name
     * the application, so the actions are asked for under the application URI (PD compatibility mode).
     */
    void startLocal() throws Exception {
        Map<String, String> properties = new HashMap<>();
        properties.put("bw.governance.enabled", "local");
        properties.put("CONFIG_HOME", configHome.getPath());
        properties.put("bw.governance.pd.compatibility.mode", "true");
        System.setProperty("CONFIG_HOME", configHome.getPath());
        startFramework(properties);
        activate(decisionService);
        enforcementService.bindDecisionService(decisionService);
        context.registerService(EnforcementService.class.getName(), enforcementService, null);
        System.out.println("Local decision point started from " + configHome);
    }

    static void activate(DecisionServiceProvider decisionService) throws Exception {
        // No OSGi component runtime runs in this host, so nothing else would activate the
        // provider. The host therefore invokes its non-public activate method by reflection, the
        // way a Declarative Services runtime invokes a component's activate method.
        Method activate = DecisionServiceProvider.class.getDeclaredMethod("activate");
        activate.setAccessible(true);
        activate.invoke(decisionService);
    }

    /** The application's module properties and its shared resources, as the engine registers them. */
    void registerApplicationServices() throws Exception {
        String module = config.getProperty("module");
        Map<String, Property> moduleProperties = new HashMap<>();
        Map<String, Map<String, String>> resources = new HashMap<>();
        for (String key : config.stringPropertyNames()) {
            String value = config.getProperty(key).replace("${app}", app.getPath()).replace("${work}", work.getPath());
            if (key.startsWith("property.")) {
                moduleProperties.put(key.substring(9), () -> value);
            } else if (key.startsWith("resource.")) {
                String[] parts = key.substring(9).split("\\.", 2);
                resources.computeIfAbsent(parts[0], k -> new HashMap<>()).put(parts.length > 1 ? parts[1] : "", value);
            }
        }
        Hashtable<String, Object> filter = new Hashtable<>();
        filter.put(module, config.getProperty("moduleVersion"));
        context.registerService(ApplicationProperties.class.getName(),
                (ApplicationProperties) m -> m.equals(module) ? moduleProperties : null, filter);
        for (Map.Entry<String, Map<String, String>> resource : resources.entrySet()) {
            String provider = resource.getValue().remove("");
            Hashtable<String, Object> props = new Hashtable<>();
            props.put(".deployment.name", name);
            props.put(".deployment.version", version);
            props.put("name", resource.getKey());
            Object factory = ConnectorUtils.lookupFactory("class:" + provider, resource.getValue());
            context.registerService(ConnectorConnectionFactory.class.getName(), factory, props);
        }
    }

    /** The application deployed: installPolicies with the folder's .policy files, then enablePolicy for each resource named. */
    void deploy() throws Exception {
        List<URL> urls = new ArrayList<>();
        for (File f : app.listFiles((d, n) -> n.endsWith(".policy"))) {
            urls.add(f.toURI().toURL());
        }
        String module = config.getProperty("module");
        String moduleVersion = config.getProperty("moduleVersion");
        ModulePolicies policies = new ModulePolicies() {
            public String getModuleName() { return module; }
            public String getModuleVersion() { return moduleVersion; }
            public Collection<URL> getPolicies() { return urls; }
        };
        Collection<String> resources = agent.installPolicies(new DeploymentUnitPolicyContext() {
            public String getDeploymentUnitName() { return name; }
            public String getDeploymentUnitVersion() { return version; }
            public Collection<ModulePolicies> getModulePolicies() { return List.of(policies); }
        });
        System.out.println("Installed " + urls.size() + " policies of " + name + " " + version + "; shared resources: " + resources);
        for (String key : config.stringPropertyNames()) {
            if (key.startsWith("enable.")) {
                String resourceId = key.substring(7);
                List<String> ids = Arrays.asList(config.getProperty(key).split(","));
                agent.getResourcePolicyEnabler().enablePolicy(new ResourcePolicyContext() {
                    public String getResourceId() { return resourceId; }
                    public String getDeploymentUnitName() { return name; }
                    public String getDeploymentUnitVersion() { return version; }
                    public String getModuleName() { return module; }
                    public String getModuleVersion() { return moduleVersion; }
                    public Collection<String> getPolicyId() { return ids; }
                });
                System.out.println("Enabled " + ids + " on " + resourceId);
            }
        }
        System.out.println("Stored policy sets: " + policySets());
    }

    /** The engine uninstalls the application. */
    void uninstall() throws Exception {
        agent.uninstallPolicies(name, version);
        System.out.println("Uninstalled " + name + " " + version + "; stored policy sets: " + policySets());
    }

    /** The agent stopped: destroy() sends the Stop status and shuts the agent down; then the host's own parts stop. */
    void stop() {
        if (!stopped.compareAndSet(false, true) || framework == null) {
            return;
        }
        try {
            if (agent != null) {
                agent.destroy();
                Thread.sleep(500); // lets the monitor print the Stop status
            }
            if (server != null) {
                server.stop();
            }
            if (monitor != null) {
                monitor.close();
            }
            framework.stop();
            framework.waitForStop(5000);
            if (broker != null) {
                broker.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    List<String> policySets() throws Exception {
        List<String> ids = new ArrayList<>();
        List<PolicySet> sets = PolicyRuntimeStoreImpl.getInstance().getPolicySets(name + "__" + version);
        if (sets != null) {
            for (PolicySet set : sets) {
                ids.add(set.getPolicySetId());
            }
        }
        return ids;
    }

    /** The endpoints, behind the interceptors. */
    void serve() throws Exception {
        server = new Server(new java.net.InetSocketAddress("localhost", port));
        SessionHandler sessions = new SessionHandler(); // the enforcement keeps the caller's subject in the session
        server.setHandler(sessions);
        sessions.setHandler(new AbstractHandler() {
            @Override
            public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse resp)
                    throws java.io.IOException {
                base.setHandled(true);
                if (target.startsWith("/soap/")) {
                    soap(req, resp);
                } else {
                    http(req, resp);
                }
            }
        });
        server.start();
    }

    /** An HTTP service: inFlow through the interceptor, the service's answer, outFlow through the interceptor. */
    void http(HttpServletRequest req, HttpServletResponse resp) throws java.io.IOException {
        Exchange exchange = new Exchange(name, version, req.getRequestURI(), "inFlow");
        exchange.servletRequest = req;
        exchange.servletResponse = resp;
        try {
            httpService.invoke(exchange);
            String answer;
            if (req.getRequestURI().equals("/hello")) {
                answer = "Hello " + user(exchange.getSecurityContext()) + "; backend: " + callBackend();
            } else if (req.getRequestURI().equals("/ping")) {
                answer = "pong " + user(exchange.getSecurityContext());
            } else if (req.getRequestURI().equals("/hello-soap")) {
                answer = "SOAP backend: " + callSoapBackend();
            } else {
                resp.sendError(404);
                return;
            }
            exchange.flow = "outFlow";
            httpService.invoke(exchange);
            resp.setContentType("text/plain");
            resp.getWriter().println(answer);
        } catch (Exception e) {
            if (resp.getStatus() < 400) {
                resp.setStatus(500);
            }
            httpService.updateResponse(exchange, e);
        }
    }

    /** An outbound call of the service through the HTTP client interceptor (reference "/backend"). */
    String callBackend() throws Exception {
        BasicHttpRequest request = new BasicHttpRequest("GET", "http://localhost:" + port + "/ping");
        Exchange exchange = new Exchange(name, version, "/backend", "outFlow");
        exchange.clientRequest = request;
        httpClient.invoke(exchange);
        // A real HTTP client would send the HttpCore request the interceptor saw. Here only that
        // request's URI and headers are copied onto a JDK connection, and the connection always
        // uses GET, so a changed method or any other change to the request object never reaches
        // the wire.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getRequestLine().getUri()).openConnection();
        for (Header header : request.getAllHeaders()) {
            connection.setRequestProperty(header.getName(), header.getValue());
        }
        int status = connection.getResponseCode();
        String body = new String((status < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(),
                StandardCharsets.UTF_8).trim();
        // The response handed to the interceptor on the inFlow carries only the status code and
        // reason phrase. None of the received headers or body are copied in, unlike a client whose
        // interceptor sees the HttpResponse it actually received.
        exchange.clientResponse = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, connection.getResponseMessage());
        exchange.flow = "inFlow";
        httpClient.invoke(exchange);
        return status == 200 ? body : "HTTP " + status;
    }

    /**
     * An outbound SOAP call of the service (reference "/soap/backend") to the SOAP service /soap/hello: the
     * request secured through the Axis2 handler, the answer through it too.
     */
    String callSoapBackend() throws Exception {
        Exchange exchange = new Exchange(name, version, "/soap/backend", "outFlow");
        exchange.bindingType = "reference";
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/soap/hello").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
        connection.getOutputStream().write(secureSoapRequest(exchange).getBytes(StandardCharsets.UTF_8));
        int status = connection.getResponseCode();
        SOAPEnvelope answer = OMXMLBuilderFactory.createSOAPModelBuilder(
                status < 400 ? connection.getInputStream() : connection.getErrorStream(), null).getSOAPEnvelope();
        exchange.flow = "inFlow";
        exchange.soapMessage = answer;
        soapHandler.invoke(messageContext(exchange, answer));
        return status == 200 ? answer.getBody().getFirstElement().getText() : "HTTP " + status;
    }

    /** The request of an outbound SOAP call, as the handler leaves it on the reference's outFlow. */
    String secureSoapRequest(Exchange exchange) throws Exception {
        SOAPFactory factory = OMAbstractFactory.getSOAP11Factory();
        SOAPEnvelope request = factory.getDefaultEnvelope();
        request.getBody().addChild(factory.createOMElement(new javax.xml.namespace.QName("urn:sample", "hello", "s")));
        exchange.soapMessage = request;
        MessageContext out = messageContext(exchange, request);
        soapHandler.invoke(out);
        return out.getEnvelope().toString();
    }

    /** A SOAP service: the request envelope through the Axis2 handler, the answer envelope through it too. */
    void soap(HttpServletRequest req, HttpServletResponse resp) throws java.io.IOException {
        Exchange exchange = new Exchange(name, version, req.getRequestURI(), "inFlow");
        resp.setContentType("text/xml;charset=UTF-8");
        try {
            SOAPEnvelope request = OMXMLBuilderFactory.createSOAPModelBuilder(req.getInputStream(), null).getSOAPEnvelope();
            exchange.soapMessage = request;
            soapHandler.invoke(messageContext(exchange, request));
            SOAPFactory factory = OMAbstractFactory.getSOAP11Factory();
            SOAPEnvelope answer = factory.getDefaultEnvelope();
            OMElement hello = factory.createOMElement(new javax.xml.namespace.QName("urn:sample", "helloResponse", "s"));
            hello.setText("Hello " + user(exchange.getSecurityContext()));
            answer.getBody().addChild(hello);
            exchange.flow = "outFlow";
            exchange.soapMessage = answer;
            MessageContext out = messageContext(exchange, answer);
            soapHandler.invoke(out);
            resp.getWriter().print(out.getEnvelope().toString());
        } catch (Exception e) {
            resp.setStatus(500);
            resp.getWriter().print("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><soapenv:Fault>"
                    + "<faultcode>soapenv:Server</faultcode><faultstring>" + escape(e.getMessage())
                    + "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>");
        }
    }

    /** The Axis2 message context the handler reads: the envelope and the engine's interceptor context. */
    static MessageContext messageContext(Exchange exchange, SOAPEnvelope envelope) throws AxisFault {
        // Only the envelope, an in-out operation and the governance context property are set.
        // Unlike a message context built by the Axis2 engine, this one has no configuration
        // context, service or transport headers, so the handler must not rely on them.
        MessageContext messageContext = new MessageContext();
        messageContext.setEnvelope(envelope);
        messageContext.setAxisOperation(new InOutAxisOperation());
        messageContext.setProperty("TIBCOGovernanceMessageContext", exchange);
        return messageContext;
    }

    static String user(Subject subject) {
        return subject == null || subject.getPrincipals().isEmpty() ? "(anonymous)" : subject.getPrincipals().iterator().next().getName();
    }

    static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The plug-in's bundle: a manifest only, its classes come from the class path (see HostBundles). */
    static ByteArrayInputStream pluginBundle() throws Exception {
        Manifest manifest = new Manifest();
        Attributes main = manifest.getMainAttributes();
        main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        main.putValue("Bundle-ManifestVersion", "2");
        main.putValue("Bundle-SymbolicName", "com.tibco.governance.agent.bw6");
        main.putValue("Bundle-Version", "3.0.0");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new JarOutputStream(bytes, manifest).close();
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    /** The keystores the security stand-in reads, made once: a signing key, and the credential store. */
    void writeKeystores() throws Exception {
        File keystore = new File(work, "keystore.p12");
        if (!keystore.exists()) {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-storetype", "PKCS12", "-keystore", keystore.getPath(),
                    "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
            keytool.waitFor();
        }
        File credentials = new File(work, "credentials.jceks");
        if (!credentials.exists()) {
            KeyStore store = KeyStore.getInstance("JCEKS");
            store.load(null, null);
            store.setEntry("default", new KeyStore.SecretKeyEntry(new SecretKeySpec(
                    config.getProperty("credential").getBytes(StandardCharsets.UTF_8), "RAW")),
                    new KeyStore.PasswordProtection("default".toCharArray()));
            try (OutputStream out = new FileOutputStream(credentials)) {
                store.store(out, "changeit".toCharArray());
            }
        }
    }
}
