/*
 * handle opens the request's route in context; release frees whatever the provider set up.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The push service that RouterManager looks up through ARouter: it opens the route a push message carries. */
public interface PushService extends IProvider {

    void handle(Context context, RouteRequest request);

    void release();
}
