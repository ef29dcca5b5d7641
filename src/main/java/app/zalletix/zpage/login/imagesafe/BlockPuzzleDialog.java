/*
 * Runs one slider-puzzle check from fetch to result. loadCaptcha fetches a background image and a
 * piece, shows them scaled to the frame and enables the SeekBar. Dragging moves the piece through
 * movePiece. Releasing calls checkCaptcha, which turns the progress into an x in original-image
 * pixels, encodes the point and posts it. The mChecking flag is set while a load or check is
 * pending and blocks refresh and a second check. mRequests and mHandler hold every pending
 * response and delayed step, and dismiss clears both. A pass hands a verification string to the
 * listener after a short pause; a failure shows the message and loads a fresh puzzle.
 */
package app.zalletix.zpage.login.imagesafe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.zalletix.R;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.login.imagesafe.model.BaseResponse;
import app.zalletix.zpage.login.imagesafe.model.CaptchaCheckIt;
import app.zalletix.zpage.login.imagesafe.model.CaptchaGetIt;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 滑块拼图验证码弹框。
 * <p>
 * show() 时向服务端取一张带缺口的背景图和拼块（captcha/get）；用户把滑块拖到缺口处松手后，
 * 按原图像素坐标提交拼块位置（captcha/check，坐标 {"x","y"} 的 JSON：有 secretKey 时 AES 加密，
 * 否则 base64）。通过后关闭弹框，把服务端给的 captchaVerification 交给 OnBlockPuzzleListener，
 * 调用方带着它去请求短信验证码；失败时提示并换一张重来。
 * 弹框跟随所在页面：页面销毁时关闭，未完成的请求一并取消。
 */
public class BlockPuzzleDialog extends Dialog {

    /**
     * Sent as captchaType in both the get and the check body, so both requests name the same
     * puzzle kind.
     */
    private static final String CAPTCHA_TYPE = "blockPuzzle";
    /**
     * Media type for both request bodies, which are built from Gson JsonObject.toString().
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    /** 拼块在纵向上的位置由服务端决定，校验只看 x；这里照惯例提交 5 */
    private static final double POINT_Y = 5.0;
    /**
     * How long a failure tip stays before a new puzzle is loaded; it is posted on mHandler, so
     * dismiss cancels it.
     */
    private static final long RETRY_DELAY_MS = 800;
    /**
     * How long "验证成功" stays visible before the dialog closes and the listener is called.
     */
    private static final long SUCCESS_DELAY_MS = 400;

    public interface OnBlockPuzzleListener {
        /**
         * 验证通过
         *
         * @param captchaBean 含 captchaVerification，随短信验证码请求提交
         */
        void onResultsCallback(SMSBody.CaptchaBean captchaBean);
    }

