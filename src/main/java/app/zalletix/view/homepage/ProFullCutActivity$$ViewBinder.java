/*
 * Wires the activity's views for ProFullCutActivity and its subclasses. bind looks up eleven
 * required views by resource id in the given source and casts each into the matching field of
 * target. On five of those views it also installs a click listener that forwards to
 * target.onClick. unbind clears the same eleven fields, so bind has to run before any of them is
 * read.
 */
package app.zalletix.view.homepage;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the @Bind fields of ProFullCutActivity (and of GiftPromotionActivity, which extends it) by id,
 * and routes the taps of @OnClick to onClick.
 */
public class ProFullCutActivity$$ViewBinder<T extends ProFullCutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup; each lookup overwrites it before the
        // cast and, where present, before the listener is installed.
        View view;
        // findRequiredView raises an error carrying the description string when the id is absent,
        // and castView does the same when the view's type does not fit the field.
        view = finder.findRequiredView(source, R.id.activity_full_cut_activity_title, "field 'fullCutActivityTitle'");
        target.fullCutActivityTitle = finder.castView(view, R.id.activity_full_cut_activity_title, "field 'fullCutActivityTitle'");
        view = finder.findRequiredView(source, R.id.image_nogoods, "field 'imageNogoods'");
        target.imageNogoods = finder.castView(view, R.id.image_nogoods, "field 'imageNogoods'");
        view = finder.findRequiredView(source, R.id.textNoneData, "field 'textNoneData'");
        target.textNoneData = finder.castView(view, R.id.textNoneData, "field 'textNoneData'");
        // The description names both the field and onClick because this view feeds both; the
        // listener is set on the same view reference right after the cast.
        view = finder.findRequiredView(source, R.id.btn_goto, "field 'btnGoto' and method 'onClick'");
        target.btnGoto = finder.castView(view, R.id.btn_goto, "field 'btnGoto'");
        // ButterKnife's debouncing listener ignores further taps, on this or any other debouncing
        // listener, until the main thread has processed the previous one, so a quick double tap
        // calls doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five listeners call the same target.onClick, which has to tell the buttons
                // apart by the clicked view, for example by its id.
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.shopping_cart_iv, "field 'shoppingCartIv' and method 'onClick'");
        target.shoppingCartIv = finder.castView(view, R.id.shopping_cart_iv, "field 'shoppingCartIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // pullToRefreshAdapterView, like the title and text views, gets a field only; clicks on it
        // are not routed here.
        view = finder.findRequiredView(source, R.id.pull_to_refresh_adapter_view, "field 'pullToRefreshAdapterView'");
        target.pullToRefreshAdapterView = finder.castView(view, R.id.pull_to_refresh_adapter_view, "field 'pullToRefreshAdapterView'");
        view = finder.findRequiredView(source, R.id.scroll_top_iv, "field 'scrollTopIv' and method 'onClick'");
        target.scrollTopIv = finder.castView(view, R.id.scroll_top_iv, "field 'scrollTopIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onClick'");
        target.ibtBack = finder.castView(view, R.id.ibt_back, "field 'ibtBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views and still
        // reference target.
        target.fullCutActivityTitle = null;
        target.imageNogoods = null;
        target.textNoneData = null;
        target.btnGoto = null;
        target.shoppingCartIv = null;
        target.pullToRefreshAdapterView = null;
        target.scrollTopIv = null;
        target.ibtBack = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.tvAdd = null;
    }
}
