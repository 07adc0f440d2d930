package com.tibco.governance.common.core.types;

import com.tibco.governance.common.core.exception.AdminException;
import com.tibco.governance.common.core.exception.AdminFaultDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * General purpose class that represents a result message in the API.
 * </p>
 */
public class ResultMessage {

	public static final String INFO = "info";

	public static final String WARN = "warn";

	public static final String ERROR = "error";

	/**
	 * Matches INFO, so a new result counts as a success until its type is set to ERROR.
	 */
	private String messageType = "info";

	private String messageCode = null;

	private String summary;

	private String actionHandle;

	private long[] taskIds;

	/**
	 * A place to put entity identifiers for the result, if they are
	 * applicable.
	 */
	private EntityIdentifier id;

	/**
	 * An Exception. This is optional.
	 */
	private Throwable exception;

	/**
	 * A List&lt;<b>{@link AdminFaultDetail}</b>&gt; that contains the fault
	 * details associated with the problem.
	 */
	private List<AdminFaultDetail> faultDetails;

	/**
	 * Kept in step with messageType only through setMessageType; it is false only when the type
	 * equals ERROR.
	 */
	private boolean success = true;

	/**
	 * Default (parameterless) constructor.
	 */
	public ResultMessage() {
	}

	/**
	 * Convenience constructor that just takes the messageType and summary.
	 *
	 * @param messageType the type, i.e. info, warn or error.
	 * @param summary the summary of the message.
	 */
	public ResultMessage(String messageType, String summary) {
		this(messageType, summary, null, null, null);
	}

	/**
	 * Convenience constructor that also takes a single String detail.
	 *
	 * @param messageType the type, i.e. info, warn or error.
	 * @param summary the summary of the message.
	 * @param detail the detail of the message.
	 */
	public ResultMessage(String messageType, String summary, String detail) {
		this(messageType, summary, detail, null, null);
	}

	/**
	 * Standard constructor that also takes a String detail, an optional EntityIdentifier and an
	 * optional AdminException exception.  The last 2 are typically used for error message cases.
	 *
	 * @param messageType the type, i.e. info, warn or error.
	 * @param summary the summary of the message.
	 * @param detail the detail of the message.
	 * @param id an entity identifier.
	 * @param exception an AdminException
	 */

	public ResultMessage(String messageType,
			String summary, String detail, EntityIdentifier id,
			AdminException exception) {
		// Going through the setter keeps the success flag in line with the given type.
		setMessageType(messageType);
		setSummary(summary);

		if (detail != null) {
			// The single detail takes the message's own type as its severity.
			AdminFaultDetail afd = new AdminFaultDetail(null, detail, null);
			afd.setSeverity(messageType);
			addFaultDetail(afd);
		}
		setId(id);
		setException(exception);
	} // ResultMessage

	/**
	 * Standard constructor that also takes a String detail, an optional EntityIdentifier and an
	 * optional Throwable exception.  The last 2 are typically used for error message cases.
	 *
	 * @param messageType the type, i.e. info, warn or error.
	 * @param summary the summary of the message.
	 * @param detail the detail of the message.
	 * @param id an entity identifier.
	 * @param exception a Throwable
	 */

	public ResultMessage(String messageType,
			String summary, String detail, EntityIdentifier id,
			Throwable exception) {
		setMessageType(messageType);
		setSummary(summary);
		if (detail != null) {
			AdminFaultDetail afd = new AdminFaultDetail(null, detail, null);
			afd.setSeverity(messageType);
			addFaultDetail(afd);
		}
		setId(id);
		setException(exception);
	} // ResultMessage

	/**
	 * Create a warning result message from a summary and an ID.
	 * @param summary - the text summary.
	 * @param id - The entity id.
	 * @return a ResultMessage object.
	 */
	public static ResultMessage createWarnMsg(String summary,
			EntityIdentifier id) {
		// The cast chooses between the AdminException and Throwable constructors, which a bare
		// null would make ambiguous.
		return new ResultMessage(WARN, summary, null, id, (AdminException) null);
	}

	/**
	 * Create a error result message from a summary and an ID.
	 * @param summary - the text summary.
	 * @param id - The entity id.
	 * @return a ResultMessage object.
	 */
	public static ResultMessage createErrorMsg(String summary,
			EntityIdentifier id) {
		return new ResultMessage(ERROR, summary, null, id, (AdminException) null);
	}

	/**
	 * Create a error result message from a summary, an ID and an Exception.
	 *
	 * @param summary - The summary message
	 * @param id - The entity id
	 * @param exception - the exception.
	 * @return a ResultMessage object.
	 */
	public static ResultMessage createErrorMsg(String summary,
			EntityIdentifier id, AdminException exception) {
		return new ResultMessage(ERROR, summary, null, id, exception);
	}

