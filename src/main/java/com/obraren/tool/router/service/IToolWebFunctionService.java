package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The web view function provider (/toolwebview/provider/webviewService), found by type through ARouter. */
public interface IToolWebFunctionService extends IProvider {
}
