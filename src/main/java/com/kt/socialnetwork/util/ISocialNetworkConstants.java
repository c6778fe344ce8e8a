/*
 * String constants for the stored gender codes, the request parameter that names a social network,
 * and the Facebook signed-request parameter.
 */
package com.kt.socialnetwork.util;

public interface ISocialNetworkConstants {
  //user information
  public static final String GENDER_MALE = "M";
  /**
   * copyUserToVo maps Facebook's "male" and "female" to these codes.
   */
  public static final String GENDER_FEMALE = "F";
  
  
  //social network type constants
  public static final String PARAM_SOCIALNETWORK = "sn";
  public static final String SOCIALNETWORK_FACEBOOK = "facebook";
  
  //facebook canvase constants
  public static final String PARAM_FB_SIGNED_REQUEST = "signed_request";
}
