package app.zalletix.presenter.points;

import app.zalletix.entity.resulte.PointsResult;

/**
 * A screen that lists the customer's points income or spending.
 */
public interface PointsView {

    /**
     * One page of points records.
     */
    void getPointsList(PointsResult pointsResult);
}
