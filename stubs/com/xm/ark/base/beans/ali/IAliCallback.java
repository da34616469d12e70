package com.xm.ark.base.beans.ali;

/** Stand-in for the ad SDK's Alipay login callback type. */
public interface IAliCallback {
}
