package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The screen provider (/toolscreen/provider/ToolScreenService), found by type through ARouter. */
public interface IToolScreenService extends IProvider {
}
