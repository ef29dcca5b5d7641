package app.zalletix.center;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.zalletix.R;
import app.zalletix.common.App;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（支付密码等敏感信息上送前加密）。公钥为服务端提供的 X.509 公钥的 Base64，
 * 放在字符串资源 rsa_public_key 中。
 */
public class RsaCenter {

    private static final String TAG = "RsaCenter";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 用服务端公钥加密，返回 Base64（无换行）；公钥缺失或加密失败时返回 null（请求会被服务端拒绝）
     */
    public static String encryptByPublicKey(String data) {
        if (data == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey());
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "RSA加密失败", e);
            return null;
        }
    }

    private static PublicKey loadPublicKey() throws Exception {
        String key = App.getContext().getString(R.string.rsa_public_key);
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("没有配置 rsa_public_key");
        }
        String base64 = key.replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replaceAll("\\s", "");
        byte[] encoded = Base64.decode(base64, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
