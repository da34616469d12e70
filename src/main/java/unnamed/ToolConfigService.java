/*
 * ARouter creates this provider when /toolconfig/config is requested as IToolConfigService; init,
 * its only hook, receives a context and keeps nothing of it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IToolConfigService;

/** The provider that the route tables name at /toolconfig/config; it has nothing to set up. */
@Route(path = "/toolconfig/config")
public class ToolConfigService implements IToolConfigService {

    @Override
    public void init(Context context) {
    }
}
