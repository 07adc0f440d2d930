/*
 * Copies the sample local configuration tree into a temporary folder, starts an OSGi framework
 * with local-governance properties, and wires the decision service, the enforcement service and
 * the HTTP service interceptor in the order the host binds them. Each test drives a simulated GET
 * /hello through send, which builds proxy servlet objects and an interceptor context, runs the
 * inbound then outbound flow, and returns -1 on pass or the refusal status. The tests share the
 * static wiring and the policy files on disk, and they run in name order because the restart test
 * relies on the policy edit the reset test made. Decisions are polled with awaitStatus because the
 * decision point is rebuilt asynchronously after activation or a JMX reset.
 */
package com.tibco.governance.security.pdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorInterruptedException;
import com.tibco.bw.interceptor.runtime.http.server.HttpServerEndpointInterceptorContext;
import com.tibco.governance.policy.interceptor.HttpClientInterceptor;
import com.tibco.governance.policy.interceptor.HttpServiceInterceptor;
import com.tibco.governance.policy.interceptor.SoapInterceptorHandler;
import com.tibco.governance.security.pep.EnforcementServiceProvider;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.UUID;
import java.util.stream.Stream;

import javax.management.ObjectName;
import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis2.engine.Handler.InvocationResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The local file-based decision point and its JMX reload, on a copy of the sample CONFIG_HOME
 * (stubs/host/sample/local): the decision service activated in local mode, joined to the enforcement service and
 * the HTTP service interceptor as the host joins them, and HTTP requests to the sample application's endpoint.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LocalDecisionPointTest {
	/**
	 * Class rule: the folder exists before start runs and is deleted after stop, so the copied
	 * configuration and the OSGi storage last for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	private static final String ALICE = "Basic YWxpY2U6c2VjcmV0"; // alice:secret, in the sample's users file
	private static final String CAROL = "Basic Y2Fyb2w6czNjcmV0"; // carol:s3cret
	/**
	 * Shared by all tests; decisionService is not final because the restart test swaps in a new
	 * instance.
	 */
	private static Framework framework;
	private static File home;
	private static HttpServiceInterceptor interceptor = new HttpServiceInterceptor();
	private static EnforcementServiceProvider enforcement = new EnforcementServiceProvider();
	private static DecisionServiceProvider decisionService = new DecisionServiceProvider();

	@BeforeClass
	public static void start() throws Exception {
		home = dir.newFolder("config");
		Path sample = new File("../stubs/host/sample/local").toPath();
		// Files.walk yields each directory before its contents, so copying a directory creates it
		// empty before its files arrive; the root maps to home itself, which newFolder already
		// created, hence REPLACE_EXISTING.
		try (Stream<Path> files = Files.walk(sample)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Files.copy(p, home.toPath().resolve(sample.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		Map<String, String> properties = new HashMap<String, String>();
		// These become framework launch properties; CONFIG_HOME is also set as a JVM system
		// property, which stop clears again.
		properties.put("bw.governance.enabled", "local");
		properties.put("CONFIG_HOME", home.getPath());
		properties.put("bw.domain", "Domain1");
		properties.put("bw.appspace", "AppSpace1");
		properties.put("org.osgi.framework.storage", dir.newFolder("osgi").getPath());
		System.setProperty("CONFIG_HOME", home.getPath());
		// Takes the first FrameworkFactory found on the classpath; with none, next() throws
		// NoSuchElementException and the class fails to start.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(properties);
		framework.start();
		// Held only while the framework runs; stop resets it to null before stopping the
		// framework.
		TestBundles.plugin = framework;

		// The decision service is activated first, then handed to enforcement, which is then
		// handed to the interceptor, so a request reaches the decision point through both.
		decisionService.activate();
		enforcement.bindDecisionService(decisionService);
		interceptor.bindEnforcementService(enforcement);
	}

	@AfterClass
	public static void stop() throws Exception {
		TestBundles.plugin = null;
		System.clearProperty("CONFIG_HOME");
		// Waits at most 5000 ms for the framework to shut down.
		framework.stop();
		framework.waitForStop(5000);
	}

	@Test
	public void localPolicyRefusesWithoutCredentials() throws Exception {
		// Without this wait the first send could run before the decision point exists and give a
		// different answer.
		awaitStatus(null, 401); // the decision point is built off the activation thread
		assertEquals(401, send(null));
		assertEquals(-1, send(ALICE));
		assertEquals(401, send("Basic YWxpY2U6d3Jvbmc=")); // alice:wrong
	}

	@Test
	public void localPolicyReloadsOnJmxReset() throws Exception {
		Path security = home.toPath().resolve("security");
		// A new users file and a Staff resource that points at it; the policy is then switched
		// from the Users resource to Staff.
		Files.write(security.resolve("staff.properties"), "carol.password=s3cret\ncarol.roles=staff\n".getBytes());
		Files.write(security.resolve("resource/Staff.properties"),
				("com.tibco.trinity.runtime.core.provider.lookup=class:com.tibco.trinity.runtime.core.provider.authn.xml\n"
						+ "com.tibco.trinity.runtime.core.provider.authn.xml.usersFile=security/staff.properties\n").getBytes());
		Path policy = security.resolve("HttpBasicAuthentication.policy");
		String xml = new String(Files.readAllBytes(policy), StandardCharsets.UTF_8);
		Files.write(policy, xml.replace("ResourceInstance=\"Users\"", "ResourceInstance=\"Staff\"").getBytes(StandardCharsets.UTF_8));
		// Editing the files alone changes nothing: the loaded policy still authenticates against
		// the Users resource.
		assertEquals(-1, send(ALICE)); // not before the reset

		// Calls the no-argument reset operation on the platform MBean server; the reload happens
		// asynchronously, hence awaitStatus before the asserts.
		ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName("com.tibco.governance.pdp:type=PDP Manager"),
				"reset", new Object[0], new String[0]);
		awaitStatus(ALICE, 401);
		assertEquals(-1, send(CAROL));
		assertEquals(401, send(null));
	}

	@Test
	public void localPolicyReloadsOnJmxResetAfterRestart() throws Exception {
		// the component restarted: the old instance deactivated, a new one activated and bound
		decisionService.deactivate();
		enforcement.unbindDecisionService(decisionService);
		decisionService = new DecisionServiceProvider();
		decisionService.activate();
		enforcement.bindDecisionService(decisionService);
		awaitStatus(ALICE, 401); // built on the policy of the test before
		Path policy = home.toPath().resolve("security/HttpBasicAuthentication.policy");
		String xml = new String(Files.readAllBytes(policy), StandardCharsets.UTF_8);
		// Switches back to the Users resource, so after the reset the ALICE credentials pass
		// again.
		Files.write(policy, xml.replace("ResourceInstance=\"Staff\"", "ResourceInstance=\"Users\"").getBytes(StandardCharsets.UTF_8));

		ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName("com.tibco.governance.pdp:type=PDP Manager"),
				"reset", new Object[0], new String[0]);
		awaitStatus(ALICE, -1);
		assertEquals(-1, send(ALICE));
	}

	@Test
	public void interceptorsPassWhileNoEnforcementServiceIsRegistered() throws Exception {
		// nothing registers an EnforcementService in this framework, so the registry has no reference
		new HttpServiceInterceptor().invoke(null);
		new HttpClientInterceptor().invoke(null);
		assertEquals(InvocationResponse.CONTINUE, new SoapInterceptorHandler().invoke(null));
	}

	/** Waits (at most 10 s) for the answer the rebuilt decision point gives. */
	private static void awaitStatus(String authorization, int status) throws Exception {
		// 100 tries of 100 ms give the 10 s bound; on timeout it returns silently and the caller's
		// assert reports the failure.
		for (int i = 0; i < 100 && send(authorization) != status; i++) {
			Thread.sleep(100);
		}
	}

	/**
	 * One GET /hello of the sample application through the interceptor as the engine runs it (inFlow, then
	 * outFlow once passed): -1 if it passes, else the status the refusal set on the response.
	 */
	private static int send(String authorization) throws Exception {
		// With no authorization the header map is empty, so getHeader returns null and
		// getHeaderNames an empty enumeration.
		final Map<String, String> headers = authorization == null ? Collections.<String, String>emptyMap()
				: Collections.singletonMap("Authorization", authorization);
		// One-element array so the response proxy's lambda can write it; -1 stands for no status
		// set.
		final int[] status = { -1 };
		// Boolean methods answer false because a proxy returning null for a primitive return type
		// throws NullPointerException; all other methods return null.
		final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
				HttpServletRequest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(p, m, a) -> m.getName().equals("getMethod") ? "GET"
						: m.getName().equals("getRequestURI") ? "/hello"
						: m.getName().equals("getHeader") ? headers.get(a[0])
						: m.getName().equals("getHeaderNames") ? Collections.enumeration(headers.keySet())
						: m.getReturnType() == boolean.class ? false : null);
		// setStatus is recorded and read back through getStatus; getWriter supplies a throwaway
		// writer for any refusal body.
		final HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(
				HttpServletResponse.class.getClassLoader(), new Class<?>[] { HttpServletResponse.class },
				(p, m, a) -> {
					if (m.getName().equals("setStatus")) {
						status[0] = (Integer) a[0];
					}
					return m.getName().equals("getStatus") ? status[0]
							: m.getName().equals("getWriter") ? new PrintWriter(new StringWriter())
							: m.getReturnType() == boolean.class ? false : null;
				});
		final String id = UUID.randomUUID().toString();
		final String[] flow = { "inFlow" };
		HttpServerEndpointInterceptorContext ctx = new HttpServerEndpointInterceptorContext() {
			// Keeps the subject the inbound flow sets so the outbound flow sees the same context.
			private Subject subject;
			public String getMessageID() { return id; }
			public String getFlow() { return flow[0]; }
			public String getTransport() { return "http"; }
			public String getURI() { return null; } // none: the application URI urn:bw:Domain1/AppSpace1/sample.application
			public String getApplicationName() { return "sample.application"; }
			public String getApplicationVersion() { return "1.0"; }
			public Subject getSecurityContext() { return subject; }
			public void setSecurityContext(Subject s) { subject = s; }
			public HttpServletRequest getHttpServerRequest() { return request; }
			public HttpServletResponse getHttpServerResponse() { return response; }
		};
		// A refusal throws during the inbound flow, so the outbound flow runs only for a request
		// that passed.
		try {
			interceptor.invoke(ctx);
			flow[0] = "outFlow"; // the engine's response flow of the exchange (drops the caller's subject)
			interceptor.invoke(ctx);
			return -1;
		} catch (EndpointInterceptorInterruptedException e) {
			assertTrue(status[0] > 0);
			return status[0];
		}
	}
}
