/*
 * Full-screen barcode view. show loads the image URL from the imageBar extra and writes the code
 * extra in groups of four. It runs from onCreate and again from onNewIntent, so a re-delivered
 * intent replaces both the image and the text. A tap anywhere on the root closes the page with the
 * qr_in exit animation.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;

import app.zalletix.R;

/**
 * 付款条形码的大图（横向铺满），从付款码页带来图片地址（imageBar）和码的数字（code，每 4 位空一格显示）。
 * 点任意处返回。
 */
public class ScanPayForBarImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_pay_for_bar_image);
        findViewById(R.id.bar_image_root_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so the closing transition uses qr_in.
                overridePendingTransition(0, R.anim.qr_in);
            }
        });
        show(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the new intent, not the one that started the
        // page.
        setIntent(intent);
        show(intent);
    }

    private void show(Intent intent) {
        ImageLoader.getInstance().displayImage(intent.getStringExtra("imageBar"), (ImageView) findViewById(R.id.bar_image_iv));
        ((TextView) findViewById(R.id.bar_image_code_tv)).setText(group(intent.getStringExtra("code")));
    }

    /** "1234567890" 显示为 "1234 5678 90" */
    static String group(String code) {
        // A missing code extra shows an empty line.
        if (code == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            // A space goes before each index that is a nonzero multiple of 4: "12345678" becomes
            // "1234 5678", with no trailing space.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(code.charAt(i));
        }
        return sb.toString();
    }
}
