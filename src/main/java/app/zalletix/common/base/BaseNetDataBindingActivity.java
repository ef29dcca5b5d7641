package app.zalletix.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.zalletix.R;

/**
 * BaseActivity whose content layout is a data-binding layout: the subclass names its layouts in
 * the constructor, the binding is in binding (bound to this screen's lifecycle) before initView
 * runs. With only the content layout given, the default title bar (title_default) is put above
 * it; pass 0 as the title layout for none.
 */
public abstract class BaseNetDataBindingActivity<B extends ViewDataBinding> extends BaseActivity {

    protected B binding;

    private final int layoutResID;
    private final int titleLayoutResID;

    public BaseNetDataBindingActivity(int layoutResID) {
        this(layoutResID, R.layout.title_default);
    }

    public BaseNetDataBindingActivity(int layoutResID, int titleLayoutResID) {
        this.layoutResID = layoutResID;
        this.titleLayoutResID = titleLayoutResID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, layoutResID, titleLayoutResID);
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, int layoutResID, ViewGroup parent) {
        binding = DataBindingUtil.inflate(inflater, layoutResID, parent, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
