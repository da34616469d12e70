/* Stand-in for the ad SDK's winning dialog data. */
package com.xm.ark.base.beans;

public class GeneralWinningDialogBean {
}
