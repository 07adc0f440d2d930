package com.tibco.governance.pa.action.util;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.tns.xsd.governance.policy.action.x2009.HmacAssertion;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;

/**
 * Builds and checks "Authorization: HMAC
 * kid=...,timestamp=...,hmac=...,algorithm=...,headers=...,expired=...[,parts=...]". Both sides
 * sign the same content: the selected header values, each followed by a newline, then the hex MD5
 * of the body.
 */
public class HmacUtils
{

  // Log
  private static Logger                 logger                              = LogHelper
                                                                                .getLogger("com.tibco.amx.governance.pa.action.util.HmacUtils");

  // Name of header section containing the HMAC signature details.
  public static QName                   HTTP_AUTHORIZATION_HEADER           = new QName(
                                                                                "Authorization");

  // default HMAC algorithm
  public static final String            HMAC_ALGORITHM_DEFAULT              = "HmacSHA1";
  /**
   * Names are colon-separated. "method" and "uri" take the request method and URI, and every other
   * name is read as an HTTP header.
   */
  public static final String            HMAC_HEADERS_DEFAULT                = "method:uri:host:date:Content-type:Content-Length";

  // private constants
  private static final String           hmacMarker                          = "HMAC ";

  /**
   * Return the authorization header value for the HMAC.
   *
   * @param actionContext
   *          Action context.
   * @param hmacAssertion
   *          hmac configuration.
   * @return HMAC authorization header value containing the signature.
   */
  public static String buildAuthenticator(
      final ActionContext actionContext,
      final HmacAssertion hmacAssertion) throws NoSuchAlgorithmException, InvalidKeyException
  {

    // Without a request, the header part of the signed content is empty.
    HttpServletRequest request = (HttpServletRequest) actionContext
        .getObject(ActionConstants.CTXT_OBJ_HTTP_REQUEST);

    final String parts =
        hmacAssertion.getParts() == null ? null : hmacAssertion.getParts().toString();
    final String headers = request != null ? getHeaders(request, hmacAssertion.getHeaders()) : "";
    // MESSAGE_BODY must be a String in the context. getBytes() uses the platform charset, so both
    // ends must share it or the signatures differ.
    final byte[] body = ((String) actionContext.getObject(ActionConstants.MESSAGE_BODY)).getBytes();
    String content = getSignatureContent(parts, headers, body);
    String signature = createSignature(hmacAssertion.getKey(), hmacAssertion.getAlgorithm(), content);

    String header = buildAuthorizationHeader(hmacAssertion.getID(), hmacAssertion.getSequence(), hmacAssertion
        .getValidPeriod(), null, signature, hmacAssertion.getAlgorithm(), hmacAssertion.getHeaders());
    // the signed parts go with the header, as verification reads them from it ("All" when absent)
    return parts == null ? header : header + ",parts=" + parts;
  }


  /**
   * Verify HMAC signature in the HTTP header matches the signature generated with the key
   * configured in the assertion, and that it has not expired.
   *
   * @param actionContext
   *          Action context.
   * @param hmacAssertion
   *          Actor's configuration containing the key used to verify the signature in the request's header.
   * @return True if the signature is valid; otherwise a SecurityException is thrown.
   */
  public static boolean verifyAuthenticator(
      final ActionContext actionContext,
      final HmacAssertion hmacAssertion) throws NoSuchAlgorithmException, InvalidKeyException,
      com.tibco.governance.agent.action.security.SecurityException
  {

    HttpServletRequest request = (HttpServletRequest) actionContext
        .getObject(ActionConstants.CTXT_OBJ_HTTP_REQUEST);
    // The request's Authorization header is preferred, and the context object under the same QName
    // is only a fallback.
    String authenticator =
        request != null ? request.getHeader(HTTP_AUTHORIZATION_HEADER.getLocalPart()) : null;
    if (authenticator == null)
    {
      authenticator = (String) actionContext.getObject(HTTP_AUTHORIZATION_HEADER);
    }

    if (logger.isDebugEnabled())
    {
      logger.debug("Authorization: " + authenticator);
    }

    if (authenticator == null)
    {
      com.tibco.governance.agent.action.security.SecurityException securityException =
          new com.tibco.governance.agent.action.security.SecurityException(
              "Authorization is not available for authentication.");
      actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, securityException);
      throw securityException;
    }
    // A value not starting with "HMAC " gives an empty map, so there is no "hmac" entry and
    // verification fails.
    Map<String, String> hmacOptions = HmacUtils.toHmacOptions(authenticator);
    if (logger.isDebugEnabled())
    {
      logger.debug("HMAC Options: " + hmacOptions);
    }

