/*
 * Turns Graph API, legacy REST and FQL calls into SocialNetworkUserVo results and checks signed
 * requests. Each call builds a new client through FacebookClientFactory and wraps any failure in
 * SocialNetworkException. Graph API users go through copyUserToVo, while FQL rows go through
 * FacebookUserModel.populateVo. decodeSignedRequest splits a signed request at its first dot,
 * decodes the payload, checks the algorithm it declares, and then verifies the HMAC signature
 * before returning the payload.
 */
package com.kt.socialnetwork.util;

import com.kt.socialnetwork.InvalidSignatureException;
import com.kt.socialnetwork.SocialNetworkException;
import com.kt.socialnetwork.vo.FacebookUserModel;
import com.kt.socialnetwork.vo.SocialNetworkUserVo;
import com.restfb.Connection;
import com.restfb.FacebookClient;
import com.restfb.LegacyFacebookClient;
import com.restfb.Parameter;
import com.restfb.types.User;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.sf.json.JSONObject;

import org.apache.commons.codec.binary.Base64;

public class FacebookUtil {

  /**
   * JCA matches algorithm names regardless of case, so this finds the standard HmacSHA256
   * implementation. It is a different string from the "HMAC-SHA256" label checked inside the
   * payload.
   */
  private static final String SIGN_ALGORITHM = "HMACSHA256";

  /**
   * Fetches one user by a fixed id and prints the name, so it needs network access to run.
   */
  public static void main(String[] args) throws Exception {
    SocialNetworkUserVo user = getUser("1000000001");
    System.out.println("name: " + user.getFirstName() + "." + user.getLastName());
  }

  public static SocialNetworkUserVo getUser(String userId) throws SocialNetworkException {
    SocialNetworkUserVo user = null;
    try {
      // No access token is supplied here, unlike getCurrentUser, which asks for "me" with the
      // caller's token.
      FacebookClient facebookClient = FacebookClientFactory.createFacebookClient(null);
      User fbUser =
          facebookClient.fetchObject(userId, User.class, Parameter.with("fields", "id, first_name, last_name, gender, email, picture"));
      user = copyUserToVo(fbUser);

    } catch (Exception ex) {
      throw new SocialNetworkException(ex);
    }

    return user;
  }

  public static SocialNetworkUserVo getCurrentUser(String accessToken) throws SocialNetworkException {
    SocialNetworkUserVo user = null;
    try {
      FacebookClient facebookClient = FacebookClientFactory.createFacebookClient(accessToken);
      User fbUser =
          facebookClient.fetchObject("me", User.class, Parameter.with("fields", "id, first_name, last_name, gender, email, picture"));
      user = copyUserToVo(fbUser);

    } catch (Exception ex) {
      throw new SocialNetworkException(ex);
    }

    return user;
  }

  public static List<SocialNetworkUserVo> getFriends(String accessToken) throws SocialNetworkException {
    List<SocialNetworkUserVo> friendsList = new ArrayList<SocialNetworkUserVo>();

    try {
      FacebookClient facebookClient = FacebookClientFactory.createFacebookClient(accessToken);
      Connection<User> myFriends =
          facebookClient.fetchConnection("me/friends", User.class, Parameter.with("fields", "id, first_name, last_name, gender, email, picture"));

      // getData holds only the first page of the connection, and no later pages are requested
      // here.
      for (User friend : myFriends.getData()) {
        friendsList.add(copyUserToVo(friend));
      }

      return friendsList;
    } catch (Exception ex) {
      throw new SocialNetworkException(ex);
    }
  }

  public static List<SocialNetworkUserVo> getAppUserFriends(String accessToken) throws SocialNetworkException {
    List<SocialNetworkUserVo> friendsList = null;
    try {
      // This takes two remote calls: a legacy call that returns friend ids, then one FQL query for
      // their details. An empty id list returns an empty list without the second call.
      List<String> userIds = getAppUserFriendIds(accessToken);
      friendsList = getUsersByIds(userIds, accessToken);
    } catch (Exception ex) {
      throw new SocialNetworkException(ex);
    }
    return friendsList;
  }

  public static List<String> getAppUserFriendIds(String accessToken) throws SocialNetworkException {
    List<String> friendsList = null;
    try {
      LegacyFacebookClient legacyFacebookClient = FacebookClientFactory.createLegacyFacebookClient(accessToken);

      friendsList = legacyFacebookClient.executeForList("friends.getAppUsers", String.class);

    } catch (Exception ex) {
      throw new SocialNetworkException(ex);
    }
    return friendsList;
  }

