/* Stand-in for the ad SDK's WeChat login callback type. */
package com.xm.ark.base.wx;

public interface IWxLoginCallback {
}
