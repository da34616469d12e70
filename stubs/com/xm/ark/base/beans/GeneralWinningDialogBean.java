package com.xm.ark.base.beans;

/** Stand-in for the ad SDK's winning dialog data. */
public class GeneralWinningDialogBean {
}
