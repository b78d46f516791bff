// Stands in for TUIKit tuichat's AudioRecorder: records voice into the app's files with the
// platform MediaRecorder; a device without a microphone reports a failed recording.
package com.tencent.qcloud.tuikit.tuichat.component;

import android.media.MediaRecorder;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.File;

public class AudioRecorder {
    private static final AudioRecorder INSTANCE = new AudioRecorder();
    private MediaRecorder recorder;
    private Callback callback;
    private String path;
    private long startTime;
    private int duration;

    public interface Callback {
        void onCompletion(Boolean success);

        /**
         * Nothing in this stub ever calls onVoiceDb, so no volume level is reported while
         * recording, unlike TUIKit's recorder, which reports it to drive the volume display.
         */
        void onVoiceDb(double db);
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void startRecord(Callback callback) {
        this.callback = callback;
        duration = 0;
        try {
            File dir = new File(TUIChatService.getAppContext().getFilesDir(), "record");
            dir.mkdirs();
            path = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            release();
            path = null;
            callback.onCompletion(false);
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        release();
        duration = (int) (System.currentTimeMillis() - startTime);
        if (callback != null) {
            callback.onCompletion(ok);
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
