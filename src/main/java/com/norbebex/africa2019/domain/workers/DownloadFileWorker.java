/*
 * Runs as a WorkManager job that downloads the agenda PDF through the injected API interface and
 * saves it to the public Downloads folder, reporting through one notification with id 0. doWork
 * posts an indeterminate notification, then initDownload runs the call and hands the body to
 * downloadFile. downloadFile streams the body to disk and updates the same notification about once
 * a second. onDownloadComplete then turns it into a finished notification whose tap opens the
 * file. The builder, the manager and totalFileSize are fields shared by these steps, so doWork
 * must create them first.
 */
package com.norbebex.africa2019.domain.workers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.di.app.DaggerA1SServiceComponent;
import com.norbebex.africa2019.di.app.modules.ContextModule;
import com.norbebex.africa2019.entities.Download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DownloadFileWorker extends Worker {
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Whole megabytes, truncated; sendNotification reads it for the "x/y MB" text.
     */
    private int totalFileSize;

    @Inject
    A1SApiInterface a1SApiInterface;

    public DownloadFileWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Dagger fills a1SApiInterface here, so it is ready before WorkManager calls doWork.
        DaggerA1SServiceComponent.builder()
                .contextModule(new ContextModule(getApplicationContext()))
                .build().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "Africa2019Chanel")
                .setSmallIcon(R.drawable.notifications_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setContentTitle("Download")
                .setContentText("Downloading Agenda PDF")
                .setOngoing(true)
                .setProgress(0, 0, true)
                .setAutoCancel(true);
        notificationManager.notify(0, notificationBuilder.build());
        initDownload();
        // Success is returned even when initDownload cancelled the notification after an error,
        // because errors are caught there rather than thrown.
        return Result.success();
    }

    private void initDownload() {
        Call<ResponseBody> request = a1SApiInterface.downloadFileWithDynamicUrlSync(A1SApiInterface.AGENDA_PDF_URL);
        try {
            // An error status such as 404 has no body: nothing to save, as when the call fails.
            ResponseBody body = request.execute().body();
            if (body != null)
                downloadFile(body);
            else
                notificationManager.cancel(0);
        } catch (IOException e) {
            // IO errors from the call or from downloadFile end here and only remove the progress
            // notification.
            notificationManager.cancel(0);
        }
    }

    private void downloadFile(ResponseBody body) throws IOException {
        OutputStream output;
        int count;
        byte[] data = new byte[4096];
        long fileSize = body.contentLength();
        InputStream bis = new BufferedInputStream(body.byteStream(), 1024 * 8);
        // Fixed name, and FileOutputStream truncates an existing file, so each run replaces the
        // previous copy.
        File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Africa2019_Agenda.pdf");
        output = new FileOutputStream(outputFile);

        long total = 0;
        long startTime = System.currentTimeMillis();
        int timeCount = 1;
        while ((count = bis.read(data)) != -1) {
            total += count;
            // 5,500,000 bytes / 1,048,576 = 5.24, stored as 5.
            totalFileSize = (int) (fileSize / (Math.pow(1024, 2)));
            // Rounded to nearest: 3,000,000 bytes gives 2.86, which becomes 3.
            double current = Math.round(total / (Math.pow(1024, 2)));

            // total is a long, so the product is computed in long: 3,000,000 * 100 / 5,500,000 =
            // 54.
            int progress = (int) ((total * 100) / fileSize);

            long currentTime = System.currentTimeMillis() - startTime;

            Download download = new Download();
            download.setTotalFileSize(totalFileSize);
            // Files under 1 MB truncate to 0, so the bar stays indeterminate and is re-posted for
            // every chunk.
            if (totalFileSize == 0){
                notificationBuilder.setProgress(0,0, true);
                notificationManager.notify(0, notificationBuilder.build());
            }
            // An update fires once elapsed time passes timeCount seconds, then the threshold rises
            // by one second. If the first read past 1000 ms arrives at 3500 ms, updates fire on
            // the next reads until timeCount reaches 4.
            if (currentTime > 1000 * timeCount) {
                download.setCurrentFileSize((int) current);
                download.setProgress(progress);
                // current rounds to 0 below half a megabyte, so no size text is shown until then.
                if (download.getCurrentFileSize() > 0){
                    sendNotification(download);
                }
                timeCount++;
            }
            output.write(data, 0, count);
        }
        // Streams are closed before the completion notification, so the file the viewer opens is
        // complete.
        output.flush();
        output.close();
        bis.close();
        onDownloadComplete(outputFile);
    }

    private void sendNotification(Download download) {
        // A determinate bar out of 100, for example 54 with the text "Downloading Agenda PDF 3/5
        // MB".
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText("Downloading Agenda PDF " + download.getCurrentFileSize() + "/" + totalFileSize + " MB");
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void onDownloadComplete(File file) {
        Download download = new Download();
        download.setProgress(100);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider declared in the manifest.
        Uri pdfUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", file);
        intent.setDataAndType(pdfUri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Lets the viewing app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        // Cancelling and re-posting id 0 swaps the ongoing progress notification for a dismissible
        // one. The earlier setAutoCancel makes it clear when tapped.
        notificationManager.cancel(0);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setOngoing(false);
        // Max 0 with indeterminate false removes the bar.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("Agenda PDF Downloaded");
        notificationManager.notify(0, notificationBuilder.build());
    }
}
