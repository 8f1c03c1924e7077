/*
 * Runs a background shrink step and then parallel uploads. upLoadFile shrinks every path on an io
 * thread, then uploadAll starts one upload per resulting file. Each upload callback is posted to
 * the main thread, so the shared result array, counter and failure flag are touched from one
 * thread. The returned CompositeDisposable is the batch's cancel switch: every callback checks
 * isDisposed before calling the listener, and disposing the batch also cancels uploads for the
 * files recorded in targets. The listener field is read when a callback runs, so a listener set
 * after upLoadFile still gets the outcome.
 */
package com.jz.jzkjapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.jz.jzkjapp.common.TApplication;
import com.jz.jzkjapp.model.UpLoadResultBean;
import com.jz.jzkjapp.utils.upload.TencentUploadListener;
import com.jz.jzkjapp.utils.upload.TencentUploadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads a batch of local pictures to the cloud store (through {@link TencentUploadManager}) and
 * reports all remote paths at once, in the order of the local paths, or the first failure.
 * Pictures are shrunk first unless asked not to. Disposing the returned Disposable cancels what
 * is still uploading and silences the listener. Written in Java so listeners may declare the
 * result list as List or MutableList and the message as String or String?.
 */
public class UpLoadPhotoUtil {

    /** Outcome of one batch. */
    public interface OnUploadListListener {
        /**
         * Called on the main thread with one bean per input path, in input order. An upload whose
         * url came back null gets an empty file_path.
         */
        void uploadSuccess(List<UpLoadResultBean> results);

        /**
         * Receives the exception message, or FAILED when there is none. Once it has fired, no
         * success follows for that batch.
         */
        void uploadFailure(String msg);
    }

    /**
     * Longest side, in pixels, a picture may have before shrink scales it down.
     */
    private static final int MAX_SIDE = 1920;
    private static final String FAILED = "图片上传失败";

    /**
     * Every listener call goes through this handler, so it runs on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnUploadListListener listener;

    private UpLoadPhotoUtil() {
    }

    public static UpLoadPhotoUtil newInstance() {
        return new UpLoadPhotoUtil();
    }

    public UpLoadPhotoUtil setOnUploadListListener(OnUploadListListener listener) {
        this.listener = listener;
        return this;
    }

    /** Uploads {@code paths}, shrinking large pictures first. */
    public Disposable upLoadFile(List<String> paths) {
        return upLoadFile(paths, true);
    }

    /**
     * Uploads {@code paths}; an empty list succeeds at once with no results. With
     * {@code compress} pictures longer than 1920 px are scaled down and re-encoded first.
     */
    public Disposable upLoadFile(List<String> paths, boolean compress) {
        CompositeDisposable batch = new CompositeDisposable();
        if (paths == null || paths.isEmpty()) {
            // Even empty input reports through a post rather than inline. The caller therefore
            // holds the Disposable first and can dispose it to silence the callback.
            main.post(() -> {
                if (!batch.isDisposed() && listener != null) listener.uploadSuccess(new ArrayList<>());
            });
            return batch;
        }
        // Filled only after shrinking finishes, on the main thread. Disposing before then cancels
        // with an empty list.
        ArrayList<String> targets = new ArrayList<>();
        // Added before the shrink step, so disposing the batch at any point runs cancelByKeys with
        // whatever targets holds at that moment.
        batch.add(Disposables.fromAction(() -> TencentUploadManager.Companion.getInstance().cancelByKeys(targets)));
        batch.add(Observable.fromCallable(() -> {
                    List<String> files = new ArrayList<>();
                    // If shrink throws for any path, the whole batch ends through the error branch
                    // and no upload starts.
                    for (String path : paths) files.add(compress ? shrink(path) : path);
                    return files;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    targets.addAll(files);
                    uploadAll(files, batch);
                }, error -> {
                    if (!batch.isDisposed() && listener != null) {
                        listener.uploadFailure(error.getMessage() != null ? error.getMessage() : FAILED);
                    }
                }));
        return batch;
    }

    private void uploadAll(List<String> files, CompositeDisposable batch) {
        // The one-element arrays let the anonymous listeners change the shared counter and flag.
        String[] results = new String[files.size()];
        // With three files, whichever success arrives last takes remaining from 1 to 0 and fires
        // uploadSuccess. Each url is stored at its own index, so the output order matches the
        // files.
        int[] remaining = {files.size()};
        boolean[] failed = {false};
        for (int i = 0; i < files.size(); i++) {
            final int index = i;
            TencentUploadManager.Companion.getInstance().start(files.get(i), null, new TencentUploadListener() {
                @Override
                public void onSuccess(String url, String targetPath) {
                    main.post(() -> {
                        // Skipped after a failure or a dispose, so a late success can neither
                        // count down nor report.
                        if (failed[0] || batch.isDisposed()) return;
                        results[index] = url;
                        remaining[0]--;
                        if (remaining[0] == 0 && listener != null) {
                            List<UpLoadResultBean> beans = new ArrayList<>();
                            for (String result : results) {
                                UpLoadResultBean bean = new UpLoadResultBean();
                                bean.setFile_path(result != null ? result : "");
                                beans.add(bean);
                            }
                            listener.uploadSuccess(beans);
                        }
                    });
                }

                @Override
                public void onUploading(long uploadedSize, long totalSize, String targetPath) {
                }

                @Override
                public void onError(Exception e, String targetPath) {
                    main.post(() -> {
                        if (failed[0] || batch.isDisposed()) return;
                        failed[0] = true;
                        // Cancels the batch's other uploads by their local paths. The flag set
                        // just above keeps their later callbacks from reporting.
                        TencentUploadManager.Companion.getInstance().cancelByKeys(new ArrayList<>(files));
                        if (listener != null) {
                            listener.uploadFailure(e != null && e.getMessage() != null ? e.getMessage() : FAILED);
                        }
                    });
                }
            });
        }
    }

    /** A smaller JPEG copy of a large picture in the cache, or the path itself. */
    private static String shrink(String path) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the size and MIME type, without decoding any pixels.
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // GIFs are never re-encoded. A file BitmapFactory cannot read reports sizes of -1 and
        // passes through unchanged as well.
        if (longer <= MAX_SIDE || "image/gif".equals(bounds.outMimeType)) return path;
        int sample = 1;
        while (longer / (sample * 2) >= MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If the full decode fails, the original file is uploaded instead.
        if (bitmap == null) return path;
        // Scales exactly to MAX_SIDE after sampling. A 2000x1500 decode gets a scale of 0.96 and
        // becomes 1920x1440.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true)
                : bitmap;
        File dir = new File(TApplication.Companion.getInstance().getCacheDir(), "upload");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        // The time and the path's hash keep file names apart between calls. The copy is not
        // deleted here.
        File out = new File(dir, "up_" + System.currentTimeMillis() + "_" + path.hashCode() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out.getAbsolutePath();
    }
}
