/*
 * Wraps one greenrobot EventBus built with no-subscriber logging turned off, so posting an integer
 * code (wrapped in EventCenter, optionally with parameters) or a raw object that nobody listens
 * for stays silent. Subscribers must register on the same instance that receives the posts.
 */
package app.zalletix.common.event;

import org.greenrobot.eventbus.EventBus;

public class AppEventBus	{

	private static AppEventBus INSTANCE ;
	private EventBus bus;



	public AppEventBus(){
		bus = EventBus.builder().logNoSubscriberMessages(false).build();
	}
	
	public static AppEventBus getInstance(){
		if(INSTANCE==null){
			INSTANCE = new AppEventBus();
		}
		return INSTANCE;
	}

	/**
	 * 注册eventBus
	 */
	public void register(Object subscriber){
		bus.register(subscriber);
	}

	/**
	 * 注销eventBus
	 */
	public void unregister(Object subscriber){
		bus.unregister(subscriber);
	}

	/**
	 * eventBus是否注册
	 */
	public boolean isRegistered(Object subscriber){
		 return bus.isRegistered(subscriber);
	}
	
	/**
	 * 分发事件
	 */
	public void post(int code){
		bus.post(new EventCenter(code));
	}

	public void postObject(Object event){
		bus.post(event);
	}

	/**
	 * 分发事件
	 */
	public void post(int code, Object... params){
		bus.post(new EventCenter(code, params));
	}

	/**
	 * 粘性事件
	 */
	public void postSticky(int code){
		// EventBus keeps one sticky event per event class, so each sticky post replaces the
		// previous EventCenter; posting code 1 and then code 5 leaves only code 5 for subscribers
		// that register later.
		bus.postSticky(new EventCenter(code));
	}

	/**
	 * 移除粘性事件
	 */
	public void removeSticky(Object event){
		bus.removeStickyEvent(event);
	}

	/**
	 * 粘性事件
	 */
	public void postSticky(int code, Object... params){
		bus.postSticky(new EventCenter(code, params));
	}
	
}
