package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The ad SDK utility provider (/toolark/arkutils), found by type through ARouter. */
public interface IArkUtilService extends IProvider {
}
