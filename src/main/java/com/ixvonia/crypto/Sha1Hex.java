/*
 * Computes the SHA-1 digest of a string's default-charset bytes and returns it as 40 lowercase hex
 * characters; main does nothing.
 */
package com.ixvonia.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Hex{
  public static void main(String[] args) {
 }   


 static String sha1Hex(String str) 
                           throws NoSuchAlgorithmException{
 MessageDigest md = MessageDigest.getInstance("SHA1");
  md.reset();
  byte[] sBytes = str.getBytes();
  md.update(sBytes);
  byte byteData[] = md.digest();
  StringBuffer sb = new StringBuffer();
  for (int i = 0; i < byteData.length; i++) {
   sb.append(
   Integer.toString(
     (byteData[i] & 0xff) + 0x100,16).substring(1));
  }
  return sb.toString();
 }
}
