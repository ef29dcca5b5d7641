package app.zalletix.zpage.decoration.help;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.view.customeview.AnchorTitleView;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.List;

/**
 * 富文本 (module type 20): the module's HTML text (the values of its details, in order) on the
 * module background. On a product page the section is also an anchor ("详情") of the anchor bar.
 */
public class HtmlHelper implements BaseDecorationHelper {

    private final Context context;
    private final AnchorTitleView anchorTitleView;

    public HtmlHelper(Context context, AnchorTitleView anchorTitleView) {
        this.context = context;
        this.anchorTitleView = anchorTitleView;
    }

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        List<DecorationEntity.DecorationDetail> details = decorationModule.getDetails();
        if (ListUtils.isEmpty(details)) {
            return;
        }
        StringBuilder html = new StringBuilder();
        for (DecorationEntity.DecorationDetail detail : details) {
            if (!TextUtils.isEmpty(detail.getValue())) {
                html.append(detail.getValue());
            }
        }
        if (html.length() == 0) {
            return;
        }
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setBgColor(extendEntity.getBackgroundColorInt());
        adapters.add(new HtmlAdapter(layoutHelper, html.toString()));
        Decoration.addAnchorTitle(anchorTitleView, adapters, "详情", extendEntity.isDecorationLastModule());
    }

    static class HtmlAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        private final LayoutHelper layoutHelper;
        private final String html;

        HtmlAdapter(LayoutHelper layoutHelper, String html) {
            this.layoutHelper = layoutHelper;
            this.html = html;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return layoutHelper;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int dp15 = Decoration.getDp15();
            text.setPadding(dp15, Decoration.getDp10(), dp15, Decoration.getDp10());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setLineSpacing(0, 1.3f);
            text.setMovementMethod(LinkMovementMethod.getInstance());
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
