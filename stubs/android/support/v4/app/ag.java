package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder, under the short name the app calls;
 * it builds through android.app.Notification.Builder.
 */
public class ag {

    private final Notification.Builder builder;

    public ag(Context context) {
        builder = new Notification.Builder(context);
    }

    // content intent
    public ag a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    // small icon
    public ag a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    // title
    public ag a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    // text
    public ag b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    // ticker
    public ag c(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    // time shown
    public ag a(long when) {
        builder.setWhen(when);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
