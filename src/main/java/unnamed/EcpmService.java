/*
 * ARouter builds this provider on the first lookup of /toolecpm/ecpm and calls its empty init
 * once.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IEcpmService;

/** The provider that the route tables name at /toolecpm/ecpm; it has nothing to set up. */
@Route(path = "/toolecpm/ecpm")
public class EcpmService implements IEcpmService {

    @Override
    public void init(Context context) {
    }
}
