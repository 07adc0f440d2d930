/*
 * Picks which authentication policy processor handles a request, driven by a component login
 * module. That module is either passed in or, while the field is null, looked up lazily in the
 * shared resource manager under the provider's resource instance. Each lookup reruns a reflective
 * probe that sets supportAuthenticationMechanism, and that flag gates everything else. When the
 * flag is false, the plain login module and the provider's own options are used and the mechanism
 * is fixed at LDAP; when it is true, the module supplies per-context options, the login module and
 * the mechanism. authenticateByCelm then hands the merged options to the LDAP, Kerberos or third
 * processor, all built on the same security provider.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.AuthenticationMechanism;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.IComponentLoginModule;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.security.SecurityProvider;

import java.lang.reflect.Method;
import java.util.Map;

import javax.security.auth.spi.LoginModule;
import javax.servlet.http.HttpServletResponse;

/**
 * The authentication adapter using componentLoginModule interface.
 */
public class AuthenticationByCelmModule extends AuthenticationByJaasModule 
{
    /** LDAP based authentication policy assertion value processor */
    private final AuthenticationByLdapModule aspLdapModule;
    /** Kerberos based authentication policy assertion value processor */
    private final AuthenticationByKerberosModule aspKerberosModule;
    /** SiteMinder based authentication policy assertion value processor */
    private final AuthenticationBySiteMinderModule aspSiteMinderModule;
    
    /**
     * Component login module.
     */
    private IComponentLoginModule componentloginModule;
    
    /**
     * Flag which if true indicates that the component login module supports the authentication mechanism.
     */
    private boolean supportAuthenticationMechanism = false;
    
    /**
     * @param securityProvider
     * @param componentloginModule
     */
    public AuthenticationByCelmModule(SecurityProvider securityProvider,  IComponentLoginModule componentloginModule) 
    {
        super(securityProvider);
        this.componentloginModule = componentloginModule;
        // The given module is probed before any lookup; if it is null, getClass throws inside the
        // probe's try and the flag simply stays false.
        checkVersion( this.componentloginModule );
        // All three processors wrap the same security provider, so options written by one through
        // setOptions are what the others read through getOptions.
        aspLdapModule = new AuthenticationByLdapModule(securityProvider);
        aspKerberosModule = new AuthenticationByKerberosModule(securityProvider);
        aspSiteMinderModule = new AuthenticationBySiteMinderModule(securityProvider);
    }

    /**
     * @return IComponent Login Module.
     */
    public IComponentLoginModule getComponentLoginModule() {
        SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
        // The cast means an object of another type registered under this resource instance throws
        // ClassCastException here.
        IComponentLoginModule celm = (IComponentLoginModule) sharedResourceManager.get(getResourceInstance());
        // The probe reruns on every lookup, so the flag reflects the module fetched last, whether
        // or not the caller keeps it.
        checkVersion(celm);
        return celm;
    }
    
    public LoginModule getLoginModule()  {
        // The looked-up module is cached in the field, so the shared manager is consulted only
        // until a non-null module is found.
        if ( componentloginModule == null ) {
            componentloginModule = getComponentLoginModule();
            if ( componentloginModule == null ) {
                return null;
            }
        }
        
        return componentloginModule.getLoginModule();
    }
    
    public LoginModule getLoginModule ( ActionContext actionContext) {
        if ( componentloginModule == null ) {
            componentloginModule = getComponentLoginModule();
            if ( componentloginModule == null ) {
                return null;
            }
        }

        // Modules that failed the probe only ever get the no-argument call.
        if ( ! supportAuthenticationMechanism ) {
            return this.componentloginModule.getLoginModule(); 
        } else { 
            return this.componentloginModule.getLoginModule(actionContext);
        }
        
    }
    