  public static List<SocialNetworkUserVo> getUsersByIds(List<String> ids, String accessToken) throws SocialNetworkException {
    List<SocialNetworkUserVo> userList = new ArrayList<SocialNetworkUserVo>();
    // A null or empty id list returns an empty list without creating a client or sending a query.
    if (ids != null && ids.size() > 0) {
      try {
        FacebookClient facebookClient = FacebookClientFactory.createFacebookClient(accessToken);

        String query = "SELECT uid, first_name, last_name, sex, email, pic FROM user WHERE ";
        StringBuffer idString = new StringBuffer();
        for (String id : ids) {
          if (idString.length() > 0) {
            idString.append(" OR ");
          }
          // Ids are inserted exactly as given, without quotes. For ids "1" and "2" the condition
          // becomes "uid=1 OR uid=2" after WHERE.
          idString.append("uid=").append(id);
        }
        List<FacebookUserModel> users = facebookClient.executeQuery(query + idString.toString(), FacebookUserModel.class);

        for (FacebookUserModel user : users) {
          userList.add(user.populateVo());
        }
      } catch (Exception ex) {
        throw new SocialNetworkException(ex);
      }
    }

    return userList;
  }


  protected static SocialNetworkUserVo copyUserToVo(User user) {
    SocialNetworkUserVo vo = new SocialNetworkUserVo();
    // String.valueOf turns a null id into the text "null" rather than throwing.
    vo.setSocialNetworkUserId(String.valueOf(user.getId()));
    vo.setFirstName(user.getFirstName());
    vo.setLastName(user.getLastName());
    // Any gender other than exactly "male" or "female", including a missing one, leaves the gender
    // unset on the result.
    if (user.getGender() != null) {
      if (user.getGender().equals("male")) {
        vo.setGender(ISocialNetworkConstants.GENDER_MALE);
      } else if (user.getGender().equals("female")) {
        vo.setGender(ISocialNetworkConstants.GENDER_FEMALE);
      }
    }

    vo.setPictureUrl(user.getPicture());

    return vo;
  }

  public static void testSignature(Map parameterMap, String signedRequest) throws InvalidSignatureException {
    System.out.println("FacebookUtil testSignature() not implemented yet.");
    
    boolean isValid = true;
    if (!isValid) {
      throw new InvalidSignatureException();
    }
  }

  public static Map<String, Object> decodeSignedRequest(String secret, String signedRequest) throws InvalidSignatureException {
    // The part before the first dot is the signature and the rest is the payload. A request with
    // no dot returns null instead of throwing.
    int dotIndex = signedRequest.indexOf(".");
    // Invalid signed request.
    if (dotIndex < 0)
      return null;

    // Base64(true) selects URL-safe mode, so '-' and '_' decode, and the result is the raw
    // signature bytes.
    byte[] signature = new Base64(true).decode(signedRequest.substring(0, dotIndex).getBytes());
    String base64Payload = signedRequest.substring(dotIndex + 1);
    // The decoded bytes become text in the platform default charset.
    String payload = new String(new Base64(true).decode(base64Payload));
    JSONObject jsonObject = JSONObject.fromObject(payload);
    HashMap<String, Object> map = (HashMap<String, Object>) JSONObject.toBean(jsonObject, HashMap.class);
    String algorithm = (String) map.get("algorithm");
    // The declared algorithm is compared case-sensitively before any HMAC is computed, so an
    // unexpected value is rejected early.
    if (!"HMAC-SHA256".equals(algorithm)) {
      throw new InvalidSignatureException("Unexpected hash algorithm " + algorithm);
    }

    // The HMAC is checked over the payload as still-encoded text, and the map is returned only if
    // the signatures match.
    checkSignature(secret, base64Payload, signature);
    return map;
  }


  protected static void checkSignature(String secret, String base64Payload, byte[] signature) throws InvalidSignatureException {
    try {
      // The secret is turned into key bytes using the platform default charset.
      SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getBytes(), SIGN_ALGORITHM);
      Mac mac = Mac.getInstance(SIGN_ALGORITHM);
      mac.init(secretKeySpec);
      byte[] mySignature = mac.doFinal(base64Payload.getBytes());
      // Arrays.equals also fails when the lengths differ, so a shortened signature is rejected.
      if (!Arrays.equals(mySignature, signature)) {
        throw new InvalidSignatureException("Non-matching signature for request");
      }
      // Signature was correct!
    } catch (NoSuchAlgorithmException e) {
      throw new InvalidSignatureException("Unknown hash algorithm " + SIGN_ALGORITHM, e);
    } catch (InvalidKeyException e) {
      throw new InvalidSignatureException("Wrong key for " + SIGN_ALGORITHM, e);
    }
  }
}
