/*
 * Answers ARouter lookups of IToolWebFunctionService at its route; init receives the context
 * ARouter passes and keeps nothing, so the instance carries no state.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IToolWebFunctionService;

/** The provider that the route tables name at /toolwebview/provider/webviewService; it has nothing to set up. */
@Route(path = "/toolwebview/provider/webviewService")
public class WebViewService implements IToolWebFunctionService {

    @Override
    public void init(Context context) {
    }
}
