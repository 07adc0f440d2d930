package com.tibco.governance.pa.action.util;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMOutputFormat;
import org.apache.axiom.om.impl.MTOMXMLStreamWriter;
import org.apache.neethi.Policy;
import org.apache.neethi.PolicyBuilder;
import org.apache.neethi.PolicyComponent;

public class PolicyWriter
{
    private PolicyBuilder policyBuilder = new PolicyBuilder();

    /**
     * Sets the poilcy builder.
     * 
     * @param policyBuilder
     *            The policy builder to set
     */
    public PolicyWriter(PolicyBuilder policyBuilder)
    {
        // A null builder keeps the default PolicyBuilder.
        if (policyBuilder != null)
        {
            this.policyBuilder = policyBuilder;
        }
    }

    public String toString(Policy policy) throws IOException
    {
        try
        {
            String policyXML = serializePolicy(policy);
            // Escaped angle brackets are turned back into literal ones, so element-like text
            // inside values is written out as raw markup.
            policyXML = policyXML.replaceAll("&lt;", "<");
            policyXML = policyXML.replaceAll("&gt;", ">");
            return policyXML;
        }
        catch (XMLStreamException e)
        {
            // The message is taken from the root cause, while the full exception is kept as the
            // cause.
            throw new IOException(ExceptionUtil.getCause(e).getLocalizedMessage(), e);
        }
    }

    /**
     * Serialize an XML policy to a String
     * 
     * @param policy
     *            The policy to be serialized
     * @return String with the serialized policy
     * @throws XMLStreamException
     * @throws IOException
     */
    private String serializePolicy(Policy policy) throws XMLStreamException, IOException
    {
        StringWriter stringWriter = new StringWriter();
        XMLOutputFactory xmlOutputFactory = XMLOutputFactory.newInstance();
        // The assertions' serializers write only to an MTOMXMLStreamWriter (their XML text as
        // escaped characters, unescaped again by toString)
        XMLStreamWriter xmlStreamWriter = new MTOMXMLStreamWriter(xmlOutputFactory.createXMLStreamWriter(stringWriter));
        policy.serialize(xmlStreamWriter);
        xmlStreamWriter.close();
        stringWriter.close();
        return stringWriter.toString();
    }

    public PolicyBuilder getPolicyBuilder()
    {
        return policyBuilder;
    }

    /**
     * Write a policy to a file
     * 
     * @param policy
     *            The policy to be written
     * @param outfile
     *            The file to which the policy is written
     */
    public void writePolicy(Policy policy, String outfile) throws FileNotFoundException
    {
        writePolicyComponent(policy, outfile);
    }

    public void writePolicy(Policy policy, OutputStream output)
    {
        try
        {
            writePolicyComponent(policy, output);
        }
        catch (IOException e)
        {
            // I/O failures are only printed, so callers of this overload never see them.
            e.printStackTrace();
        }
    }

    /**
     * Write a policy to an existing stream
     * 
     * @param p
     *            The policy to be written
     * @param writer
     *            The writer to which the policy is written
     */
    public void writePolicy(Policy p, XMLStreamWriter writer) throws XMLStreamException
    {
        p.serialize(writer);
    }

    public void writePolicyComponent(PolicyComponent policyComponent, final String fileName)
    {
        try
        {

            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            writePolicyComponent(policyComponent, baos);
            baos.flush();
            baos.close();
            // baos.toString() and getBytes() below both use the platform default charset.
            String policyXML = baos.toString();
            // Unescaping matches toString(Policy), so file output and string output look the same.
            policyXML = policyXML.replaceAll("&lt;", "<");
            policyXML = policyXML.replaceAll("&gt;", ">");

            final FileOutputStream fos = new FileOutputStream(fileName);
            fos.write(policyXML.getBytes());
            fos.flush();
            fos.close();
        }
        catch (Exception e)
        {
            // Any failure, file creation included, is passed to the caller as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }

    public void writePolicyComponent(PolicyComponent policyComponent, OutputStream output)
            throws IOException
    {
        try
        {
            // Wrapping in MTOMXMLStreamWriter with a default format gives plain XML on the raw
            // output stream.
            final MTOMXMLStreamWriter MTOMXMLStreamWriter1 = new MTOMXMLStreamWriter(output,new OMOutputFormat());

            writePolicyComponent(policyComponent, MTOMXMLStreamWriter1);
            MTOMXMLStreamWriter1.flush();
            MTOMXMLStreamWriter1.close();

        }
        catch (XMLStreamException ex)
        {
            // XML stream errors become unchecked; only I/O errors pass through as IOException.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Write a policy component to an existing stream
     * 
     * @param policyComponent
     *            The policy component to be written
     * @param writer
     *            The writer to which the policy component is written
     */
    public void writePolicyComponent(PolicyComponent policyComponent, XMLStreamWriter writer)
            throws XMLStreamException
    {
        policyComponent.serialize(writer);
    }
}
