/*
 * Checks RSAHelper's hex conversion and MD5Util's digest format, and that RSAHelper encrypts and
 * decrypts texts shorter than, equal to and longer than one RSA block.
 */
package com.kt.web.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class RSAHelperTest {

	@Test
	public void hexAndMd5AreTwoLowerCaseDigitsPerByte() {
		byte[] bytes = { 0, 15, -1, 127, -128 };
		// Each byte becomes two lower-case hex digits, with -1 as ff and -128 as 80.
		assertEquals("000fff7f80", RSAHelper.byteArr2HexStr(bytes));
		assertArrayEquals(bytes, RSAHelper.hexStr2ByteArr("000fff7f80"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.MD5("abc"));
	}

	@Test
	public void textsAroundTheBlockSizeComeBack() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		RSAPrivateKey key = (RSAPrivateKey) generator.generateKeyPair().getPrivate();
		RSAHelper rsa = new RSAHelper(1024);
		rsa.setModulus(key.getModulus().toString(16));
		rsa.setPrivateExponent(key.getPrivateExponent().toString(16));
		// 117 bytes of text fill one block of a 1024-bit key
		for (int length : new int[] { 1, 116, 117, 118, 234 }) {
			String text = StringUtils.repeat("x", length);
			String cipher = rsa.encyptByPublicKey(text);
			// Each started block of up to 117 bytes gives 128 cipher bytes, 256 hex digits; 118
			// bytes need (118 + 116) / 117 = 2 blocks, so 512 digits.
			assertEquals((length + 116) / 117 * 256, cipher.length());
			assertEquals(text, rsa.decyptByPrivateKey(cipher));
		}
	}
}
