package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The tool config provider (/toolconfig/config), found by type through ARouter. */
public interface IToolConfigService extends IProvider {
}
