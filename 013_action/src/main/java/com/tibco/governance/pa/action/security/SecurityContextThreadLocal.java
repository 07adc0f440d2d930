package com.tibco.governance.pa.action.security;

import javax.security.auth.Subject;

/**
 * Per-thread holder of the caller's subject, for the enforcement point and the actions that run
 * on the same thread (an outbound call made while serving an inbound request finds the inbound
 * caller here). One shared instance; each thread sees only its own subject.
 */
public class SecurityContextThreadLocal {

	/**
	 * Created eagerly, so getPepThreadLocalInstance never returns null.
	 */
	private static final SecurityContextThreadLocal pepThreadLocalInstance = new SecurityContextThreadLocal();

	private final ThreadLocal<Subject> subject = new ThreadLocal<Subject>();

	public static SecurityContextThreadLocal getPepThreadLocalInstance() {
		return pepThreadLocalInstance;
	}

	public Subject getSubject() {
		// Null when nothing has been set on the calling thread.
		return subject.get();
	}

	// A null subject clears the thread's entry.
	public void setSubject(Subject subject) {
		if (subject == null) {
			// remove drops the thread's entry entirely rather than keeping a null value in it.
			this.subject.remove();
		} else {
			this.subject.set(subject);
		}
	}
}
