/*
 * Carries the saved real-name details for subscribers as a key-value map.
 */
package app.zalletix.zpage.confirmorder;

import java.util.HashMap;

/**
 * 实名信息保存后通过 RxBus 发出的事件，带姓名（name）、身份证号（card）和正反面照片（frontImg、sideImg）。
 */
public class RealNameEvent {

    /**
     * Non-static inner class, so building one needs a RealNameEvent instance; a null map becomes
     * an empty one.
     */
    public class RealNameEventData {
        private final HashMap<Object, Object> params;

        public RealNameEventData(HashMap<Object, Object> params) {
            this.params = params == null ? new HashMap<>() : params;
        }

        public HashMap<Object, Object> getParams() {
            return params;
        }
    }
}
