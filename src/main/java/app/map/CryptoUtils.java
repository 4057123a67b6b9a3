/*
 * Both directions derive the same key, so decrypt(encrypt(x, k), k) gives x.
 */
package app.map;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a 128-bit key made from the SHA-256 of a key text.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static byte[] encrypt(byte[] data, String key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, String key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, String key) {
        try {
            // Only the first 16 of the 32 digest bytes are kept as the key.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            // PKCS5 padding fills whole 16-byte blocks: 20 bytes become 32, and 16 become 32.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // A wrong key or damaged data on decrypt fails the padding check and surfaces here as
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
