/*
 * An interface for module set-up providers: init comes from IProvider and delayedInit is the
 * second step.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Module set-up that RouterManager looks up through ARouter: init on creation, delayedInit after the app has started. */
public interface RouterInitializer extends IProvider {

    void delayedInit(Context context);
}
