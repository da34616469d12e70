/* Stand-in for the ad SDK's in-app purchase service. */
package com.xm.ark.base.services;

import com.xm.ark.base.services.function.FunctionInnerBuy;

public interface IInnerBuyService extends FunctionInnerBuy {
    /** No billing server: nothing is bought. */
    class EmptyService implements IInnerBuyService {
    }
}
