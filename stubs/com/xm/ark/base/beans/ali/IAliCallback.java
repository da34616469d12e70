/* Stand-in for the ad SDK's Alipay login callback type. */
package com.xm.ark.base.beans.ali;

public interface IAliCallback {
}
