/*
 * A mutable bean filled field by field, for example by FacebookUserModel.populateVo(); any field
 * may stay null.
 */
package com.kt.socialnetwork.vo;

import com.restfb.types.User;

/**
 * A user of a social network, as the platform keeps it.
 */
public class SocialNetworkUserVo {

  private String socialNetworkUserId;
  private String firstName;
  private String lastName;
  /**
   * One of the ISocialNetworkConstants gender values, or null when the source gave none that was
   * recognised.
   */
  private String gender;
  private String pictureUrl;

  public String getSocialNetworkUserId() {
    return socialNetworkUserId;
  }

  public void setSocialNetworkUserId(String socialNetworkUserId) {
    this.socialNetworkUserId = socialNetworkUserId;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getPictureUrl() {
    return pictureUrl;
  }

  public void setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
  }

  /**
   * Takes the URL out of a restfb picture; a null picture sets the field to null.
   */
  public void setPictureUrl(User.Picture picture) {
    this.pictureUrl = picture == null ? null : picture.getUrl();
  }
}
