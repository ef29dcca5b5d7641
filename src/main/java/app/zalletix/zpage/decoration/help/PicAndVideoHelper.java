package app.zalletix.zpage.decoration.help;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.ProdetailPicOrVideoEntity;
import app.zalletix.zpage.decoration.adapter.ProdetailPicAndVideoAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/**
 * The banner (module type 1) of a recipe / product page: one picture or video per detail, in a
 * pager (ProdetailPicAndVideoAdapter). The detail's value is the picture or video, its
 * extendStr the first frame of a video; the module's style tells the adapter the kind (its type).
 * The page's list is handed on so a playing video can shrink to a small window as the page
 * scrolls.
 */
public class PicAndVideoHelper implements BaseDecorationHelper {

    private RecyclerView recyclerView;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        List<DecorationEntity.DecorationDetail> details = decorationModule.getDetails();
        if (ListUtils.isEmpty(details)) {
            return;
        }
        for (DecorationEntity.DecorationDetail detail : details) {
            ProdetailPicOrVideoEntity entity = new ProdetailPicOrVideoEntity();
            entity.setResourceUrl(detail.getValue());
            entity.setFirstFrameUrl(detail.getExtendStr());
            ProdetailPicAndVideoAdapter adapter = new ProdetailPicAndVideoAdapter(entity, decorationModule.getStyle());
            adapter.setRecyclerView(recyclerView);
            adapters.add(adapter);
        }
    }
}
