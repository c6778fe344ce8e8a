/*
 * Static helpers for secret-key encryption and decryption through javax.crypto. Each call loads a
 * JCE Provider by class name, registers it with Security, builds a SecretKeySpec from the raw key
 * bytes and runs the named transformation in a single doFinal. An IV is used only when one is
 * supplied.
 */
package com.kt.web.util;

import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenericEncryptor 
{ 
    private static final Log log = LogFactory.getLog(GenericEncryptor.class);
    
    protected static final String ENCODING = "UTF-8";
    
    public static Provider getProvider(String providerClassName) 
        throws ClassNotFoundException, IllegalAccessException, 
               InstantiationException 
    {
        Class providerClass = null; 
        try 
        { 
            // A missing class prints its trace and is rethrown unchanged. newInstance needs a
            // public no-argument constructor, and the class must extend Provider or the cast
            // fails.
            providerClass = Class.forName(providerClassName);
        }
        catch (ClassNotFoundException cnfe) 
        { 
            cnfe.printStackTrace(); 
            throw cnfe;
        }
        return (Provider) providerClass.newInstance(); 
    }
    
    public static byte[] decrypt(byte [] encryptedString, String providerClassName, byte[] encKey, byte[] initVector, String algorithm, String transformation ) throws Exception {
        try{
            log.debug("Raw Encrypted String: " +encryptedString);
            // Security.addProvider leaves the list unchanged when a provider with the same name is
            // already installed. Cipher.getInstance without a provider name still picks by
            // preference order, not necessarily this provider.
            Security.addProvider(getProvider(providerClassName));
            SecretKeySpec key = new SecretKeySpec(encKey, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            
            // A null initVector means init without parameters; for a mode that needs an IV,
            // decryption then fails at init.
            if (initVector != null) {
                IvParameterSpec ips = new IvParameterSpec(initVector);
                cipher.init(Cipher.DECRYPT_MODE, key, ips); 
            }
            else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
            byte[] decryptedBytes = cipher.doFinal(encryptedString);
            log.info("Decrypted " + decryptedBytes.length + " bytes");
            return decryptedBytes;
        }catch(Exception e){
            e.printStackTrace();
            // Every failure, including bad padding or a wrong key, is wrapped in a plain Exception
            // with the original as its cause.
            throw new Exception(e);
        }       
    }
    public static byte[] encrypt(byte[] nonencryptedString, String providerClassName, byte[] encKey, byte[] initVector, String algorithm, String transformation) throws Exception 
    {
        try{
            Security.addProvider(getProvider(providerClassName));
            SecretKeySpec key = new SecretKeySpec(encKey, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);

            if (initVector != null) {
                IvParameterSpec ips = new IvParameterSpec(initVector);
                cipher.init(Cipher.ENCRYPT_MODE, key, ips);
            }
            else {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }
            byte[] encryptedBytes = cipher.doFinal(nonencryptedString);
            String encryptedString = new String(encryptedBytes);
            log.info("encrypted string: " + encryptedString);
            return encryptedBytes;
        }catch(Exception e){
            e.printStackTrace();
            throw new Exception(e);
        }       
    }
}
