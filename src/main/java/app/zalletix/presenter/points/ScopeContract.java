package app.zalletix.presenter.points;

import java.util.List;
import java.util.Map;

/**
 * The delivery scope of the channel's stores: area name to its polygons, each polygon a list of
 * "lng,lat" points.
 */
public interface ScopeContract {

    interface View {
        void dealResult(Map<String, List<List<String>>> splitRegions);
    }

    interface Presenter {
        void getScopeList(String channelNo);
    }
}
