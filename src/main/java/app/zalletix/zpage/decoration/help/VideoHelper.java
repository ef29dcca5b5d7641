package app.zalletix.zpage.decoration.help;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.zpage.decoration.adapter.VideoAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/**
 * 视频 (module type 38): one card per video of the module (VideoAdapter reads each detail's value
 * as the video's JSON), on the module's background.
 */
public class VideoHelper implements BaseDecorationHelper {

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        List<DecorationEntity.DecorationDetail> details = decorationModule.getDetails();
        if (ListUtils.isEmpty(details)) {
            return;
        }
        VideoAdapter adapter = new VideoAdapter(details, extendEntity, decorationModule.getId());
        adapters.add(adapter);
    }
}
