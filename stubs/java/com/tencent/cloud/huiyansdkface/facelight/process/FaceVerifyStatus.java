// Stand-in for Tencent Cloud face verification (huiyansdkface), which no registry serves and which
// runs on a device camera: the members FaceLiveHelper calls, nothing more.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    /**
     * How the liveness check is run.
     */
    public enum Mode {
        GRADE, ACT, NUM, REFLECTION
    }
}
