/*
 * Stand-in for the maker's u1city businessframe library (not served): the full-screen picture
 * viewer of the old screens. setDatas gives the pictures and the one to start with, setShowDown
 * opens the viewer (a dialog with a ViewPager, pictures by universal-image-loader); a tap closes
 * it, a long press offers to save the picture into the gallery (as setSaveDialog does).
 */
package com.u1city.businessframe.Component.pictureSaver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.framework.model.javabean.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MagnifyImageSaveTool {

    private Activity activity;
    private final List<BaseModel> pictures = new ArrayList<>();
    private int position;

    public MagnifyImageSaveTool() {
    }

    public void setDatas(Activity activity, List<BaseModel> pictures, int position) {
        this.activity = activity;
        this.pictures.clear();
        if (pictures != null) this.pictures.addAll(pictures);
        this.position = Math.max(0, Math.min(position, Math.max(0, this.pictures.size() - 1)));
    }

    /** Opens the viewer on the picture set by setDatas; the tapped view is where it came from. */
    public void setShowDown(View from) {
        if (activity == null || activity.isFinishing() || pictures.isEmpty()) return;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                final String url = pictures.get(index).getPicUrl();
                ImageLoader.getInstance().displayImage(url, image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        setSaveDialog(activity, url);
                        return true;
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        dialog.setContentView(pager);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    /** Asks whether to save the picture at url into the gallery, and saves it on "保存". */
    public void setSaveDialog(final Activity activity, final String url) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"保存图片", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (which == 0) PictureSaver.save(activity, url);
                    }
                })
                .show();
    }
}
