/*
 * Connects a BannerByStyleEightHolder to its layout. bind finds the left, top-right and
 * bottom-right banner images by id and stores them on the target, failing with the quoted field
 * description if one is missing or of the wrong type. unbind sets the three fields back to null.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class BannerByStyleEightHolder$$ViewBinder<T extends BannerByStyleEightHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner_left_big_iv, "field 'leftBannerView'");
        target.leftBannerView = finder.castView(view, R.id.banner_left_big_iv, "field 'leftBannerView'");
        view = finder.findRequiredView(source, R.id.banner_right_small_one_iv, "field 'rightTopBannerView'");
        target.rightTopBannerView = finder.castView(view, R.id.banner_right_small_one_iv, "field 'rightTopBannerView'");
        view = finder.findRequiredView(source, R.id.banner_right_small_two_iv, "field 'rightBottomBannerView'");
        target.rightBottomBannerView = finder.castView(view, R.id.banner_right_small_two_iv, "field 'rightBottomBannerView'");
    }

    @Override
    public void unbind(T target) {
        target.leftBannerView = null;
        target.rightTopBannerView = null;
        target.rightBottomBannerView = null;
    }
}
