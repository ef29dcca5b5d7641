/*
 * Holds one process-wide unread count behind a lazily created singleton. Reads and writes are
 * synchronized on the instance, so a count saved on one thread is seen on another.
 */
package app.zalletix.zpage.imcenter;

/**
 * 融云 IM 的未读消息总数：收到消息或进入“我的”页时从融云读取后保存在这里，
 * “我的”页据此显示消息角标。
 */
public class UnReadMsgManager {

    private static volatile UnReadMsgManager instance;

    private int unReadMsg;

    private UnReadMsgManager() {
    }

    public static UnReadMsgManager getInstance() {
        if (instance == null) {
            synchronized (UnReadMsgManager.class) {
                if (instance == null) {
                    instance = new UnReadMsgManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param count 融云返回的未读总数，null 按 0 处理
     */
    public synchronized void saveUnReadMsg(Integer count) {
        // Negative counts are stored as 0 as well.
        unReadMsg = count == null || count < 0 ? 0 : count;
    }

    public synchronized int getUnReadMsg() {
        return unReadMsg;
    }
}
