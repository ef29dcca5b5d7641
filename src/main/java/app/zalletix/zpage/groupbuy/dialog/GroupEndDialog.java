/*
 * A centred, untitled dialog fragment that closes when touched outside. Both its close icon and
 * its button only dismiss it. newInstance attaches an empty argument bundle.
 */
package app.zalletix.zpage.groupbuy.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Told when the group chosen has ended (timed out or full) before the customer could join it.
 */
public class GroupEndDialog extends DialogFragment {

    @BindView(app.zalletix.draleria.R.id.iv_close)
    ImageView mClose;
    @BindView(R.id.btn_go)
    TextView mBtnGo;

    public static GroupEndDialog newInstance() {
        Bundle args = new Bundle();
        GroupEndDialog fragment = new GroupEndDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be known before the fragment creates its dialog.
        setStyle(STYLE_NORMAL, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is not being shown as a dialog, so the window
        // settings are skipped then.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setGravity(Gravity.CENTER);
            }
            getDialog().setCanceledOnTouchOutside(true);
        }
        return inflater.inflate(R.layout.dialog_group_end, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listeners, because mClose and mBtnGo are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        mClose.setOnClickListener(v -> dismiss());
        mBtnGo.setOnClickListener(v -> dismiss());
    }
}
