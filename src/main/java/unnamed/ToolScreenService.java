/*
 * Answers ARouter lookups of IToolScreenService at its route; init receives the context ARouter
 * passes and stores nothing, so every caller gets a stateless instance.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IToolScreenService;

/** The provider that the route tables name at /toolscreen/provider/ToolScreenService; it has nothing to set up. */
@Route(path = "/toolscreen/provider/ToolScreenService")
public class ToolScreenService implements IToolScreenService {

    @Override
    public void init(Context context) {
    }
}
