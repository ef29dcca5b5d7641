/*
 * A bottom-anchored chat input shown as a DialogFragment. onCreate picks the theme and
 * onCreateView shapes the window. onViewCreated wires both the send button and the keyboard's send
 * action to one send method, and onStart widens the window. Sending is refused while the trimmed
 * text is empty; otherwise the keyboard is hidden, the listener (if set) gets the text and the
 * dialog closes.
 */
package app.zalletix.zpage.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;

/**
 * The chat input of the live room, at the bottom over the keyboard: sends the text typed (not
 * empty) to its listener and closes.
 */
public class SendMsgDialog extends DialogFragment {

    private OnBtnClickListener mListener;
    private EditText mEtMsg;

    public static SendMsgDialog newInstance() {
        Bundle args = new Bundle();
        SendMsgDialog dialog = new SendMsgDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // here and not in the view callbacks.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature must be dropped before the dialog gets its content view, which
            // DialogFragment sets after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                // STATE_VISIBLE opens the keyboard together with the dialog. ADJUST_RESIZE shrinks
                // the window so the input sits above the keyboard instead of under it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            dialog.setCanceledOnTouchOutside(true);
        }
        return inflater.inflate(R.layout.dialog_send_msg, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtMsg = view.findViewById(R.id.et_msg);
        TextView tvSend = view.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(v -> send());
        // Only the IME send action is handled and consumed; any other action returns false so the
        // editor keeps its default behaviour.
        mEtMsg.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        mEtMsg.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Stretches the window across the full screen width, while its height follows the
            // inflated layout.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    private void send() {
        // Surrounding spaces are cut, so input made only of spaces counts as empty: the toast
        // shows and the dialog stays open.
        String msg = mEtMsg.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastCenter.init().showCenter("请输入内容");
            return;
        }
        // The keyboard is hidden while the input still has its window token, before dismiss takes
        // the view down.
        hideKeyboard();
        if (mListener != null) {
            mListener.onSendClick(msg);
        }
        dismiss();
    }

    private void hideKeyboard() {
        Context context = getContext();
        // Without a context (fragment detached) there is no input method service to ask, so the
        // step is skipped.
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtMsg.getWindowToken(), 0);
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnBtnClickListener {
        void onSendClick(String msg);
    }
}
