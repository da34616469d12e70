package com.xm.ark.deviceActivate;

/** Stand-in for the ad SDK's activation pre-judgement data. */
public class PrejudgeNatureBean {
}