	/**
	 * Create a error result message from a summary, an ID and an Exception.
	 *
	 * @param summary - The summary message
	 * @param id - The entity id
	 * @param exception - the exception.
	 * @return a ResultMessage object.
	 */
	public static ResultMessage createErrorMsg(String summary,
			EntityIdentifier id, Throwable exception) {
		return new ResultMessage(ERROR, summary, null, id, exception);
	}

	/**
	 * Create a error result message from a Throwable and an ID.
	 * @param e - the 'Throwable'.
	 * @param id - The entity id.
	 * @return a ResultMessage object.
	 */
	public static ResultMessage createErrorMsg(Throwable e, EntityIdentifier id) {
		// An AdminException is stored as it is; any other Throwable is wrapped so that
		// getException always returns an AdminException. A null e throws NullPointerException.
		if (e instanceof AdminException) {
			return new ResultMessage(ERROR, e.getLocalizedMessage(), null, id,
					(AdminException) e);
		} else {
			return new ResultMessage(ERROR, e.getLocalizedMessage(), null, id,
					new AdminException(e));
		}
	}

	/**
	 * Create a success result message from a summary and an ID.
	 *
	 * @param summary - The summary message
	 * @param id - The entity id
	 * @return a ResultMessage object overridden with the success message and type info
	 */
	public static ResultMessage createSuccessMsg(String summary,
			EntityIdentifier id) {
		// A null summary leaves the summary unset.
		ResultMessage result = new ResultMessage();
		if (summary != null) {
			result.setSummary(summary);
		}
		result.setId(id);
		result.setMessageType(INFO);
		return result;
	} // createSuccessMsg

	/**
	 * Whether the result is a success, i.e. the messageType is not "error".
	 *
	 * @return <code>true</code> unless the messageType is "error".
	 */
	public boolean isSuccess() {
		return success;
	} // isSuccess.

	/**
	 * The messageType or severity of the message. Typically "info",
	 * "warn", or "error", but any type may be used. Returns "info" by
	 * default (i.e. if unset), but returns <code>null</code> if
	 * explicitly set to <code>null</code>.
	 *
	 * @return the String messageType.
	 */
	public String getMessageType() {
		return messageType;
	} // getMessageType

	/**
	 * Sets the messageType or severity of the message. Typically "info",
	 * "warn", or "error", but any type may be used.
	 *
	 * @param messageType the String messageType.
	 */
	public void setMessageType(String messageType) {
		this.messageType = messageType;
		// Any type other than exactly "error", null included, counts as success.
		this.success = !ERROR.equals(messageType);
	} // setMessageType

	/**
	 * An optional syntactical identifier of the specific Result that does not
	 * depend on a specific locale. Will typically be useful to the client for code
	 * processing. Any messageCode (and, if necessary, the messageType) should be
	 * documented in the API documentation that uses it, or a separate document.
	 *
	 * @return a String messageCode.
	 */
	public String getMessageCode() {
		return messageCode;
	} // getMessageCode

