package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The ad revenue (eCPM) provider (/toolecpm/ecpm), found by type through ARouter. */
public interface IEcpmService extends IProvider {
}
