/*
 * Runs a key exchange in two calls. First a client fetches the server RSA modulus. Then it posts
 * its own public key, encrypted under the server key, and gets back a new session id and key from
 * the authentication service, encrypted under its own key and signed by the server. Server key
 * parts come from InitProps, and the authentication URL comes from the "serviceAccess" bean,
 * looked up through the context stored in a static field. Every failure leaves through
 * SSLException with its own negative code.
 */
package com.kt.web.action;

import com.kt.util.HttpClientUtil;
import com.kt.util.InitProps;
import com.kt.web.exception.SSLException;
import com.kt.web.util.JsonObjectEditor;
import com.kt.web.util.JsonUtil;
import com.kt.web.util.MD5Util;
import com.kt.web.util.RSAHelper;
import com.kt.web.util.ServiceAccessDefinition;
import com.kt.web.vo.JsonResponse;
import com.kt.web.vo.authentication.RsaData;
import com.kt.web.vo.authentication.SessionVO;

import java.security.SecureRandom;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * RESTFul service for SSL(https) channel auth. 
 *
 */
@Controller
@RequestMapping("/ssl")
public class RestSSLController extends BaseController implements ApplicationContextAware{

	private static Log log = LogFactory.getLog(RestSSLController.class);
	
	/**
	 * Static and set by Spring through setApplicationContext; userPublicKey reads it, so it must
	 * be set before the first request, and the last context to call the setter wins.
	 */
	private static ApplicationContext applicationContext = null;
	
	@InitBinder 
	public void initBinder(WebDataBinder binder) { 
	    // Lets the rsaData request parameter arrive as JSON text, which JsonObjectEditor converts
	    // into RsaData before userPublicKey runs.
	    binder.registerCustomEditor(RsaData.class, new JsonObjectEditor(RsaData.class)); 
	}

	@RequestMapping(value="/serverPublicKey", method=RequestMethod.GET)
	public JsonResponse<String> serverPublicKey(HttpServletRequest request) {
		
		// Only the modulus is returned; an unset property defaults to an empty string and ends in
		// SSLException -9001.
		String publicKey = InitProps.getInstance().getString("rsaServerSideModulus", "");
		
		if (StringUtils.isEmpty(publicKey)) {
			throw new SSLException(-9001);
		}
		
		return new JsonResponse<String>(0, publicKey);
	}
	
