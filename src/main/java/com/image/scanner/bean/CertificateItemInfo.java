/*
 * Describes one kind of certificate offered for scanning: a numeric type code from the constants
 * below, a display name, an array of guide resource ids, an icon and a height. The two
 * constructors fill these fields, and the shorter one supplies a default height. toString yields
 * the name, so a list of these entries shows its labels. Being Serializable, an instance can
 * travel through Java serialization, for example inside a Bundle.
 */
package com.image.scanner.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;

@Keep
public class CertificateItemInfo implements Serializable {


    public static final int CERTIFICATE_TYPE_ID_CARD_DOUBLE = 1001;
    public static final int CERTIFICATE_TYPE_ID_CARD_SINGLE = 1002;
    public static final int CERTIFICATE_TYPE_BANK_CARD = 1003;
    public static final int CERTIFICATE_TYPE_PASSPORT = 1004;
    public static final int CERTIFICATE_TYPE_CN_DRIVE_PERSON_LISCENCE = 1005;
    public static final int CERTIFICATE_TYPE_CN_DRIVE_CAR_LISCENCE = 1005;
    public static final int CERTIFICATE_TYPE_CN_DRIVE_CAR_MORE_LISCENCE = 1006;
    public static final int CERTIFICATE_TYPE_HOUSE_CERTIFICATE = 1007;
    public static final int CERTIFICATE_TYPE_FOREIGN_DRIVE = 1009;
    public static final int CERTIFICATE_TYPE_BUSINESS_LICENSE = 1008;
    public static final int CERTIFICATE_TYPE_FOREIGN_CARD= 1010;
    public static final int CERTIFICATE_TYPE_MORE= 1011;

    public int certificateType;
    public String certificateName;
    public int[] certificateGuideRids;
    public int certificateRid;
    public int certificateRidBig;
    public int certificateIcon;
    public float height;

    /**
     * 返回集合的数据显示给用户的字符串
     */
    @NonNull
    @Override
    public String toString() {
        return certificateName;
    }

    public CertificateItemInfo(int type,
                               String name, int[] rids,
                               int icon) {
        // Delegates with a height of 54, so new CertificateItemInfo(t, n, r, i) equals the
        // five-argument form with height 54.
        this(type, name, rids,  54, icon);
    }

    /**
     * certificateRid and certificateRidBig are not set here and stay 0 until assigned through
     * their public fields.
     */
    public CertificateItemInfo(int type,
                               String name, int[] rids, float height,
                               int icon) {
        certificateType = type;
        certificateName = name;
        certificateGuideRids = rids;
        this.height = height;
        certificateIcon = icon;

    }
}
