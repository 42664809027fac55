/*
 * Plays a stored video as a muted, looping live wallpaper and reloads it when the app picks a new
 * one. The service creates a LocalBroadcastManager in onCreate, and each engine registers a
 * receiver on it. When its surface appears, the engine builds a MediaPlayer and loads the path
 * read from MmkvStore. applyWallpaper stores a new path and then does one of two things: if this
 * service is already the system's live wallpaper it broadcasts a reload request carrying
 * AppConstants.REQUEST_CODE, and otherwise it opens a chooser activity for this component. The
 * engine answers reloads and surface teardown with broadcasts carrying a 1 or 0 status extra.
 */
package com.dorvabex.wallpaper.service;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorvabex.wallpaper.AppConstants;
import com.dorvabex.wallpaper.WallpaperApp;
import com.dorvabex.wallpaper.StringLookup;
import com.dorvabex.wallpaper.db.MmkvStore;

public class DynamicWallpaperService extends WallpaperService {


    /**
     * Each engine owns at most one MediaPlayer per surface lifetime, and it is its own
     * OnPreparedListener, so the callback from prepareAsync lands in onPrepared below.
     */
    public class WallpaperEngine extends Engine implements MediaPlayer.OnPreparedListener {

        private MediaPlayer mediaPlayer;
        /**
         * True only from onPrepared until the next reset or release; onVisibilityChanged checks it
         * so start or pause is never called on a player still preparing.
         */
        private boolean prepared = false;

        private void loadVideo(String videoPath) {
            // A null or empty path leaves whatever is already playing untouched.
            if (TextUtils.isEmpty(videoPath)) {
                return;
            }
            // mediaPlayer is null before onSurfaceCreated and after onSurfaceDestroyed, so a
            // reload request arriving in those windows does nothing.
            if (mediaPlayer != null) {
                // reset returns the player to the idle state, which setDataSource requires on a
                // reload, and the old preparation no longer counts.
                mediaPlayer.reset();
                prepared = false;
                try {
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(0, 0);
                    mediaPlayer.setSurface(getSurfaceHolder().getSurface());
                    mediaPlayer.setDataSource(videoPath);
                    // Playback starts in onPrepared; if any earlier step throws, the error is
                    // printed and the player stays unprepared, so visibility changes leave it
                    // alone.
                    mediaPlayer.prepareAsync();

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }


        /**
         * Listens on the local broadcast manager from engine onCreate until engine onDestroy.
         */
        private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Defaults to -1, so intents without the type extra are ignored.
                int type = intent.getIntExtra(StringLookup.decrypt(""), -1);
                // Reload the stored video and answer with the same intent
                if (type == AppConstants.REQUEST_CODE) {
                    loadVideo(getVideoPath(DynamicWallpaperService.this));

                    // The reply reuses the received intent, so the request's other extras travel
                    // back unchanged alongside the status value 1.
                    intent.setAction(StringLookup.decrypt(""));
                    intent.putExtra(StringLookup.decrypt(""), 1);
                    getBroadcastManager(DynamicWallpaperService.this).sendBroadcast(intent);
                }

            }


        };

        /**
         * Private, so engines are only created through onCreateEngine.
         */
        private WallpaperEngine() {
            super();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringLookup.decrypt(""));
            // The service's onCreate has already run by the time an engine is created, so
            // localBroadcastManager is set here.
            getBroadcastManager(DynamicWallpaperService.this).registerReceiver(updateReceiver, intentFilter);

        }

        @Override
        public void onDestroy() {
            super.onDestroy();


            // Pairs with the registration in onCreate so the manager keeps no reference to a
            // destroyed engine.
            getBroadcastManager(DynamicWallpaperService.this).unregisterReceiver(updateReceiver);
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            prepared = true;
            // Starts at once, even if the wallpaper is not visible at that moment; later
            // visibility changes pause or resume it.
            mediaPlayer.start();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // A new player is needed for each surface because the previous one was released in
            // onSurfaceDestroyed.
            mediaPlayer = new MediaPlayer();
            loadVideo(getVideoPath(DynamicWallpaperService.this));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Releasing frees the decoder, and nulling the field makes loadVideo ignore reloads
            // until a new surface exists.
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;

            // Status 1 if onCreateEngine found this service to be the current wallpaper, 0
            // otherwise, for instance when only a preview was shown.
            if (isActive(DynamicWallpaperService.this)) {
                Intent intent = new Intent();
                intent.setAction(StringLookup.decrypt(""));
                intent.putExtra(StringLookup.decrypt(""), 1);
                getBroadcastManager(DynamicWallpaperService.this).sendBroadcast(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction(StringLookup.decrypt(""));
                intent.putExtra(StringLookup.decrypt(""), 0);
                getBroadcastManager(DynamicWallpaperService.this).sendBroadcast(intent);
            }

        }


        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Until preparation finishes, visibility changes are ignored.
            if (prepared) {
                if (visible) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
            }
        }
    }

    /**
     * Assigned in onCreate, which runs before any engine exists.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Once onCreateEngine sets it to true, it stays true for the life of this service instance.
     */
    private boolean isActiveWallpaper = false;

    public static LocalBroadcastManager getBroadcastManager(DynamicWallpaperService dynamicWallpaperService) {
        return dynamicWallpaperService.localBroadcastManager;
    }

    public static String getVideoPath(DynamicWallpaperService dynamicWallpaperService) {
        return dynamicWallpaperService.readVideoPath();
    }

    public static boolean isActive(DynamicWallpaperService dynamicWallpaperService) {
        return dynamicWallpaperService.isActiveWallpaper;
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        // The flag becomes true only when the system's current live wallpaper names this class.
        if (wallpaperInfo != null && DynamicWallpaperService.class.getName().equals(wallpaperInfo.getServiceName())) {
            isActiveWallpaper = true;
        }

        return new WallpaperEngine();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }


    private String readVideoPath() {
        // Logs the stored value before returning the same lookup.
        Log.e(StringLookup.decrypt(""), StringLookup.decrypt("") + MmkvStore.getInstance().getString(StringLookup.decrypt("")));
        return MmkvStore.getInstance().getString(StringLookup.decrypt(""));
    }

    public static boolean applyWallpaper(Context context, String videoPath) {

        // The path is stored first, so whichever path the engine takes next, a reload or a fresh
        // surface, reads the new value.
        MmkvStore.getInstance().put(StringLookup.decrypt(""), videoPath);

        // If this service is already the live wallpaper, just tell its engine to reload
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        ComponentName componentName = new ComponentName(WallpaperApp.appContext, DynamicWallpaperService.class);
        // The component built from the application context is compared with the system's current
        // wallpaper component.
        if (wallpaperInfo != null && componentName.equals(wallpaperInfo.getComponent())) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

            Intent intent = new Intent();
            intent.setAction(StringLookup.decrypt(""));
            intent.putExtra(StringLookup.decrypt(""), AppConstants.REQUEST_CODE);
            localBroadcastManager.sendBroadcast(intent);
            return true;


        } else {

            // Returns whether the chooser activity could be started.
            return openWallpaperChooser(context, componentName);
        }
    }

    public static boolean openWallpaperChooser(Context context, ComponentName componentName) {
        Intent intent = new Intent(StringLookup.decrypt(""));
        // NEW_TASK allows the start from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringLookup.decrypt(""), componentName);
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }
}
