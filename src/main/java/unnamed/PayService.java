package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A module service that RouterManager looks up through ARouter. */
public interface PayService extends IProvider {
}