	/**
	 * Expects parameter rsaData. Its cipherData is the client public key encrypted for the server,
	 * and its signature is MD5Util.MD5 of that cipherData. Checks run in order (-9001, -9002,
	 * -9003), then come the decrypt, the call to the authentication service, and the encryption of
	 * the reply.
	 */
	@RequestMapping(value="/userPublicKey", method=RequestMethod.POST)
	public JsonResponse<RsaData> userPublicKey(HttpServletRequest request, @RequestParam RsaData rsaData) throws Exception {

		// check server private key
		String modulus = InitProps.getInstance().getString("rsaServerSideModulus", "");
		if (StringUtils.isEmpty(modulus)) {
			throw new SSLException(-9001);
		}

		String privateExponent = InitProps.getInstance().getString("rsaServerSidePrivateExponent", "");
		if (StringUtils.isEmpty(privateExponent)) {
			throw new SSLException(-9002);
		}

		// check signature
		String cipherData = rsaData.getCipherData();
		String signatrue = rsaData.getSignature();
		String md5Sig = MD5Util.MD5(cipherData);
		// The signature must equal MD5Util's output for cipherData exactly, character for
		// character; a null or empty field also fails.
		if (StringUtils.isEmpty(cipherData) || StringUtils.isEmpty(signatrue) || (!signatrue.equals(md5Sig)) ) {
			throw new SSLException(-9003);
		}
		
		// decrypt client public key
		RSAHelper rsaByServerPrivateKey = new RSAHelper(1024);
		rsaByServerPrivateKey.setModulus(modulus);
		rsaByServerPrivateKey.setPrivateExponent(privateExponent);
		String clientSidePublicKey = null;
		try {
			clientSidePublicKey = rsaByServerPrivateKey.decyptByPrivateKey(cipherData);
		} catch (Exception e) {
			log.error("Decrypt error.", e);
			throw new SSLException(-9006);
		}
		
		// send request to authentication
		ServiceAccessDefinition serviceAccess = (ServiceAccessDefinition)applicationContext.getBean("serviceAccess");
		String createSessionUrl = serviceAccess.getAuthenticationCreateSessionUrl();
		SessionVO returnSessionVo = null;
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/json");
		String response = null;
		try {
			
			SessionVO sessionVo = new SessionVO();
			// Asks for a session active for 30 seconds; the form-style body carries _method=PUT
			// and the session as JSON.
			sessionVo.setActiveSeconds(30L);
			
			String requestBody = "_method=PUT&sessionVO="+JsonUtil.toString(sessionVo);
			
			response = HttpClientUtil.getInstance().postMethod(createSessionUrl, requestBody, headers);
			
		} catch (Exception e) {
			log.error("call authentication engine error:" , e);
			throw new SSLException(-9005);
		}
		
		// get session id and key
		int statusCode = JsonUtil.getJsonResponseStatusCode(response);
		// Any status other than 0 in the service's JSON reply is reported as -9005, the same code
		// as a failed call.
		if (statusCode != 0) {
			log.error("remote call not successful(StatusCode not equals zero).");
			throw new SSLException(-9005);
		}

		returnSessionVo = JsonUtil.convertJsonResponseObject(response, SessionVO.class);
		String sessionId = returnSessionVo.getSessionId();
		String keyValue = returnSessionVo.getKeyValue();
		if (StringUtils.isEmpty(sessionId) || StringUtils.isEmpty(keyValue)) {
			throw new SSLException(-9004);
		}
		
		// encrypt session id and key below by decrypted client public key
		int keySize = 0;
		
		// The key size follows the decoded modulus length in bytes. A length from 63 to 126 picks
		// 512, so 64 gives 512, while 128, or anything under 63, gives 1024.
		int kLen = RSAHelper.hexStr2ByteArr(clientSidePublicKey).length;
		if (63 <= kLen && kLen < 127) {
			keySize = 512;
		} else {
			keySize = 1024;
		}
		
		System.out.println("keySize:" + keySize);
		
		RSAHelper rsaEncryptByClientPublicKey = new RSAHelper(keySize);
		rsaEncryptByClientPublicKey.setModulus(clientSidePublicKey);
		String encryptedSessionVO = null;
		try {
			encryptedSessionVO = rsaEncryptByClientPublicKey.encyptByPublicKey(JsonUtil.toString(returnSessionVo, false));
		} catch (Exception e) {
			log.error("Encrypt by client public key error.", e);
			throw new SSLException(-9007);
		}

		// generate signature
		Signature signature = Signature.getInstance("MD5withRSA");
		// MD5withRSA with the server private key over the encrypted string's bytes in the platform
		// default charset, then hex-encoded, so the client must verify over those same bytes.
		signature.initSign(rsaByServerPrivateKey.getPrivateKey(), new SecureRandom());
		signature.update(encryptedSessionVO.getBytes());
		byte[] sigBytes = signature.sign();
		String sig = RSAHelper.byteArr2HexStr(sigBytes);

		// return encrypted session id and key
		RsaData returnRsaData = new RsaData();
		returnRsaData.setCipherData(encryptedSessionVO);
		returnRsaData.setSignature(sig);
		
		return new JsonResponse<RsaData>(0, returnRsaData);
	}
	
	@RequestMapping(value="/sessionVo", method=RequestMethod.GET)
	public JsonResponse<SessionVO> getSessionVo(HttpServletRequest request) {
		return new JsonResponse<SessionVO>(0, new SessionVO());
	}

	@Override
	public void setApplicationContext(ApplicationContext context)
			throws BeansException {
		applicationContext = context;
	}
}
