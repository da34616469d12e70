package com.obraren.tool.router.service;

import unnamed.StatisticsService;

/** The statistics provider (/toolstatistics/statistics), found by type through ARouter. */
public interface IStatisticsService extends StatisticsService {
}
