package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The service that RouterManager looks up through ARouter to ask the server about the call intent. */
public interface CallIntentService extends IProvider {

    /** Hands the server's answer to {@code callback}, or null when there is none. */
    void queryCallIntent(Function1<JSONObject, Unit> callback);
}
