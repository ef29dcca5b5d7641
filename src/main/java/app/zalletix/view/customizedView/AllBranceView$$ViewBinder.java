/*
 * Looks up seven views of AllBranceView by id in the given source view, casts each to its field's
 * type and assigns it, and nulls all seven in unbind. Every lookup is required, so a missing id
 * fails binding with the quoted field name in the error. No listeners are set here.
 */
package app.zalletix.view.customizedView;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class AllBranceView$$ViewBinder<T extends AllBranceView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that AllBranceView passes to ButterKnife.bind in createView, which
   * runs this again on every call.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'");
    target.mModuleIconIv = finder.castView(view, R.id.module_icon_iv, "field 'mModuleIconIv'");
    view = finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'");
    target.mModuleTitleTv = finder.castView(view, R.id.module_title_tv, "field 'mModuleTitleTv'");
    view = finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'");
    target.mModuleMoreTv = finder.castView(view, R.id.module_more_tv, "field 'mModuleMoreTv'");
    view = finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    target.mModuleHeadRl = finder.castView(view, R.id.module_head_rl, "field 'mModuleHeadRl'");
    view = finder.findRequiredView(source, R.id.container_ll, "field 'mContainerLl'");
    target.mContainerLl = finder.castView(view, R.id.container_ll, "field 'mContainerLl'");
    view = finder.findRequiredView(source, R.id.multitude_pic_hsv, "field 'mMultitudePicHsv'");
    target.mMultitudePicHsv = finder.castView(view, R.id.multitude_pic_hsv, "field 'mMultitudePicHsv'");
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'mPicIv'");
    target.mPicIv = finder.castView(view, R.id.pic_iv, "field 'mPicIv'");
  }

  /**
   * Runs from destoryView. The fields stay null until createView binds again, so setData must not
   * be called in between.
   */
  @Override public void unbind(T target) {
    target.mModuleIconIv = null;
    target.mModuleTitleTv = null;
    target.mModuleMoreTv = null;
    target.mModuleHeadRl = null;
    target.mContainerLl = null;
    target.mMultitudePicHsv = null;
    target.mPicIv = null;
  }
}
