/*
 * Wires the six views that ScanPayForQCCodeActivity reads into its package-private fields by
 * layout id, and clears those fields again. The views are the title, the bar code image, the
 * masked code text, the QR image, the balance text and the right title button.
 * ButterKnife.bind(this) in the activity's initView finds this class by its name and calls bind.
 * ButterKnife.unbind in onDestroy calls unbind.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ScanPayForQCCodeActivity$$ViewBinder<T extends ScanPayForQCCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // absent from the inflated layout, and castView casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'ivBarCode'");
    target.ivBarCode = finder.castView(view, R.id.iv_bar_code, "field 'ivBarCode'");
    view = finder.findRequiredView(source, R.id.tv_code_nums, "field 'tvCodeNums'");
    target.tvCodeNums = finder.castView(view, R.id.tv_code_nums, "field 'tvCodeNums'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_rightBtn, "field 'tv_rightBtn'");
    target.tv_rightBtn = finder.castView(view, R.id.tv_rightBtn, "field 'tv_rightBtn'");
  }

  @Override public void unbind(T target) {
    // Nulling every field means the activity no longer refers to its views once unbind runs in
    // onDestroy.
    target.tvTitle = null;
    target.ivBarCode = null;
    target.tvCodeNums = null;
    target.ivQrCode = null;
    target.tvBalance = null;
    target.tv_rightBtn = null;
  }
}
