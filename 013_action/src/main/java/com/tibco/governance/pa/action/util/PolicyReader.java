package com.tibco.governance.pa.action.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.neethi.Policy;
import org.apache.neethi.PolicyBuilder;

public class PolicyReader
{
    private PolicyBuilder policyBuilder = new PolicyBuilder();

    /**
     * Sets the policy builder.
     * 
     * @param policyBuilder
     *            The policy builder to set
     */
    public PolicyReader(PolicyBuilder policyBuilder)
    {
        // A null builder keeps the default PolicyBuilder made at field initialisation.
        if (policyBuilder != null)
        {
            this.policyBuilder = policyBuilder;
        }
    }

    public PolicyBuilder getPolicyBuilder()
    {
        return policyBuilder;
    }

    /**
     * Load policy from a stream
     * 
     * @param in
     *            an InputStream from which the policy is loaded
     * @return the loaded policy
     * @throws IOException
     *             If there is an error reading the stream.
     */
    public Policy readPolicy(InputStream in) throws IOException
    {
        return loadPolicy(in);
    }

    /**
     * Load policy from a file
     * 
     * @param fileName
     *            the name of the file from which the policy is loaded
     * @return the loaded policy
     * @throws IOException
     *             If there is an error accessing the file.
     */
    public Policy readPolicy(String fileName) throws IOException
    {
        // The stream is closed by loadPolicy once it has been read.
        InputStream is = FileUtil.getInputStream(fileName);
        return readPolicy(is);
    }

    /**
     * Load a policy from an XML file
     * 
     * @param in
     *            input stream for the file
     * 
     * @return Returns a policy
     * @throws IOException
     */
    protected Policy loadPolicy(InputStream in) throws IOException
    {
        final BufferedInputStream bufferedReader = new BufferedInputStream(in);
        final ByteArrayOutputStream content = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        int n;
        // All bytes are collected first and decoded once, so a multibyte UTF-8 character
        // across a 1024-byte boundary stays whole.
        while ((n = bufferedReader.read(buffer)) != -1)
        {
            content.write(buffer, 0, n);
        }
        // Closing happens only on success; a read error leaves both streams open.
        in.close();
        bufferedReader.close();

        return loadPolicy(content.toString("UTF-8"));
    }

    /**
     * Load a policy from a string
     * 
     * @param policyXML
     *            the XML text of the policy
     * 
     * @return Returns a policy
     */
    public Policy loadPolicy(String policyXML) throws IOException
    {
        // The text is encoded back to UTF-8 bytes because PolicyBuilder parses from a stream.
        ByteArrayInputStream bais = new ByteArrayInputStream(policyXML.getBytes("UTF-8"));
        Policy policy = policyBuilder.getPolicy(bais);
        bais.close();
        return policy;
    }
}
