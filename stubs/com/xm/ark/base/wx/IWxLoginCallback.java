package com.xm.ark.base.wx;

/** Stand-in for the ad SDK's WeChat login callback type. */
public interface IWxLoginCallback {
}
