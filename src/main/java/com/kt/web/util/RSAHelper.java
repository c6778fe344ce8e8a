/*
 * Holds one key pair as big integers. Both setters must run before any encryption or decryption,
 * and keySize must be the modulus length in bits, because both block sizes come from it.
 * Encryption builds the public key from the modulus and 65537, decryption builds the private key
 * from the modulus and private exponent, and both cut their input into blocks through doBlocks().
 */
package com.kt.web.util;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * RSA with keys given as hex strings (modulus, private exponent; the public exponent is 65537).
 * Texts are encrypted block by block (PKCS#1 padding) and the cipher text is hex.
 */
public class RSAHelper {

	private static final BigInteger PUBLIC_EXPONENT = BigInteger.valueOf(65537L);

	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	private final int keySize;

	private BigInteger modulus;

	private BigInteger privateExponent;

	public RSAHelper(int keySize) {
		this.keySize = keySize;
	}

	public void setModulus(String hexModulus) {
		// Parses hex digits; a string that is not hex throws NumberFormatException.
		this.modulus = new BigInteger(hexModulus, 16);
	}

	public void setPrivateExponent(String hexPrivateExponent) {
		this.privateExponent = new BigInteger(hexPrivateExponent, 16);
	}

	public PrivateKey getPrivateKey() throws GeneralSecurityException {
		return KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateKeySpec(modulus, privateExponent));
	}

	/**
	 * @return the hex cipher text of the UTF-8 bytes of plain, made with the public key
	 */
	public String encyptByPublicKey(String plain) throws GeneralSecurityException {
		Key key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, PUBLIC_EXPONENT));
		// PKCS#1 v1.5 padding takes 11 bytes of each block
		byte[] data = plain.getBytes(StandardCharsets.UTF_8);
		// With keySize 1024 a cipher block is 128 bytes, so each holds 117 plain bytes: 200 bytes
		// of text become blocks of 117 and 83, which give two 128-byte cipher blocks and 512 hex
		// characters.
		return byteArr2HexStr(doBlocks(Cipher.ENCRYPT_MODE, key, data, keySize / 8 - 11));
	}

	/**
	 * @return the text whose hex cipher text, made with the public key, is hexCipher
	 */
	public String decyptByPrivateKey(String hexCipher) throws GeneralSecurityException {
		// Cipher blocks are a full keySize / 8 bytes, so 512 hex characters split back into two
		// 128-byte blocks.
		byte[] data = doBlocks(Cipher.DECRYPT_MODE, getPrivateKey(), hexStr2ByteArr(hexCipher), keySize / 8);
		return new String(data, StandardCharsets.UTF_8);
	}

	private static byte[] doBlocks(int mode, Key key, byte[] data, int blockSize) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int offset = 0; offset < data.length; offset += blockSize) {
			// doFinal resets the cipher to its initialised state, so one init serves every block;
			// empty data skips the loop and gives an empty array.
			byte[] block = cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset));
			out.write(block, 0, block.length);
		}
		return out.toByteArray();
	}

	public static byte[] hexStr2ByteArr(String hex) {
		try {
			return Hex.decodeHex(hex.toCharArray());
		} catch (DecoderException e) {
			throw new IllegalArgumentException("Not hex: " + hex, e);
		}
	}

	public static String byteArr2HexStr(byte[] bytes) {
		return Hex.encodeHexString(bytes);
	}
}
