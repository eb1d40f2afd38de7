package ads.promo;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    public static byte[] keyBytes;
    public static String keySource = "";

    // Decodes a hex string and decrypts it with AES
    public static String decryptHex(String hex) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String key = "YOUR_AES_KEY_16B";
        keySource = key;
        keyBytes = key.getBytes();

        int len = hex.length() / 2;
        byte[] encryptedBytes = new byte[len];
        for (int i = 0; i < len; i++) {
            encryptedBytes[i] = Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] decoded = cipher.doFinal(encryptedBytes);

        return new String(decoded);
    }
}
