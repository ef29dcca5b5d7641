/*
 * Builds at most one title adapter per module from a recipe entity parsed with Gson. The module's
 * extend is tried first. When it gives no entity or one with an empty main head, the first
 * detail's value is tried. A parsed detail replaces the extend's entity, but a detail that fails
 * to parse leaves any extend entity in place, even one with an empty main head. When neither
 * source parses, no adapter is added.
 */
package app.zalletix.zpage.decoration.help;

import android.text.TextUtils;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.zpage.decoration.adapter.ProdetailTitleAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * 标题 (module type 19) of a recipe page: main and sub title, author, introduction and the page's
 * likes. The texts are the recipe (EatEntity) JSON held by the module's extend, or by its first
 * detail's value.
 */
public class ProdetailTitleHelper implements BaseDecorationHelper {

    private final Gson gson = new Gson();

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        EatEntity eatEntity = parse(decorationModule.getExtend());
        List<DecorationEntity.DecorationDetail> details = decorationModule.getDetails();
        if ((eatEntity == null || TextUtils.isEmpty(eatEntity.getMainhead())) && !ListUtils.isEmpty(details)) {
            EatEntity fromDetail = parse(details.get(0).getValue());
            if (fromDetail != null) {
                eatEntity = fromDetail;
            }
        }
        if (eatEntity == null) {
            return;
        }
        ProdetailTitleAdapter adapter = new ProdetailTitleAdapter();
        adapter.setTitleEntity(decorationModule, eatEntity);
        adapters.add(adapter);
    }

    private EatEntity parse(String json) {
        // Null, empty, or text that after trimming does not start with "{" (such as a bare URL or
        // a JSON array) returns null without calling Gson.
        if (TextUtils.isEmpty(json) || !json.trim().startsWith("{")) {
            return null;
        }
        try {
            return gson.fromJson(json, EatEntity.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
