/* Stand-in for the ad SDK's sign-in dialog data. */
package com.xm.ark.base.beans.sign;

public class SignInDialogBean {
}
