package app.draleria.bussinessutils.rxbus;

/**
 * 订阅方法在哪个线程收到事件
 */
public enum ThreadMode {
    /** 在发送事件的线程里直接调用 */
    CURRENT_THREAD,
    /** Android 主线程（经主线程 Looper 投递） */
    MAIN,
    /** 每个事件一个新线程 */
    NEW_THREAD
}
