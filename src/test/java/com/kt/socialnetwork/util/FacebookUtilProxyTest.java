package com.kt.socialnetwork.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kt.socialnetwork.SocialNetworkException;
import com.kt.socialnetwork.vo.SocialNetworkUserVo;
import com.kt.stub.facebook.FacebookStandIn;
import com.kt.util.InitProps;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** FacebookUtil through FacebookClientFactory's proxy clients and the Facebook stand-in on the configured proxy port. */
public class FacebookUtilProxyTest {

  private static final String TOKEN = "token-minsu";
  private static ServerSocket standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    // Must be listening before any FacebookUtil call, on the port the proxy clients are configured
    // to use.
    standIn = FacebookStandIn.start(InitProps.getInstance().getInt("proxyServerPort"));
  }

  @AfterClass
  public static void stopStandIn() throws Exception {
    // Closing the socket frees the port for later runs.
    standIn.close();
  }

  /**
   * First and last names are joined so one mismatch shows both. The picture URL is expected to be
   * built from the id alone.
   */
  private static void assertUser(String id, String firstName, String lastName, String gender, SocialNetworkUserVo user) {
    assertEquals(id, user.getSocialNetworkUserId());
    assertEquals(firstName + " " + lastName, user.getFirstName() + " " + user.getLastName());
    assertEquals(gender, user.getGender());
    assertEquals("https://graph.facebook.com/" + id + "/picture", user.getPictureUrl());
  }

  /**
   * Reduces a list to first-name/gender pairs in list order, so one assertion checks both content
   * and order.
   */
  private static String names(List<SocialNetworkUserVo> users) {
    StringBuilder names = new StringBuilder();
    for (SocialNetworkUserVo user : users) {
      names.append(user.getFirstName()).append('/').append(user.getGender()).append(' ');
    }
    return names.toString().trim();
  }

  @Test
  public void getUser() throws Exception {
    assertUser("1000000002", "Jiyoung", "Lee", "F", FacebookUtil.getUser("1000000002"));
  }

  @Test
  public void getCurrentUser() throws Exception {
    assertUser("1000000001", "Minsu", "Kim", "M", FacebookUtil.getCurrentUser(TOKEN));
  }

  @Test
  public void getFriends() throws Exception {
    List<SocialNetworkUserVo> friends = FacebookUtil.getFriends(TOKEN);
    assertEquals("Jiyoung/F Hyunwoo/M Soyeon/F", names(friends));
    // The second friend is checked in full to show that list entries carry every field, not just
    // names.
    assertUser("1000000003", "Hyunwoo", "Park", "M", friends.get(1));
  }

  @Test
  public void getAppUserFriendIds() throws Exception {
    // Only friends who also use the app: ids 2 and 4 of the three friends.
    assertEquals(Arrays.asList("1000000002", "1000000004"), FacebookUtil.getAppUserFriendIds(TOKEN));
  }

  @Test
  public void getUsersByIds() throws Exception {
    List<SocialNetworkUserVo> users = FacebookUtil.getUsersByIds(Arrays.asList("1000000003", "1000000004"), TOKEN);
    assertEquals(2, users.size());
    assertUser("1000000003", "Hyunwoo", "Park", "M", users.get(0));
    assertUser("1000000004", "Soyeon", "Choi", "F", users.get(1));
    // An empty id list gives an empty list, not an error.
    assertTrue(FacebookUtil.getUsersByIds(new ArrayList<String>(), TOKEN).isEmpty());
  }

  @Test
  public void getAppUserFriends() throws Exception {
    // The same two friends as getAppUserFriendIds, now as full users.
    assertEquals("Jiyoung/F Soyeon/F", names(FacebookUtil.getAppUserFriends(TOKEN)));
  }

  @Test
  public void unknownUserOrTokenGivesSocialNetworkException() throws Exception {
    try {
      FacebookUtil.getUser("999");
      fail("unknown user");
    } catch (SocialNetworkException expected) {
    }
    try {
      FacebookUtil.getCurrentUser("no-such-token");
      fail("unknown token");
    } catch (SocialNetworkException expected) {
    }
  }

  @Test
  public void mainPrintsTheUsersName() throws Exception {
    // System.out is swapped to capture the printed line and restored in finally so later tests
    // print normally.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      FacebookUtil.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertEquals("name: Minsu.Kim", printed.toString().trim());
  }
}
