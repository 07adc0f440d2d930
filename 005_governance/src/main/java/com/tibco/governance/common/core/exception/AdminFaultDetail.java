/*
 * Describes one problem found during an admin call: the field involved, a detail message, a list
 * of cause strings, an optional Throwable, a free-form severity and a recommendation. Causes are
 * kept in a growable list but go in and out as arrays, and getCauses builds a new array on each
 * call. The static addDetail methods build a detail, raise the given ResultMessage's type to match
 * the severity, and append the detail to that result. A caller can therefore record a fault and
 * raise the result's status in one step.
 */
package com.tibco.governance.common.core.exception;

import com.tibco.governance.common.core.types.ResultMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdminFaultDetail implements Serializable {

    /**
     * The field or property in the call specifically associated with this problem.
     * Can be <code>null</code> or the empty string to indicate no specific field is
     * associated with this detail.
     */
	
    private String field;
    
    /**
     * The problem.
     */
    private String detail;
        
    /**
     * The list of any underlying causes, as an array of Strings.
     */
    private List<String> causes;
    
    /**
     * An Exception. This is optional.
     */    
    private Throwable exception;    
    
    /**
     * Severity. May be null. The value is not interpreted, but typical values are
     * info/warn/error.
     */
    private String severity;
   /**
    * A recommended solution.  Optional.
    */
   private String recommendation;
   
   public AdminFaultDetail() {
   		
   }
   
   /**
    * Copies the caller's causes into a new list, so later writes to that array do not show
    * through. A null array leaves causes null, which getCauses reports as null rather than as an
    * empty array.
    */
   public AdminFaultDetail(String field,
                           String detail,
                           String[] causes) {
       this.field = field;
       setDetail(detail);
       if (causes == null) {
    	   return;
       }
       this.causes = new ArrayList<String>();
       for (String cause : causes) {
    	   this.causes.add(cause);   
       }
   }

   public AdminFaultDetail(String detail,
                           String[] causes) {
       this(null,detail,causes);
   }
   
   public AdminFaultDetail(String field, String detail) {
       this(field, detail, null);
   }

   public String getField() {
       return field;
   }

   public void setField(String field) {
       this.field = field;
   }

   public String getDetail() {
       return detail;
   }

   public void setDetail(String detail) {
       this.detail = detail;
   }

   public String[] getCauses() {
       if (causes == null) {
    	   return null;
       }
       return causes.toArray(new String[0]);
   }

   /**
    * Creates the list on first use; a null cause is stored as is and shows up as a null element in
    * getCauses.
    */
   public void addCause(String cause) {
       if (causes == null) {
    	   causes = new ArrayList<String>();
       }
       causes.add(cause);
   }
   
   /**
    * Appends to any causes already present, but a null array discards the existing causes instead
    * of being ignored.
    */
   public void addCauses(String[] causes) {
       if (causes == null) {
    	   this.causes = null;
    	   return;
       }
       if (this.causes == null) {
    	   this.causes = new ArrayList<String>();
       }
       for (String cause : causes) {
    	   this.causes.add(cause);  
       }
   }

   /**
    * Clearing first turns the append in addCauses into a replace; passing null leaves no causes.
    */
   public void setCauses(String[] causes) {
	   this.causes = null;
       addCauses(causes);
   }

   public String getSeverity() {
       return severity;
   }
   
   public void setSeverity(String severity) {
       this.severity = severity;
   } 

   /**
    * Get the Exception.
    * @return - the exception.
    */
   public Throwable getException() {
      return exception;
   }   
   /**
    * Set the Exception.
    * @param exception - the exception.
    */
   public void setException(Throwable exception) {
      this.exception = exception;
   }
   
   /**
    * Get recommended solution.
    * 
    * @return the recommended solution.
    */
   public String getRecommendation() {
       return recommendation;
   }

   /**
    * Set the recommended solution.
    * 
    * @param recommendation - recommended solution.
    */
   public void setRecommendation(String recommendation) {
       this.recommendation = recommendation;
   }
   
   /**
    * Always records the fault at error severity, then attaches the throwable to the returned
    * detail.
    */
   public static AdminFaultDetail addDetail(ResultMessage result,
                                String detailMessage,
                                Throwable exception) {
      AdminFaultDetail detail = addDetail(result, detailMessage, ResultMessage.ERROR);
      detail.setException(exception);
      return detail;
   }


    public static AdminFaultDetail addWarnDetail(ResultMessage result,
                                               String detailMessage) {
      return addDetail(result, detailMessage, ResultMessage.WARN);
    } // addWarnDetail
      
    public static AdminFaultDetail addDetail(ResultMessage result,
                                           String detailMessage,
                                           String messageType) {
    	return addDetail(result, detailMessage, (String[])null, messageType);
    }
         
    public static AdminFaultDetail addDetail(ResultMessage result,
                                             String detailMessage,
                                             String cause,
                                             String messageType) {
    	// Wraps a single non-null cause in a one-element array; a null cause gives a detail with
    	// no causes rather than one null cause.
    	String[] causes = (String[])null;
    	if (cause != null) {
    		causes = new String[] { cause } ;
    	}
        return addDetail(result, detailMessage, causes, messageType);
    }
    
    public static AdminFaultDetail addDetail(ResultMessage result,
                                             String detailMessage,
                                             String[] causes,
                                             String messageType) {
    	
        AdminFaultDetail detail = new AdminFaultDetail();
        // Escalation only ever raises the result's type. For a result at info, a warn detail moves
        // it to warn, and a later info detail leaves it at warn. Any type other than info or warn,
        // such as error, makes the result an error, and isSuccess then returns false. A null type
        // leaves the result unchanged and the detail's severity null.
        result.maybeResetMessageType(messageType);
        detail.setDetail(detailMessage);
        detail.setSeverity(messageType);
        if (causes != null) {
           detail.setCauses(causes);
        }
        result.addFaultDetail(detail);
        return detail;
     }
} // AdminFaultDetail
