/*
 * Starts an embedded FTP server on loopback with one user whose home holds a.txt and sub/b.txt,
 * then drives FTPManager through login, listing, fetching, directory changes and logout. It also
 * checks that failed fetches and logins raise FTPException and leave the manager disconnected. The
 * server is shared by all tests, started before the first and stopped after the last.
 */
package com.kt.common.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs FTPManager against an embedded Apache FtpServer on 127.0.0.1. */
public class FTPManagerTest {

  /**
   * Fixed control port; passive data connections use 18922 to 18930, kept clear of it.
   */
  static final int PORT = 18921;

  static FtpServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    File home = Files.createTempDirectory("ftphome").toFile();
    Files.write(new File(home, "a.txt").toPath(), "hello".getBytes());
    new File(home, "sub").mkdir();
    Files.write(new File(home, "sub/b.txt").toPath(), "in sub".getBytes());

    ListenerFactory listener = new ListenerFactory();
    listener.setServerAddress("127.0.0.1");
    listener.setPort(PORT);
    DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
    // Passive mode is pinned to loopback and to a small port range, so data connections stay on
    // 127.0.0.1.
    data.setPassiveAddress("127.0.0.1");
    data.setPassivePorts("18922-18930");
    listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());

    UserManager users = new PropertiesUserManagerFactory().createUserManager();
    BaseUser user = new BaseUser();
    user.setName("gp");
    user.setPassword("secret");
    // The temporary directory is the user's home, which the listings below see as the root.
    user.setHomeDirectory(home.getAbsolutePath());
    users.save(user);

    FtpServerFactory factory = new FtpServerFactory();
    factory.addListener("default", listener.createListener());
    factory.setUserManager(users);
    server = factory.createServer();
    server.start();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /**
   * Builds a manager for the test user, setting the port on its ftp field directly so a test can
   * aim at the server's port or another one.
   */
  static FTPManager manager(String password, int port) {
    FTPManager manager = new FTPManager("127.0.0.1", "gp", password);
    manager.ftp.setDefaultPort(port);
    return manager;
  }

  @Test
  public void listsAndFetchesFiles() throws Exception {
    FTPManager ftp = manager("secret", PORT);
    ftp.login();
    assertNotNull(ftp.getInputStream());
    assertNotNull(ftp.getOutputStream());
    ftp.setBinary();

    // Sets are compared, so the order in which the server lists entries doesn't matter.
    assertEquals(new HashSet<String>(Arrays.asList("a.txt", "sub")), new HashSet<String>(Arrays.asList(ftp.list())));
    assertEquals(2, ftp.listFiles().length);
    List<FTPFileInfo> infos = ftp.listFileInfos();
    // The file is picked by name, since the order of the infos is not relied on.
    FTPFileInfo file = infos.get(0).getName().equals("a.txt") ? infos.get(0) : infos.get(1);
    // 5 is the byte length of hello.
    assertEquals(5, file.getSize());
    assertFalse(file.isDirectory());
    assertNotNull(file.getTimestamp());

    assertEquals("hello", ftp.getAsString("a.txt"));
    assertEquals("in sub", ftp.getAsString("b.txt", "sub"));
    // The fetch from sub comes before this, so the manager changes back to the root before a.txt
    // is fetched as bytes.
    ftp.changeDirectory("/");
    assertArrayEquals("hello".getBytes(), ftp.get("a.txt"));
    ftp.logout();
    // logout also closes the connection.
    assertFalse(ftp.isConnected());

    // a missing file, or a directory that cannot be entered, fails instead of giving other bytes
    for (String[] fileInDirectory : new String[][] {{"missing.txt", null}, {"a.txt", "nosuchdir"}}) {
      try {
        ftp.get(fileInDirectory[0], fileInDirectory[1]);
        fail(fileInDirectory[0]);
      } catch (FTPException e) {
        // Each failed fetch leaves the manager disconnected.
        assertFalse(ftp.isConnected());
      }
    }
  }

  @Test
  public void wrongPasswordOrNoServerGiveFTPException() {
    // One manager has the wrong password and the other aims at a port the test server doesn't use;
    // both must fail login.
    for (FTPManager ftp : new FTPManager[] {manager("wrong", PORT), manager("secret", 18999)}) {
      try {
        ftp.login();
        fail("login must fail");
      } catch (FTPException e) {
        assertFalse(ftp.isConnected());
      }
    }
  }
}
