/*
 * Shows one picture filling the page. newInstance stores the address in the arguments, and
 * onCreateView builds a full-size ImageView in code with no layout file. onViewCreated then reads
 * the address back and hands it, with that view, to PicassoUtils.loadImage.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.draleria.bussinessutils.utils.PicassoUtils;

/**
 * 看大图的一页：整页显示一张图片（评价图片查看 ExaminePublishActivity 用）。
 */
public class PhotoFragment extends Fragment {

    private static final String KEY_URL = "url";

    public static PhotoFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        // The address is kept in the arguments rather than in a field, so it comes back when the
        // system recreates the fragment, because arguments are restored with it.
        bundle.putString(KEY_URL, url);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        // The cast holds because onCreateView returns the ImageView itself; when there are no
        // arguments, a null address is passed.
        PicassoUtils.loadImage(getContext(), url, (ImageView) view);
    }
}
