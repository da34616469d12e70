/* Stand-in for the ad SDK's annotation of ad position type values. */
package com.xm.ark.adcore.global;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdPositionType {
}
