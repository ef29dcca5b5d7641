/*
 * The view is inflated and set up again every time onCreateView runs, so initData also runs again
 * whenever the fragment's view is remade. No view is cached.
 */
package app.zalletix.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment made from getLayoutId: the layout is inflated, ButterKnife binds the fields, then
 * initWidget(view) and initData run.
 */
public abstract class BaseNFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached to the container, whose layout params it takes; the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initWidget(view);
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initWidget(View view);

    protected abstract void initData();
}
