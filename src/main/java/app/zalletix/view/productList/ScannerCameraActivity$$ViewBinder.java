/*
 * Looks up each view of ScannerCameraActivity by id, casts it and stores it in the matching field.
 * It also routes clicks on the two back buttons and the photo button to the activity's onClick.
 * unbind clears every field set by bind. Any field added to the activity needs a line in both
 * methods.
 */
package app.zalletix.view.productList;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the @Bind fields of ScannerCameraActivity by id; the two back buttons and the photo button go to onClick.
 */
public class ScannerCameraActivity$$ViewBinder<T extends ScannerCameraActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description when the id is missing, so the layout must
        // contain every view listed here.
        view = finder.findRequiredView(source, R.id.barcode_scanner, "field 'barcodeView'");
        target.barcodeView = finder.castView(view, R.id.barcode_scanner, "field 'barcodeView'");
        view = finder.findRequiredView(source, R.id.tv_register_by_guilder, "field 'hintTv'");
        target.hintTv = finder.castView(view, R.id.tv_register_by_guilder, "field 'hintTv'");
        view = finder.findRequiredView(source, R.id.zxing_viewfinder_view, "field 'viewfinderView'");
        target.viewfinderView = finder.castView(view, R.id.zxing_viewfinder_view, "field 'viewfinderView'");
        view = finder.findRequiredView(source, R.id.title_rl, "field 'titleRl'");
        target.titleRl = finder.castView(view, R.id.title_rl, "field 'titleRl'");
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        // A debouncing listener drops repeat clicks that come before the current one has been
        // handled, so onClick runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_scanner_camera_default_title, "field 'defaultTitle'");
        target.defaultTitle = finder.castView(view, R.id.activity_scanner_camera_default_title, "field 'defaultTitle'");
        view = finder.findRequiredView(source, R.id.activity_scanner_camera_container_rl, "field 'scanContainerRl'");
        target.scanContainerRl = finder.castView(view, R.id.activity_scanner_camera_container_rl, "field 'scanContainerRl'");
        view = finder.findRequiredView(source, R.id.activity_scanner_camera_crop_rl, "field 'scanCropViewRl'");
        target.scanCropViewRl = finder.castView(view, R.id.activity_scanner_camera_crop_rl, "field 'scanCropViewRl'");
        view = finder.findRequiredView(source, R.id.activity_scanner_camera_tips_tv, "field 'codeToastTv'");
        target.codeToastTv = finder.castView(view, R.id.activity_scanner_camera_tips_tv, "field 'codeToastTv'");
        view = finder.findRequiredView(source, R.id.tv_go_guider_code, "field 'goGuider'");
        target.goGuider = finder.castView(view, R.id.tv_go_guider_code, "field 'goGuider'");
        view = finder.findRequiredView(source, R.id.photo_iv, "field 'photoIv' and method 'onClick'");
        target.photoIv = finder.castView(view, R.id.photo_iv, "field 'photoIv'");
        // The photo button shares the single onClick handler and is told apart by the view passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLineIv'");
        target.scanLineIv = finder.castView(view, R.id.capture_scan_line, "field 'scanLineIv'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.ibt_back, "field 'backIb' and method 'onClick'");
        target.backIb = finder.castView(view, R.id.ibt_back, "field 'backIb'");
        // backIv and backIb both lead to onClick; either one may be the back button actually shown
        // in the layout.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.barcodeView = null;
        target.hintTv = null;
        target.viewfinderView = null;
        target.titleRl = null;
        target.backIv = null;
        target.defaultTitle = null;
        target.scanContainerRl = null;
        target.scanCropViewRl = null;
        target.codeToastTv = null;
        target.goGuider = null;
        target.photoIv = null;
        target.scanLineIv = null;
        target.titleTv = null;
        target.backIb = null;
    }
}
