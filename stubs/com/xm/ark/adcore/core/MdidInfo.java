/* Stand-in for the ad SDK's device identifiers (device id, OAID, AAID, VAID, UDID, CDID). */
package com.xm.ark.adcore.core;

public class MdidInfo {
    private String deviceid;
    private String oaid;
    private String aaid;
    private String vaid;
    private String udid;
    private String cdid;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
