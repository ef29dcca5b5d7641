package app.zalletix.zpage.decoration.help;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.zpage.decoration.Decoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.List;

/**
 * 分割线 (module type 2): an empty band between modules, as high as the module's module_height
 * (on the 750-wide design, default 10dp) in its background colour (default the page grey).
 * addDivide makes such a band for the other helpers.
 */
public class DivideHelper implements BaseDecorationHelper {

    /**
     * The page grey (#F5F5F5).
     */
    public static final int COLOR_GRAY = Color.parseColor("#F5F5F5");

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        int height = extendEntity.getModule_height() > 0
                ? Decoration.screenWidth() * extendEntity.getModule_height() / 750
                : Decoration.getDp10();
        int color;
        try {
            color = extendEntity.getBackgroundColorInt();
        } catch (IllegalArgumentException e) {
            color = COLOR_GRAY;
        }
        adapters.add(addDivide(height, color));
    }

    /**
     * A band of the given height (px) and colour.
     */
    public static DelegateAdapter.Adapter addDivide(int height, int color) {
        return new DivideAdapter(height, color);
    }

    static class DivideAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        private final int height;
        private final int color;

        DivideAdapter(int height, int color) {
            this.height = height;
            this.color = color;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            SingleLayoutHelper helper = new SingleLayoutHelper();
            helper.setBgColor(color);
            return helper;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View band = new View(parent.getContext());
            band.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            band.setBackgroundColor(color);
            return new RecyclerView.ViewHolder(band) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
