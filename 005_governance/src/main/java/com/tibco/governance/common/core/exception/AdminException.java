package com.tibco.governance.common.core.exception;

import com.tibco.neo.localized.BundleMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Represents an exception with the admin operations.
 * <p>
 *
 */
public class AdminException
    extends Exception {

    private static final long serialVersionUID = 1289115530762479526L;
    
    private String summary;

    /**
     * A List&lt;<b>{@link AdminFaultDetail}</b>&gt; that contains the fault
     * details associated with the problem.
     */
    private List<AdminFaultDetail> faultDetails;

    /**
     * Default constructor.
     */
    public AdminException() {
        // The message is the empty string rather than null, but the summary stays null, so
        // toString prints no summary line.
        super("");
    }

    /**
     * Convenience constructor for the common case of only a
     * message. Sets the summary.
     *
     * @param msg the message to put in the summary.
     */
    public AdminException(String msg) {
        super(msg);
        summary = msg;
    }
    
    /**
     * Standard constructor that takes a message and a cause. Sets
     * the summary to this message.
     *
     * @param msg the message to put in the summary.  The full stack
     * trace will automatically be included.
     * @param cause the underlying cause of this exception.
     */
    public AdminException(String msg,
                          Throwable cause) {
        super(msg, cause);
        summary = msg;
    }

    /**
     * A utility constructor that takes a {@link BundleMessage} and an
     * array of arguments to the message, and the underlying cause.
     * 
     * @param bmsg the BundleMessage to be formatted.
     * @param args the Object[] arguments to the BundleMessage.
     * @param cause the underlying cause of this exception.
     */
    public AdminException(BundleMessage bmsg,
                          Object[] args,
                          Throwable cause) {
        this(bmsg.format(args),cause);
    }

    /**
     * A utility constructor that takes a {@link BundleMessage}
     * 
     * @param bmsg the BundleMessage to be formatted.
     */
    public AdminException(BundleMessage bmsg) {
        // Both args and cause are passed as null; formatting with null args depends on
        // BundleMessage.format.
        this(bmsg,null,null);
    }

    /**
     * A utility constructor that takes a {@link BundleMessage} and an
     * array of arguments to the message.
     * 
     * @param bmsg the BundleMessage to be formatted.
     * @param args the Object[] arguments to the BundleMessage.
     */
    public AdminException(BundleMessage bmsg,
                          Object[] args) {
        this(bmsg,args,null);
    }

    /**
     * A utility constructor that takes only an underlying cause.
     * 
     * @param cause the underlying cause of this exception.
     */
    public AdminException(Throwable cause) {
        // The fixed text becomes both the Throwable message and the summary; the cause's own
        // message is not copied in.
        this("Please see the cause for more details",cause);
    }

    /**
     * A utility constructor that takes a {@link BundleMessage} and an
     * underlying cause.
     * 
     * @param bmsg the BundleMessage to be formatted.
     * @param cause the underlying cause of this exception.
     */
    public AdminException(BundleMessage bmsg,
                          Throwable cause) {
        this(bmsg,null,cause);
    }

    /**
     * The fault details associated with this exception.
     * 
     * @return the fault details as an
     * array of <b>{@link AdminFaultDetail}</b>s.
     */
    public AdminFaultDetail[] getFaultDetails() {
        if (faultDetails == null) {
        	return null;
        }
        // The array is a new copy, so changes to it do not reach the stored list.
        return faultDetails.toArray(new AdminFaultDetail[0]);
    } // getFaultDetails

    /**
     * Sets the fault details. Each <b>{@link AdminFaultDetail}</b>
     * describes a particular fault.
     *
     * @param faultDetails an array of fault
     * details as <b>{@link AdminFaultDetail}</b>s.
     */
    public void setFaultDetails(AdminFaultDetail[] faultDetails) {
    	
        // A null array clears any existing details.
        if (faultDetails == null) {
            this.faultDetails = null;
            return;
        }
        
        int len = faultDetails.length;
        // An empty array returns early and leaves any earlier details untouched, unlike null,
        // which clears them.
        if (faultDetails == null || len == 0) {
        	return;
        }
        
        // The details are copied into a new list, so later changes to the caller's array are not
        // seen here.
        this.faultDetails = new ArrayList<AdminFaultDetail>(len);
        for (AdminFaultDetail detail : faultDetails) {
        	this.faultDetails.add(detail);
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

    /**
     * Prints the class name, the summary if set, then each detail's field, detail and causes on
     * their own lines; the message and cause of the Throwable are not printed.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName() + "\n");
        if (summary != null) {
            buf.append("summary = " + summary + "\n");
        }
        if (faultDetails != null && faultDetails.size() > 0) {
            for (AdminFaultDetail faultDetail : faultDetails) {
                // No newline follows this label, so the first "  field" or "  detail" line
                // continues on the same line.
                buf.append("faultDetail:");
                String detail = faultDetail.getDetail();
                String field = faultDetail.getField();
                String[] causes = faultDetail.getCauses();
                if (field != null) {
                    buf.append("  field = " + field + "\n");
                }
                if (detail != null) {
                    buf.append("  detail = " + detail + "\n");
                }         
                if (causes != null) {
                    // Null entries in the causes array print as "cause = null".
                    for (String cause : causes) {
                        buf.append("  cause = " + cause + "\n");
                    }
                }
            }
        }
        return buf.toString();
    }

    /**
     * Sets the summary.
     * 
     * @param summary - The summary message.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Retrieves the summary.
     * 
     * @return the summary message.
     */
    public String getSummary() {
        return summary;
    }
} // AdminException
