/*
 * Registered under its route, so lookups of the push provider resolve to this class.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.service.IPushService;

/**
 * The push provider at /push/provider/PushProviderService. The push SDK itself is not part of the
 * app, so nothing is set up or released; a request is opened as an ARouter route.
 */
@Route(path = "/push/provider/PushProviderService")
public class PushProviderService implements IPushService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void handle(Context context, RouteRequest request) {
        // Only the path is used; the request carries nothing else.
        ARouter.getInstance().build(request.getPath()).navigation(context);
    }

    @Override
    public void release() {
    }
}
