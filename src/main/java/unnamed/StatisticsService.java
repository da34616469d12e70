package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A module service that RouterManager looks up through ARouter; the statistics provider is one. */
public interface StatisticsService extends IProvider {
}
