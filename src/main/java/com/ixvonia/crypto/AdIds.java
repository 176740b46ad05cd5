/*
 * Recovers two stored strings by joining Base64 fragments, Base64-decoding the result into hex
 * text, turning that hex into bytes and DES-decrypting them with a fixed eight-character key.
 * encrypt and toHex run the reverse path and produce the uppercase hex that decrypt accepts.
 * decryptFirstKey and decryptSecondKey each store their result in the shared static lastResult
 * before returning it, so it holds the result of the latest call. Every failure inside encrypt or
 * decrypt leaves through sneakyThrow as the original exception, checked or not.
 */
package com.ixvonia.crypto;

import com.badlogic.gdx.utils.Base64Coder;
import com.ixvonia.callback.SettingsListener;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AdIds {

private static final String ALGORITHM = "DES";
/**
 * Indexed by a 4-bit nibble value, so nibble 10 maps to 'A' and nibble 15 maps to 'F'.
 */
private static final char HEX_CHARS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
private static String lastResult;

/**
 * Only the joined text of a pair of fragments (A then B, or C then D) is decoded; a single
 * fragment is never used alone.
 */
static String cipherPartA ="RjRGNjgwRjg5OTY1QTUxN0YwMURCRDAwRkMyMkE4MEY1Njg4QUFCMDA3RjQ";
static String cipherPartB ="4MEQ2NzEyNThEMTk2MDA1RTA5N0IwRTMzMjdBRTQ3NUVDM0I=";

static String cipherPartC ="RjRGNjgwRjg5OTY1QTUxN0YwMURCRDAwRkMyMkE4MEY1N";
static String cipherPartD ="jg4QUFCMDA3RjQ4MEQ2NzJCQjIyNjBDMkMxQzBFMUExMTAzRjM0MzA4NjJGNTE=";

	private SettingsListener owner;
	
	public  AdIds(SettingsListener ownerListener){
		this.owner = ownerListener;
	}
	
public static  String decryptFirstKey() {
	
	String cipher2 = cipherPartA + cipherPartB;
	cipher2 = Base64Coder.decodeString(cipher2);
	
	// The Base64 step yields hex text, not raw cipher bytes, and decrypt converts it back into
	// bytes itself.
	lastResult =  decrypt("36662198",cipher2);
	return lastResult;

}


	/**
	 * Encrypt plainTextHexString with your key
	 */
	public static String encrypt(String myKey, String plainTextHexString)
	{
		try
		{	
			// The check counts characters, and getBytes on the next line uses the platform default
			// charset to build the key bytes.
			if(myKey==null || myKey.length()!=8){
				throw new Exception("Invalid key length - 8 bytes key needed!");
			}

			SecretKeySpec skc = new SecretKeySpec(myKey.getBytes(),ALGORITHM);
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, skc);	

			// A bare "DES" transformation leaves the mode and padding to the provider's defaults,
			// and the output length is a multiple of the 8-byte block.
			byte[] cipherText = cipher.doFinal(plainTextHexString.getBytes());
			return toHex(cipherText);  
		}   
		catch (Throwable e)
		{
			throw AdIds.<RuntimeException>sneakyThrow(e);
		}
		
		
	}

	/**
	 * Takes an array of bytes and returns the corresponding hex string
	 */
	public static String toHex(byte[] data)
	{   
		StringBuffer hexBuffer = new StringBuffer(data.length*2);
		// Loop over each byte
		for (int i = 0; i < data.length; i++)
		{
			// The mask after the shift discards sign-extended bits. For byte 0xAF (-81), -81 >> 4
			// is -6, and -6 & 0x0F is 10, giving 'A'. Then -81 & 0x0F is 15, giving 'F', so the
			// output is "AF".
			hexBuffer.append(HEX_CHARS[(data[i] >> 4) & 0x0F]).append(HEX_CHARS[data[i] & 0x0F]);			
		}
		return hexBuffer.toString();
	}
	
	private static byte[] hexToBytes(String cipherTextEncoded) {
		// Each pair of hex digits becomes one byte, and the division rounds down, so an odd
		// trailing digit is ignored.
		byte []sbuff = new byte[cipherTextEncoded.length()/2];
	      for(int i = 0; i < sbuff.length; i++)
	      {    
	           // A pair parses to 0 to 255, and the cast wraps values above 127 to negative, so
	           // "F4" gives 244 and then -12. A non-hex pair throws NumberFormatException.
	           sbuff[i] = (byte)Integer.valueOf(cipherTextEncoded.substring(2*i, 2*i+2), 16).intValue();
	      }
	      return sbuff;
	}
	

public static String decryptSecondKey() {
	String cipher2 = cipherPartC + cipherPartD;
	cipher2 = Base64Coder.decodeString(cipher2);
	
	lastResult =  decrypt("36662198",cipher2);
	return lastResult;
	
}



/**
 * Decrypt cipherText with your key
 */
public static String decrypt(String myKey, String cipherTextEncoded)
{
	try
	{
		if(myKey==null || myKey.length()!=8){
			throw new Exception("Invalid key length - 8 bytes key needed!");
		}

		SecretKeySpec skc = new SecretKeySpec(myKey.getBytes(), ALGORITHM);
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, skc);
		
		byte []sbuff = hexToBytes(cipherTextEncoded);
		byte[] decipheredBytes = cipher.doFinal(sbuff);

		// The plaintext bytes are turned into text with the platform default charset.
		return new String(decipheredBytes) ;
	}
	catch (Throwable e)
	{
		// sneakyThrow never returns, so the throw keyword here only satisfies the compiler's need
		// for a return or a throw.
		throw AdIds.<RuntimeException>sneakyThrow(e);
	}	
	
	}

	// Rethrows the original throwable unchanged, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
		// T is erased, so the cast checks nothing at runtime, and a checked exception escapes
		// without the caller declaring it.
		throw (T) e;
	}

}
