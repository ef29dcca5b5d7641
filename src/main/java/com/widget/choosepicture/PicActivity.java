/*
 * Lets the user pick up to six photos from the device's image store, grouped by folder, with a
 * camera cell and a full-screen preview. Once read permission is granted, LoadImagesTask scans
 * MediaStore thumbnails and images off the main thread into per-bucket ImageListModel lists, then
 * fills the grid with the first bucket in the list. ImageGridAdapter records picked paths in a
 * LinkedHashMap that each new bucket adapter takes over, and selectTotal counts them against the
 * limit. The confirm button copies the picks into the static lists of PhotoSelection. onDestroy
 * nulls the scan collections, and the background scan checks them to stop early.
 */
package com.widget.choosepicture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.commonmodule.R;

import com.base.BaseAppCompatActivity;
import com.utils.FileUtils;
import app.draleria.bussinessutils.utils.ToastUtils;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.utils.permissionUtils.PermissionHelper;
import com.widget.choosepicture.adapter.ImageBucketAdapter;
import com.widget.choosepicture.model.ImageListModel;
import com.widget.choosepicture.model.ImageModel;
import com.widget.choosepicture.utils.BitmapCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Implements the page listener so the preview's counter follows the page being shown.
 */
public class PicActivity extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private List<View> views = new ArrayList<View>();
    private TextView tv_back;
    private TextView confirmButton;
    private GridView gridView;
    public ImageGridAdapter adapter;
    /**
     * Grid position of the tapped image. Grid position 0 is the camera cell, so the preview page
     * index is idposition - 1, and idposition itself is the 1-based number shown in the counter.
     */
    private int idposition;
    /**
     * Images of the previewed bucket without the camera placeholder; these back the preview pages
     * and the counter's total.
     */
    private ArrayList<ImageModel> imagesLists = new ArrayList<ImageModel>();
    private PopupWindows popupWindows;
    private AllPopupWindows allPopupWindows;
    public static final int REQUEST_CODE_GETIMAGE_BYCROP = 6;
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 7;
    /**
     * Number of picks counted against the limit of 6. It is seeded once from PhotoSelection in
     * getView and then changed by each checkbox click.
     */
    private int selectTotal = 0;
    /**
     * Cache for the preview pages. initPage replaces it each time a preview opens.
     */
    private BitmapCache cache;
    private TextView id_choose_dir;
    private int mScreenHeight;
    private RelativeLayout mBottomLy;
    private ProgressBar pb_loading;

    /**
     * Index in bucketList of the bucket last chosen in the folder list. It starts at 0, which
     * matches the bucket populateGrid shows first.
     */
    private int itemPosition = 0;

    private RelativeLayout container;
    private ImageBucketAdapter mLvAdapter;
    /**
     * Non-empty buckets shown in the folder list. PopupWindows hands this same list object to
     * ImageBucketAdapter before the scan runs, so LoadImagesTask fills it in place rather than
     * replacing it.
     */
    ArrayList<ImageListModel> bucketList = new ArrayList<ImageListModel>();
    ArrayList<ImageModel> itemList = new ArrayList<ImageModel>();
    /**
     * Maps an image id, as a string, to its thumbnail file path; buildImagesBucketList looks up
     * each image's thumbnail here.
     */
    HashMap<String, String> thumbnailList = new HashMap<String, String>();
    List<HashMap<String, String>> albumList = new ArrayList<HashMap<String, String>>();
    /**
     * Bucket id to its ImageListModel, filled by buildImagesBucketList. hasBuildImagesBucketList
     * records that it has been built.
     */
    HashMap<String, ImageListModel> bucketLists = new HashMap<String, ImageListModel>();
    boolean hasBuildImagesBucketList = false;
    private ContentResolver resolver;
    private View viewlayout;
    private TextView tv_num;
    private LayoutInflater inflater;
    /**
     * The "photo" extra. When it is "photo" or "sendAllPhoto", confirming also decodes each newly
     * added path into PhotoSelection.loadedImages.
     */
    private String isPhoto;

    /**
     * Builds the bucket list on a background thread, then fills the grid on the main thread.
     */
    class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // The resolver must be set before getImagesBucketList, because buildImagesBucketList
            // and getThumbnail query through it.
            resolver = getContentResolver();
            // This local shadows the field, which onDestroy may null while the scan runs.
            ArrayList<ImageListModel> bucketList = PicActivity.this.bucketList;
            if (bucketList != null) {
                bucketList.clear();
                bucketList.addAll(getImagesBucketList(false));
                // Drops buckets with a count of zero; i-- makes the element shifted into slot i
                // get checked too. Example: counts [3,0,0,2] remove index 1, step back, remove the
                // 0 that moved into index 1, leaving [3,2].
                for (int i = 0; i < bucketList.size(); i++) {
                    if (bucketList.get(i).count == 0) {
                        bucketList.remove(i);
                        i--;
                    }
                }
            }
            return null;
        }

        /**
         * Shows the grid and hides the spinner, copies the first bucket's images into itemList,
         * adds the camera placeholder, and installs an adapter whose callback keeps the confirm
         * label's count current.
         */
        protected void populateGrid(Void result) {

            gridView.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.GONE);
            if (bucketList.size() > 0) {
                // Only the elements are copied, so the placeholder added below goes into itemList
                // and not into the bucket's own imageList.
                itemList.addAll(bucketList.get(0).imageList);
            }
            // The first grid cell is a placeholder that opens the camera
            if (itemList.size() > 0) {
                if (!itemList.get(0).getImageId().equals("firest")) {
                    ImageModel imageTaken = new ImageModel();
                    imageTaken.setImageId("firest");
                    // getView calls contains on every item's path, position 0 included, so the
                    // placeholder borrows the first image's path; position 0 is drawn as the
                    // camera icon regardless.
                    imageTaken.setImagePath(itemList.get(0).getImagePath());
                    itemList.add(0, imageTaken);
                }
            }
            // ImageGridAdapter's field initializers read the adapter field, which is still null on
            // this first load, so the new adapter starts with an empty map and isFarist true.
            adapter = new ImageGridAdapter(PicActivity.this, itemList);

            gridView.setAdapter(adapter);

            adapter.setTextCallback(new TextCallback() {
                public void onListen(int count) {
                    confirmButton.setText("完成(" + count + ")");
                }

            });

        }

        @Override
        protected void onPostExecute(Void result) {
            // onDestroy nulls bucketList; a screen destroyed during the scan has no grid to fill.
            if (bucketList != null) {
                populateGrid(result);
            }
        }
    }

    /**
     * Handles a tap in the folder list: shows that bucket in the grid and closes the list.
     */
    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // initPage later reads bucketList at this index to build the preview.
            itemPosition = position;
            ImageListModel imageb = mLvAdapter.getItem(position);
            if (imageb != null) {
                ArrayList<ImageModel> imagesLists = imageb.imageList;
                // The placeholder goes into the bucket's own list, and only once, because later
                // taps find the id "firest" already at index 0.
                if (!imagesLists.get(0).getImageId().equals("firest")) {
                    ImageModel imageTaken = new ImageModel();
                    imageTaken.setImageId("firest");
                    imageTaken.setImagePath(imagesLists.get(0).getImagePath());
                    imagesLists.add(0, imageTaken);
                }
                // Each bucket gets a new adapter. It takes over the old one's map and isFarist, so
                // the picks made in other folders are kept and counted in selectTotal.
                adapter = new ImageGridAdapter(PicActivity.this, imagesLists);
                gridView.setAdapter(adapter);
                popupWindows.dismiss();
            }
        }
    };
    /**
     * Back closes the screen; the folder label opens the folder list as a drop-down under the
     * bottom bar.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_back) {
                finish();
            } else if (id == R.id.id_choose_dir) {
                popupWindows.showDown(mBottomLy);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks views up by id, so it runs after the layout has been passed to the base
        // overload.
        onCreate(savedInstanceState, R.layout.activity_pic, 0);

        initView();
        initData();
    }

    /**
     * Finds the views and reads the screen height used by both popups. It also builds the folder
     * popup now, which ties its adapter to bucketList before any scan. The grid stays invisible
     * until populateGrid shows it.
     */
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        confirmButton = (TextView) findViewById(R.id.bt);
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        gridView = (GridView) findViewById(R.id.gridview);

        mBottomLy = (RelativeLayout) findViewById(R.id.id_bottom_ly);
        id_choose_dir = (TextView) findViewById(R.id.id_choose_dir);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a height of 1920 px gives a folder list of 1344 px (0.7 of it), while the
        // preview popup uses the full 1920.
        mScreenHeight = outMetrics.heightPixels;

        // Must follow the height reading, because the PopupWindows constructor sizes itself from
        // mScreenHeight.
        popupWindows = new PopupWindows();
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVisibility(View.INVISIBLE);

    }


    /**
     * The scan starts only when read permission is granted. If it is refused, only a toast is
     * shown, so the spinner stays visible and the grid stays hidden.
     */
    public void initData() {
        Intent intent = getIntent();
        isPhoto = intent.getStringExtra("photo");


        pb_loading.setVisibility(View.VISIBLE);
        setListener();
        PermissionHelper.getInstance().requestPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionCallBack() {
            @Override
            public void onSuccess(String permission) {
                new LoadImagesTask().execute();
            }

            @Override
            public void onfail(String permission) {
                ToastUtils.show(PicActivity.this, "未获得读取照片权限~");
            }
        });



    }

    public void setListener() {
        tv_back.setOnClickListener(clickListener);
        id_choose_dir.setOnClickListener(clickListener);


        // Confirm: merges this screen's picks into the shared PhotoSelection lists and closes the
        // screen.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> pickedPaths = new ArrayList<String>();
                pickedPaths.clear();
                // Values equal keys, and LinkedHashMap keeps the order of selection, so pickedPaths is
                // the selected paths in the order they were picked. Before the photos load (or with
                // the read permission refused) there is no adapter and nothing is picked.
                if (adapter != null) {
                    for (String key : adapter.map.values()) {
                        if (!pickedPaths.contains(key)) {
                            pickedPaths.add(key);

                        }
                    }
                }

                // Adds each pick not already shared until selectedPaths holds 6. Example: with 4
                // already shared and 3 new picks, only the first 2 are added. An IOException from
                // loadImage is printed, and the path stays in selectedPaths without a decoded
                // image.
                for (int i = 0; i < pickedPaths.size(); i++) {
                    if (com.widget.choosepicture.utils.PhotoSelection.selectedPaths.size() < 6 && !com.widget.choosepicture.utils.PhotoSelection.selectedPaths.contains(pickedPaths.get(i))) {
                        String str = pickedPaths.get(i);
                        com.widget.choosepicture.utils.PhotoSelection.selectedPaths.add(str);

                        if (isPhoto.equals("photo") || isPhoto.equals("sendAllPhoto")) {
                            try {
                                com.widget.choosepicture.utils.PhotoSelection.loadedImages.add(com.widget.choosepicture.utils.PhotoSelection.loadImage(str));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }
                // The screen finishes whether or not finishPending was set; the flag is only
                // cleared here.
                if (com.widget.choosepicture.utils.PhotoSelection.finishPending) {
                    finish();
                    com.widget.choosepicture.utils.PhotoSelection.finishPending = false;
                }
                finish();
            }
        });





        // Position 0 opens the camera screen after CAMERA permission is granted and closes the
        // picker; a refusal does nothing. Any other position opens the full-screen preview at that
        // image.
        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                if (position == 0)
                {
                    PermissionHelper.getInstance().requestPermission(PicActivity.this, android.Manifest.permission.CAMERA, new PermissionCallBack() {
                        @Override
                        public void onSuccess(String permission) {
                            Intent intent = new Intent(PicActivity.this, CustomerCameraActivity.class);
                            intent.putExtra("AddbyCamera", "addbyCamera");
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onfail(String permission) {

                        }
                    });
                } else {
                    // Set before initPage, which reads it to choose the starting page and the
                    // counter text.
                    idposition = position;
                    initPage();
                    // A new popup is built for each tap, because its constructor takes the
                    // viewlayout that initPage has just inflated.
                    allPopupWindows = new AllPopupWindows();
                    allPopupWindows.showDown(view);
                }
            }
        });


    }

    /**
     * The scan thread returns early when it finds bucketLists or thumbnailList null. onPostExecute
     * skips filling the grid when bucketList is null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bucketList = null;
        itemList = null;
        thumbnailList = null;
        albumList = null;
        bucketLists = null;
        System.gc();
    }


    /**
     * Grid of one bucket's images. Position 0 is the camera cell, and every other cell has a
     * checkbox for picking that image.
     */
    class ImageGridAdapter extends BaseAdapter {

        private TextCallback textcallback = null;
        private Activity act;
        private List<ImageModel> dataList;
        // The adapter of another folder takes over the picks of the one it replaces.
        public LinkedHashMap<String, String> map = adapter == null ? new LinkedHashMap<String, String>() : adapter.map;
        /**
         * Applies a loaded bitmap only if the view's tag still holds the same path. The bitmap is
         * rotated when getRotationDegree reports a positive angle.
         */
        BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
            @Override
            public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
                if (imageView != null && bitmap != null) {
                    String url = (String) params[0];
                    // Ignore results for views that were recycled to another image
                    if (url != null && url.equals(imageView.getTag())) {
                        int degree = BitmapCache.getRotationDegree(url);
                        imageView.setImageBitmap(degree > 0 ? BitmapCache.rotateBitmap(bitmap, degree) : bitmap);
                    }
                }
            }
        };
        private BitmapCache cache;
        /**
         * Like map, this is read from the adapter field while it still holds the outgoing adapter,
         * since adapter is assigned only after construction. That way the one-time seeding in
         * getView does not repeat when the folder changes.
         */
        boolean isFarist = adapter == null || adapter.isFarist;

        /**
         * The list is kept by reference, not copied. Each adapter gets its own BitmapCache.
         */
        public ImageGridAdapter(Activity act, ArrayList<ImageModel> list) {
            this.act = act;
            this.dataList = list;
            cache = new BitmapCache();
        }

        public void setTextCallback(TextCallback listener) {
            textcallback = listener;
        }




        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        public ImageModel getItem(int position) {

            return dataList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses cells through a ViewHolder kept in the view's tag. It draws the image or the
         * camera icon, syncs the checked state with the shared selection, and installs this cell's
         * checkbox handler.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(act, R.layout.item_image_grid, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_checkBox);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.text = (TextView) convertView.findViewById(R.id.item_image_grid_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ImageModel item = dataList.get(position);
            // Keeps the checkbox drawn above the image in the cell.
            holder.checkBox.bringToFront();

            if (position == 0) {
                holder.image.setImageResource(R.mipmap.ic_phto);
                // A recycled cell may still carry the dimming filter of a selected image, so it is
                // cleared for the camera icon.
                holder.image.setColorFilter(null);
                holder.checkBox.setVisibility(View.INVISIBLE);

            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The tag is the path the load callback compares against before setting a bitmap.
                holder.image.setTag(item.getImagePath());

                cache.displayBitmap(holder.image, item.getThumbnailPath(),
                        item.getImagePath(), callback);

            }
            // This runs at most once per screen, on the first getView. It seeds selectTotal from
            // the paths already chosen plus extraImages, so the limit of 6 counts both.
            if (com.widget.choosepicture.utils.PhotoSelection.selectedPaths.size() > 0 && isFarist) {
                if (textcallback != null)
                    textcallback.onListen(com.widget.choosepicture.utils.PhotoSelection.selectedPaths.size() + com.widget.choosepicture.utils.PhotoSelection.extraImages.size());
                selectTotal = com.widget.choosepicture.utils.PhotoSelection.selectedPaths.size() + com.widget.choosepicture.utils.PhotoSelection.extraImages.size();
                isFarist = false;
            }
            // Marks an item as selected when its path contains any shared selected path, which is
            // a substring match. It also copies every shared path into map, so confirm returns
            // them even if their cells are never drawn.
            for (int i = 0; i < com.widget.choosepicture.utils.PhotoSelection.selectedPaths.size(); i++) {
                String str = com.widget.choosepicture.utils.PhotoSelection.selectedPaths.get(i);
                if (item.getImagePath().contains(str)) {
                    item.setSelected(true);
                }

                if (!map.containsValue(str)) {
                    map.put(str, str);
                }

            }
            final ViewHolder current = holder;
            // Below the limit, a click toggles the pick, moves selectTotal by one and adds or
            // removes the dimming. A deselect also removes the path from map and from the shared
            // list. At 6, the CheckBox has already toggled itself: if it is now checked, the tip
            // is shown and it is unchecked; if unchecked, the pick is dropped. Example: at 6,
            // tapping a picked image leaves 5.
            holder.checkBox.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    String key = dataList.get(position).getImagePath();
                    if ((selectTotal < 6)) {
                        if (item.isSelected() == false) {
                            item.setSelected(true);
                            selectTotal += 1;
                            current.image.setColorFilter(Color.parseColor("#77000000"));
                            map.put(key, key);
                        } else if (item.isSelected() == true) {
                            item.setSelected(false);
                            selectTotal -= 1;
                            current.image.setColorFilter(null);
                            current.text.setBackgroundColor(Color.TRANSPARENT);
                            map.remove(key);
                            com.widget.choosepicture.utils.PhotoSelection.selectedPaths.remove(key);
                        }
                    } else {
                        if (current.checkBox.isChecked()) {
                            showTipDialog();
                            current.checkBox.setChecked(false);
                        } else {
                            item.setSelected(false);
                            current.image.setColorFilter(null);
                            current.text.setBackgroundColor(Color.TRANSPARENT);
                            map.remove(key);
                            com.widget.choosepicture.utils.PhotoSelection.selectedPaths.remove(key);
                            selectTotal -= 1;
                        }

                    }
                    if (textcallback != null)
                        textcallback.onListen(selectTotal);
                    // The label is set directly as well, so it updates even on an adapter whose
                    // callback was never set, as after a folder change.
                    confirmButton.setText("完成(" + selectTotal + ")");
                }
            });

            // setChecked does not fire the OnClickListener, so showing the stored state here never
            // counts as a click.
            holder.checkBox.setChecked(item.isSelected());

            return convertView;
        }

        /**
         * Cached child views of one grid cell.
         */
        class ViewHolder {
            private ImageView image;
            private CheckBox checkBox;
            private TextView text;

        }
    }

    /**
     * Tells the user that at most six photos can be picked. dialog.show() comes before
     * setContentView on its window, because an AlertDialog installs its own content when first
     * shown, which would replace a view set earlier.
     */
    private void showTipDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_tip, null);
        String tip = "最多只能上传6张照片哦~";
        final TextView okView = (TextView) view.findViewById(R.id.ok);
        final TextView tv = (TextView) view.findViewById(R.id.tvmsg);
        tv.setText(tip);
        okView.setTextColor(Color.parseColor("#0072FE"));
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Lets the grid adapter report a new pick count to the activity.
     */
    private interface TextCallback {
        public void onListen(int count);
    }

    /**
     * Serves the preview pages from views, one per entry of imagesLists. A tap on the photo closes
     * the preview.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The same View objects are reused: destroyItem removes a page and this method adds it
            // back. Its bitmap is loaded again with loadBitmap on the calling thread each time.
            View view = views.get(position);
            final ImageView iv_photo = (ImageView) view.findViewById(R.id.icon);
            iv_photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    allPopupWindows.dismiss();
                }
            });
            iv_photo.setBackgroundColor(Color.BLACK);
            try {
                // The page is added to the container only when an image exists at its index and
                // loads without an IOException. The view is returned either way.
                if (position < imagesLists.size()) {
                    String path = imagesLists.get(position).getImagePath();
                    Bitmap tempHead = cache.loadBitmap(path);
                    iv_photo.setImageBitmap(tempHead);
                    container.addView(view);

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return views.get(position);
        }
    }

    /**
     * Builds the preview content. It inflates the layout, copies the current bucket's images
     * without the placeholder, makes one page per image, and forwards touches on the container to
     * the pager. It then opens at the tapped image.
     */
    private void initPage() {


        inflater = getLayoutInflater();
        viewlayout = inflater.inflate(R.layout.activity_photo, null);
        tv_num = (TextView) viewlayout.findViewById(R.id.tv_num);
        Button bt_exit = (Button) viewlayout.findViewById(R.id.photo_bt_exit);
        bt_exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                allPopupWindows.dismiss();
            }
        });
        cache = new BitmapCache();
        container = (RelativeLayout) viewlayout.findViewById(R.id.container);
        viewPager = (ViewPager) viewlayout.findViewById(R.id.viewpager);
        imagesLists.clear();
        // bucketList index itemPosition is the bucket last chosen in the folder list, or bucket 0
        // before any choice.
        imagesLists.addAll(bucketList.get(itemPosition).imageList);
        // Drop the camera placeholder from the preview pages
        if (imagesLists.size() > 0) {
            if (imagesLists.get(0).getImageId().equals("firest")) {
                imagesLists.remove(0);
            }
        }
        views.clear();
        // Runs imagesLists.size() times; i is not used inside, so the 1-based bounds only set the
        // count.
        for (int i = 1; i <= imagesLists.size(); i++) {

            View pageView = inflater.inflate(R.layout.guide_item, null);

            pageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    allPopupWindows.dismiss();
                }
            });

            views.add(pageView);
        }
        // Keeps up to three pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);

        // Touches on the container, including the area outside the pager, are passed to the pager
        // so swipes there still turn pages.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        viewPager.setAdapter(new MyAdapter());
        viewPager.setOnPageChangeListener(this);
        // Example: tapping grid position 4 (position 1 being the first image) opens page index 3,
        // the fourth image, with the counter showing 4/N.
        viewPager.setCurrentItem(idposition - 1);
        tv_num.setText(idposition + "/" + imagesLists.size());


    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws the pager while it scrolls.
        if (viewPager != null) {
            viewPager.invalidate();
        }
    }


    @Override
    public void onPageSelected(int position) {
        // The page index is 0-based and the counter is 1-based, so page 0 shows 1/N.
        tv_num.setText(position + 1 + "/" + imagesLists.size());

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Folder list popup at 70% of screen height, with bucketList as its list. It is focusable, and
     * a tap outside closes it.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows() {

            View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_dir, null);


            ListView mListDir = (ListView) view.findViewById(R.id.lv_dir);

            mListDir.setOnItemClickListener(mItemClickListener);
            mLvAdapter = new ImageBucketAdapter(PicActivity.this, bucketList);
            mListDir.setAdapter(mLvAdapter);

            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight((int) (mScreenHeight * 0.7));
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
        }

        /**
         * Opens directly below the anchor, with no offset.
         */
        public void showDown(View anchor) {
            this.showAsDropDown(anchor, 0, 0);
        }

    }

    /**
     * Full-screen popup holding the preview layout. Touches outside do not close it; the exit
     * button or a tap on a page or photo does.
     */
    public class AllPopupWindows extends PopupWindow {
        public AllPopupWindows() {

            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(mScreenHeight);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(false);
            this.setContentView(viewlayout);
        }

        public void showDown(View anchor) {
            // Shows the popup in the window of the anchor, centred vertically.
            this.showAtLocation(anchor, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }


    /**
     * Loads the thumbnail map first so each image can get its thumbnail path. It then walks every
     * external image row, groups rows by BUCKET_ID and counts the image files in each bucket. It
     * returns mid-scan if onDestroy has nulled bucketLists.
     */
    void buildImagesBucketList() {
        long startTime = System.currentTimeMillis();
        getThumbnail();

        String columns[] = new String[]{Media._ID, Media.BUCKET_ID,
                Media.PICASA_ID, Media.DATA, Media.DISPLAY_NAME, Media.TITLE,
                Media.SIZE, Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = resolver.query(Media.EXTERNAL_CONTENT_URI, columns,
                null, null, null);

        if (cursor.moveToFirst()) {
            int photoIDIndex = cursor.getColumnIndexOrThrow(Media._ID);
            int photoPathIndex = cursor.getColumnIndexOrThrow(Media.DATA);
            int bucketDisplayNameIndex = cursor.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
            int bucketId = cursor.getColumnIndexOrThrow(Media.BUCKET_ID);
            do {
                String _id = cursor.getString(photoIDIndex);
                String path = cursor.getString(photoPathIndex);
                String bucketName = cursor.getString(bucketDisplayNameIndex);
                String bucketID = cursor.getString(bucketId);
                if (bucketLists == null) {
                    return;
                }
                // This local shadows the field; this.bucketLists is the map, and the local is the
                // one bucket for this row.
                ImageListModel bucketLists = this.bucketLists.get(bucketID);
                File mFile = new File(path);
                long file_length = mFile.length();
                // Zero-length files are skipped before any bucket is created for them.
                if (file_length == 0) {
                    continue;
                }

                // The bucket is created before the image-file check, so a folder of only non-image
                // files gets a bucket with a count of 0. LoadImagesTask removes such buckets.
                if (bucketLists == null) {
                    bucketLists = new ImageListModel();
                    this.bucketLists.put(bucketID, bucketLists);
                    bucketLists.imageList = new ArrayList<ImageModel>();
                    bucketLists.bucketName = bucketName;
                }
                if (!FileUtils.isImageFile(path)) {
                    continue;
                }
                bucketLists.count++;
                ImageModel imageList = new ImageModel();
                imageList.setImageId(_id);
                imageList.setImagePath(path);
                // The thumbnail path is null when no thumbnail row exists for this id.
                // displayBitmap receives both the thumbnail and the full path.
                imageList.setThumbnailPath(thumbnailList.get(_id));
                bucketLists.imageList.add(imageList);


            } while (cursor.moveToNext());
        }


        for (Entry<String, ImageListModel> item : this.bucketLists.entrySet()) {
            ImageListModel bl = item.getValue();
            for (int i = 0; i < bl.imageList.size(); i++) {
                ImageModel imagesList = bl.imageList.get(i);
            }

        }

        // Lets getImagesBucketList(false) skip a rescan. The early return on a null map leaves
        // this false.
        hasBuildImagesBucketList = true;
    }

    /**
     * Fills thumbnailList from the MediaStore thumbnail table, keyed by the id of the image each
     * thumbnail belongs to.
     */
    private void getThumbnail() {



        String[] projection = {Thumbnails._ID, Thumbnails.IMAGE_ID,
                Thumbnails.DATA};

        Cursor cur = resolver.query(Thumbnails.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        getThumbnailColumnData(cur);
    }

    /**
     * Stops if onDestroy has nulled thumbnailList. The int id is stored as a string, so it matches
     * the Media._ID string that buildImagesBucketList reads with getString.
     */
    private void getThumbnailColumnData(Cursor cur) {
        if (cur.moveToFirst()) {
            int image_id;
            String image_path;
            int image_idColumn = cur
                    .getColumnIndex(Thumbnails.IMAGE_ID);
            int dataColumn = cur.getColumnIndex(Thumbnails.DATA);
            do {
                image_id = cur.getInt(image_idColumn);
                image_path = cur.getString(dataColumn);

                if (thumbnailList == null) {
                    return;
                }
                thumbnailList.put("" + image_id, image_path);

            } while (cur.moveToNext());
        }
    }


    /**
     * Scans when refresh is true or no build has happened yet; the condition reduces to refresh ||
     * !hasBuildImagesBucketList. Bucket order follows the HashMap's iteration order.
     */
    public ArrayList<ImageListModel> getImagesBucketList(boolean refresh) {
        if (refresh || (!refresh && !hasBuildImagesBucketList)) {
            buildImagesBucketList();
        }
        ArrayList<ImageListModel> tmpList = new ArrayList<ImageListModel>();
        // A scan stopped by onDestroy leaves no map, and there is nothing to list.
        if (bucketLists == null) {
            return tmpList;
        }
        Iterator<Entry<String, ImageListModel>> itr = bucketLists.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, ImageListModel> entry = itr
                    .next();
            tmpList.add(entry.getValue());
        }

        ArrayList<ImageListModel> result = new ArrayList<ImageListModel>();
        for (int i = 0; i < tmpList.size(); i++) {
            ImageListModel list = tmpList.get(i);
            // Reversed in place, so each bucket's images are listed in the opposite order to the
            // cursor rows.
            Collections.reverse(list.imageList);
            result.add(list);
        }
        return result;
    }

}
