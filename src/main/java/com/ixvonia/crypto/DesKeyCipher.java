/*
 * Builds DES keys from text and prepares DES/ECB/PKCS5Padding ciphers, with toDesKey as the shared
 * first step. openDecryptStream wraps a buffered file stream so that bytes read through it come
 * out decrypted. initEncryptCipher builds and initialises an encrypting cipher. runEncryptionTest
 * calls it with fixed strings and prints any exception to standard error.
 */
package com.ixvonia.crypto;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesKeyCipher{
	public DesKeyCipher(){}
	
	public static SecretKey toDesKey(String text)
		throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
	// DESKeySpec uses the first 8 bytes and throws InvalidKeyException when fewer are given; for
	// example, 11 bytes of text still yield an 8-byte key.
	byte[] input = text.getBytes();
	DESKeySpec spec = new DESKeySpec(input);	
	SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
	return factory.generateSecret(spec);
	}

	public static void initEncryptCipher(String input, String algo, String keyString)
		throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException{
	SecretKey key = toDesKey(keyString);  
	Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
	c.init(Cipher.ENCRYPT_MODE, key);
	}

	public static void runEncryptionTest(String str[]){
	try{
	initEncryptCipher("asdghgthjsfga",null,"asdgasfgafh");
	} catch (Exception e){
	System.err.println(e.getLocalizedMessage());
	}
	}

	public static CipherInputStream openDecryptStream(String filename,String algo,String keyString)
		throws FileNotFoundException,InvalidKeyException,NoSuchAlgorithmException,
		InvalidKeySpecException,NoSuchPaddingException{
	SecretKey key = toDesKey(keyString);  
	Cipher dc = Cipher.getInstance("DES/ECB/PKCS5Padding");
	dc.init(Cipher.DECRYPT_MODE, key);
	// Decryption happens as the stream is read. The caller owns the returned stream, and closing
	// it also closes the file.
	CipherInputStream input = new CipherInputStream(
	new BufferedInputStream(new FileInputStream(filename)),dc);
	return input;
	}
}
