/*
 * ARouter creates this provider on the first lookup of /toolstatistics/statistics and calls its
 * empty init once.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IStatisticsService;

/** The provider that the route tables name at /toolstatistics/statistics; it has nothing to set up. */
@Route(path = "/toolstatistics/statistics")
public class StatisticsProviderService implements IStatisticsService {

    @Override
    public void init(Context context) {
    }
}
