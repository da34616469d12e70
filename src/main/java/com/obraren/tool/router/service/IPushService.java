package com.obraren.tool.router.service;

import unnamed.PushService;

/** The push provider (/push/provider/PushProviderService), found by type through ARouter. */
public interface IPushService extends PushService {
}
