/*
 * Displays one product label as an icon beside a name. The constructors inflate the item layout
 * and keep the icon and text views, and setLabelView then sizes the icon, fills it, and sets the
 * text.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;

/**
 * 商品标签
 */
public class ProLabelView extends RelativeLayout {
    private ImageView iconView;
    private TextView labelNameView;
    private Context context;

    public ProLabelView(Context context) {
        this(context, null);
    }

    public ProLabelView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_label_item, this);
        iconView = (ImageView) findViewById(R.id.label_icon_iv);
        labelNameView = (TextView) findViewById(R.id.label_name_tv);

    }

    /**
     * Both arguments are cast to String, so a non-null value of another type makes the cast throw.
     * A null icon gets the 4dp dot drawable. A non-null icon is loaded as an image path at 13dp,
     * with a placeholder shown while it loads. Each call replaces the icon's layout params.
     */
    public void setLabelView(Object labelIcon,Object labelName){
        if(labelIcon == null){
            iconView.setImageResource(R.drawable.main_color_point);
            int w = ScreenUtils.dpToPx(context,4.0F);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(w,w));
        }else{
            int w = ScreenUtils.dpToPx(context,13.0F);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(w,w));
            ImageLoader.getInstance().displayImage((String)labelIcon, R.drawable.ic_no_picture,iconView);
        }
        labelNameView.setText((String)labelName);

    }


}
