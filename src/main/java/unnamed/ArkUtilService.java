/*
 * ARouter creates this provider the first time its route is looked up and calls init then; init
 * does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IArkUtilService;

/** The provider that the route tables name at /toolark/arkutils; it has nothing to set up. */
@Route(path = "/toolark/arkutils")
public class ArkUtilService implements IArkUtilService {

    @Override
    public void init(Context context) {
    }
}
