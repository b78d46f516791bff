// Stand-in for Tencent Cloud face verification (huiyansdkface), which no registry serves and which
// needs a device camera. Login checks that the order the server prepared is complete (face id,
// order number, app id, nonce, user, sign, licence); the verification then reports, on the main
// thread, a success for that order, or the failure of a login that was refused.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData input;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /**
     * The order a verification runs for, as the server prepared it.
     */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        boolean complete() {
            return !TextUtils.isEmpty(faceId) && !TextUtils.isEmpty(agreementNo) && !TextUtils.isEmpty(openApiAppId)
                    && !TextUtils.isEmpty(openApiNonce) && !TextUtils.isEmpty(openApiUserId)
                    && !TextUtils.isEmpty(openApiSign) && !TextUtils.isEmpty(keyLicence);
        }
    }

    public void initSdk(Context context, Bundle bundle, WbCloudFaceVerifyLoginListener listener) {
        Object data = bundle == null ? null : bundle.getSerializable("inputData");
        input = data instanceof InputData ? (InputData) data : null;
        main.post(() -> {
            if (input != null && input.complete()) {
                listener.onLoginSuccess();
            } else {
                listener.onLoginFailed(new WbFaceError("41000", "刷脸参数不完整"));
            }
        });
    }

    /**
     * Posts the outcome straight away without opening any camera or capture screen, whereas the
     * real SDK starts its own verification screen and calls the listener only when the user leaves
     * it.
     */
    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData order = input;
        main.post(() -> {
            if (order != null && order.complete()) {
                listener.onFinish(new WbFaceVerifyResult(true, order.agreementNo, null));
            } else {
                listener.onFinish(new WbFaceVerifyResult(false, null, new WbFaceError("41001", "未登录刷脸服务")));
            }
        });
    }

    public void release() {
        input = null;
    }
}
