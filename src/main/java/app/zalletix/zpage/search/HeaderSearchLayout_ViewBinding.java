/*
 * Fills eight view fields of HeaderSearchLayout from the given source view and clears them on
 * unbind. Each lookup throws at once, naming the field, when its id is missing or the view has
 * another type, so the layout and the field types must match. No click listeners are attached in
 * this class. unbind works only once: it clears target before nulling the fields, and a second
 * call throws.
 */
package app.zalletix.zpage.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.db.SearchHistory;
import app.zalletix.db.SearchHistoryDao;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.PageInfoResult;
import app.zalletix.entity.resulte.SearchHotRestBean;
import app.zalletix.presenter.search.HotSearchPresenter;
import app.zalletix.presenter.search.SearchSuggestResult;
import app.zalletix.view.controls.SeachEditView;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.view.controls.SearchLenovoLayout;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.DecorationSecondActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.buried.point.BPSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of HeaderSearchLayout: looks its views up in the bound view and attaches its
 * click methods; unbind clears them again.
 */
public class HeaderSearchLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private HeaderSearchLayout target;

    /**
     * The fields are written directly, so they cannot be private in HeaderSearchLayout.
     */
    public HeaderSearchLayout_ViewBinding(final HeaderSearchLayout target, View source) {
        this.target = target;
        View view;
        // The description string appears only in the exception message when the lookup fails.
        target.flow_history = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flow_history'", TagFlowLayout.class);
        target.rl_activity_search = Utils.findRequiredViewAsType(source, R.id.rl_activity_search, "field 'rl_activity_search'", RelativeLayout.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        target.flow_recommend = Utils.findRequiredViewAsType(source, R.id.flow_recommend, "field 'flow_recommend'", TagFlowLayout.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        // Typed as the project's own SearchLenovoLayout, so the layout must declare that class for
        // this id or the type check throws.
        target.layout_search_lenovo = Utils.findRequiredViewAsType(source, R.id.layout_search_lenovo, "field 'layout_search_lenovo'", SearchLenovoLayout.class);
        // If any lookup fails, the binding stops with an exception and the fields assigned before
        // it stay set.
        target.constraintCommon = Utils.findRequiredViewAsType(source, R.id.constraintCommon, "field 'constraintCommon'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        HeaderSearchLayout target = this.target;
        // Guards against clearing twice; the target is copied to a local first so its fields can
        // still be nulled after this.target is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field bound in the constructor, one for one, so the layout no longer holds
        // the views through these fields.
        target.flow_history = null;
        target.rl_activity_search = null;
        target.tv_hot = null;
        target.flow_recommend = null;
        target.iv_delete = null;
        target.tvRight = null;
        target.layout_search_lenovo = null;
        target.constraintCommon = null;
    }
}
