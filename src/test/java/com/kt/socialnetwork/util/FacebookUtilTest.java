/*
 * Tests FacebookUtil.decodeSignedRequest with signed requests built here the same way. The JSON is
 * Base64-encoded with the URL alphabet, an HMAC-SHA256 over that encoded text is computed with the
 * app secret, and the two parts are joined as signature.payload. A correct request must decode,
 * and a wrong key or an algorithm other than HMAC-SHA256 must be rejected with a specific message.
 * Input without a dot must give null.
 */
package com.kt.socialnetwork.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.kt.socialnetwork.InvalidSignatureException;

import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

public class FacebookUtilTest {

  private static final String SECRET = "app-secret";
  private static final String PAYLOAD = "{\"algorithm\":\"HMAC-SHA256\",\"user_id\":\"1000000001\"}";

  /**
   * The MAC covers the encoded payload text, not the raw JSON, so decoding must check it against
   * the part after the dot. Both parts use the URL alphabet without padding.
   */
  private static String sign(String secret, String json) throws Exception {
    String payload = Base64.encodeBase64URLSafeString(json.getBytes("UTF-8"));
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(secret.getBytes(), "HmacSHA256"));
    return Base64.encodeBase64URLSafeString(mac.doFinal(payload.getBytes())) + "." + payload;
  }

  @Test
  public void decodesRequestSignedWithHmacSha256() throws Exception {
    Map<String, Object> payload = FacebookUtil.decodeSignedRequest(SECRET, sign(SECRET, PAYLOAD));
    assertEquals("1000000001", payload.get("user_id"));
  }

  @Test
  public void rejectsWrongSignatureAndOtherAlgorithm() throws Exception {
    // Same payload signed with another key, so the signatures differ.
    assertRejected(sign("other-secret", PAYLOAD), "Non-matching signature for request");
    // Correctly signed, so the rejection comes from the algorithm field alone.
    assertRejected(sign(SECRET, "{\"algorithm\":\"HMAC-SHA1\"}"), "Unexpected hash algorithm HMAC-SHA1");
  }

  @Test
  public void requestWithoutDotGivesNull() throws Exception {
    // With no dot there are no signature and payload parts, and the result is null rather than an
    // exception.
    assertNull(FacebookUtil.decodeSignedRequest(SECRET, "no-dot"));
  }

  private static void assertRejected(String signedRequest, String message) {
    try {
      FacebookUtil.decodeSignedRequest(SECRET, signedRequest);
      fail("accepted " + signedRequest);
    } catch (InvalidSignatureException expected) {
      assertEquals(message, expected.getMessage());
    }
  }
}
