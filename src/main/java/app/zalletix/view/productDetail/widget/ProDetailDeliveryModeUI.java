/*
 * Shows a product's delivery modes on the detail page as one joined line of text. The constructors
 * inflate the layout, bind the views through ButterKnife and leave the widget hidden;
 * setDeliveryModeData then shows or hides it from the bean's delivery type list and fills the
 * text. Clicks on the two bound containers reach onClick, where both ids fall into empty cases.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productList.SpeedinessBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.collection.NumberParser;

import java.util.List;

public class ProDetailDeliveryModeUI extends FrameLayout {
    @Bind(R.id.delivery_mode_content_tv)
    TextView deliveryModeContentTv;
    @Bind(R.id.delivery_mode_ll)
    LinearLayout deliveryModeLl;
    @Bind(R.id.quick_delivery_title_tv)
    TextView quickDeliveryTitleTv;
    @Bind(R.id.quick_delivery_subtitle_tv)
    TextView quickDeliverySubtitleTv;

    private SpeedinessBean.CityDelivery cityDelivery;

    @Bind(R.id.quick_delivery_entry_rl)
    RelativeLayout quickDeliveryEntryRl;
    private Context context;

    public void setCityDelivery(SpeedinessBean.CityDelivery cityDelivery) {
        this.cityDelivery = cityDelivery;
    }

    public ProDetailDeliveryModeUI(Context context) {
        this(context, null);
    }

    public ProDetailDeliveryModeUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here; the widget stays GONE until setDeliveryModeData receives
     * at least one delivery type.
     */
    public ProDetailDeliveryModeUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_delivery_mode_view, this);
        // Binding must follow inflate, because the annotated fields are looked up among the
        // freshly inflated children.
        ButterKnife.bind(this, this);
        setVisibility(GONE);
    }

    /**
     * Each type name is appended with a trailing "、", and the last separator is cut off at the
     * end. Example: names A and B, neither of business type 1, gives "A、B、", then "A、B，不支持快递配送、",
     * then "A、B，不支持快递配送". A single name A gives just "A".
     */
    public void setDeliveryModeData(ProDetailBean data) {
        if (data == null || data.getDeliveryTypeList() == null || data.getDeliveryTypeList().size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            List<DeliveryTypeBean> dataList = data.getDeliveryTypeList();
            if (dataList.size()>0){
                // The quick delivery entry is hidden on every path that reaches here, so only the
                // mode row is shown.
                quickDeliveryEntryRl.setVisibility(GONE);
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                deliveryModeLl.setVisibility(VISIBLE);
                StringBuilder deliveryStr = new StringBuilder();
                boolean hasShowQuickDelivery = false;
                for (DeliveryTypeBean deliveryTypeBean:dataList){
                    // Any entry whose business type parses to 1 suppresses the extra notice added
                    // below.
                    if (NumberParser.toInt(deliveryTypeBean.getDeliveryBusinessType())==1){
                        hasShowQuickDelivery = true;
                    }
                    deliveryStr.append(deliveryTypeBean.getDeliveryTypeName()+"、");
                }
                // The notice needs both conditions, so a list with a single entry never gets it.
                if (!hasShowQuickDelivery && dataList.size()>1){ //非快递配送，但是数据有两个以上，表示不支持快递配送
                    // The trailing "、" is removed before the notice is appended, and the notice
                    // ends with its own "、" so the final trim below still applies.
                    String str = deliveryStr.substring(0,deliveryStr.length()-1);
                    deliveryStr.setLength(0);
                    deliveryStr.append(str);
                    deliveryStr.append("，不支持快递配送、");
                }

                // This strips the one trailing separator left by the loop or by the notice.
                deliveryModeContentTv.setText(deliveryStr.substring(0,deliveryStr.length()-1));

            }
        }
    }

    /**
     * Both bound ids land in empty cases, so taps on either container are consumed with no effect.
     */
    @OnClick({R.id.delivery_mode_ll, R.id.quick_delivery_entry_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delivery_mode_ll:
                break;
            case R.id.quick_delivery_entry_rl:
                break;
            default:
                break;
        }

    }
}
