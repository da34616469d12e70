/* Stand-in for the ad SDK's activation pre-judgement data. */
package com.xm.ark.deviceActivate;

public class PrejudgeNatureBean {
}
