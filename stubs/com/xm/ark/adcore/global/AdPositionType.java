package com.xm.ark.adcore.global;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the ad SDK's annotation of ad position type values. */
@Retention(RetentionPolicy.SOURCE)
public @interface AdPositionType {
}
