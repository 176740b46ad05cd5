/*
 * Writes the fixed string digestInput to sha-results.txt through a SHA digest stream. verifyDigest
 * reads back that many bytes through a second digest stream, so writeDigest must run first for the
 * file to exist. Both methods wrap any exception in IllegalStateException, and verifyDigest also
 * prints the exception to standard output first.
 */
package com.ixvonia.crypto;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;

public class ShaFileDigest {

	private  static String digestInput ="agfadgdfgdsg";

    public void writeDigest() {

        try {
            MessageDigest md = MessageDigest.getInstance("SHA");

            FileOutputStream shaFOS = new FileOutputStream("sha-results.txt");
            // Every byte written through this stream is fed to md before it reaches the file.
            DigestOutputStream shaDOS = new DigestOutputStream(shaFOS, md);

            byte []buffer = digestInput.getBytes();
            shaDOS.write(buffer, 0, buffer.length);
            shaDOS.close();

            shaDOS.getMessageDigest();
        } catch (Exception e) {
            // Any failure is handed to the caller.
            throw new IllegalStateException(e);
        }

    }

    public void verifyDigest() {


        try {
            MessageDigest md = MessageDigest.getInstance("SHA");

            // get a saved signature

            FileInputStream shaFIS = new FileInputStream("sha-results.txt");
            DigestInputStream shaDIS = new DigestInputStream(shaFIS, md);

            // The buffer is sized by character count, which equals the byte count here because
            // digestInput holds only ASCII characters.
            byte [] buffer = new byte[digestInput.length()];
            shaDIS.read(buffer, 0, buffer.length);
            shaDIS.close();

            shaDIS.getMessageDigest();
        } catch (Exception e) {
            System.out.println(e);
            throw new IllegalStateException(e);
        }
    
    }
  
}
