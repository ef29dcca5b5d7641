package app.zalletix.zpage.confirmorder;

import java.util.HashMap;
import java.util.Map;

/**
 * RxBus events for the confirm order page.
 */
public final class ConfirmOrderEvent {

    private ConfirmOrderEvent() {
    }

    /**
     * The delivery address was changed elsewhere (e.g. the address was edited while the page was
     * open): params "addressId" (String) and "configId" (Integer, the delivery config of the
     * matched store). The page checks the order again with the new address.
     */
    public static class AddressChangeEvent {

        private final Map<String, Object> params;

        public AddressChangeEvent(Map<String, Object> params) {
            this.params = params == null ? new HashMap<>() : params;
        }

        public AddressChangeEvent(String addressId, int configId) {
            this.params = new HashMap<>();
            params.put("addressId", addressId);
            params.put("configId", configId);
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }
}