	/**
	 * Sets the messageCode.
	 *
	 * @param messageCode the string parameter to set.
	 */
	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	} // setMessageCode

	/**
	 * The action handle of the result.
	 *
	 * @return the string result action handle.
	 */
	public String getActionHandle() {
		return actionHandle;
	}

	/**
	 * Sets the actionHandle.
	 *
	 * @param actionHandle the string parameter to set.
	 */
	public void setActionHandle(String actionHandle) {
		this.actionHandle = actionHandle;
	}

	/**
	 * A user visible string describing the result
	 *
	 * @return the string parameter to get.
	 */
	public String getSummary() {
		return summary;
	} // getSummary

	/**
	 * Sets the summary.
	 *
	 * @param summary the string parameter to set.
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	} // setSummary

	/**
	 * Optional. If there is an EntityIdentifier (or more than
	 * one) associated with the result.
	 *
	 * @return the Entity id.
	 */
	public EntityIdentifier getId() {
		return id;
	} // getId

	/**
	 * Sets the id.
	 *
	 * @param id the EntityIdentifier to set.
	 */
	public void setId(EntityIdentifier id) {
		this.id = id;
	} // setId

	/**
	 * Get the Exception.
	 *
	 * @return the throwable exception
	 */
	public Throwable getException() {
		return exception;
	} // getException

	/**
	 * Set the Exception.
	 *
	 * @param exception - the throwable exception.
	 */
	public void setException(Throwable exception) {
		this.exception = exception;
	} // setException

	/**
	 * Resets the messageType if it is more severe than the current. Sets the
	 * messageType to the value specified only if it is more severe (error) than
	 * the current messageType.
	 *
	 * @param newMessageType the new value to evaluate for resetting.
	 * @return <code>true</code> if the messageType was changed.
	 */
	public boolean maybeResetMessageType(String newMessageType) {
		// Severity order is info < warn < error, and the type is only ever raised, never lowered.
		boolean changed = false;
		if (newMessageType != null) {
			// INFO only fills a null type; it never replaces warn or error.
			if (newMessageType.equals(INFO)) {
				// don't overwrite anything, try to set it if it's not already set
				if (this.messageType == null) {
					setMessageType(INFO);
					changed = true;
				}
			} else if (newMessageType.equals(WARN)) {
				// don't overwrite ERROR, and if WARN is set don't need to set it again
				if (!ERROR.equals(this.messageType) && !WARN.equals(this.messageType)) {
					setMessageType(WARN);
					changed = true;
				}
			} else {
				// error
				if (!ERROR.equals(this.messageType)) {
					setMessageType(ERROR);
					changed = true;
				}
			}
		}

		return changed;
	} // maybeResetMessageType

	/**
	 * The fault details associated with this result, if any.
	 *
	 * @return the fault details as an
	 * array of <b>{@link AdminFaultDetail}</b>s.
	 */
	public AdminFaultDetail[] getFaultDetails() {
		if (faultDetails == null) {
			return null;
		}

		// Returns a fresh array; an empty list gives an empty array, not null.
		return faultDetails.toArray(new AdminFaultDetail[faultDetails.size()]);
	} // getFaultDetails

	/**
	 * Sets the fault details. Each <b>{@link AdminFaultDetail}</b>
	 * describes a particular fault.
	 *
	 * @param faultDetails an array of fault
	 * details as <b>{@link AdminFaultDetail}</b>s.
	 */
	public void setFaultDetails(AdminFaultDetail[] faultDetails) {
		// An empty array clears the list, so getFaultDetails returns null.
		if (faultDetails == null || faultDetails.length == 0) {
			this.faultDetails = null;
		} else {
			// The caller's array is copied into a growable list, so a later addFaultDetail
			// can add to it and later writes to the array do not show through.
			this.faultDetails = new ArrayList<AdminFaultDetail>(Arrays.asList(faultDetails));
		}
	} // setFaultDetails

	/**
	 * Adds a fault detail.
	 *
	 * @param faultDetail a fault detail. Ignored if <code>null</code>.
	 */
	public void addFaultDetail(AdminFaultDetail faultDetail) {
		if (faultDetail == null) {
			return;
		}
		if (faultDetails == null) {
			faultDetails = new ArrayList<AdminFaultDetail>();
		}
		faultDetails.add(faultDetail);
	} // addFaultDetail

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("name = ");
		// With no id the name prints as "null".
		buf.append(id == null ? null : id.getName());
		buf.append("\n");

		if (summary != null) {
			buf.append("summary = ");
			buf.append(summary);
			buf.append("\n");
		}
		if (faultDetails != null) {
			for (AdminFaultDetail fault : faultDetails) {
				if (fault.getSeverity() != null) {
					buf.append("FaultDetail(");
					buf.append(fault.getSeverity());
					buf.append("):\n");
				} else {
					buf.append("FaultDetail:\n");
				}
				if (fault.getField() != null) {
					buf.append("  field = ");
					buf.append(fault.getField());
					buf.append("\n");
				}
				if (fault.getDetail() != null) {
					buf.append("  detail = ");
					buf.append(fault.getDetail());
					buf.append("\n");
				}
				// Null causes are skipped here, unlike in AdminException.toString.
				if (fault.getCauses() != null) {
					for (String cause : fault.getCauses()) {
						if (cause != null) {
							buf.append("  cause = ");
							buf.append(cause);
							buf.append("\n");
						}
					}
				}
			}
		}
		return buf.toString();
	}

	/**
	 *  Merges the information from one ResultMessage into another. This can
	 *  be convenient when collecting error messages, especially if the
	 *  information captured is actually static/learned at compile time.
	 * @param result - ResultMessage object
	 */
	public void mergeResult(ResultMessage result) {

		// Takes the other result's summary as the problem text, falling back to its first detail's
		// text and then to "Unknown".
		String problem = result.getSummary();
		if (problem == null) {
			if (result.getFaultDetails() != null
					&& result.getFaultDetails().length > 0) {
				problem = result.getFaultDetails()[0].getDetail();
			}
			if (problem == null) {
				problem = "Unknown";
			}
		}

		// addDetail also adds the new detail to the source result and may raise that result's
		// type; this result gets the same detail, but its own type and success flag do not change.
		this.addFaultDetail(AdminFaultDetail.addDetail(result, problem, result
				.getMessageType()));
	} // mergeResult

	/**
	 * Sets the task ids.
	 * @param taskIds - array of long taskIds.
	 */
	public void setTaskIds(long[] taskIds) {
		this.taskIds = taskIds;
	} // setTaskIds

	/**
	 * Gets the task ids.
	 * @return an array of long type of taskIds
	 */
	public long[] getTaskIds() {
		return taskIds;
	} // getTaskIds
} // ResultMessage
