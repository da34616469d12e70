/*
 * Implementations hand back the key and the iv as strings; nothing here fixes their format or
 * length.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The config service that RouterManager looks up through ARouter: the key and iv reports are encrypted with. */
public interface ConfigService extends IProvider {

    String getKey();

    String getIv();
}
