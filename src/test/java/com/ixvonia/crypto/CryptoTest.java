/*
 * Exercises the crypto helpers through their results. AdIds round-trips text through uppercase hex
 * and insists on an eight-character key. DesKeyCipher builds a DES key from the first eight bytes,
 * and Sha1Hex gives lowercase forty-digit digests. ShaFileDigest writes its text to
 * sha-results.txt in the working directory and must throw IllegalStateException when that file is
 * missing.
 */
package com.ixvonia.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.security.InvalidKeyException;

import javax.crypto.SecretKey;

import org.junit.Test;

public class CryptoTest {
    @Test
    public void adIdsEncryptsToUppercaseHexAndDecryptsBack() {
        String cipherText = AdIds.encrypt("k3y-0f-8", "banner unit 42");
        // Uppercase hex pairs only, so the length is always even.
        assertTrue(cipherText.matches("([0-9A-F]{2})+"));
        assertNotEquals("banner unit 42", cipherText);
        assertEquals("banner unit 42", AdIds.decrypt("k3y-0f-8", cipherText));
        // Each byte becomes two digits of its unsigned value: 0 is 00, -1 is FF, 127 is 7F and
        // -128 is 80.
        assertEquals("00FF7F80", AdIds.toHex(new byte[] {0, -1, 127, -128}));
    }

    @Test
    public void adIdsRefusesAKeyThatIsNotEightLong() {
        // Null, five characters and nine characters are all refused; only the message is checked,
        // since any exception type is caught.
        for (String key : new String[] {null, "short", "ninechars"}) {
            try {
                AdIds.encrypt(key, "x");
                fail("accepted " + key);
            } catch (Exception e) {
                assertEquals("Invalid key length - 8 bytes key needed!", e.getMessage());
            }
        }
        try {
            AdIds.decrypt("1234567", "00");
            fail();
        } catch (Exception e) {
            assertEquals("Invalid key length - 8 bytes key needed!", e.getMessage());
        }
    }

    @Test
    public void desKeyCipherBuildsAKeyFromTheFirstEightBytes() throws Exception {
        // The bytes after the eighth are dropped, so this key equals the one built from
        // "abcdefgh".
        SecretKey key = DesKeyCipher.toDesKey("abcdefgh-ignored");
        assertEquals("DES", key.getAlgorithm());
        assertArrayEquals(DesKeyCipher.toDesKey("abcdefgh").getEncoded(), key.getEncoded());
        try {
            // Fewer than eight bytes makes the key spec throw InvalidKeyException.
            DesKeyCipher.toDesKey("abc");
            fail();
        } catch (InvalidKeyException expected) {
        }
    }

    @Test
    public void sha1HexIsTheFortyDigitDigest() throws Exception {
        // The standard SHA-1 digests of "abc" and of the empty string.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Sha1Hex.sha1Hex("abc"));
        assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", Sha1Hex.sha1Hex(""));
    }

    @Test
    public void shaFileDigestWritesItsInputAndReadsItBack() throws Exception {
        File results = new File("sha-results.txt");
        try {
            ShaFileDigest digest = new ShaFileDigest();
            digest.writeDigest();
            assertEquals("agfadgdfgdsg", new String(Files.readAllBytes(results.toPath())));
            digest.verifyDigest();
        } finally {
            // The file must exist to be deleted, so this also fails when writeDigest wrote
            // nothing; deleting it lets the missing-file test find no file.
            assertTrue(results.delete());
        }
    }

    @Test
    public void shaFileDigestHandsAMissingFileToTheCaller() {
        try {
            // With no sha-results.txt present, verifyDigest must throw.
            new ShaFileDigest().verifyDigest();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
