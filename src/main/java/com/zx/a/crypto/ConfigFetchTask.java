package com.zx.a.crypto;

import com.zx.module.base.Callback;

import org.json.JSONObject;

import com.quavafen.scan.ScanStrings;

public class ConfigFetchTask implements Runnable {
    @Override
    public void run() {
        try {
            NetworkProbe.InstanceHolder.instance.probe(new JSONObject(), new Callback() {
                @Override
                public void callback(String result) {
                    try {
                        JSONObject answer = new JSONObject(result);
                        if (answer.getInt(ScanStrings.decodeText("")) == 0) {
                            SaidUploadTask.upload(answer.getJSONObject(ScanStrings.decodeText("")).getString(ScanStrings.decodeText("")),
                                    answer.getJSONObject(ScanStrings.decodeText("")).getString(ScanStrings.decodeText("")));
                        }
                    } catch (Throwable th) {
                        Logger.error(th);
                    }
                }
            }, 2);
        } catch (Throwable th) {
            Logger.error(th);
        }
    }
}
