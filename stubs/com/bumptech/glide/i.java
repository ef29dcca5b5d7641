/*
 * Stand-in for com.bumptech.glide.i, the name that a shrunk build of Glide gave to its entry class,
 * handed on to the served Glide 4. What the shrunk names stand for is read from the calls:
 * i.c(context) and i.a(activity) are Glide.with(...); on the request manager a(url) is load(url),
 * b() isPaused(), c() pauseRequests() and e() resumeRequests(); on the request c() is
 * centerCrop(), b() fitCenter() and a(imageView) into(imageView).
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class i {

    private i() {
    }

    /** Glide.with(context). */
    public static Requests c(Context context) {
        return new Requests(Glide.with(context));
    }

    /** Glide.with(activity). */
    public static Requests a(Activity activity) {
        return new Requests(Glide.with(activity));
    }

    /** A request manager of the served Glide. */
    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        /** load(model): a request for this URL (or any model Glide takes). */
        public Request a(Object model) {
            return new Request(manager.load(model));
        }

        /** isPaused(). */
        public boolean b() {
            return manager.isPaused();
        }

        /** pauseRequests(). */
        public void c() {
            manager.pauseRequests();
        }

        /** resumeRequests(). */
        public void e() {
            manager.resumeRequests();
        }
    }

    /** A load request of the served Glide. */
    public static final class Request {
        private RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        /** fitCenter(). */
        public Request b() {
            builder = builder.fitCenter();
            return this;
        }

        /** centerCrop(). */
        public Request c() {
            builder = builder.centerCrop();
            return this;
        }

        /** into(imageView). */
        public void a(ImageView imageView) {
            builder.into(imageView);
        }
    }
}
