package app.zalletix.zpage.live;

import android.os.Bundle;
import android.view.View;

import app.zalletix.R;
import app.zalletix.common.base.BaseNFragment;

/**
 * The empty first page of the live room: swiping to it clears the chat from the video. Its close
 * button leaves the room.
 */
public class NoFragment extends BaseNFragment {

    private OnNoFragListener mListener;

    public static NoFragment newInstance() {
        Bundle args = new Bundle();
        NoFragment fragment = new NoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_live_no;
    }

    @Override
    protected void initWidget(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCloseClick();
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void setOnNoFragListener(OnNoFragListener listener) {
        this.mListener = listener;
    }

    public interface OnNoFragListener {
        void onCloseClick();
    }
}
