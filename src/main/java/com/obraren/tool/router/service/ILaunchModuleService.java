package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The launch module provider (/toollaunch/provider/ToolLaunchService), found by type through ARouter. */
public interface ILaunchModuleService extends IProvider {
}