    // The header list comes from the received header, so the verifier signs exactly the headers
    // the sender named.
    String headerList = hmacOptions.get("headers");
    if (headerList == null)
      headerList = hmacOptions.get("headers");
    final String headers = request != null ? getHeaders(request, headerList) : "";
    final byte[] body = ((String) actionContext.getObject(ActionConstants.MESSAGE_BODY)).getBytes();

    // A configured algorithm overrides the one sent in the header. If neither is present,
    // checkAlgorithm picks HmacSHA1.
    String algorithm =
        hmacAssertion.getAlgorithm() != null ? hmacAssertion.getAlgorithm() : hmacOptions
            .get("algorithm");

    // The exception is stored in the context before it is thrown, so later processing can read it.
    if (!verifyAuthenticator(authenticator, hmacAssertion.getKey(), algorithm, hmacOptions, headers,
        body))
    {
      // set security exception
      com.tibco.governance.agent.action.security.SecurityException securityException =
          new com.tibco.governance.agent.action.security.SecurityException(
              "Failed to verify HMAC signature.");
      actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, securityException);
      throw securityException;
    }

    return true;
  }

  public static boolean verifyAuthenticator(
      String authenticator,
      String key,
      String algorithm,
      Map<String, String> hmacOptions,
      String headers,
      byte[] body) throws NoSuchAlgorithmException, InvalidKeyException
  {
    String hmac = hmacOptions.get("hmac");
    String parts = hmacOptions.get("parts");

    String content = getSignatureContent(parts, headers, body);
    String signature = createSignature(key, algorithm, content);

    if (logger.isDebugEnabled())
    {
      logger.debug("Request's HMAC: " + signature + " <-> Provider HMAC: " + hmac);
    }

    if (!signature.equals(hmac))
    {
      return false;
    }
    // Expiry is checked only after the signature matches. "expired" must be epoch milliseconds,
    // because a missing or non-numeric value throws NumberFormatException.
    long expired = Long.parseLong(hmacOptions.get("expired"));
    if (System.currentTimeMillis() > expired)
    {
      return false;
    }

    return true;
  }

  /**
   * Return signature content as needed for generating HMAC signature.
   *
   * @param parts
   *          Which parts of the HTTP request should be signed. Can be <code>Header</code>,
   *          <code>Body</code>, or <code>All</code>.
   * @param headers
   *          HTTP request headers.
   * @param body
   *          HTTP request body.
   * @return Signature content for generating HMAC signature based on the request parts.
   * @throws NoSuchAlgorithmException
   */
  public static String getSignatureContent(
      final String parts,
      final String headers,
      final byte[] body) throws NoSuchAlgorithmException
  {

    // Headers come first, then the body hash. Null parts or "All" includes both. Any unrecognised
    // value gives empty content. With parts "Body" and body "abc", the content is
    // "900150983cd24fb0d6963f7d28e17f72".
    StringBuilder sb = new StringBuilder();
    if (parts == null || parts.equals("All") || parts.equals("Header"))
    {
      sb.append(headers);
    }

    if (parts == null || parts.equals("All") || parts.equals("Body"))
    {
      // A null body adds nothing.
      if (body != null)
      {
        sb.append(toMd5(body));
      }
    }

    if (logger.isDebugEnabled())
    {
      logger.debug("Requested parts: " + parts);
      logger.debug("Resulting parts: " + sb.toString());
    }

    return sb.toString();

  }

  public static String getHeaders(HttpServletRequest request, String headers)
  {
    StringBuilder sb = new StringBuilder();

    if (headers == null || headers.isEmpty())
    {
      return "";
    }

    // The order of the names fixes the order of the values. Absent headers are skipped without a
    // placeholder. For "method:uri:Host" on GET /a with Host x, the result is "GET\n/a\nx\n".
    String list[] = headers.split(":");
    for (String header : list)
    {
      if (header.equalsIgnoreCase("method"))
      {
        sb.append(request.getMethod()).append("\n");
      } else if (header.equalsIgnoreCase("uri"))
      {
        sb.append(request.getRequestURI()).append("\n");
      } else
      {
        String value = request.getHeader(header);
        if (value != null)
        {
          sb.append(value).append("\n");
        }
      }
    }

    if (logger.isDebugEnabled())
    {
      logger.debug("Requested headers: " + headers);
      logger.debug("Resulting headers: " + sb.toString());
    }
    return sb.toString();
  }

  /**
   * Return the MD5 of the HTTP request's body.
   *
   * @param request
   *          HTTP request.
   * @return Hex encoded MD5 of the HTTP request body.
   * @throws IOException
   * @throws NoSuchAlgorithmException
   */
  public static String getBody(HttpServletRequest request) throws IOException,
      NoSuchAlgorithmException
  {
    // Hashes the bytes of a single read sized by available(). A short read is only logged.
    ServletInputStream inputStream = request.getInputStream();
    int available = inputStream.available();
    byte body[] = new byte[available];
    int read = inputStream.read(body);
    if (available != read)
    {
      logger.warn("Content available is not equest to read.");
    }

    return toMd5(body);
  }

  /**
   * Generate HMAC signature using the secret key and the content.
   *
   * @param secretKey
   *          The secret key used to generate the HMAC signature. This secret key was shared with
   *          the provider.
   * @param algorithm
   *          HMAC algorithm. Support HmacSHA1 and other algorithm supported by SecretKeySpec and
   *          MAC. Defaults to HmacSHA1 when <code>null</code>.
   * @param content
   *          The content that is used to generate hmac signature. This content containing some part
   *          or all of the request headers and/or body.
   * @return String containing the Base64 encoding of the signature.
   * @throws NoSuchAlgorithmException
   * @throws InvalidKeyException
   */
  public static String createSignature(final String secretKey, final String algorithm,
      final String content) throws NoSuchAlgorithmException, InvalidKeyException
  {

    String algo = HmacUtils.checkAlgorithm(algorithm);
    // The key and content use the platform charset. HmacSHA1 gives 20 bytes, which is 28 Base64
    // characters.
    SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), algo);
    Mac mac = Mac.getInstance(algo);
    mac.init(keySpec);
    byte[] result = mac.doFinal(content.getBytes());

    return new String(Base64.encodeBase64(result));
  }

  /**
   * Return the given HMAC algorithm, or the default algorithm if none is given.
   *
   * @param algorithm
   *          User specified HMAC algorithm.
   * @return Chosen HMAC algorithm.
   */
  public static String checkAlgorithm(final String algorithm)
  {

    // default algorithm
    if (algorithm == null)
    {
      if (logger.isDebugEnabled())
      {
        logger.debug("Algorithm not provided. Default to " + HMAC_ALGORITHM_DEFAULT);
      }
      return HMAC_ALGORITHM_DEFAULT;
    }
    return algorithm;
  }

  /**
   * Build the HMAC header string using the HMAC components.
   *
   * @param id
   *          Identifier used by the provider to obtain the shared key
   * @param sequence
   *          Sequence number; not included in the header.
   * @param validPeriod
   *          Time in second before this signature no longer valid. If <b>validPeriod</b> is 0 or
   *          unspecified, it will default to 600.
   * @param accessToken
   *          Access token. Can be <code>null</code>.
   * @param signature
   *          HMAC signature.
   * @param algorithm
   *          The HMAC algorithm used to generate signature.
   * @param headers
   *          List of request headers being used to generate hmac signature.
   * @return HMAC string representation.
   */
  public static String buildAuthorizationHeader(
      final String id,
      long sequence,
      long validPeriod,
      final String accessToken,
      final String signature,
      final String algorithm,
      final String headers)
  {

    StringBuilder sb = new StringBuilder();

    // validPeriod is in seconds. A value of zero or less becomes 600, so expired is now + 600000
    // ms, checked against the verifier's clock.
    if (validPeriod <= 0)
      validPeriod = 600;

    sb.append(HmacUtils.hmacMarker);
    sb.append("kid=").append(id);
    sb.append(",timestamp=").append(new Date().toGMTString());

    if (accessToken != null)
    {
      sb.append(",accessToken=").append(accessToken);
    }

    sb.append(",hmac=").append(signature);
    sb.append(",algorithm=").append(algorithm);
    sb.append(",headers=").append(headers);
    sb.append(",expired=").append(System.currentTimeMillis() + (validPeriod * 1000));

    return sb.toString();
  }

  public static Map<String, String> toHmacOptions(final String authorization)
  {
    HashMap<String, String> options = new HashMap<String, String>();

    String authorizationTrimmed = authorization.trim();

    // The marker is case-sensitive and includes its trailing space.
    if (!authorizationTrimmed.startsWith(HmacUtils.hmacMarker))
    {
      return options;
    }

    String hmacOptions = authorizationTrimmed.substring(HmacUtils.hmacMarker.length()).trim();
    // Only the first '=' splits a pair, so Base64 padding in "hmac=ab+c=" survives. Pairs with no
    // key are dropped, and a repeated key keeps its last value.
    String[] optionPairs = hmacOptions.split(",");
    for (String oprionPair : optionPairs)
    {
      int i = oprionPair.indexOf("=");
      if (i > 0)
      {
        options.put(oprionPair.substring(0, i).trim(), oprionPair.substring(i + 1).trim());
      }
    }

    return options;
  }

  /**
   * Return MD5 of byte array.
   *
   * @param body
   *          byte array.
   * @return MD5 of the byte array.
   * @throws NoSuchAlgorithmException
   */
  public static String toMd5(byte[] body) throws NoSuchAlgorithmException
  {
    // Produces 32 lowercase hex characters.
    MessageDigest md = MessageDigest.getInstance("MD5");
    return new String(Hex.encodeHex(md.digest(body)));
  }

}