    protected Map<String, String> getOptions(ActionContext actionContext) {
        // The provider's policy options are taken first; they are the whole result whenever the
        // module is not used.
        Map<String, String> optionsPolicy = super.getOptions();
        
        if ( ! supportAuthenticationMechanism ) {
            return optionsPolicy;
        }
        
        try {
            Map<String, String> optionsCelm =  componentloginModule.getOptions( actionContext );
            // Policy options are copied over the module's, so on a shared key the policy value
            // wins; if the module returns null, null is returned rather than the policy options.
            if ( optionsCelm != null ) 
                optionsCelm.putAll(optionsPolicy);
            return optionsCelm;
        } catch (Throwable e) {
            // Any failure, including errors thrown by a module that lacks the method, turns the
            // flag off for this instance, so later calls take the non-context paths.
            supportAuthenticationMechanism = false;
            return optionsPolicy;
        }
    }


    /**
     * Determine whether the component login module supports getAuthenticationMechanism.
     * @param componentloginModule
     */
    private void checkVersion ( Object componentloginModule ) {
        // Reset first so that a newly probed module never inherits the result for the previous
        // one.
        supportAuthenticationMechanism = false;
        try {
            Method[] methods = componentloginModule.getClass().getMethods();
            for( int i = 0; i < methods.length; i++ ) {
                String m = methods[i].getName();
                // Only a method of this name with exactly one parameter is considered; overloads
                // with other parameter counts are ignored.
                if ( m.equals("getAuthenticationMechanism") 
                          && methods[i].getParameterTypes().length == 1 ) {
                    if ( methods[i].getReturnType().getClass().isInstance(AuthenticationMechanism.class ) ) {
                        supportAuthenticationMechanism = true;
                    }
                }
            }
        } catch( Exception e ) {
        }
        
    }
    
    private AuthenticationMechanism getAuthenticationMechanism( ActionContext actionContext) {
        if ( ! supportAuthenticationMechanism ) {
            // Without support the mechanism is fixed at LDAP, whatever the context holds.
            return AuthenticationMechanism.LdapAsp;
        } else { 
            return this.componentloginModule.getAuthenticationMechanism(actionContext);
        }
    }

    /**
     * Evaluate authentication policy assertion by resource component login module functionalities.
     * @param actionContext action context
     * @return true means authentication successful; otherwise return false
     * @throws SecurityException 
     * @throws ActionException 
     */
    public boolean authenticateByCelm(ActionContext actionContext) throws com.tibco.governance.agent.action.security.SecurityException, ActionException {
        //Retrieve selected login module value
        if (componentloginModule == null) {
            componentloginModule = getComponentLoginModule();
            if ( componentloginModule == null) {
                // The failure is recorded under SECURITY_EXCEPTION, the response gets 401 if one
                // is present, and the username is blanked before the exception is thrown.
                SecurityException se = new SecurityException("Component Login Module not found: " + getResourceInstance());
                actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
                HttpServletResponse response = (HttpServletResponse) actionContext.getObject(ActionConstants.CTXT_OBJ_HTTP_RESPONSE);
                if (response != null) 
                    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                actionContext.addObject(ActionConstants.SECURITY_USERNAME, "");            
                throw se;
            }
        }
        // Options are computed before the mechanism on purpose: a failure inside getOptions
        // switches support off, which in turn makes getAuthenticationMechanism return LdapAsp.
        Map<String, String> options = getOptions (actionContext);
        
        // Retrieve authentication mechanism
        AuthenticationMechanism type = getAuthenticationMechanism(actionContext);
        
        if (AuthenticationMechanism.LdapAsp.equals(type)) {
            // Each branch writes the merged options to the shared provider before running its
            // processor.
            aspLdapModule.setOptions( options );
            return aspLdapModule.authenticateByLdap(actionContext);
        }
        if (AuthenticationMechanism.KerberosAsp.equals(type)) {
            aspKerberosModule.setOptions( options );
            return aspKerberosModule.authenticateByKerberos(actionContext);
        }
        if (AuthenticationMechanism.SiteminderAsp.equals(type)) {
            aspSiteMinderModule.setOptions ( options );
            return aspSiteMinderModule.authenticateBySiteMinder(actionContext);
        }
        
        // default to Ldap authentication ...
        aspLdapModule.setOptions( options );
        // Any other mechanism, null included, falls through to LDAP, because equals on a constant
        // with null returns false.
        return aspLdapModule.authenticateByLdap(actionContext);
    }
}
