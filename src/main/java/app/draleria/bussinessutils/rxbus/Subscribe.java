/*
 * A runtime-retained method annotation whose three attributes, an event code, a delivery thread
 * and a sticky flag, configure how one subscriber method receives events; runtime retention lets
 * them be read by reflection.
 */
package app.draleria.bussinessutils.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 RxBus 的订阅方法：只有一个参数，参数类型即接收的事件类型。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    /**
     * 事件码：默认 -1 接收 post(event)；其它值只接收 post(code, event) 发出的同码事件
     */
    int code() default RxBus.CODE_DEFAULT;

    /**
     * Unless overridden, the subscriber is called on whatever thread posted the event.
     */
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;

    /**
     * true 时注册那一刻会先收到该类型最近一次发出（且未被移除）的事件
     */
    boolean sticky() default false;
}
