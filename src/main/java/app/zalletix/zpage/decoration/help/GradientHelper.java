package app.zalletix.zpage.decoration.help;

import android.text.TextUtils;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.GradientEntity;
import app.zalletix.zpage.decoration.adapter.GradientAdvertAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * 渐变广告 (module type 24): a banner at the top of a page whose background follows the colours of
 * the picture shown. Each detail is one picture; its value is the picture, either as a
 * GradientEntity JSON ({"url", "color": "c1,c2"}) or as the picture's address with the colours in
 * the detail's extendStr. The module's imgUrl is drawn over the banner.
 */
public class GradientHelper implements BaseDecorationHelper {

    private final Gson gson = new Gson();

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        List<DecorationEntity.DecorationDetail> details = decorationModule.getDetails();
        if (ListUtils.isEmpty(details)) {
            return;
        }
        List<GradientEntity> list = new ArrayList<>();
        for (DecorationEntity.DecorationDetail detail : details) {
            list.add(toGradient(detail, extendEntity));
        }
        GradientAdvertAdapter adapter = new GradientAdvertAdapter();
        adapter.setPic(extendEntity.getImgUrl());
        adapter.setDecorationModule(decorationModule);
        adapter.setList(list);
        adapters.add(adapter);
    }

    private GradientEntity toGradient(DecorationEntity.DecorationDetail detail, DecorationExtendEntity extendEntity) {
        String value = detail.getValue();
        GradientEntity entity = null;
        if (value != null && value.trim().startsWith("{")) {
            try {
                entity = gson.fromJson(value, GradientEntity.class);
            } catch (JsonSyntaxException ignored) {
                entity = null;
            }
        }
        if (entity == null) {
            entity = new GradientEntity();
            entity.setUrl(value);
            entity.setColor(detail.getExtendStr());
        }
        if (TextUtils.isEmpty(entity.getColor())) {
            // One colour, the module background, when the picture names none.
            entity.setColor(extendEntity.getBackgroundColor());
        }
        return entity;
    }
}
