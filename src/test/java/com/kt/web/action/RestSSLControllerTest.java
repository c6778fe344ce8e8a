/*
 * Exercises the /ssl endpoints: the server public key, the empty session template, and the key
 * exchange. In that exchange a client sends its own RSA modulus encrypted with the server key and
 * gets back a session encrypted for the client key and signed by the server. A local
 * authentication service on port 18601 and a LocalServer that answers a session without id and key
 * are started once for the class. setUp points ServiceAccessDefinition back at port 18601 before
 * each test. exchange builds the posted rsaData, body and code read the answer, and md5 gives the
 * hex digest the server checks as the signature.
 */
package com.kt.web.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Properties;

import org.apache.commons.codec.binary.Hex;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.kt.util.InitProps;
import com.kt.util.LocalServer;
import com.kt.web.util.JsonUtil;
import com.kt.web.util.RSAHelper;
import com.kt.web.util.ServiceAccessDefinition;
import com.kt.web.vo.authentication.RsaData;
import com.kt.web.vo.authentication.SessionVO;
import com.sun.net.httpserver.HttpServer;

import authentication.AuthenticationServiceStandIn;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath*:spring/*.xml"),
		@ContextConfiguration("file:src/main/webapp/WEB-INF/dispatcher-servlet.xml") })
public class RestSSLControllerTest {

	// Path the session service answers on; every URL the tests give ServiceAccessDefinition ends
	// with it.
	private static final String SESSION_PATH = "/authentication/session";

	private static HttpServer authentication;

	private static LocalServer noSession;

	@Autowired
	private WebApplicationContext context;

	@Autowired
	private ServiceAccessDefinition serviceAccess;

	private MockMvc mvc;

	// Hex modulus of the server's RSA key as configured, captured per test instance so the
	// property can be put back exactly after it is removed.
	private final String serverModulus = InitProps.getInstance().getString("rsaServerSideModulus");

	@BeforeClass
	public static void startServices() throws Exception {
		// Port 18601 must match the URL setUp gives ServiceAccessDefinition.
		authentication = AuthenticationServiceStandIn.start(18601, SESSION_PATH);
		// a service that answers a session without id and key
		noSession = new LocalServer((method, uri, headers, body) -> "{\"code\":0,\"data\":{\"activeSeconds\":30}}");
	}

	@AfterClass
	public static void stopServices() {
		// stop(0) closes the server at once without waiting for exchanges in progress.
		authentication.stop(0);
		noSession.close();
	}

	@Before
	public void setUp() {
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
		// Reset before each test because userPublicKeyErrorPaths points this shared bean at port
		// 18699 and at the sessionless server.
		serviceAccess.setAuthenticationCreateSessionUrl("http://127.0.0.1:18601" + SESSION_PATH);
	}

	@Test
	public void serverPublicKeyIsTheModulusOrMinus9001WhenUnset() throws Exception {
		String answer = body(mvc.perform(get("/ssl/serverPublicKey")));
		assertEquals(0, JsonUtil.getJsonResponseStatusCode(answer));
		assertEquals(serverModulus, JsonUtil.convertJsonResponseObject(answer, String.class));
		Field field = InitProps.class.getDeclaredField("properties");
		field.setAccessible(true);
		Properties properties = (Properties) field.get(InitProps.getInstance());
		// With the modulus gone the endpoint answers code -9001; the finally puts the captured
		// value back for the other tests.
		properties.remove("rsaServerSideModulus");
		try {
			assertEquals(-9001, code(mvc.perform(get("/ssl/serverPublicKey"))));
		} finally {
			properties.setProperty("rsaServerSideModulus", serverModulus);
		}
	}

	@Test
	public void userPublicKeyAnswersASessionForClientKeysOf512And1024Bits() throws Exception {
		// Both key sizes must work, since the session comes back encrypted with whatever modulus
		// the client sends.
		for (int keySize : new int[] { 512, 1024 }) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(keySize);
			RSAPrivateKey clientKey = (RSAPrivateKey) generator.generateKeyPair().getPrivate();
			// The client modulus in hex is the text encrypted for the server; a null signature
			// makes exchange sign it with its MD5.
			String answer = body(exchange(encryptForServer(clientKey.getModulus().toString(16)), null));
			assertEquals(0, JsonUtil.getJsonResponseStatusCode(answer));
			RsaData rsaData = JsonUtil.convertJsonResponseObject(answer, RsaData.class);

			// The server signs the cipher data with MD5withRSA; verification uses the configured
			// modulus and the public exponent 65537.
			Signature signature = Signature.getInstance("MD5withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new RSAPublicKeySpec(new BigInteger(serverModulus, 16), BigInteger.valueOf(65537))));
			signature.update(rsaData.getCipherData().getBytes(StandardCharsets.UTF_8));
			assertTrue(signature.verify(Hex.decodeHex(rsaData.getSignature().toCharArray())));

			// An RSAHelper holding the client's modulus and private exponent decrypts the session
			// JSON, which must carry an id, a key and activeSeconds of 30.
			RSAHelper client = new RSAHelper(keySize);
			client.setModulus(clientKey.getModulus().toString(16));
			client.setPrivateExponent(clientKey.getPrivateExponent().toString(16));
			SessionVO session = JsonUtil.toObject(client.decyptByPrivateKey(rsaData.getCipherData()), SessionVO.class);
			assertNotNull(session.getSessionId());
			assertNotNull(session.getKeyValue());
			assertEquals(Long.valueOf(30L), session.getActiveSeconds());
		}
	}

	@Test
	public void userPublicKeyErrorPaths() throws Exception {
		// A signature that is the MD5 of different text, here the cipher with a trailing 0, is
		// rejected with -9003.
		String cipher = encryptForServer("c0ffee");
		assertEquals(-9003, code(exchange(cipher, md5(cipher + "0"))));

		RSAHelper otherKey = new RSAHelper(1024);
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		otherKey.setModulus(((RSAPrivateKey) generator.generateKeyPair().getPrivate()).getModulus().toString(16));
		// Text encrypted with a modulus that is not the server's answers -9006; encryption needs
		// only the modulus, so no private exponent is set.
		assertEquals(-9006, code(exchange(otherKey.encyptByPublicKey("c0ffee"), null)));

		// Port 18699 is expected to have no listener, so reaching the session service fails and
		// the answer is -9005.
		serviceAccess.setAuthenticationCreateSessionUrl("http://127.0.0.1:18699" + SESSION_PATH);
		assertEquals(-9005, code(exchange(cipher, null)));

		serviceAccess.setAuthenticationCreateSessionUrl(noSession.url + "/");
		// The sessionless server answers code 0 but no session id or key, which gives -9004.
		assertEquals(-9004, code(exchange(cipher, null)));
	}

	@Test
	public void sessionVoIsEmpty() throws Exception {
		String answer = body(mvc.perform(get("/ssl/sessionVo")));
		assertEquals(0, JsonUtil.getJsonResponseStatusCode(answer));
		SessionVO session = JsonUtil.convertJsonResponseObject(answer, SessionVO.class);
		assertTrue(session.getSessionId() == null && session.getKeyValue() == null && session.getActiveSeconds() == null);
	}

	// Encrypts with only the server's public modulus, the way a client would before any session
	// exists.
	private String encryptForServer(String text) throws Exception {
		RSAHelper server = new RSAHelper(1024);
		server.setModulus(serverModulus);
		return server.encyptByPublicKey(text);
	}

	/** POSTs rsaData made of the cipher data and the signature (its MD5 when null). */
	private ResultActions exchange(String cipherData, String signature) throws Exception {
		RsaData rsaData = new RsaData();
		rsaData.setCipherData(cipherData);
		rsaData.setSignature(signature == null ? md5(cipherData) : signature);
		return mvc.perform(post("/ssl/userPublicKey").param("rsaData", JsonUtil.toString(rsaData)));
	}

	private static String body(ResultActions result) throws Exception {
		return result.andReturn().getResponse().getContentAsString();
	}

	private static int code(ResultActions result) throws Exception {
		// Reads only the JsonResponse code, the one value the error-path assertions need.
		return JsonUtil.getJsonResponseStatusCode(body(result));
	}

	private static String md5(String text) throws Exception {
		// Lower-case hex of the MD5 of the UTF-8 bytes, 32 characters long.
		return Hex.encodeHexString(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
	}
}
