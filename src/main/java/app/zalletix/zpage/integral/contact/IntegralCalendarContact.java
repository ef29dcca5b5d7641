package app.zalletix.zpage.integral.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.IntegralCalendarEntity;

/**
 * Contract for the calendar screen, which receives calendar details through
 * integralCalendarDetail.
 */
public interface IntegralCalendarContact {


    interface View extends BaseView {

        void integralCalendarDetail(IntegralCalendarEntity data);
    }
}
