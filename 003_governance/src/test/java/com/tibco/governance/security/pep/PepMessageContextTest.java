/*
 * Checks the Authorization header that PepMessageContext.setAuthorization writes onto an outbound
 * HTTP request. JDK dynamic proxies supply the OSGi bundle and the interceptor context, and a real
 * BasicHttpRequest receives the header so the test can read it back.
 */
package com.tibco.governance.security.pep;

import static org.junit.Assert.assertEquals;

import com.tibco.bw.interceptor.runtime.http.client.HttpClientEndpointInterceptorContext;
import com.tibco.governance.security.pdp.TestBundles;

import java.lang.reflect.Proxy;

import org.apache.http.HttpRequest;
import org.apache.http.message.BasicHttpRequest;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** The Authorization header that credential mapping puts on an outbound HTTP request. */
public class PepMessageContextTest {

	@Test
	public void authorizationIsBasicForCredentialsAndKeptForHmac() {
		// A plain user:password value is expected to come out as a Basic header carrying the
		// encoded pair.
		assertEquals("Basic YWxpY2U6c2VjcmV0", outbound("alice:secret"));
		// A value already in HMAC form is expected to be written unchanged.
		assertEquals("HMAC id=k1,signature=c2ln", outbound("HMAC id=k1,signature=c2ln"));
	}

	private static String outbound(String authorization) {
		// TestBundles hands this bundle to FrameworkUtil.getBundle for com.tibco classes. Only
		// getBundleContext answers, with a context whose methods all return null.
		TestBundles.plugin = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> m.getName().equals("getBundleContext") ? Proxy.newProxyInstance(Bundle.class.getClassLoader(),
						new Class<?>[] { BundleContext.class }, (q, n, b) -> null) : null);
		final HttpRequest request = new BasicHttpRequest("GET", "http://localhost/ping");
		// The context proxy answers only flow, transport, message id and the request; every other
		// method returns null.
		HttpClientEndpointInterceptorContext context = (HttpClientEndpointInterceptorContext) Proxy.newProxyInstance(
				HttpClientEndpointInterceptorContext.class.getClassLoader(),
				new Class<?>[] { HttpClientEndpointInterceptorContext.class },
				(p, m, a) -> m.getName().equals("getFlow") ? "outFlow"
						: m.getName().equals("getTransport") ? "http"
						: m.getName().equals("getMessageID") ? "m1"
						: m.getName().equals("getHttpClientRequest") ? request : null);
		try {
			new PepMessageContext(context).setAuthorization(authorization);
		} finally {
			// Cleared in finally so that a failing call does not leave the bundle set for later
			// tests.
			TestBundles.plugin = null;
		}
		// getFirstHeader returns null when no such header was set, so a missing header fails the
		// test with an exception here.
		return request.getFirstHeader("Authorization").getValue();
	}
}
