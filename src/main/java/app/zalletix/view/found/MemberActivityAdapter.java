/*
 * Adapter rows for activity items: each row loads the item's image URL into the background with a
 * loading placeholder and shows the title and the start and end dates.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.found.FoundActivityBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;

public class MemberActivityAdapter extends U1CityAdapter<FoundActivityBean> {

    private Context context;
    private DisplayImageOptions option = DisplayOptions.create(R.drawable.list_loading_goods2);

    public MemberActivityAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_found_vip_activity,null);
        }
        ImageView bg = (ImageView) ViewHolderUtil.get(convertView,R.id.item_activity_bg_iv);
        TextView title = (TextView) ViewHolderUtil.get(convertView,R.id.found_activity_title_tv);
        TextView time = (TextView) ViewHolderUtil.get(convertView,R.id.found_activity_time_tv);

        // Reads the model list directly by position.
        FoundActivityBean item = getModels().get(position);

        ImageLoader.getInstance().displayImage(item.getItemWikipediaUrl(), R.drawable.list_loading_goods2, bg);

        title.setText(item.getItemWikipediaTitle());
        // The two formatted dates are joined with nothing between them.
        time.setText(formatTime(item.getStartTime()) + ""+formatTime(item.getEndTime()));

        return convertView;
    }

    /**
     * Keeps the first ten characters and turns dashes into dots, e.g. "1234-56-78 rest" becomes
     * "1234.56.78". Input shorter than ten characters throws StringIndexOutOfBoundsException, and
     * null throws NullPointerException.
     */
    private String formatTime(String time){
        return time.substring(0,10).replace("-",".");
    }
}