    /**
     * May be null; then no lifecycle observer is added and the dialog closes only through its own
     * close button, a success or a direct dismiss.
     */
    private final LifecycleOwner mOwner;
    /**
     * Every request observer in this class is built with it. detachView is called on it before
     * each new puzzle load and in dismiss.
     */
    private final BaseNPresenter mRequests = new BaseNPresenter();
    /**
     * Main-looper handler, so the delayed retry and success steps run on the UI thread.
     * removeCallbacksAndMessages(null) in dismiss drops any that have not run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Added in show and removed in dismiss; when the page is destroyed it calls dismiss, which
     * also removes this observer.
     */
    private final LifecycleEventObserver mOwnerObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };

    private OnBlockPuzzleListener mListener;

    private ImageView ivBack;
    private ImageView ivPiece;
    private ProgressBar pbLoading;
    private TextView tvTip;
    private TextView tvHint;
    private SeekBar sbSlider;

    /**
     * Null while a puzzle is loading or after a failed load; movePiece and checkCaptcha do nothing
     * while it is null.
     */
    private CaptchaGetIt mCaptcha;
    /**
     * Widths in original bitmap pixels, set by showImages; mBackWidth minus mPieceWidth is the
     * full range of x sent to the server.
     */
    private int mBackWidth;
    private int mPieceWidth;
    /** 正在提交或已通过时不再响应拖动 */
    private boolean mChecking;

    /**
     * @param owner 所在页面（销毁时关闭弹框）
     */
    public BlockPuzzleDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, R.style.dialog_common);
        this.mOwner = owner;
    }

    public void setOnBlockPuzzleListener(OnBlockPuzzleListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_block_puzzle);
        // A stray tap outside does not end the check; the close button goes through the overridden
        // dismiss, which cleans up.
        setCanceledOnTouchOutside(false);
        ivBack = findViewById(R.id.iv_block_puzzle_back);
        ivPiece = findViewById(R.id.iv_block_puzzle_piece);
        pbLoading = findViewById(R.id.pb_block_puzzle_loading);
        tvTip = findViewById(R.id.tv_block_puzzle_tip);
        tvHint = findViewById(R.id.tv_block_puzzle_hint);
        sbSlider = findViewById(R.id.sb_block_puzzle);
        findViewById(R.id.iv_block_puzzle_close).setOnClickListener(v -> dismiss());
        // Ignored while a load or check is pending, so a check in flight is not replaced by a new
        // puzzle.
        findViewById(R.id.iv_block_puzzle_refresh).setOnClickListener(v -> {
            if (!mChecking) {
                loadCaptcha();
            }
        });
        sbSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for setProgress(0) in loadCaptcha; movePiece returns early there
                // because mCaptcha has just been set to null.
                movePiece(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The drag hint hides once the user starts dragging; loadCaptcha shows it again
                // for each new puzzle.
                tvHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release position is submitted; checkCaptcha ignores it when no puzzle
                // is loaded or a request is pending.
                checkCaptcha(seekBar.getProgress());
            }
        });
    }

    @Override
    public void show() {
        // Showing a window for an Activity that is finishing can fail; returning here also skips
        // the observer and the network load.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        super.show();
        if (mOwner != null) {
            mOwner.getLifecycle().addObserver(mOwnerObserver);
        }
        // Runs after super.show because the first show is what calls onCreate, which looks up the
        // views that loadCaptcha uses.
        loadCaptcha();
    }

    @Override
    public void dismiss() {
        // Pending responses and delayed steps are dropped before closing, so no callback touches
        // the views or reloads a puzzle afterwards. Calling it again is harmless because
        // super.dismiss runs only while showing.
        mRequests.detachView();
        mHandler.removeCallbacksAndMessages(null);
        if (mOwner != null) {
            mOwner.getLifecycle().removeObserver(mOwnerObserver);
        }
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * 取一张新的拼图，滑块回到起点
     */
    private void loadCaptcha() {
        // Comes first, before the state reset, so an earlier load or check does not run alongside
        // this one.
        mRequests.detachView();
        // Stays true until the answer arrives; together with the disabled slider it blocks
        // dragging, refresh and checking while loading.
        mChecking = true;
        mCaptcha = null;
        // Sends the slider back to the start; showImages resets the piece translation to match.
        sbSlider.setProgress(0);
        sbSlider.setEnabled(false);
        tvHint.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.GONE);
        ivPiece.setVisibility(View.INVISIBLE);
        pbLoading.setVisibility(View.VISIBLE);

        JsonObject body = new JsonObject();
        body.addProperty("captchaType", CAPTCHA_TYPE);
        NetFactory.SERVICE_API
                .getAsync(RequestBody.create(JSON, body.toString()))
                .subscribe(new BSuccessObserver<BaseResponse<CaptchaGetIt>>(mRequests) {
                    @Override
                    public void onSuccess(BaseResponse<CaptchaGetIt> response) {
                        pbLoading.setVisibility(View.GONE);
                        // Fails when there is no response, repCode is not "0000", data is missing,
                        // or showImages rejects the images. The server's repMsg is shown only when
                        // the response is a failure and carries a message; otherwise the default
                        // text is shown. For example, a success code with undecodable images shows
                        // "验证码加载失败，请点击刷新". The slider stays disabled, so only refresh recovers.
                        if (response == null || !response.isSuccess() || response.getRepData() == null
                                || !showImages(response.getRepData())) {
                            showTip(response != null && !TextUtils.isEmpty(response.getRepMsg())
                                    && !response.isSuccess() ? response.getRepMsg() : "验证码加载失败，请点击刷新");
                            mChecking = false;
                            return;
                        }
                        // Set only after showImages succeeded, so the widths and the scale tag
                        // that movePiece needs are ready.
                        mCaptcha = response.getRepData();
                        mChecking = false;
                        sbSlider.setEnabled(true);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        pbLoading.setVisibility(View.GONE);
                        mChecking = false;
                        showTip(message);
                        return true;
                    }
                });
    }

    /**
     * 显示背景图和拼块：两张图按同一比例缩放到弹框宽度。
     *
     * @return false 表示图片解不出来
     */
    private boolean showImages(CaptchaGetIt captcha) {
        Bitmap back = decode(captcha.getOriginalImageBase64());
        Bitmap piece = decode(captcha.getJigsawImageBase64());
        // The background must be wider than the piece; otherwise mBackWidth minus mPieceWidth
        // would be zero or negative and the slider could not move the piece.
        if (back == null || piece == null || back.getWidth() <= piece.getWidth()) {
            return false;
        }
        mBackWidth = back.getWidth();
        mPieceWidth = piece.getWidth();
        ivBack.setImageBitmap(back);
        ivPiece.setImageBitmap(piece);

        View frame = findViewById(R.id.fl_block_puzzle_image);
        // Inner width of the image frame, the width the background is shown at.
        int shownWidth = frame.getWidth() - frame.getPaddingLeft() - frame.getPaddingRight();
        if (shownWidth <= 0) {
            // 还没有完成布局：按弹框宽度（310dp 减去左右边距）计算
            shownWidth = Math.round(280 * getContext().getResources().getDisplayMetrics().density);
        }
        // One scale serves both images so the piece lines up with its gap. For example, a 310 px
        // background shown at 840 px gives about 2.71, and a 47 px piece is shown at round(47 ×
        // 2.71) = 127 px.
        float scale = shownWidth / (float) back.getWidth();
        ViewGroup.LayoutParams backParams = ivBack.getLayoutParams();
        backParams.width = shownWidth;
        backParams.height = Math.round(back.getHeight() * scale);
        ivBack.setLayoutParams(backParams);
        FrameLayout.LayoutParams pieceParams = (FrameLayout.LayoutParams) ivPiece.getLayoutParams();
        pieceParams.width = Math.round(piece.getWidth() * scale);
        pieceParams.height = Math.round(piece.getHeight() * scale);
        ivPiece.setLayoutParams(pieceParams);
        // movePiece reads the scale back from the tag; the float is boxed as Float, which
        // movePiece checks with instanceof.
        ivPiece.setTag(scale);
        // The slider is back at 0, so the piece starts at the left edge.
        ivPiece.setTranslationX(0);
        ivPiece.setVisibility(View.VISIBLE);
        return true;
    }

    private static Bitmap decode(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            // 有的服务端带 data:image/png;base64, 前缀
            int comma = base64.indexOf(',');
            // The prefix is cut only when the string starts with "data:" and contains a comma; any
            // other string is decoded whole.
            String data = base64.startsWith("data:") && comma > 0 ? base64.substring(comma + 1) : base64;
            // Base64.decode throws IllegalArgumentException on bad input, which is caught below.
            // decodeByteArray returns null for bytes that are not an image.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 滑块位置（0..max）对应的拼块横坐标，单位为原图像素
     */
    private double pieceX(int progress) {
        // Linear map from slider progress to original-image pixels. For example, a 310 px
        // background, a 47 px piece, max 100 and progress 50 give 263 × 50 / 100.0 = 131.5. The
        // result runs from 0 to 263.
        return (mBackWidth - mPieceWidth) * progress / (double) sbSlider.getMax();
    }

    private void movePiece(int progress) {
        Object scale = ivPiece.getTag();
        // No puzzle or no scale tag yet: the piece stays where it is.
        if (mCaptcha == null || !(scale instanceof Float)) {
            return;
        }
        // Screen offset is the original x times the scale; 131.5 × 2.71 moves the piece about 356
        // px.
        ivPiece.setTranslationX((float) (pieceX(progress) * (Float) scale));
    }

    /**
     * 提交拼块位置
     */
    private void checkCaptcha(int progress) {
        if (mCaptcha == null || mChecking) {
            return;
        }
        mChecking = true;
        // Disabled while the check is pending; failAndRetry and loadCaptcha later reset the
        // slider, and after a success it stays disabled.
        sbSlider.setEnabled(false);
        // Local copy, so the callbacks use the puzzle that was actually checked even if mCaptcha
        // changes meanwhile.
        final CaptchaGetIt captcha = mCaptcha;
        final String secretKey = captcha.getSecretKey();

        JsonObject point = new JsonObject();
        // x is rounded to two decimals, for example 131.456 becomes 131.46. Locale.US keeps '.' as
        // the decimal mark so that parseDouble can read the text back.
        point.addProperty("x", Double.parseDouble(String.format(Locale.US, "%.2f", pieceX(progress))));
        point.addProperty("y", POINT_Y);
        // The plain point text is kept because the fallback verification below is built from it,
        // not from the encoded form.
        final String pointText = point.toString();
        final String pointJson;
        try {
            // An encoding failure, such as a secretKey of an unusable length, counts as a failed
            // check and loads a new puzzle.
            pointJson = encode(pointText, secretKey);
        } catch (Exception e) {
            failAndRetry("验证失败，请重试");
            return;
        }

        JsonObject body = new JsonObject();
        body.addProperty("captchaType", CAPTCHA_TYPE);
        body.addProperty("token", captcha.getToken());
        body.addProperty("pointJson", pointJson);
        NetFactory.SERVICE_API
                .checkAsync(RequestBody.create(JSON, body.toString()))
                .subscribe(new BSuccessObserver<BaseResponse<CaptchaCheckIt>>(mRequests) {
                    @Override
                    public void onSuccess(BaseResponse<CaptchaCheckIt> response) {
                        // No response, a repCode other than "0000", or missing data all go to
                        // failAndRetry, showing repMsg when the server gave one.
                        CaptchaCheckIt result = response == null ? null : response.getRepData();
                        if (response == null || !response.isSuccess() || result == null) {
                            failAndRetry(response != null && !TextUtils.isEmpty(response.getRepMsg())
                                    ? response.getRepMsg() : "验证失败");
                            return;
                        }
                        String verification = result.getCaptchaVerification();
                        if (TextUtils.isEmpty(verification)) {
                            // 服务端没有给出凭证时按约定自己生成：token---坐标，用 secretKey 加密
                            try {
                                verification = encode(captcha.getToken() + "---" + pointText, secretKey);
                            } catch (Exception e) {
                                failAndRetry("验证失败，请重试");
                                return;
                            }
                        }
                        succeed(verification);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        failAndRetry(message);
                        return true;
                    }
                });
    }

    private void succeed(String verification) {
        // mChecking stays true and the slider disabled, so nothing can be dragged or refreshed
        // during the success pause.
        showTip("验证成功");
        final SMSBody.CaptchaBean captchaBean = new SMSBody.CaptchaBean();
        captchaBean.setCaptchaVerification(verification);
        mHandler.postDelayed(() -> {
            // The callback runs after dismiss, so the caller sees the dialog already closed when
            // it starts the SMS request.
            OnBlockPuzzleListener listener = mListener;
            dismiss();
            if (listener != null) {
                listener.onResultsCallback(captchaBean);
            }
        }, SUCCESS_DELAY_MS);
    }

    private void failAndRetry(String message) {
        showTip(TextUtils.isEmpty(message) ? "验证失败" : message);
        // The tip stays visible for RETRY_DELAY_MS, then loadCaptcha hides it. mChecking remains
        // set until that load finishes.
        mHandler.postDelayed(this::loadCaptcha, RETRY_DELAY_MS);
    }

    private void showTip(String message) {
        tvTip.setText(message);
        tvTip.setVisibility(View.VISIBLE);
    }

    /**
     * 有 secretKey 时 AES/ECB/PKCS5Padding 加密后 base64，否则直接 base64
     */
    private static String encode(String text, String secretKey) throws Exception {
        // Used for both the point JSON and the fallback verification, with the same secretKey.
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        if (!TextUtils.isEmpty(secretKey)) {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the raw UTF-8 bytes of secretKey, so AES needs it to be 16, 24 or 32
            // bytes long; any other length makes init throw, which the callers handle.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES"));
            data = cipher.doFinal(data);
        }
        // NO_WRAP keeps the result on one line so it embeds cleanly as a JSON string value.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
