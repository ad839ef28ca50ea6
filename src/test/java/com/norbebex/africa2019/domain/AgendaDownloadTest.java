/*
 * Runs DownloadFileWorker directly against a StandInServer started on a copied seed file whose
 * uploads hold no agenda PDF. It then checks that no notification is left posted once doWork
 * returns. The data folder and the server address reach the server and the app through system
 * properties, which are set before use and cleared in finally so later tests don't inherit them.
 */
package com.norbebex.africa2019.domain;

import android.app.NotificationManager;
import android.content.Context;

import com.norbebex.africa2019.domain.workers.DownloadFileWorker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.UUID;

import androidx.work.Data;
import androidx.work.WorkerParameters;
import standin.ServerRule;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The worker that fetches the agenda PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaDownloadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aMissingPdfEndsTheDownloadAndItsNotification() throws Exception {
        // A server whose uploads folder holds no agenda PDF answers 404.
        File data = folder.newFolder("data");
        // The source path is relative to the directory the tests run from; the copy goes into a
        // folder the TemporaryFolder rule deletes after the test.
        Files.copy(Paths.get("stubs/server/data/seed.json"), data.toPath().resolve("seed.json"));
        // Set before start(), so the server can take its data from this folder when it starts.
        System.setProperty(StandInServer.DATA_DIR_PROPERTY, data.getPath());
        StandInServer server = StandInServer.start();
        // Points the app at this server's base URL for the duration of the test.
        System.setProperty(ServerRule.PROPERTY, server.baseUrl());
        try {
            Context app = RuntimeEnvironment.getApplication();
            // doWork is called synchronously. The hand-built WorkerParameters carry empty input
            // data, no tags, default runtime extras, run attempt 0, an executor that runs each
            // task inline on the calling thread, and null for the last two arguments.
            new DownloadFileWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null)).doWork();

            // An empty list means no notification outlived the failed download.
            assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        } finally {
            System.clearProperty(ServerRule.PROPERTY);
            System.clearProperty(StandInServer.DATA_DIR_PROPERTY);
            // Runs even when an assertion fails, so the server never keeps running into the next
            // test.
            server.stop();
        }
    }
}
