/*
 * Answers ARouter lookups of ILaunchModuleService at its route; init is given the context ARouter
 * passes and leaves it unused, so the instance holds no state.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.ILaunchModuleService;

/** The provider that the route tables name at /toollaunch/provider/ToolLaunchService; it has nothing to set up. */
@Route(path = "/toollaunch/provider/ToolLaunchService")
public class ToolLaunchService implements ILaunchModuleService {

    @Override
    public void init(Context context) {
    }
}
