/*
 * restfb fills the annotated fields: a bare @Facebook maps the field of the same name, and an
 * annotation with a value maps that column. populateVo() copies them into a new
 * SocialNetworkUserVo.
 */
package com.kt.socialnetwork.vo;

import com.kt.socialnetwork.util.ISocialNetworkConstants;
import com.restfb.Facebook;

/**
 * A row of Facebook's FQL {@code user} table.
 */
public class FacebookUserModel {

  @Facebook
  private String uid;

  @Facebook("first_name")
  private String firstName;

  @Facebook("last_name")
  private String lastName;

  @Facebook
  private String sex;

  @Facebook
  private String email;

  @Facebook
  private String pic;

  public SocialNetworkUserVo populateVo() {
    SocialNetworkUserVo vo = new SocialNetworkUserVo();
    vo.setSocialNetworkUserId(uid);
    vo.setFirstName(firstName);
    vo.setLastName(lastName);
    // Only the exact lower-case "male" and "female" set a gender; any other sex, or none, leaves
    // it null.
    if ("male".equals(sex)) {
      vo.setGender(ISocialNetworkConstants.GENDER_MALE);
    } else if ("female".equals(sex)) {
      vo.setGender(ISocialNetworkConstants.GENDER_FEMALE);
    }
    vo.setPictureUrl(pic);
    return vo;
  }
}
