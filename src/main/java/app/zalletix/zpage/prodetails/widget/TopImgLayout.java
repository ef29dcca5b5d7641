package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;

/**
 * One picture of the poster's picture strip: the picture, and when it is chosen a corner with the
 * order it was chosen in (1, 2, 3 …).
 */
public class TopImgLayout extends FrameLayout {

    private final ImageView ivPic;
    private final TextView tvCorner;
    private String url;
    private int cornerIndex;

    public TopImgLayout(Context context) {
        this(context, null);
    }

    public TopImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_top_img, this, true);
        ivPic = findViewById(R.id.iv_pic);
        tvCorner = findViewById(R.id.tv_corner);
    }

    public void setData(String url) {
        this.url = url;
        GlideNUtils.loadImage(getContext(), url, ivPic);
    }

    /**
     * @param select      whether the picture is on the poster
     * @param cornerIndex its place on the poster (0 when not chosen)
     */
    public void setIsSelect(boolean select, int cornerIndex) {
        this.cornerIndex = select ? cornerIndex : 0;
        setSelected(select);
        if (select) {
            tvCorner.setText(String.valueOf(cornerIndex));
            tvCorner.setBackgroundResource(R.drawable.bg_22p_maincolor);
        } else {
            tvCorner.setText("");
            tvCorner.setBackgroundResource(R.drawable.bg_22p_grey);
        }
    }

    public int getCornerIndex() {
        return cornerIndex;
    }

    public String getUrl() {
        return url;
    }
}
