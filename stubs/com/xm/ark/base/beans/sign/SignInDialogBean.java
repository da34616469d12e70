package com.xm.ark.base.beans.sign;

/** Stand-in for the ad SDK's sign-in dialog data. */
public class SignInDialogBean {
}
